/*
 * Shows lock time labels in item_lock_time rows and marks one as checked by its index. The caller
 * picks the index with setShowIndex and then notifies the adapter, because setting the index alone
 * redraws nothing.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;

import java.util.List;

/**
 * Lock time choices; the row at the shown index carries a check mark.
 */
public class SetLockTimeAdapter extends BaseAdapter {

    private List<String> source;
    /**
     * -1 matches no position, so no row is checked until setShowIndex is called. Any index outside
     * 0 to count-1 has the same effect.
     */
    private int showIndex = -1;

    public SetLockTimeAdapter(List<String> source) {
        this.source = source;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    @Override
    public int getCount() {
        return source == null ? 0 : source.size();
    }

    @Override
    public Object getItem(int position) {
        return source.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lock_time, null);
        }
        TextView tv_lock_time = (TextView) ViewHolder.get(convertView, R.id.tv_lock_time);
        ImageView img_check = (ImageView) ViewHolder.get(convertView, R.id.img_lock_time_check);
        tv_lock_time.setText(source.get(position));
        // INVISIBLE keeps the check mark's space, so labels line up the same way whether checked
        // or not. The else branch also clears a check left on a recycled row.
        img_check.setVisibility(position == showIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}

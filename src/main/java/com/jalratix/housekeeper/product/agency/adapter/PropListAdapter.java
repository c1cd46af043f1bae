/*
 * Adapts a list of PropertyModel to a ListView and hands each row to PropListItem or to
 * V1PropListItem, depending on CityCodeUtil.isLoadNewView. Each row object receives the property,
 * the shared Glide request builder and the browsed-marking flag. It also gets its position and the
 * image-click listener, then builds or reuses the row view.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropListItem;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.PropListItem;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.utils.CityCodeUtil;

import java.util.List;

public class PropListAdapter extends BaseAdapter {
    /**
     * One Glide request builder shared by every row item this adapter creates.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private List<PropertyModel> source;
    private EstListClickListener estListClickListener;
    /**
     * false until setMarkBrowsed is called; a change reaches only rows built by later getView
     * calls.
     */
    private boolean markBrowsed=false;
    Context context;

    public PropListAdapter(List<PropertyModel> source, DrawableRequestBuilder<String> drawableRequestBuilder, Context context) {
        this.source = source;
        this.drawableRequestBuilder = drawableRequestBuilder;
        this.context = context;
    }

    public List<PropertyModel> getSource() {
        return source;
    }

    public void setSource(List<PropertyModel> source) {
        this.source = source;
    }

    public EstListClickListener getEstListClickListener() {
        return estListClickListener;
    }

    /**
     * Returns the adapter so the setter can be chained after construction.
     */
    public PropListAdapter setEstListClickListener(EstListClickListener estListClickListener) {
        this.estListClickListener = estListClickListener;
        return this;
    }

    @Override
    public int getCount() {
        // A null source counts as empty; getItem indexes it without this check.
        if (source == null) {
            return 0;
        }
        return source.size();
    }

    @Override
    public Object getItem(int i) {
        return source.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Checked on every getView call, so each row follows the current setting when it is bound.
        if(CityCodeUtil.isLoadNewView(context)) {
            PropListItem item = new PropListItem((PropertyModel) getItem(position), drawableRequestBuilder, context);
            item.setMarkBrowsed(markBrowsed);
            item.setPosition(position);
            item.setEstListClickListener(estListClickListener);
            return item.getView(convertView, parent);
        }else {
            V1PropListItem item = new V1PropListItem((PropertyModel) getItem(position), drawableRequestBuilder, context);
            item.setMarkBrowsed(markBrowsed);
            item.setPosition(position);
            item.setEstListClickListener(estListClickListener);
            return item.getView(convertView, parent);
        }
    }

    public void setMarkBrowsed(boolean markBrowsed) {
        this.markBrowsed = markBrowsed;
    }

    /**
     * Passed to each row item together with that row's position.
     */
    public interface EstListClickListener{
        void imgClick(int pos);
    }
}

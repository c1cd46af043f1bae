package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.centalib.widget.CircleImageView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;
import com.jalratix.housekeeper.sqlitemodel.RecordFiles;

import java.util.List;

/**
 * Voice notes of one house key as chat-like rows: the current user's photo, the recording title
 * and a voice bubble. The list given is kept, so the caller adds and removes rows through
 * getSource() and then notifies.
 */
public class RecordAdapter extends BaseAdapter {

    private List<RecordFiles> source;
    /**
     * Null when no user row is stored; the rows then show the default staff photo.
     */
    private DomainUser domainUser;
    private DrawableRequestBuilder<String> drawableReq;

    public RecordAdapter(List<RecordFiles> source, DomainUser domainUser, DrawableRequestBuilder<String> drawableReq) {
        this.source = source;
        this.domainUser = domainUser;
        this.drawableReq = drawableReq;
    }

    /**
     * Returns the list the adapter shows. Adding or removing recordings shows after
     * notifyDataSetChanged.
     */
    public List<RecordFiles> getSource() {
        return source;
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recorder, null);
        }
        AppCompatTextView atv_record_date = ViewHolder.get(convertView, R.id.atv_record_date);
        CircleImageView cimg_record_header = ViewHolder.get(convertView, R.id.cimg_record_header);
        View id_recorder_length = ViewHolder.get(convertView, R.id.id_recorder_length);

        // The same user is used for every row, so every recording shows the current user's photo.
        if (domainUser != null) {
            // The staff photo is shown while loading and also when the URL fails to load.
            drawableReq
                    .placeholder(R.drawable.ic_staff_photo)
                    .error(R.drawable.ic_staff_photo)
                    .load(domainUser.getStaffImgUrl())
                    .into(cimg_record_header);
        } else {
            cimg_record_header.setImageResource(R.drawable.ic_staff_photo);
        }
        // Only the recording title is shown. Every row gets the same bubble background.
        atv_record_date.setText(source.get(position).getTitle());
        id_recorder_length.setBackgroundResource(R.drawable.ic_record_bubble);
        return convertView;
    }
}

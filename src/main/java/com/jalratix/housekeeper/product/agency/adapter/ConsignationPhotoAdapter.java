/*
 * Shows the attachment photos of a signed customer, one ImageView per row. Each path is loaded
 * through the one Glide request builder the caller hands in, so the caller's load options apply to
 * every row. Row views are inflated once and then reused.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;

import java.util.List;

/* 签约客源附件照片 */
public class ConsignationPhotoAdapter extends BaseAdapter {

    /**
     * Shared Glide request; each row only supplies its own path.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * Strings passed to load() unchanged; a null list shows no rows.
     */
    private List<String> photos;

    public ConsignationPhotoAdapter(DrawableRequestBuilder<String> drawableRequestBuilder, List<String> photos) {
        this.drawableRequestBuilder = drawableRequestBuilder;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consignation_photo, null);
        }
        ImageView img = (ImageView) ViewHolder.get(convertView, R.id.img_consignation_photo);
        // Each call starts a new load into the reused ImageView, so a recycled row gets the image
        // for its new position.
        drawableRequestBuilder.load(photos.get(position)).into(img);
        return convertView;
    }
}

/*
 * Feeds a list of survey photos: each row loads a resized, watermarked thumbnail through the
 * supplied Glide request builder and marks panorama shots. The constructor flag decides whether
 * each photo's type label is shown and filled. A row is inflated only when no recycled view is
 * passed in. The list handed to the constructor is kept by reference, so getProspectingPhotos
 * returns the same list the caller built, and getCount needs it to be non-null.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.ProspectingPhotoModel;

import java.util.List;

public class ProspectingPhotoAdapter extends BaseAdapter {
    private List<ProspectingPhotoModel> prospectingPhotos;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * Fixed at construction; when true, every row shows the photo's type text.
     */
    private boolean showRealrospectingType;

    public ProspectingPhotoAdapter(DrawableRequestBuilder<String> drawableRequestBuilder, List<ProspectingPhotoModel> prospectingPhotos, boolean showRealrospectingType) {
        this.drawableRequestBuilder = drawableRequestBuilder;
        this.prospectingPhotos = prospectingPhotos;
        this.showRealrospectingType = showRealrospectingType;
    }

    public List<ProspectingPhotoModel> getProspectingPhotos() {
        return prospectingPhotos;
    }

    @Override
    public int getCount() {
        return prospectingPhotos.size();
    }

    @Override
    public Object getItem(int position) {
        return prospectingPhotos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prospecting_photo, null);
        }
        // The query is appended to the stored path, so "a.jpg" becomes
        // "a.jpg?width=200&height=150&watermark=smallgroup_center", and that full string is both
        // logged and loaded.
        String photoPath = prospectingPhotos.get(position).getImgPath() + "?width=200&height=150&watermark=smallgroup_center";
        WLog.nativeLog("图片路径:" + photoPath);
        ImageView img_prospecting_photo = ViewHolder.get(convertView, R.id.img_prospecting_photo);
        TextView tv_panorama_tag = ViewHolder.get(convertView, R.id.tv_panorama_tag);
        TextView tv_prospecting_photo_tag = ViewHolder.get(convertView, R.id.tv_prospecting_photo_tag);
        // Set for every row, so a reused cell does not keep the tag from its earlier row.
        tv_panorama_tag.setVisibility(prospectingPhotos.get(position).isPanorama() ? View.VISIBLE : View.GONE);
        // Only this branch touches the type tag, so with the flag off the tag keeps the visibility
        // defined in the layout.
        if (showRealrospectingType) {
            tv_prospecting_photo_tag.setVisibility(View.VISIBLE);
            tv_prospecting_photo_tag.setText(prospectingPhotos.get(position).getPhotoType());
        }
        // The error drawable takes the thumbnail's place when the load fails.
        drawableRequestBuilder

                .load(photoPath)
                .error(R.drawable.default_error)
                .into(img_prospecting_photo);

        return convertView;
    }
}

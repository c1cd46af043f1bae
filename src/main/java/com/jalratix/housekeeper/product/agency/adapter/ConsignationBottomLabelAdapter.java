/*
 * Shows uploaded attachment photos, one tile each with the attachment type name as its label and
 * the image loaded from the attachment path. Images are loaded through a Glide request builder
 * passed in by the caller, so loading options such as size or placeholder come from whoever built
 * it. The attachment list must be non-null, and an empty list shows no tiles.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.ConsignationAttachmenBean;

import java.util.List;

/*签约客源拍照上传照片标签adapter*/
public class ConsignationBottomLabelAdapter extends BaseAdapter {
    private List<ConsignationAttachmenBean> consignationAttachmenList;
    private Context context;
    /**
     * Shared by every row; each getView call starts a new load from it with that row's path.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;

    public ConsignationBottomLabelAdapter(Context context, List<ConsignationAttachmenBean> consignationAttachmenList, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.context = context;
        this.consignationAttachmenList = consignationAttachmenList;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    @Override
    public int getCount() {
        return consignationAttachmenList.size();
    }

    @Override
    public Object getItem(int i) {
        return consignationAttachmenList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entrust_bottom_label, null);
        }
        TextView tv_count = (TextView) ViewHolder.get(convertView, R.id.tv_entrust_photo_tag);
        ImageView rciv_image = (ImageView) ViewHolder.get(convertView, R.id.img_entrust_prospecting_photo);
        tv_count.setText(consignationAttachmenList.get(i).getAttachmenSysTypeName());
        // Loading into the ImageView on every bind replaces any earlier Glide request on that
        // view. Without this, a recycled tile could show the previous attachment's photo.
        drawableRequestBuilder.load(consignationAttachmenList.get(i).getAttachmentPath()).into(rciv_image);
        return convertView;
    }
}

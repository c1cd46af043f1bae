/*
 * Feeds a list of Estate records to a ListView-style widget. Each row goes to a fresh EstItemView,
 * along with the shared Glide request builder and the most recent location. The adapter keeps no
 * view state of its own; the row object decides how convertView is reused.
 */
package com.jalratix.housekeeper.product.liandong.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.housekeeper.product.liandong.adapter.ItemView.EstItemView;
import com.jalratix.housekeeper.product.liandong.bean.Estate;

import java.util.List;

public class EstAdapter extends BaseAdapter {
    private List<Estate> list;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private LatLng location;

    public EstAdapter(List<Estate> list, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.list = list;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    /**
     * This only stores the value. Rows already on screen keep the old location until the list
     * redraws them, so call this before notifying the list of changes.
     */
    public void setLocation(LatLng location) {
        this.location = location;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Estate getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EstItemView estItemView = new EstItemView(getItem(position), drawableRequestBuilder);
        estItemView.setLocation(location);
        return estItemView.getView(convertView, parent);
    }


}

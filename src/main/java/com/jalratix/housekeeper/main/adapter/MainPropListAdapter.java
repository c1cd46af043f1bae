/*
 * Backs a ListView of property listings. Each getView call wraps the PropertyModel at that
 * position in a new MainPropListItem and passes it the shared Glide request builder, the row index
 * and the optional click listener. That item then fills a recycled or newly inflated row.
 */
package com.jalratix.housekeeper.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.housekeeper.product.agency.adapter.PropListAdapter;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;

import java.util.List;

public class MainPropListAdapter extends BaseAdapter {
    private List<PropertyModel> source;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private PropListAdapter.EstListClickListener estListClickListener;

    public List<PropertyModel> getSource() {
        return source;
    }

    /**
     * Replaces the list reference only; the caller must call notifyDataSetChanged for the list
     * view to show the change.
     */
    public void setSource(List<PropertyModel> source) {
        this.source = source;
    }

    public PropListAdapter.EstListClickListener getEstListClickListener() {
        return estListClickListener;
    }

    /**
     * Returns this so the call can be chained after construction; the listener reaches rows built
     * by later getView calls.
     */
    public MainPropListAdapter setEstListClickListener(PropListAdapter.EstListClickListener estListClickListener) {
        this.estListClickListener = estListClickListener;
        return this;
    }

    public MainPropListAdapter(List<PropertyModel> source, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.source = source;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    @Override
    public int getCount() {
        // A null source counts as empty, so getItem is not reached when there is no list.
        if (source == null) {
            return 0;
        } else {
            return source.size();
        }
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
        MainPropListItem item = new MainPropListItem((PropertyModel) getItem(position), drawableRequestBuilder);
        item.setPosition(position);
        item.setEstListClickListener(estListClickListener);
        return item.getView(convertView, parent);
    }
}

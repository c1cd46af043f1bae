/*
 * Fills a grid cell for each AppConfig. It reuses the recycled view when given one, finds its text
 * and image through ViewHolder.get, sets the title and loads the icon URL with the caller's Glide
 * builder. getCount and getItem read the held list live.
 */
package com.jalratix.housekeeper.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.sqlitemodel.AppConfig;

import java.util.List;

/**
 * Grid of the modules of one group on the "more" screen: title and icon of each entry. The list is
 * held by reference, so the fragment refills it and only notifies.
 */
public class MoreModuleAdapter extends BaseAdapter {

    private List<AppConfig> list;
    /**
     * The caller's configured builder is shared by all cells; each bind only loads a different URL
     * into it.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;

    public MoreModuleAdapter(List<AppConfig> list, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.list = list;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AppConfig getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id refers to a different entry after the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is inflated only when none is recycled; otherwise its title and icon are
        // overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_module, parent, false);
        }
        TextView tv = ViewHolder.get(convertView, R.id.atv_item_main_public);
        ImageView image = ViewHolder.get(convertView, R.id.img_item_main_public);
        AppConfig appConfig = list.get(position);
        tv.setText(appConfig.getTitle());
        // Loading into a reused ImageView replaces the request that view had before, so fast
        // scrolling keeps the right icon.
        drawableRequestBuilder.load(appConfig.getIconUrl()).into(image);
        return convertView;
    }
}

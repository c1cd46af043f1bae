/*
 * Draws the personal-area modules as list rows. getView reuses a recycled row when there is one
 * and finds its title and image views through ViewHolder.get. It then sets the module's title and
 * loads its icon URL through the shared Glide builder. Count and items are read straight from the
 * list on every call.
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
import com.jalratix.housekeeper.sqlitemodel.CustomConfig;

import java.util.List;

/**
 * 首页个人区域适配器: title and icon of each personal module. The list must not be null; it is held
 * by reference and refilled by the screen.
 */
public class MainPersonalAdapter extends BaseAdapter {

    private List<CustomConfig> list;
    /**
     * Supplied by the caller, so any options set on it apply to every icon; each getView only
     * gives it a new URL and target.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;

    public MainPersonalAdapter(List<CustomConfig> list, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.list = list;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CustomConfig getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay tied to an item when the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when none is recycled; a reused row keeps its old content
        // until both views are set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_personal, parent, false);
        }
        TextView atv_item_main_personal = ViewHolder.get(convertView, R.id.atv_item_main_personal);
        ImageView img_item_main_personal = ViewHolder.get(convertView, R.id.img_item_main_personal);
        CustomConfig customConfig = list.get(position);
        atv_item_main_personal.setText(customConfig.getTitle());
        // into() on a recycled ImageView replaces that view's earlier Glide request, so a scrolled
        // row does not show a stale icon.
        drawableRequestBuilder.load(customConfig.getIconUrl()).into(img_item_main_personal);
        return convertView;
    }
}

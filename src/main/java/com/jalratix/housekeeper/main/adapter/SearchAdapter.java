package com.jalratix.housekeeper.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.sqlitemodel.SearchModel;

import java.util.List;

/**
 * Rows of a search result or search history list. A listing shows its estate and building and,
 * below, its price, area and layout; a new estate only has its name. The list is held by
 * reference, so the screen refills it and only notifies.
 */
public class SearchAdapter extends BaseAdapter {

    private List<SearchModel> list;

    public SearchAdapter(List<SearchModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SearchModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_model_hk, parent, false);
        }
        TextView tv_title = ViewHolder.get(convertView, R.id.tv_search_model_title);
        TextView tv_other = ViewHolder.get(convertView, R.id.tv_search_model_other);
        SearchModel searchModel = getItem(position);
        // The building is only set for listings; new estates leave it null.
        if (TextUtils.isEmpty(searchModel.getParam_prop_buid())) {
            tv_title.setText(searchModel.getTitle());
        } else {
            tv_title.setText(searchModel.getTitle() + " " + searchModel.getParam_prop_buid());
        }
        // Recycled rows are reused, so the second line is shown or hidden on every bind.
        if (TextUtils.isEmpty(searchModel.getParam_prop_other())) {
            tv_other.setVisibility(View.GONE);
        } else {
            tv_other.setVisibility(View.VISIBLE);
            tv_other.setText(searchModel.getParam_prop_other());
        }
        return convertView;
    }
}

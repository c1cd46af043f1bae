/*
 * Feeds a ListView with search-result rows, one per ProjectItems entry, showing only each entry's
 * ad name. The list is handed in through setGetProjectBeans and read by getCount, getItem and
 * getView. Replacing it does not notify the ListView by itself.
 */
package com.jalratix.housekeeper.product.agency.adapter.v1;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.v2.ProjectItems;

import java.util.List;

/**
 * 渠道搜索项目束ListViewAdapter
 */
public class ChannelSearchProjectAdapter extends BaseAdapter {

    public ChannelSearchProjectAdapter(boolean iData, String mRemindType) {


    }
    /**
     * Null until setGetProjectBeans is called; getCount treats null as empty, so no rows appear
     * before data arrives.
     */
    private List<ProjectItems> ProjectItems;

    public List<ProjectItems> getGetProjectBeans() {
        return ProjectItems;
    }

    public void setGetProjectBeans(List<ProjectItems> getProjectBeans) {
        ProjectItems = getProjectBeans;
    }

    @Override
    public int getCount() {
        if (ProjectItems == null) {
            return 0;
        }
        return ProjectItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getGetProjectBeans().get(position);
    }

    /**
     * The row position doubles as the id, so an id follows the position rather than the item when
     * the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates item_search_result with no parent when no recycled view is given; ViewHolder.get
     * then finds the text view in either case.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, null);
        }
        AppCompatTextView atv_search_item = ViewHolder.get(view, R.id.atv_search_item);
        atv_search_item.setText(ProjectItems.get(position).getAdName());
        return view;
    }

}

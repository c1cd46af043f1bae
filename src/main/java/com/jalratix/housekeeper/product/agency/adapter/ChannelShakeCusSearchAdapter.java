/*
 * Lists department search results or history entries, one name per row. setUserDepartmentDatas
 * swaps the list. getView reuses a passed row view, reads the entry's result name and writes it
 * without its \r\n pairs.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.UserDepartmentDatas;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

import java.util.List;

/* 渠道客源搜索结果/历史记录 */
public class ChannelShakeCusSearchAdapter extends BaseAdapter {

    /**
     * Search results or saved history; null shows an empty list.
     */
    private List<UserDepartmentDatas> userDepartmentDatas;

    public ChannelShakeCusSearchAdapter(List<UserDepartmentDatas> userDepartmentDatas) {
        this.userDepartmentDatas = userDepartmentDatas;
    }

    public List<UserDepartmentDatas> getUserDepartmentDatas() {
        return userDepartmentDatas;
    }

    /**
     * Setting a list does not call notifyDataSetChanged, so the caller must do that for the rows
     * to change.
     */
    public void setUserDepartmentDatas(List<UserDepartmentDatas> userDepartmentDatas) {
        this.userDepartmentDatas = userDepartmentDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView expect a list once rows exist.
        return userDepartmentDatas == null ? 0 : userDepartmentDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return userDepartmentDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A reused row view is only refilled, so each call must set the text again.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, null);
        }
        AppCompatTextView atv_search_item = (AppCompatTextView) ViewHolder.get(convertView, R.id.atv_search_item);
        // Line breaks are removed so the name shows on one line.
        String name = StringUtil.nullToEmpty(userDepartmentDatas.get(position).getResultName());
        // Only "\r\n" pairs are removed; a lone "\n" or "\r" stays in the text.
        atv_search_item.setText(name.replace("\r\n", ""));
        return convertView;
    }
}

/*
 * Supplies tag views for a FlowLayout and tracks which item values are selected, in either
 * multi-select or single-select mode. When the adapter is clickable, getView styles each tag from
 * checkItemCollections; otherwise it paints the tag in the item's own color. addSelect changes the
 * selection, and notifyDataChanged tells a registered OnDataChangedListener about it. Both the
 * item list and the selection list are held by reference.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

// FlowLayout 多选/单选
public class MoreFilterFlowLayoutAdapter<T> {

    /**
     * Defaults to multi-select. The two-argument constructor starts with empty selection lists.
     */
    private boolean isMutiCheck = true;
    /**
     * When false, tags are display-only and are drawn in each item's own color instead of the
     * selection style.
     */
    private boolean isOnclick = true;
    private List<SelectItemDto> mTagDatas;

    // 已选中的itemLabel集合
    private ArrayList<String> checkItemLabels;
    /**
     * Selected item values. Both constructors go through setCheckItemCollections, so this is never
     * null after construction.
     */
    private ArrayList<String> checkItemCollections;
    private MoreFilterFlowLayoutAdapter.OnDataChangedListener mOnDataChangedListener;

    public MoreFilterFlowLayoutAdapter(List<SelectItemDto> datas, boolean isOnclick) {
        mTagDatas = datas;
        this.isOnclick = isOnclick;
        this.setCheckItemCollections(null);
        checkItemLabels = new ArrayList<String>();
    }

    public MoreFilterFlowLayoutAdapter(boolean isMutiCheck, List<SelectItemDto> datas, ArrayList<String> checkItemCollections) {
        this.isMutiCheck = isMutiCheck;
        mTagDatas = datas;
        this.setCheckItemCollections(checkItemCollections);
        checkItemLabels = new ArrayList<String>();
    }

    public ArrayList<String> getCheckItemCollections() {
        return checkItemCollections;
    }

    public void setCheckItemCollections(ArrayList<String> checkItemCollections) {
        this.checkItemCollections = checkItemCollections;
        if (this.checkItemCollections == null) {
            this.checkItemCollections = new ArrayList<String>();
        }
    }

    public void setOnDataChangedListener(MoreFilterFlowLayoutAdapter.OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * A null item list counts as zero tags. getItem and getView index the list directly and expect
     * it to be non-null.
     */
    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    /**
     * Does nothing when no listener is registered. addSelect and clearSelected do not call it
     * themselves.
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) mOnDataChangedListener.onChanged();
    }

    /**
     * Only the values are cleared; checkItemLabels is left as it is.
     */
    public void clearSelected() {
        checkItemCollections.clear();
    }

    public SelectItemDto getItem(int position) {
        return mTagDatas.get(position);
    }

    public View getView(FlowLayout parent, int position, T t) {
        final String cur_itemValue = mTagDatas.get(position).getItemValue();
        final String cur_itemText = mTagDatas.get(position).getItemText();

        TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_more_flowlayout_filter, parent, false);

        tv.setText(mTagDatas.get(position).getItemText());
        if (isOnclick) {
            tv.setText(mTagDatas.get(position).getItemText());
            boolean isExist;
            // A selected tag's text is added to checkItemLabels once, so labels for preselected
            // values appear only after their tags have been drawn.
            isExist = checkItemCollections.contains(cur_itemValue);
            if (isExist) {
                if (!checkItemLabels.contains(cur_itemText)) {
                    checkItemLabels.add(cur_itemText);
                }

                if (isMutiCheck) {
                    // 多选
                    tv.setBackgroundResource(R.drawable.filter_selected);
                    tv.setTextColor(parent.getResources().getColor(R.color.white));
                } else {
                    // 单选
                    tv.setBackgroundResource(R.drawable.filter_radio_selected);
                    tv.setTextColor(parent.getResources().getColor(R.color.select_red));
                }
            } else {
                tv.setTextColor(parent.getResources().getColor(R.color.gray));
                tv.setBackgroundResource(R.drawable.filter_normal_bg);
            }
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one not in #RRGGBB form. Display-only items therefore need a valid color string.
            tv.setBackgroundColor(Color.parseColor(mTagDatas.get(position).getmColor()));
            tv.setTextColor(Color.parseColor("#ffffff"));
        }

        return tv;
    }

    /**
     * Example in multi-select with selection [a, b]: addSelect on a gives [b], then addSelect on c
     * gives [b, c]. In single-select, tapping the value that is already selected empties the
     * selection.
     */
    public void addSelect(int position) {
        String item = mTagDatas.get(position).getItemValue();
        boolean isExist = checkItemCollections.contains(item);
        if (isMutiCheck) {
            if (isExist) {
                // 已经被选择，现在需要删除
                checkItemCollections.remove(item);
            } else {
                // 没被选择，需要添加
                checkItemCollections.add(item);
            }
        } else {
            // 单选情况下，先清空选择，再添加
            checkItemCollections.clear();
            if (!isExist) {
                checkItemCollections.add(item);
            }
        }
    }

    /**
     * Registered through setOnDataChangedListener and fired only by notifyDataChanged.
     */
    public interface OnDataChangedListener {
        void onChanged();
    }
}

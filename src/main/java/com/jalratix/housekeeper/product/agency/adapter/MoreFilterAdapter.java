/*
 * Filter list adapter that records the selection as two parallel lists: item values in
 * checkItemCollections and their display texts in checkItemLabels. addSelect toggles an entry in
 * multi-select mode or replaces the selection in single-select mode. getView styles each cell by
 * whether its value is selected, and it also fills in the label of any value that was selected
 * beforehand. The source list and the isMutiCheck flag come from AbsMoreFilterAdapter.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;

import java.util.ArrayList;
import java.util.List;

public class MoreFilterAdapter extends AbsMoreFilterAdapter {

    // 已选中的itemLabel集合
    private ArrayList<String> checkItemLabels;
    /**
     * Selected item values. setCheckItemCollections swaps a null for a new empty list, so after
     * the three-argument constructor this is never null.
     */
    private ArrayList<String> checkItemCollections;

    public MoreFilterAdapter(boolean isMutiCheck, List<SelectItemDto> source) {
        super(isMutiCheck, source);

    }

    /**
     * The passed list is kept by reference, so the caller's list sees every selection change.
     * Labels start empty and are filled in by getView for values that are already selected.
     */
    public MoreFilterAdapter(boolean isMutiCheck, List<SelectItemDto> source, ArrayList<String> checkItemCollections) {
        super(isMutiCheck, source);
        this.setCheckItemCollections(checkItemCollections);
        checkItemLabels = new ArrayList<String>();

    }

    public ArrayList<String> getCheckItemLabels() {
        return checkItemLabels;
    }

    public void setCheckItemLabels(ArrayList<String> checkItemLabels) {
        this.checkItemLabels = checkItemLabels;
    }

    public ArrayList<String> getCheckItemCollections() {
        return checkItemCollections;
    }

    @Override
    public void clearSelected() {
        checkItemLabels.clear();
        checkItemCollections.clear();
    }

    public void setCheckItemCollections(ArrayList<String> checkItemCollections) {
        this.checkItemCollections = checkItemCollections;
        if (this.checkItemCollections == null) {
            this.checkItemCollections = new ArrayList<String>();
        }
    }

    @Override
    public void addSelect(int position) {
        // Selection is keyed on the value. The text is tracked alongside it so both lists change
        // in step.
        String item = source.get(position).getItemValue();
        String itemLable = source.get(position).getItemText();

        boolean isExist = checkItemCollections.contains(item);
        if (isMutiCheck) {
            if (isExist) {
                // 已经被选择，现在需要删除
                checkItemCollections.remove(item);
                checkItemLabels.remove(itemLable);
            } else {
                // 没被选择，需要添加
                checkItemCollections.add(item);
                checkItemLabels.add(itemLable);
            }
        } else {
            // 单选情况下，先清空选择，再添加
            checkItemCollections.clear();
            checkItemLabels.clear();
            if (!isExist) {
                checkItemCollections.add(item);
                checkItemLabels.add(itemLable);
            }
        }
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_filter, null);
        }
        String cur_itemValue = source.get(position).getItemValue();
        String cur_itemText = source.get(position).getItemText();
        AppCompatTextView txt = (AppCompatTextView) ViewHolder.get(convertView, R.id.atv_more_filter);
        txt.setText(cur_itemText);
        // Labels for values passed in at construction are added here, the first time their cell is
        // drawn. The contains check stops a redraw from adding the same label twice.
        boolean isExist = checkItemCollections.contains(cur_itemValue);
        if (isExist) {
            if (!checkItemLabels.contains(cur_itemText)) {
                checkItemLabels.add(cur_itemText);
            }

            // Multi-select marks a selected cell with a filled background and white text.
            // Single-select changes only the text color.
            if (isMutiCheck) {
                txt.setBackgroundResource(R.drawable.filter_selected);
                txt.setTextColor(parent.getResources().getColor(R.color.white));
            } else {
                txt.setTextColor(parent.getResources().getColor(R.color.select_red));
            }
        } else {
            // Unselected cells reset both text color and background. This matters because
            // convertView may have been a selected cell before.
            txt.setTextColor(parent.getResources().getColor(R.color.gray));
            txt.setBackgroundResource(R.color.translucent);
        }
        return convertView;
    }

}

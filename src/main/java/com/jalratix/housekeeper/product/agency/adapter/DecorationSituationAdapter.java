/*
 * Shows decoration filter options as selectable chips built from the SelectItemDto source kept by
 * AbsMoreFilterAdapter. Chosen item values are tracked in checkItemCollections and their display
 * texts in checkItemLabels. addSelect records a choice only in single-choice mode, replacing any
 * earlier choice. getView draws a chip as selected when its value is in the collection and adds
 * its text to the labels at that point, so labels for preselected values appear only as their
 * chips are drawn. clearSelected empties both lists.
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

/* 房源筛选界面--装修情况 */
public class DecorationSituationAdapter extends AbsMoreFilterAdapter {
    /**
     * Display texts that match the chosen values; filled by addSelect and by getView for selected
     * chips that come on screen.
     */
    private ArrayList<String> checkItemLabels;
    private ArrayList<String> checkItemCollections;


    @Override
    public void clearSelected() {
        checkItemLabels.clear();
        checkItemCollections.clear();
    }

    public ArrayList<String> getCheckItemCollections() {
        return checkItemCollections;
    }

    /**
     * A null list becomes a new empty one, so later clear, add and contains calls never meet null.
     * A non-null list is kept as passed, so the caller's list changes along with the selections.
     */
    public void setCheckItemCollections(ArrayList<String> checkItemCollections) {
        this.checkItemCollections = checkItemCollections;

        if (this.checkItemCollections == null) {
            this.checkItemCollections = new ArrayList<>();
        }
    }


    public DecorationSituationAdapter(boolean isMutiCheck, List<SelectItemDto> source, ArrayList<String> checkItemCollections) {
        super(isMutiCheck, source);
        // Runs before the labels list exists, which works because the setter touches only the
        // value collection.
        this.setCheckItemCollections(checkItemCollections);
        checkItemLabels = new ArrayList<>();
    }

    @Override
    public void addSelect(int position) {
        String item = source.get(position).getItemValue();
        String itemLable = source.get(position).getItemText();
        // In single-choice mode both lists are cleared and refilled with just this item, so
        // choosing the third option leaves only its value and its text.
        if (!isMutiCheck) {
            checkItemCollections.clear();
            checkItemLabels.clear();
            checkItemCollections.add(item);
            checkItemLabels.add(itemLable);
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
        // Selection is matched by value; the contains check on the text keeps labels from gaining
        // duplicates when the same chip is redrawn.
        boolean isExist = checkItemCollections.contains(cur_itemValue);
        if (isExist) {
            if (!checkItemLabels.contains(cur_itemText)) {
                checkItemLabels.add(cur_itemText);
            }
            txt.setBackgroundResource(R.drawable.filter_selected);
            txt.setTextColor(parent.getResources().getColor(R.color.white));

        } else {
            // Both branches set text colour and background, so a recycled chip never keeps the
            // look of its previous state.
            txt.setTextColor(parent.getResources().getColor(R.color.gray));
            txt.setBackgroundResource(R.color.translucent);
        }


        return convertView;
    }
}

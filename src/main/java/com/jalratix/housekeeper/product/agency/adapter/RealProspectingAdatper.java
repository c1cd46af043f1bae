/*
 * Lists a property's real survey records through RealItem, passing the two display flags fixed at
 * construction to every row. The list can be swapped later with notify(List), which also redraws
 * at once.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.housekeeper.product.agency.adapter.ItemView.RealItem;
import com.jalratix.housekeeper.product.agency.bean.RealSurveyModel;

import java.util.List;

/**
 * Real surveys of a property, one RealItem row each; canShowStatus and isGZ are handed to every
 * row.
 */
public class RealProspectingAdatper extends BaseAdapter {

    private List<RealSurveyModel> source;
    /**
     * Both flags are set only in the constructor and have no setters, so changing them needs a new
     * adapter.
     */
    private boolean canShowStatus;
    private boolean isGZ;

    public RealProspectingAdatper(List<RealSurveyModel> source, boolean canShowStatus, boolean isGZ) {
        this.source = source;
        this.canShowStatus = canShowStatus;
        this.isGZ = isGZ;
    }

    /**
     * Shows the given list instead of the current one.
     */
    public void notify(List<RealSurveyModel> source) {
        // Replaces the reference rather than merging into the old list. A null list is accepted
        // and yields zero rows after the redraw below.
        this.source = source;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return source == null ? 0 : source.size();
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
        return new RealItem(source.get(position), canShowStatus, isGZ).getView(convertView, parent);
    }
}

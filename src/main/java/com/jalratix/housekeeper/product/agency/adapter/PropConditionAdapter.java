/*
 * Binds each saved PropCondition to an item_prop_condition row, filling the alias and label views
 * and toggling a default marker. Rows are read straight from the held list on every getView call,
 * so what is shown reflects the list's state at the last redraw.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.sqlitemodel.PropCondition;

import java.util.List;

/**
 * Saved property search conditions: name, description, and a mark on the default one. The list
 * given is kept, so the caller edits rows through getSource() and then notifies.
 */
public class PropConditionAdapter extends BaseAdapter {

    private List<PropCondition> source;

    public PropConditionAdapter(List<PropCondition> source) {
        this.source = source;
    }

    public List<PropCondition> getSource() {
        return source;
    }

    @Override
    public int getCount() {
        // A null list is allowed and gives zero rows, so the list view never calls getItem or
        // getView on it.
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
        // Inflated only when nothing is recycled; the lookups and setters below run for new and
        // reused rows alike.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prop_condition, null);
        }
        TextView tv_alias = (TextView) ViewHolder.get(convertView, R.id.tv_condition_alias);
        TextView tv_label = (TextView) ViewHolder.get(convertView, R.id.tv_condition_label);
        TextView tv_default = (TextView) ViewHolder.get(convertView, R.id.tv_condition_default);
        PropCondition condition = source.get(position);
        tv_alias.setText(condition.getAlias());
        tv_label.setText(condition.getLabel());
        // GONE rather than INVISIBLE, so a row that is not the default gives up the marker's
        // space. The non-default branch is still needed because a recycled row may come from the
        // default one and would otherwise keep its marker.
        tv_default.setVisibility(condition.isDefault() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}

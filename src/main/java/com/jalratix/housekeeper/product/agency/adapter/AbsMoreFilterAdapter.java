package com.jalratix.housekeeper.product.agency.adapter;

import android.widget.BaseAdapter;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;

import java.util.List;

/**
 * Base of the filter option lists: holds the options and whether several may be chosen; the
 * subclasses keep the selection and draw the rows.
 */
public abstract class AbsMoreFilterAdapter extends BaseAdapter {

    /**
     * When true, several options may be chosen at once. The subclasses act on this flag.
     */
    protected boolean isMutiCheck;
    protected List<SelectItemDto> source;

    public AbsMoreFilterAdapter(boolean isMutiCheck, List<SelectItemDto> source) {
        this.isMutiCheck = isMutiCheck;
        this.source = source;
    }

    public List<SelectItemDto> getSource() {
        return source;
    }

    /**
     * Drops every selection.
     */
    public abstract void clearSelected();

    /**
     * Selects or deselects the option at position, as the subclass's mode allows.
     */
    public abstract void addSelect(int position);

    @Override
    public int getCount() {
        // A null source counts as empty. getItem assumes a non-null source and a valid position.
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
}

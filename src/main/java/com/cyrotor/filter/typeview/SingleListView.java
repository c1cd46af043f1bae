package com.cyrotor.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyrotor.filter.adapter.SimpleTextAdapter;
import com.cyrotor.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

/**
 * Single-choice filter list: the tapped row becomes the checked one and is reported with its
 * position and item.
 */
public class SingleListView<DATA> extends ListView implements AdapterView.OnItemClickListener {

    private SimpleTextAdapter<DATA> mAdapter;
    private OnFilterItemClickListener<DATA> mOnItemClickListener;

    public SingleListView(Context context) {
        this(context, null);
    }

    public SingleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The list listens to itself and forwards taps to the listener given to onItemClick().
        setOnItemClickListener(this);
    }

    /**
     * Sets the adapter; the list takes on the adapter's item type, so it can be chained straight
     * after the constructor.
     */
    @SuppressWarnings("unchecked")
    public <T> SingleListView<T> adapter(SimpleTextAdapter<T> adapter) {
        // Generics are erased, so the cast only changes the static type and returns this same
        // object.
        SingleListView<T> self = (SingleListView<T>) this;
        self.mAdapter = adapter;
        setAdapter(adapter);
        return self;
    }

    public SingleListView<DATA> onItemClick(OnFilterItemClickListener<DATA> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Shows the items with the given row checked; -1 checks none.
     */
    public void setList(List<DATA> list, int checkedPosition) {
        // adapter() must have been called first.
        mAdapter.setList(list);
        if (checkedPosition != -1) {
            // setItemChecked does not run onItemClick, so the listener is not told about this row.
            setItemChecked(checkedPosition, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In single choice mode the ListView has already checked the tapped row before calling
        // this.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position, mAdapter.getItem(position));
        }
    }
}

/*
 * Flow layout that builds one child view per adapter item and forwards taps on those children to a
 * listener. setAdapter registers this layout with the adapter. Each later data-change notification
 * then removes every child and rebuilds them all from the adapter.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalratix.housekeeper.product.agency.adapter.MoreFilterFlowLayoutAdapter;

public class TagFlowLayout extends FlowLayout implements MoreFilterFlowLayoutAdapter
        .OnDataChangedListener {
    private static final String TAG = TagFlowLayout.class.getSimpleName();

    private OnTagClickListener mOnTagClickListener;
    private MoreFilterFlowLayoutAdapter mTagAdapter;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The boolean returned from onTagClick is not read by this layout.
     */
    public interface OnTagClickListener {
        /**
         * Called when a tag has been clicked.
         *
         * @param view               The view within the TagFlowLayout that was clicked
         * @param position           The position of the view in the adapter
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }


    /**
     * 设置数据适配器
     *
     * @param adapter
     */
    public void setAdapter(MoreFilterFlowLayoutAdapter adapter) {
        // The adapter must be non-null, since it is dereferenced at once to register this layout
        // for change callbacks.
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        MoreFilterFlowLayoutAdapter adapter = mTagAdapter;
        int adapterCount = adapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            // The position is copied into a final local so that each click handler reports its own
            // index; the third tag, for example, reports 2.
            final int position = i;
            // Every child comes fresh from the adapter on each rebuild, and no views are reused
            // between rebuilds.
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            tagView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Taps before a listener is set do nothing. The field is read at click time,
                    // so a listener set after setAdapter still receives clicks.
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView,position,TagFlowLayout.this);
                    }
                }
            });
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}

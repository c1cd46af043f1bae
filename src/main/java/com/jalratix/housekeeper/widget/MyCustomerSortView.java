/*
 * Builds a single-choice list from the filter library's SingleListView, showing each bean's key
 * and forwarding the tapped position and bean to a SortOnItemClickListener. The adapter and click
 * listener come from the two private factory methods and are handed to the list before setList
 * marks the initial selection.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.cyrotor.filter.adapter.SimpleTextAdapter;
import com.cyrotor.filter.interfaces.OnFilterItemClickListener;
import com.cyrotor.filter.typeview.SingleListView;
import com.cyrotor.filter.util.UIUtil;
import com.cyrotor.filter.view.FilterCheckedTextView;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;

import java.util.List;

public class MyCustomerSortView extends LinearLayout {

    private Context mContext;
    private SortOnItemClickListener mListener;
    /**
     * Index preselected by setList; stays 0 unless the four-argument constructor supplies another.
     */
    private int defaultSelectedIndex = 0;

    public MyCustomerSortView(Context context,List<StringKeyValueBean> list,int defaultSelectedIndex,SortOnItemClickListener listener) {
        super(context);
        // mContext must be set before initView, since both the list view and the adapter are built
        // from it.
        this.mContext = context;
        this.mListener = listener;
        this.defaultSelectedIndex = defaultSelectedIndex;
        initView(context,list);
    }

    public MyCustomerSortView(Context context,List<StringKeyValueBean> list,SortOnItemClickListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        initView(context,list);
    }

    private void initView(Context context,List<StringKeyValueBean> list) {
        SingleListView<StringKeyValueBean> singleListView = (SingleListView<StringKeyValueBean>) new SingleListView(mContext)
                .adapter(getAdapter(list))
                .onItemClick(getOnItemClickListener());
        singleListView.setList(list,defaultSelectedIndex);

        int height = LayoutParams.WRAP_CONTENT;
        // More than eight items fixes the height at 360dp, which at a density of 2.0 is 720
        // pixels; eight or fewer items wrap their content.
        if (list != null && list.size() > 8){
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 360, getResources().getDisplayMetrics());
        }

        LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        addView(singleListView, linearParams);
    }

    @NonNull
    private OnFilterItemClickListener<StringKeyValueBean> getOnItemClickListener() {
        return new OnFilterItemClickListener<StringKeyValueBean>() {
            @Override
            public void onItemClick(int position, StringKeyValueBean item) {
                // Called without a null check, so the listener must be set whenever an item can be
                // tapped.
                mListener.onItemClick(position,item);
            }
        };
    }

    @NonNull
    private SimpleTextAdapter<StringKeyValueBean> getAdapter(List<StringKeyValueBean> list) {
        return new SimpleTextAdapter<StringKeyValueBean>(list, mContext) {
            @Override
            public String provideText(StringKeyValueBean item) {
                return item.getKey();
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                // Gives each row 8dp of padding at top and bottom and none at the sides.
                int mm8 = UIUtil.dp(context, 8);
                checkedTextView.setPadding(0, mm8, 0, mm8);
            }
        };
    }

    public interface SortOnItemClickListener{
        void onItemClick(int position, StringKeyValueBean item);
    }
}

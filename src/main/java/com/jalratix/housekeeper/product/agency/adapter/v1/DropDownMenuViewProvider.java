/*
 * Builds the drop-down filter panels for one menu slot: either a single list of key/value choices
 * or a two-column price list with a custom range confirm. The constructor fixes the slot index and
 * two optional listeners. Each panel's clicks go through onFilterDone or onPriceFilterDone, which
 * pass the slot index first so one shared listener can tell which menu produced the choice.
 * Picking a left price group also stores a boolean isRentPrice flag through MySprfUtil.
 */
package com.jalratix.housekeeper.product.agency.adapter.v1;

import android.content.Context;
import android.view.View;

import com.cyrotor.filter.adapter.SimpleTextAdapter;
import com.cyrotor.filter.interfaces.OnFilterItemClickListener;
import com.cyrotor.filter.typeview.DoubleListView;
import com.cyrotor.filter.typeview.SingleListView;
import com.cyrotor.filter.util.UIUtil;
import com.cyrotor.filter.view.FilterCheckedTextView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.OnFilterDoneListener;
import com.jalratix.housekeeper.interfaces.OnPriceFilterDoneListener;
import com.jalratix.housekeeper.product.agency.bean.PriceBean;
import com.jalratix.housekeeper.product.agency.bean.PriceValueBean;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.jalratix.housekeeper.utils.MySprfUtil;

import java.util.List;

public class DropDownMenuViewProvider {
    private Context mContext;
    /**
     * Menu slot index, passed as the first argument of every callback.
     */
    private int mDropType;

    /**
     * Either listener may be null; the matching callbacks then do nothing.
     */
    public DropDownMenuViewProvider(Context context, int dropType,OnFilterDoneListener onFilterDoneListener, OnPriceFilterDoneListener onPriceFilterDoneListener) {
        mContext = context;
        mDropType = dropType;
        mOnFilterDoneListener=onFilterDoneListener;
        mOnPriceFilterDoneListener=onPriceFilterDoneListener;
    }

    /**
     * Each row shows the bean's key. A click reports slot, row, key and value, so the listener
     * gets both the shown text and the value behind it.
     */
    public View getSingleListView(List<StringKeyValueBean> data){

        SingleListView<StringKeyValueBean> singleListView = new SingleListView<>(mContext)
                .adapter(new SimpleTextAdapter<StringKeyValueBean>(data, mContext) {

                    @Override
                    public String provideText(StringKeyValueBean menuData) {
                        return menuData.getKey();
                    }
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView){
                        // Adds 8dp top and bottom padding, converted with the adapter's own
                        // context.
                        int paddingSize = UIUtil.dp(context, 8);
                       checkedTextView.setPadding(0,paddingSize,0,paddingSize);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<StringKeyValueBean>() {
                    @Override
                    public void onItemClick(int position, StringKeyValueBean item) {
                        onFilterDone(mDropType, position, item.getKey(), item.getValue());
                    }
                });
        singleListView.setList(data, 0);
        return singleListView;
    }


    /**
     * The left column lists PriceBean groups and the right column lists PriceValueBean ranges. The
     * left adapter starts with null data and is filled by setLeftList below.
     */
    public View getDoubleListView(List<PriceBean> data){
        DoubleListView<PriceBean, PriceValueBean> doubleListView = new DoubleListView<>(mContext)
                .leftAdapter(new SimpleTextAdapter<PriceBean>(null, mContext) {
                    @Override
                    public String provideText(PriceBean province) {
                        return province.getTitle();
                    }
                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {

                        checkedTextView.setPadding(UIUtil.dp(mContext, 8),
                                UIUtil.dp(mContext, 8), 0, UIUtil.dp(mContext, 8));
                    }
                })
                .rightAdapter(new SimpleTextAdapter<PriceValueBean>(null, mContext) {
                    @Override
                    public String provideText(PriceValueBean priceValueBean) {
                        return priceValueBean.getKey();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setBackgroundResource(android.R.color.white);
                        checkedTextView.setPadding(UIUtil.dp(mContext, 8),
                                UIUtil.dp(mContext, 8), 0, UIUtil.dp(mContext, 8));
                    }
                })
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<PriceBean, PriceValueBean>() {

                    @Override
                    public List<PriceValueBean> provideRightList(PriceBean item, int position) {
                        // Compares the clicked group's title with the first group's title from
                        // DataFactory.priceData(). It stores isRentPrice true on a match and false
                        // otherwise, so the flag records whether that first group was the last one
                        // picked.
                        if (item.getTitle().equals(DataFactory.priceData().get(0).getTitle())) {

                            MySprfUtil.setBoolean("isRentPrice",true);
                        } else{
                            MySprfUtil.setBoolean("isRentPrice",false);
                        }
                        return null;
                    }
                    @Override
                    public int provideDigitLimit(PriceBean leftAdapter, int position) {
                        // Returns 6 as the digit limit for every group and position.
                        return 6;
                    }
                })
                .onRightItemClickListener(new DoubleListView.OnRightItemClickListener<PriceBean, PriceValueBean>() {
                    @Override
                    public void onRightItemClick(PriceBean item, PriceValueBean childItem, int position) {
                        // A preset range click reports the right-hand row position as the row.
                        onPriceFilterDone(mDropType, position, item, childItem);
                    }
                })
                .onConfirmClickListener(new DoubleListView.OnConfirmClickListener<PriceBean>() {
                    @Override
                    public void onConfirmClick(PriceBean item, int max, int min) {
                        // Builds the range as {min, max}, although the callback receives max
                        // first. For example, min 100 and max 300 give {100, 300}. Row -1 marks
                        // the choice as a custom range rather than a preset row.
                        int[] c = {min, max};
                        onPriceFilterDone(mDropType, -1, item, new PriceValueBean("自定义", c));
                    }
                });
        doubleListView.setLeftList(data, 0);
        doubleListView.getLeftListView().setBackgroundColor(mContext.getResources().getColor(R.color.white_fafafa));

        return doubleListView;
    }

    private OnFilterDoneListener mOnFilterDoneListener;
    /**
     * The parameter named position receives the slot index; row is the clicked position within the
     * list.
     */
    private void onFilterDone(int position, int row, String key, String value) {
        if (mOnFilterDoneListener != null) {
            mOnFilterDoneListener.onFilterDone(position, row, key, value);
        }

    }

    private OnPriceFilterDoneListener mOnPriceFilterDoneListener;
    /**
     * Same routing for price choices; row is -1 when the user confirmed a custom range.
     */
    private void onPriceFilterDone(int position, int row, PriceBean priceBean, PriceValueBean bean) {
        if (mOnPriceFilterDoneListener != null) {
            mOnPriceFilterDoneListener.onFilterDone(position, row, priceBean, bean);
        }
    }

}

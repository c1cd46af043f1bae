/*
 * Supplies titles and panel views to a drop-down filter menu for customer lists. Callers chain the
 * setter methods to hand in titles, listeners and the data for each menu. getView then builds a
 * fresh panel for a menu index through DropDownMenuViewProvider. getRentView builds only price
 * panels whose data depends on a trade type. Titles must be set before the menu asks for its count
 * or a title, since both read the array directly.
 */
package com.jalratix.housekeeper.product.agency.adapter.v1;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrotor.filter.adapter.MenuAdapter;
import com.jalratix.housekeeper.interfaces.OnFilterDoneListener;
import com.jalratix.housekeeper.interfaces.OnPriceFilterDoneListener;
import com.jalratix.housekeeper.product.agency.bean.PriceBean;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;

import java.util.List;

public class DropMenuCustomerAdapter implements MenuAdapter {
    private final Context mContext;
    /**
     * Null until dropDownTitle is called; its length decides how many menus exist.
     */
    private String[] titles ;


    public DropMenuCustomerAdapter(Context context) {
        this.mContext = context;

    }

    private List<PriceBean> mPriceData;
    private List<StringKeyValueBean> mTradeTypeData;
    private List<StringKeyValueBean> mCustomerStatusData;
    private List<StringKeyValueBean> mMoreData;

    private OnPriceFilterDoneListener onPriceFilterDoneListener;
    private OnFilterDoneListener onFilterDoneListener;

    /**
     * Each setter returns this so calls can be chained. Listeners and data should be set before
     * getView runs, because a new provider picks them up at that moment.
     */
    public DropMenuCustomerAdapter OnFilterDoneListener(OnFilterDoneListener listener) {
        onFilterDoneListener = listener;
        return this;
    }
   public DropMenuCustomerAdapter OnPriceFilterDoneListener(OnPriceFilterDoneListener listener) {
        onPriceFilterDoneListener = listener;
        return this;
    }

    public DropMenuCustomerAdapter dropDownTitle(String[] value) {
        this.titles = value;
        return this;
    }

    public DropMenuCustomerAdapter tradeTypeData(List<StringKeyValueBean> tradeTypeData) {
        mTradeTypeData = tradeTypeData;
        return this;
    }

    public DropMenuCustomerAdapter customerStatusData(List<StringKeyValueBean> customerStatusData) {
        mCustomerStatusData = customerStatusData;
        return this;
    }

    public DropMenuCustomerAdapter priceData(List<PriceBean> mPriceData) {
        this.mPriceData = mPriceData;
        return this;
    }

    /**
     * Supplies the list shown in the fourth menu, index 3.
     */
    public DropMenuCustomerAdapter dataIntegrityData(List<StringKeyValueBean> mData) {
        this.mMoreData = mData;
        return this;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        return 0;
    }

    /**
     * Builds a new panel on every call and uses position as the provider's slot index, so
     * callbacks report which menu was used. Index 0 shows customer status, 1 trade type, 2 the
     * price double list and 3 the extra data. Any other index returns the container's existing
     * child at that position, which is null if there is none.
     */
    @Override
    public View getView(int position, FrameLayout parentContainer) {
        View view = parentContainer.getChildAt(position);
        DropDownMenuViewProvider provider = new DropDownMenuViewProvider(mContext, position,onFilterDoneListener,onPriceFilterDoneListener);
        switch (position) {
            case 0:
                //第一行
                view = provider.getSingleListView(mCustomerStatusData);
                break;
            case 1:
               //第二行
                view = provider.getSingleListView(mTradeTypeData);
                break;
            case 2:
               //第三行
                view = provider.getDoubleListView(mPriceData);
                break;
            case 3:
                //第四行
                view = provider.getSingleListView(mMoreData);
                break;

        }
        return view;
    }

    /**
     * Picks a price panel by trade type. Type 0 uses the data from priceData, 1 the rent ranges
     * and 2 the sale ranges from DataFactory. Position is still the slot index. Any other type
     * returns the existing child at that position.
     */
    @Override
    public View getRentView(int type,int position, FrameLayout parentContainer) {
        View view = parentContainer.getChildAt(position);
        DropDownMenuViewProvider provider = new DropDownMenuViewProvider(mContext, position,onFilterDoneListener,onPriceFilterDoneListener);
        List<PriceBean> mPriceRent = DataFactory.priceRentData();
        List<PriceBean> mPriceSell = DataFactory.priceSaleData();
        switch (type){
            case 0:
                view=provider.getDoubleListView(mPriceData);
                break;
            case 1:
                view=provider.getDoubleListView(mPriceRent);
                break;
            case 2:
                view=provider.getDoubleListView(mPriceSell);
                break;
        }
        return view;
    }

}

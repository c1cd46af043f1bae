/*
 * Binds customer summaries to swipeable rows of a shared base adapter, which supplies the layout
 * id, view holder creation and casting through the overridden hooks. Each row shows a shortened
 * name, trade type, location, prices, viewing counts and remark. Optional fields are hidden when
 * empty, and a VIP badge is shown or hidden for all rows at once.
 */
package com.jalratix.housekeeper.product.agency.adapter.v1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.main.adapter.SwipeAdapter1;
import com.jalratix.housekeeper.main.adapter.vh.DefVH;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.V1MyCustomerVH;
import com.jalratix.housekeeper.product.agency.bean.v2.V2CustomerList;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

public class V1MyCustomerAdapter extends SwipeAdapter1<V2CustomerList,V1MyCustomerVH> {

    public V1MyCustomerAdapter(Context context, SwipeItemCallback<V2CustomerList> swipeItemCallback) {
        super(context, swipeItemCallback);
    }

    /**
     * One flag for the whole list, not per customer.
     */
    private boolean mVip;

    /**
     * Rebinds every row so that the badge change shows at once.
     */
    public void setVip(boolean vip) {
        mVip = vip;
        notifyDataSetChanged();
    }

    @Override
    protected int userLayoutResId() {
        return R.layout.v1_item_my_customer;
    }

    @Override
    protected V1MyCustomerVH createUserViewHolder(View view) {
        return new V1MyCustomerVH(view);
    }

    @Override
    protected V1MyCustomerVH castVH(RecyclerView.ViewHolder vh) {
        return (V1MyCustomerVH) vh;
    }

    @Override
    public void bindUserViewHolder(V1MyCustomerVH vh, int position) {
        V2CustomerList bean = mList.get(position);
        vh.mVip.setVisibility(mVip ? View.VISIBLE : View.GONE);

        String customerName = bean.getCustomerName();
        // Names of six or more characters are cut to five plus "...". A seven-character name
        // becomes its first five characters with "...", and a six-character name is shortened the
        // same way.
        if(customerName.length()>=6){
            customerName = customerName.substring(0,5)+"...";
        }
        vh.mName.setText(customerName);//客户名称///

        vh.mTradeType.setText(bean.getInquiryTradeType());//出售类型///
        // Hidden when empty, but the text is still set, so the row shows "(" + districts + ")"
        // once it is visible.
        vh.mDistricts.setVisibility(StringUtil.isNullOrEmpty(bean.getDistricts())?View.GONE:View.VISIBLE);
        vh.mDistricts.setText("("+bean.getDistricts()+")");//客户位置///

        vh.tv_hosetype.setText(bean.getHouseType());//户型///
        vh.tv_type_label.setText(bean.getInquiryTradeType()+"价");//价格标签///
        vh.roomtype.setText(bean.getRoomType());//房型///
        vh.tv_area.setVisibility(StringUtil.isNullOrEmpty(bean.getArea())?View.GONE:View.VISIBLE);
        vh.tv_area.setText(bean.getArea()+"平");//面积///

        vh.mDateSee.setText("约看："+bean.getReserveCount());//约看///
        vh.mTakeSee.setText("带看："+bean.getTakeSeeCount());//带看///
        vh.tv_rent_price.setText(bean.getRentPrice());//租金///
        // The unit label follows the same check as the price, so a unit never shows without its
        // price.
        vh.tv_rent_price.setVisibility(StringUtil.isNullOrEmpty(bean.getRentPrice())?View.GONE:View.VISIBLE);
        vh.tv_rent_unit.setVisibility(StringUtil.isNullOrEmpty(bean.getRentPrice())?View.GONE:View.VISIBLE);
        vh.tv_sale_price.setText(bean.getSalePrice());//售价///
        vh.tv_sale_price.setVisibility(StringUtil.isNullOrEmpty(bean.getSalePrice())?View.GONE:View.VISIBLE);
        vh.tv_sale_unit.setVisibility(StringUtil.isNullOrEmpty(bean.getSalePrice())?View.GONE:View.VISIBLE);

        vh.tvRemark.setText(bean.getRemark());//客户备注///

        vh.ll_remark.setVisibility(StringUtil.isNullOrEmpty(bean.getRemark())?View.GONE:View.VISIBLE);
    }

    /**
     * Sets up the empty-list view after the superclass does, giving it a default list icon and
     * blank text.
     */
    @Override
    public void bindDefViewHolder(DefVH vh) {
        super.bindDefViewHolder(vh);
        vh.mImgSwipeDef.setImageResource(R.drawable.ic_default_list);
        vh.mAtvSwipeDef.setText("");
    }


}

/*
 * Holds direct references to the views of one customer row in a RecyclerView list. The views are
 * looked up once when the holder is created. Binding code can then set the VIP icon, name, trade
 * type, districts, viewing dates, prices with units, house type, area and remark without searching
 * the layout each time.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

/**
 * Fields are public and written only in the constructor; the adapter reads them directly when it
 * binds a row.
 */
public class V1MyCustomerVH extends RecyclerView.ViewHolder {

        public ImageView mVip;
        public TextView mName;
        public TextView mTradeType;
        public TextView mDistricts;
        public TextView mDateSee;
        public TextView mTakeSee;
        public TextView tv_rent_price;
        public TextView tv_rent_unit;
        public TextView tv_hosetype;
        public TextView tv_type_label;
        public TextView roomtype;
        public TextView tv_area;
        public TextView tv_sale_price;
        public TextView tv_sale_unit;
        public TextView tvRemark;
        public LinearLayout ll_remark;

        /**
         * findViewById returns null when the inflated layout lacks an id, so the layout passed in
         * needs every id used here or the matching field stays null.
         */
        public V1MyCustomerVH(View itemView) {
            super(itemView);
            mVip = (ImageView) itemView.findViewById(R.id.iv_vip);
            mName = (TextView) itemView.findViewById(R.id.tv_name);
            mTradeType = (TextView) itemView.findViewById(R.id.trade_type);
            mDistricts = (TextView) itemView.findViewById(R.id.districts);
            mDateSee = (TextView) itemView.findViewById(R.id.date_see);
            mTakeSee = (TextView) itemView.findViewById(R.id.take_see);
            // Rent and sale prices each have their own unit view, so the number and its unit are
            // set separately.
            tv_rent_price=(TextView)itemView.findViewById(R.id.tv_rent_price);//出租价格
            tv_rent_unit=(TextView)itemView.findViewById(R.id.tv_rent_unit);
            tv_hosetype = (TextView)itemView.findViewById(R.id.tv_hose_type);//房型
            tv_type_label=(TextView)itemView.findViewById(R.id.tv_type_label);//客源类型
            roomtype = (TextView)itemView.findViewById(R.id.tv_room_type);//房型
            tv_area=(TextView)itemView.findViewById(R.id.tv_area);//面积
            tv_sale_price=(TextView)itemView.findViewById(R.id.tv_sale_price);//出售价格
            tv_sale_unit=(TextView)itemView.findViewById(R.id.tv_sale_unit);
            tvRemark=(TextView)itemView.findViewById(R.id.tv_remark);//备注
            ll_remark=(LinearLayout)itemView.findViewById(R.id.ll_remark);//备注
        }
}

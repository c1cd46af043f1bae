/*
 * Renders customer inquiry rows. Each row shows the name with an optional VIP icon, the trade
 * type, districts, a combined attributes line, a price text chosen by trade type, and an optional
 * remark. getView reuses rows through a ViewHolder kept in the view tag, then fills every field
 * from the CustomerList at that position. getContent joins the non-empty attribute strings with
 * slashes. The showDetail flag decides whether the remark line is shown, and a change takes effect
 * for all rows on the next redraw.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.CustomerList;
import com.jalratix.housekeeper.utils.CityCodeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerAdatper extends BaseAdapter {

    /**
     * Replaced by the constructor's list, which is kept by reference, so getCount reflects later
     * changes made to that list.
     */
    private List<CustomerList> customerListList = new ArrayList<>();
    private boolean showDetail = false;

    public boolean isShowDetail() {
        return showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public MyCustomerAdatper(List<CustomerList> _customerListList) {
        customerListList = _customerListList;
    }

    @Override
    public int getCount() {
        return customerListList.size();
    }

    @Override
    public Object getItem(int position) {
        return customerListList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // On first use the layout is inflated and its text views are cached in a holder stored as
        // the tag. A recycled view skips the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_customer, null);
            viewHolder.tv_item_my_customer_name = (TextView) convertView.findViewById(R.id.tv_item_my_customer_name);
            viewHolder.tv_item_my_customer_type = (TextView) convertView.findViewById(R.id.tv_item_my_customer_type);
            viewHolder.tv_item_my_customer_area = (TextView) convertView.findViewById(R.id.tv_item_my_customer_area);
            viewHolder.tv_item_my_customer_address = (TextView) convertView.findViewById(R.id.tv_item_my_customer_address);
            viewHolder.tv_item_my_customer_content = (TextView) convertView.findViewById(R.id.tv_item_my_customer_content);

            viewHolder.tv_item_my_customer_Sale_type = (TextView) convertView.findViewById(R.id.tv_item_my_customer_Sale_type);
            viewHolder.tv_item_my_customer_sale_price = (TextView) convertView.findViewById(R.id.tv_item_my_customer_sale_price);
            viewHolder.tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CustomerList customerList = customerListList.get(position);

        viewHolder.tv_item_my_customer_name.setText(customerList.getCustomerName());

        // The VIP icon is handled only when CityCodeUtil.isGuangZhou returns true. Bounds are set
        // first because setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds,
        // expects them already set. Non-VIP rows pass null, so a recycled row loses the icon.
        if (CityCodeUtil.isGuangZhou(parent.getContext())) {
            Drawable drawable = convertView.getContext().getResources().getDrawable(R.drawable.vip);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tv_item_my_customer_name.setCompoundDrawables(customerList.isVip() ? drawable : null, null, null, null);
        }

        viewHolder.tv_item_my_customer_type.setText(customerList.getInquiryTradeType());

        viewHolder.tv_item_my_customer_area.setText(customerList.getDistricts());
        String price = "";
        // The price format follows the trade type. The first type uses the sale price and the
        // second the rent price. The combined type shows both and substitutes 0-0 for whichever
        // one is empty. Example: rent empty and sale price 100-200 gives 0-0元,100-200万元.
        if (customerList.getInquiryTradeType().equals("求购")) {
            price = customerList.getSalePrice() + "万元";
        } else if (customerList.getInquiryTradeType().equals("求租")) {
            price = customerList.getRentPrice() + "元";
        } else if (customerList.getInquiryTradeType().equals("租购")) {
            if (TextUtils.isEmpty(customerList.getRentPrice()) && TextUtils.isEmpty(customerList.getSalePrice())) {
                // 都为空
                price = "0-0元,0-0万元";
            } else if (TextUtils.isEmpty(customerList.getRentPrice())) {
                // 求租为空
                price = "0-0元," + customerList.getSalePrice() + "万元";
            } else if (TextUtils.isEmpty(customerList.getSalePrice())) {
                // 求购为空
                price = customerList.getRentPrice() + "元,0-0万元";
            } else {
                price = customerList.getRentPrice() + "元," + customerList.getSalePrice() + "万元";
            }
        }
        // Without an area the line is just the joined attributes. With area 89 and attributes A
        // and B it reads A/B/89㎡.
        if (TextUtils.isEmpty(customerList.getArea())) {
            viewHolder.tv_item_my_customer_content.setText(getContent(customerList.getRoomType(),
                    customerList.getDecorationSituation(), customerList.getHouseType(), customerList.getHouseDirection()));
        } else {
            viewHolder.tv_item_my_customer_content.setText(getContent(customerList.getRoomType(),
                    customerList.getDecorationSituation(), customerList.getHouseType(), customerList.getHouseDirection()) + "/" + customerList.getArea() + "㎡");
        }
        // The price caption is the trade type text with a fixed suffix appended.
        viewHolder.tv_item_my_customer_Sale_type.setText(customerList.getInquiryTradeType() + "价");
        // Both branches set visibility, because a recycled row may come from either state. GONE
        // means the remark takes no space when hidden.
        if (showDetail) {
            viewHolder.tv_detail.setVisibility(View.VISIBLE);
            viewHolder.tv_detail.setText(customerList.getRemark());
        } else {
            viewHolder.tv_detail.setVisibility(View.GONE);
        }

        // For a trade type outside the three branches, price stays empty and the price view is not
        // updated.
        if (!TextUtils.isEmpty(price)) {
            viewHolder.tv_item_my_customer_sale_price.setText(price);
        }

        return convertView;
    }

    /**
     * Joins the non-empty arguments with slashes by appending each kept value plus one slash, then
     * removing the final slash. Example: (A, empty, null, D) builds A/D/ and returns A/D. Input
     * where every value is null or empty returns an empty string.
     */
    private String getContent(String... param) {
        StringBuilder result = new StringBuilder();

        for (String aParam : param) {
            if (!TextUtils.isEmpty(aParam)) {
                result.append(aParam);
                result.append("/");
            }
        }
        if (result.length() != 0) {
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }

    /**
     * Holds one row's view references. There is one instance per inflated row, stored as that
     * row's tag.
     */
    private final class ViewHolder {

        private TextView tv_item_my_customer_name, tv_item_my_customer_type,
                tv_item_my_customer_area, tv_item_my_customer_address,
                tv_item_my_customer_content, tv_item_my_customer_Sale_type, tv_item_my_customer_sale_price,
                tv_detail;

    }
}

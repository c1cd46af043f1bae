/*
 * Renders one row for either a public customer or a public estate, chosen by isCustomer. The
 * estate constructor leaves isCustomer false. When the boolean constructor is given true,
 * setPublicCustomerModel must be called before getView, because that branch reads the customer
 * model. getView inflates the row when none is recycled, finds five text views through the library
 * ViewHolder helper, and fills the name, two value lines and the rent and sale tags for the chosen
 * mode.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.agency.bean.PublicCustomerModel;
import com.jalratix.housekeeper.product.agency.bean.PublicEstateModel;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

public class ShakeResultItem implements ItemView {
    private PublicCustomerModel publicCustomerModel;
    private PublicEstateModel publicEstateModel;
    private boolean isCustomer = false;

    public ShakeResultItem(PublicEstateModel publicEstateModel) {
        this.publicEstateModel = publicEstateModel;
    }

    public ShakeResultItem(boolean isCustomer) {
        this.isCustomer = isCustomer;
    }

    public PublicCustomerModel getPublicCustomerModel() {
        return publicCustomerModel;
    }

    public void setPublicCustomerModel(PublicCustomerModel publicCustomerModel) {
        this.publicCustomerModel = publicCustomerModel;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shake_account, null);
        }
        AppCompatTextView atv_shake_result_item_name = ViewHolder.get(convertView, R.id.atv_shake_result_item_name);
        AppCompatTextView atv_shake_result_item_value1 = ViewHolder.get(convertView, R.id.atv_shake_result_item_value1);
        AppCompatTextView atv_shake_result_item_value2 = ViewHolder.get(convertView, R.id.atv_shake_result_item_value2);
        AppCompatTextView atv_shake_result_rent_tag = ViewHolder.get(convertView, R.id.atv_shake_result_rent_tag);
        AppCompatTextView atv_shake_result_sale_tag = ViewHolder.get(convertView, R.id.atv_shake_result_sale_tag);
        if (isCustomer) {
            atv_shake_result_item_name.setText(publicCustomerModel.getCustomerName());
            String oDistricts = StringUtil.nullToEmpty(publicCustomerModel.getDistricts());
            // Only the first comma-separated district is kept, followed by .... For example, A,B,C
            // shows A..., a value without a comma shows whole, and null shows empty.
            if (oDistricts.contains(",")) {
                oDistricts = oDistricts.split(",")[0] + "...";
            }
            atv_shake_result_item_value1.setText(oDistricts);
            atv_shake_result_item_value2.setText(publicCustomerModel.getTargetEstateName());
            // In customer mode the rent tag becomes a plain gray label that holds the inquiry
            // trade type. Color 0 makes its background fully transparent.
            atv_shake_result_rent_tag.setVisibility(View.VISIBLE);
            atv_shake_result_rent_tag.setBackgroundColor(0);
            atv_shake_result_rent_tag.setTextColor(parent.getResources().getColor(R.color.gray));
            atv_shake_result_rent_tag.setText(publicCustomerModel.getInquiryTradeType());
        } else {
            // The estate and building names are joined with no separator, so A and B give AB. A
            // null part shows as the text null.
            atv_shake_result_item_name.setText(publicEstateModel.getEstateName() + publicEstateModel.getBuildingName());
            atv_shake_result_item_value1.setVisibility(View.GONE);
            atv_shake_result_item_value2.setVisibility(View.GONE);
            int trustType = publicEstateModel.getTrustType();
            // Both tags are hidden first, so only the trustType switch decides which of them show.
            atv_shake_result_rent_tag.setVisibility(View.GONE);
            atv_shake_result_sale_tag.setVisibility(View.GONE);
            // trustType 1 shows the sale tag, 2 shows the rent tag and 3 shows both. Any other
            // value leaves both hidden.
            switch (trustType) {
                case 1:
                    atv_shake_result_sale_tag.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    atv_shake_result_rent_tag.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    atv_shake_result_rent_tag.setVisibility(View.VISIBLE);
                    atv_shake_result_sale_tag.setVisibility(View.VISIBLE);
                    break;
            }
        }
        return convertView;
    }
}

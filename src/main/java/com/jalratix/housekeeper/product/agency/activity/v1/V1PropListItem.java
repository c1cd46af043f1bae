/*
 * Binds one PropertyModel to a row of the property list for an adapter that calls getView. getView
 * reuses or inflates the row, looks up its child views through ViewHolder, and fills the
 * thumbnail, titles, sale type icon, prices, exclusive and entrust tags, up to three colored tag
 * chips, and optional browsed colors. Formatting branches on CityCodeUtil.isAMHQ (raw strings
 * versus MathFormat with units) and on the trust type. The caller supplies the row position and
 * click listener, which the thumbnail click reports back; setText hides empty fields and
 * setRoundBackground paints the chips.
 */
package com.jalratix.housekeeper.product.agency.activity.v1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.agency.adapter.PropListAdapter;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.agency.bean.ShowTagDto;
import com.jalratix.housekeeper.product.agency.util.MathFormat;
import com.jalratix.housekeeper.product.agency.util.PropRecentBrowseUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class V1PropListItem implements ItemView {

    /**
     * Data for this row; fixed at construction and read on every getView.
     */
    private PropertyModel propertyModel;

    /**
     * Glide request builder handed to GlideProvider for the thumbnail.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;

    private Context context;

    /**
     * May be null, in which case thumbnail clicks do nothing.
     */
    private PropListAdapter.EstListClickListener estListClickListener;

    /**
     * When true, getView recolors the text by whether this key id is in the recent-browse record;
     * when false, text colors are left untouched.
     */
    private boolean markBrowsed = false;

    /**
     * Stays -1 until setPosition is called; this is the value sent to imgClick.
     */
    private int position = -1;

    public V1PropListItem(PropertyModel propertyModel, DrawableRequestBuilder<String> drawableRequestBuilder, Context context) {

        this.propertyModel = propertyModel;
        this.drawableRequestBuilder = drawableRequestBuilder;
        this.context = context;
    }

    public void setMarkBrowsed(boolean markBrowsed) {
        this.markBrowsed = markBrowsed;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEstListClickListener(PropListAdapter.EstListClickListener estListClickListener) {
        this.estListClickListener = estListClickListener;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {

        // A recycled row is reused as is; only a null convertView is inflated, with no parent
        // attached.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_est,null);
        }

        ImageView img_item_main_personal = (ImageView) ViewHolder.get(convertView,R.id.img_house_thumb);
        // A fresh listener is set on every bind and reads position at click time, so a setPosition
        // call after getView still takes effect.
        img_item_main_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                if (V1PropListItem.this.estListClickListener != null) {

                    V1PropListItem.this.estListClickListener.imgClick(V1PropListItem.this.position);
                }
            }
        });
        ImageView img_sale_type = (ImageView) ViewHolder.get(convertView,R.id.img_sale_type);
        ImageView img_city_type = (ImageView) ViewHolder.get(convertView,R.id.img_city_type);
        AppCompatTextView atv_picNum = (AppCompatTextView) ViewHolder.get(convertView,R.id.atv_pic_num);
        ImageView img_house_thumb = (ImageView) ViewHolder.get(convertView,R.id.img_house_thumb);
        AppCompatTextView atv_prop_estate = (AppCompatTextView) ViewHolder.get(convertView,R.id.atv_prop_estate);
        AppCompatTextView atv_prop_building = (AppCompatTextView) ViewHolder.get(convertView,R.id.atv_prop_building);
        AppCompatTextView atv_prop_direction = (AppCompatTextView) ViewHolder.get(convertView,R.id.atv_prop_direction);
        AppCompatTextView atv_prop_complete_year = (AppCompatTextView) ViewHolder.get(convertView,R.id.atv_prop_complete_year);
        AppCompatTextView atv_prop_type = (AppCompatTextView) ViewHolder.get(convertView,R.id.atv_prop_type);
        AppCompatTextView atv_freeTax = (AppCompatTextView) ViewHolder.get(convertView,R.id.atv_freeTax);
        AppCompatTextView atv_exclusive = (AppCompatTextView) ViewHolder.get(convertView,R.id.atv_exclusive);
        AppCompatTextView atv_schoolState = (AppCompatTextView) ViewHolder.get(convertView,R.id.atv_schoolState);
        AppCompatTextView atv_amount = (AppCompatTextView) ViewHolder.get(convertView,R.id.atv_amount);
        AppCompatTextView atv_price = (AppCompatTextView) ViewHolder.get(convertView,R.id.atv_price);
        AppCompatTextView atv_prop_house_type = (AppCompatTextView)ViewHolder.get(convertView,R.id.atv_prop_house_type);
        AppCompatTextView atv_prop_floor = (AppCompatTextView)ViewHolder.get(convertView,R.id.atv_prop_floor);
        TextView atv_prop_tag_exclusive = (TextView)ViewHolder.get(convertView,R.id.atv_prop_tag_exclusive);
        TextView atv_prop_tag_press = (TextView)ViewHolder.get(convertView,R.id.atv_prop_tag_press);
        AppCompatTextView atv_square = (AppCompatTextView)ViewHolder.get(convertView,R.id.atv_square);
        // Cleared up front because the rent branch never sets it, so a reused row cannot keep an
        // earlier sale unit price.
        atv_price.setText("");

        String estateName = propertyModel.getEstateName();
        String buildingName = propertyModel.getBuildingName();

        setText(atv_prop_estate,estateName);
        // The building line repeats the estate name with four spaces, e.g. "Garden" and "Block 3"
        // give "Garden    Block 3".
        setText(atv_prop_building,estateName + "    " +buildingName);
        String EntrustKeyId = propertyModel.getEntrustKeyId();
        String OnlyTrustKeyId = propertyModel.getOnlyTrustKeyId();

        // "?width=200" is appended unless getIsVideoPhotoAddress() is 1, e.g. ".../a.jpg" becomes
        // ".../a.jpg?width=200"; the default icon serves as both placeholder and error image.
        GlideProvider.loadWithWifi(drawableRequestBuilder,img_house_thumb,
                propertyModel.getPhotoPath() + (propertyModel.getIsVideoPhotoAddress()==1 ? "" : "?width=200") ,
                R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);

        // With isAMHQ the square is shown raw and the city icon follows isMacau; otherwise "m²" is
        // appended, e.g. "89" gives "89m²", and resource 0 clears the icon.
        if (CityCodeUtil.isAMHQ(context)) {

            atv_square.setText(propertyModel.getSquare());
            if (propertyModel.isMacau()) {
                img_city_type.setImageResource(R.drawable.ic_macao_notice);
            } else {
                img_city_type.setImageResource(0);
            }

        } else {

            atv_square.setText(propertyModel.getSquare()+"m\u00b2");
            img_city_type.setImageResource(0);
        }

        // Types 1 and 3 format prices the same way and differ only in icon; any other value clears
        // the icon and both price fields.
        switch (propertyModel.getTrustType()) {

            case 1 :

                img_sale_type.setImageResource(R.drawable.ic_prop_sale);
                if (CityCodeUtil.isAMHQ(context)) {

                    atv_amount.setText(propertyModel.getSalePrice());
                    atv_price.setText(propertyModel.getSalePriceUnit());

                } else {

                    // Total goes through salePriceFormat and the unit price through priceFormat
                    // with a "/m²" suffix.
                    atv_amount.setText(MathFormat.salePriceFormat(propertyModel.getSalePrice()));
                    atv_price.setText(MathFormat.priceFormat(propertyModel.getSalePriceUnit())+"/m"+"\u00b2");
                }

                break;
            case 2:

                img_sale_type.setImageResource(R.drawable.ic_prop_rent);
                // Rent fills only the amount field; the price field stays blank from the earlier
                // clear.
                String rent = propertyModel.getRentPrice();
                if (CityCodeUtil.isAMHQ(context)) {

                    atv_amount.setText(rent);

                } else {

                    String rentPrice = MathFormat.priceFormat(rent);
                    // The "/月" suffix is added only to a non-empty formatted rent, so an empty
                    // rent shows nothing instead of a bare suffix.
                    if (!TextUtils.isEmpty(rentPrice)) {
                        rentPrice += "/月";
                    }
                    atv_amount.setText(rentPrice);
                }
                break;
            case 3:
                img_sale_type.setImageResource(R.drawable.ic_prop_s_r);
                if (CityCodeUtil.isAMHQ(context)) {

                    atv_amount.setText(propertyModel.getSalePrice());
                    atv_price.setText(propertyModel.getSalePriceUnit());

                } else {

                    atv_amount.setText(MathFormat.salePriceFormat(propertyModel.getSalePrice()));
                    atv_price.setText(MathFormat.priceFormat(propertyModel.getSalePriceUnit())+"/m"+"\u00b2");
                }
                break;
            default:

                img_sale_type.setImageResource(0);
                atv_amount.setText("");
                atv_price.setText("");
                break;
        }


        // TextUtils.isEmpty already returns true for null, so the null test adds nothing to the
        // condition.
        if (EntrustKeyId != null && !TextUtils.isEmpty(EntrustKeyId)) {
            atv_prop_tag_press.setVisibility(View.VISIBLE);
        } else {
            atv_prop_tag_press.setVisibility(View.GONE);
        }

        // The exclusive tag's text depends on isShenZhen; outside that branch, isAMHQ also makes
        // the city icon visible.
        if (OnlyTrustKeyId != null && !TextUtils.isEmpty(OnlyTrustKeyId)) {

            if (CityCodeUtil.isShenZhen(context)){

                atv_prop_tag_exclusive.setText("签");
            }else{
                atv_prop_tag_exclusive.setText("独");
                if (CityCodeUtil.isAMHQ(context)) {

                    img_city_type.setVisibility(View.VISIBLE);
                }
            }
            atv_prop_tag_exclusive.setVisibility(View.VISIBLE);
        } else {
            atv_prop_tag_exclusive.setVisibility(View.GONE);
        }

        // The count is shown as a plain decimal string.
        atv_picNum.setText(String.valueOf(propertyModel.getRealSurveyCount()));

        String houseType = propertyModel.getHouseType();
        String floor = propertyModel.getFloor();
        String propertyType = propertyModel.getPropertyType();
        String direction = propertyModel.getHouseDirection();
        String completeYear = propertyModel.getCompleteYear();

        setText(atv_prop_house_type,houseType);
        setText(atv_prop_floor,floor);
        setText(atv_prop_type,propertyType);
        setText(atv_prop_direction,direction);
        String showCompleteYear="";
        // Suffix is added only when a year exists; an empty result makes setText hide the view,
        // e.g. "2008" shows "2008年建".
        if (!TextUtils.isEmpty(completeYear)) {

            showCompleteYear = completeYear+"年建";
        }
        setText(atv_prop_complete_year,showCompleteYear);

        List<ShowTagDto> tags = propertyModel.getPropertyTags();
        // getPropertyTags must return a non-null list. Only the first three tags are shown, mapped
        // in order onto the three chips whatever their ids; five tags show tags 0 to 2, one tag
        // shows only atv_freeTax.
        int length = tags.size() <= 3 ? tags.size() : 3;

        // All chips are hidden first so a reused row with fewer tags does not show stale ones.
        atv_freeTax.setVisibility(View.GONE);
        atv_exclusive.setVisibility(View.GONE);
        atv_schoolState.setVisibility(View.GONE);

        for (int i = 0; i < length; i++) {

            switch (i) {

                case 0:
                    atv_freeTax.setText(tags.get(i).getTagName());
                    atv_freeTax.setVisibility(View.VISIBLE);
                    setRoundBackground(atv_freeTax, tags.get(i).getStyleColor());
                    break;
                case 1:
                    atv_exclusive.setText(tags.get(i).getTagName());
                    atv_exclusive.setVisibility(View.VISIBLE);
                    setRoundBackground(atv_exclusive, tags.get(i).getStyleColor());
                    break;
                case 2:
                    atv_schoolState.setText(tags.get(i).getTagName());
                    atv_schoolState.setVisibility(View.VISIBLE);
                    setRoundBackground(atv_schoolState, tags.get(i).getStyleColor());
                    break;
            }
        }

        if (markBrowsed) {

            boolean isBrowsed = PropRecentBrowseUtil.hasKeyId(context, propertyModel.getKeyId());
            if (isBrowsed) {

                // A browsed row turns every listed field to the browsed color; atv_amount is not
                // recolored.
                int browsedColor = context.getResources().getColor(R.color.prop_browsed);

                atv_prop_estate.setTextColor(browsedColor);
                atv_prop_building.setTextColor(browsedColor);
                atv_prop_house_type.setTextColor(browsedColor);
                atv_prop_floor.setTextColor(browsedColor);
                atv_prop_direction.setTextColor(browsedColor);
                atv_prop_complete_year.setTextColor(browsedColor);
                atv_prop_type.setTextColor(browsedColor);
                atv_square.setTextColor(browsedColor);
                atv_price.setTextColor(browsedColor);

            } else {

                // Unbrowsed rows get the default palette: dark for estate and building, medium for
                // details, light for square and price.
                int selfColor = context.getResources().getColor(R.color.black_dark);
                int selfColor2 = context.getResources().getColor(R.color.black_medium);

                atv_prop_estate.setTextColor(selfColor);
                atv_prop_building.setTextColor(selfColor);
                atv_prop_house_type.setTextColor(selfColor2);
                atv_prop_floor.setTextColor(selfColor2);
                atv_prop_direction.setTextColor(selfColor2);
                atv_prop_complete_year.setTextColor(selfColor2);
                atv_prop_type.setTextColor(selfColor2);
                atv_square.setTextColor(context.getResources().getColor(R.color.black_light));
                atv_price.setTextColor(context.getResources().getColor(R.color.black_light));
            }

        }


        return convertView;

    }

    /**
     * Null or empty text hides the view and leaves its old text in place; any other text shows it.
     */
    private void setText(AppCompatTextView view, String text) {
        if(StringUtil.isNullOrEmpty(text)){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, e.g. "#ff8800"
     * works. Radius is 15 px and stroke width 0, so the stroke color is not visible; a new
     * drawable is built on each call.
     */
    private void setRoundBackground(View view, String color) {
        int strokeWidth = 0;
        int strokeRoundRadius = 15;
        int pressedStrokeColor = Color.parseColor("#ffffff");
        int pressedFillColor = Color.parseColor(color);

        GradientDrawable pressedGradientDrawable = new GradientDrawable();
        pressedGradientDrawable.setColor(pressedFillColor);
        pressedGradientDrawable.setCornerRadius(strokeRoundRadius);
        pressedGradientDrawable.setStroke(strokeWidth, pressedStrokeColor);

        view.setBackgroundDrawable( pressedGradientDrawable);
    }
}

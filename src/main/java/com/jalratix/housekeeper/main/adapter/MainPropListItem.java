/*
 * Binds one property listing into a list row. getView inflates the row layout when no recycled
 * view is given and wires the thumbnail tap to the click listener with this item's position. It
 * then fills the estate, building, photo, price, picture count, layout, floor, type, direction and
 * build year, and shows up to three coloured tag labels. Because rows are reused, the unit price
 * and the tag labels are cleared before filling, and text fields with empty values are hidden. The
 * owning adapter sets position and listener after construction, and both are read when the
 * thumbnail is tapped.
 */
package com.jalratix.housekeeper.main.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.agency.adapter.PropListAdapter;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.agency.bean.ShowTagDto;
import com.jalratix.housekeeper.product.agency.util.MathFormat;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * Desc:首页房源列表item
 */
public class MainPropListItem implements ItemView {
    private PropertyModel propertyModel;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * Stays -1 until setPosition is called, so a tap before that reports -1 to imgClick.
     */
    private int position = -1;
    private PropListAdapter.EstListClickListener estListClickListener;

    public MainPropListItem(PropertyModel propertyModel, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.propertyModel = propertyModel;
        this.drawableRequestBuilder = drawableRequestBuilder;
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

    @SuppressWarnings("unchecked")
    @Override
    public View getView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_est_main, null);
        }

        ImageView img_item_main_personal = ViewHolder.get(convertView, R.id.img_house_thumb);
        // The listener is replaced on every bind, so a recycled row reports the position of the
        // listing it now shows. With no listener set, a tap does nothing beyond the VdsAgent
        // tracking call.
        img_item_main_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (estListClickListener != null) {
                    estListClickListener.imgClick(position);
                }
            }
        });

        ImageView img_sale_type = ViewHolder.get(convertView, R.id.img_sale_type);
        AppCompatTextView atv_picNum = ViewHolder.get(convertView, R.id.atv_pic_num);
        // Looks up the same R.id.img_house_thumb as img_item_main_personal above, so both names
        // refer to the thumbnail that receives the click listener.
        ImageView img_house_thumb = ViewHolder.get(convertView, R.id.img_house_thumb);
        AppCompatTextView atv_prop_estate = ViewHolder.get(convertView, R.id.atv_prop_estate);
        AppCompatTextView atv_prop_building = ViewHolder.get(convertView, R.id.atv_prop_building);
        AppCompatTextView atv_prop_direction = ViewHolder.get(convertView, R.id.atv_prop_direction);
        AppCompatTextView atv_prop_complete_year = ViewHolder.get(convertView, R.id.atv_prop_complete_year);
        AppCompatTextView atv_prop_type = ViewHolder.get(convertView, R.id.atv_prop_type);
        AppCompatTextView atv_freeTax = ViewHolder.get(convertView, R.id.atv_freeTax);
        AppCompatTextView atv_exclusive = ViewHolder.get(convertView, R.id.atv_exclusive);
        AppCompatTextView atv_schoolState = ViewHolder.get(convertView, R.id.atv_schoolState);
        AppCompatTextView atv_amount = ViewHolder.get(convertView, R.id.atv_amount);
        AppCompatTextView atv_price = ViewHolder.get(convertView, R.id.atv_price);
        AppCompatTextView atv_prop_house_type = ViewHolder.get(convertView, R.id.atv_prop_house_type);
        AppCompatTextView atv_prop_floor = ViewHolder.get(convertView, R.id.atv_prop_floor);

        //处理房源基本信息
        atv_price.setText("");  //避免复写显示之前的内容
        String strEstateName = propertyModel.getEstateName();
        String strBuildingName = propertyModel.getBuildingName();
        setText(atv_prop_estate, strEstateName);
        setText(atv_prop_building, strBuildingName);
        // The photo URL gets "?width=200" appended and is loaded through the shared builder, with
        // ic_estlist_deficon passed for both drawable arguments.
        GlideProvider.loadWithWifi(drawableRequestBuilder, img_house_thumb, propertyModel.getPhotoPath() + "?width=200", R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);

        //处理房源属性
        switch (propertyModel.getTrustType()) {
            // Trust type 1 is sale, 2 rent and 3 sale and rent. Types 1 and 3 show the total sale
            // price and the price per square metre.
            case 1:    //出售房源
                img_sale_type.setImageResource(R.drawable.ic_prop_sale);
                atv_amount.setText(MathFormat.salePriceFormat(propertyModel.getSalePrice()));
                atv_price.setText(MathFormat.priceFormat(propertyModel.getSalePriceUnit()) + "/m²");

                break;
            // Rent rows set no unit price, so atv_price keeps the blank set above. The "/月" suffix
            // is added only when the formatted rent is non-empty, so an empty rent shows as empty
            // rather than as a bare suffix.
            case 2:    //出租房源
                img_sale_type.setImageResource(R.drawable.ic_prop_rent);
                String rentPrice = propertyModel.getRentPrice();
                rentPrice = MathFormat.priceFormat(rentPrice);
                if (!TextUtils.isEmpty(rentPrice)) {
                    rentPrice += "/月";
                }
                atv_amount.setText(rentPrice);
                break;
            case 3:    //租售房源
                img_sale_type.setImageResource(R.drawable.ic_prop_s_r);
                atv_amount.setText(MathFormat.salePriceFormat(propertyModel.getSalePrice()));
                atv_price.setText(MathFormat.priceFormat(propertyModel.getSalePriceUnit()) + "/m²");
                break;
            default:
                break;
        }
        // The picture count is always written, unlike the fields below, which hide when empty.
        atv_picNum.setText(String.valueOf(propertyModel.getRealSurveyCount()));
        String strHouseType = propertyModel.getHouseType();
        String strFloor = propertyModel.getFloor();
        String strPropType = propertyModel.getPropertyType();
        String strDirection = propertyModel.getHouseDirection();
        String strComplete = propertyModel.getCompleteYear();
        setText(atv_prop_house_type, strHouseType);
        setText(atv_prop_floor, strFloor);
        setText(atv_prop_type, strPropType);
        setText(atv_prop_direction, strDirection);
        // The suffix is added only to a non-empty year, so "2005" becomes "2005年建", while a
        // missing year stays empty and setText hides its view.
        if (!TextUtils.isEmpty(strComplete)) {
            strComplete += "年建";
        }
        setText(atv_prop_complete_year, strComplete);

        //处理tag属性
        //1.根据房源tags个数显示控件数量，最多3个
        List<ShowTagDto> tags = propertyModel.getPropertyTags();
        // Capped at three because only three label views exist: 5 tags give showCount 3 and 1 tag
        // gives 1. getPropertyTags must not return null, since size() is called on it.
        int showCount = tags.size() <= 3 ? tags.size() : 3;
        //初始传递进tag时，应该隐藏3个，后面再根据tag个数展示
        atv_freeTax.setVisibility(View.GONE);
        atv_exclusive.setVisibility(View.GONE);
        atv_schoolState.setVisibility(View.GONE);
        // Views are filled by slot, not by kind of tag: slot 0 goes to atv_freeTax, 1 to
        // atv_exclusive and 2 to atv_schoolState, whatever each tag means. With a single tag, only
        // atv_freeTax becomes visible.
        for (int tag = 0; tag < showCount; ++tag) {
            switch (tag) {
                case 0:
                    atv_freeTax.setText(tags.get(tag).getTagName());
                    atv_freeTax.setVisibility(View.VISIBLE);
                    setRoundBackground(atv_freeTax, tags.get(tag).getStyleColor());
                    break;
                case 1:
                    atv_exclusive.setText(tags.get(tag).getTagName());
                    atv_exclusive.setVisibility(View.VISIBLE);
                    setRoundBackground(atv_exclusive, tags.get(tag).getStyleColor());
                    break;
                case 2:
                    atv_schoolState.setText(tags.get(tag).getTagName());
                    atv_schoolState.setVisibility(View.VISIBLE);
                    setRoundBackground(atv_schoolState, tags.get(tag).getStyleColor());
                    break;
                default:
                    break;
            }
        }
        return convertView;
    }

    /**
     * 为该控件赋值，若值为空显示隐藏
     */
    private void setText(AppCompatTextView textView, String value) {
        // Null or empty values hide the view instead of leaving blank space, and a non-empty value
        // makes the view visible again on a reused row.
        if (StringUtil.isNullOrEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }

    /**
     * 设置圆角矩形背景
     */
    private void setRoundBackground(View view, String colorHex) {
        int strokeColor = Color.parseColor("#ffffff"); //边框颜色
        // colorHex must be a form Color.parseColor accepts, such as "#RRGGBB"; anything else makes
        // it throw IllegalArgumentException.
        int fillColor = Color.parseColor(colorHex);//内部填充颜色
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(fillColor);
        // The radius is in pixels. With a stroke width of 0 the white border is not drawn, so only
        // the filled rounded shape shows.
        gd.setCornerRadius(15);
        int strokeWidth = 0; //边框宽度
        gd.setStroke(strokeWidth, strokeColor);
        view.setBackgroundDrawable(gd);
    }
}

/*
 * Binds one estate record into a list row: icon, sale-status badge, contract badge, name,
 * recommend and cash-prize flags, heat rating, update time, district and property tags, commission
 * label and an optional distance. A caller may pass the user's position through setLocation before
 * binding; with none, the distance view is hidden. Three private helpers turn raw fields into
 * display text. Each helper returns an empty string when its input does not fit, so getView sets
 * their results directly.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.liandong.bean.Estate;
import com.jalratix.housekeeper.utils.DateUtil;

import java.text.DecimalFormat;

public class EstItemView implements ItemView {
    /**
     * The estate shown by this row. Every displayed value is read from it on each getView call.
     */
    private Estate estate;
    /**
     * The user's position as a Baidu LatLng. It stays null until setLocation is called.
     */
    private LatLng location;
    /**
     * The Glide request builder passed to GlideProvider for the icon load.
     */
    private DrawableRequestBuilder<String> drawableRequestBuilder;

    public EstItemView(Estate estate,
                       DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.estate = estate;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    /**
     * 设置当前位置，为空时不显示距离
     *
     * @param location
     */
    public void setLocation(LatLng location) {
        this.location = location;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // Inflate only when the list has no row to reuse; a recycled row is rewritten by the steps
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_newest_list, parent, false);
        }
        ImageView img_estlist_est_icon = ViewHolder.get(convertView, R.id.img_estlist_est_icon);
        ImageView img_estlist_est_status = ViewHolder.get(convertView, R.id.img_estlist_est_status);
        AppCompatTextView atv_item_estlist_contract_status = ViewHolder.get(convertView, R.id.atv_item_estlist_contract_status);
        AppCompatTextView atv_item_estlist_estname = ViewHolder.get(convertView, R.id.atv_item_estlist_estname);
        ImageView img_tuijian = ViewHolder.get(convertView, R.id.img_tuijian);
        ImageView img_cash = ViewHolder.get(convertView, R.id.img_cash);
        AppCompatRatingBar arb_item_estlist_hot = ViewHolder.get(convertView, R.id.arb_item_estlist_hot);
        AppCompatTextView atv_item_estlist_updatetime = ViewHolder.get(convertView, R.id.atv_item_estlist_updatetime);
        AppCompatTextView atv_item_estlist_tag = ViewHolder.get(convertView, R.id.atv_item_estlist_tag);
        AppCompatTextView atv_item_estlist_commission = ViewHolder.get(convertView, R.id.atv_item_estlist_commission);
        AppCompatTextView atv_item_estlist_jieyong = ViewHolder.get(convertView, R.id.atv_item_estlist_jieyong);
        AppCompatTextView atv_item_estlist_distance = ViewHolder.get(convertView, R.id.atv_item_estlist_distance);

        //楼盘图标
        GlideProvider.loadWithWifi(drawableRequestBuilder, img_estlist_est_icon, estate.getIconUrl(),
                R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);
        //项目状态
        String status = estate.getStatus();
        // An empty status hides the badge. A status outside the three known values also hides it,
        // so a recycled row does not keep an earlier badge image.
        if (TextUtils.isEmpty(status)) {
            img_estlist_est_status.setVisibility(View.GONE);
        } else {
            img_estlist_est_status.setVisibility(View.VISIBLE);
            if ("认筹".equals(status)) {
                img_estlist_est_status.setImageResource(R.drawable.ic_estlist_renchou);
            } else if ("认购".equals(status)) {
                img_estlist_est_status.setImageResource(R.drawable.ic_estlist_rengou);
            } else if ("来访期".equals(status)) {
                img_estlist_est_status.setImageResource(R.drawable.ic_estlist_laifang);
            } else {
                img_estlist_est_status.setVisibility(View.GONE);
            }
        }
        //合同状态
        if (TextUtils.isEmpty(estate.getContractStatus()) || "合同已签".equals(estate.getContractStatus())) {
            atv_item_estlist_contract_status.setVisibility(View.GONE);
        } else if ("合同未签".equals(estate.getContractStatus())) {
            atv_item_estlist_contract_status.setText("合同待签");
            atv_item_estlist_contract_status.setVisibility(View.VISIBLE);
        }
        //楼盘名称
        atv_item_estlist_estname.setText(estate.getEstName());
        //推荐
        if (estate.isRecommend()) {
            img_tuijian.setVisibility(View.VISIBLE);
        } else {
            img_tuijian.setVisibility(View.GONE);
        }
        //现金奖
        if (TextUtils.isEmpty(estate.getCashPrizes().trim())) {
            img_cash.setVisibility(View.GONE);
        } else {
            img_cash.setVisibility(View.VISIBLE);
        }
        //热度
        if (estate.getEstData() != null) {
            int score = estate.getEstData().getScore();
            if (score >= 1 && score <= 5) {
                // Scores above 2 go to primary progress and lower ones to secondary progress, with
                // the other cleared. Score 4 gives progress 4 and secondary 0; score 2 gives
                // progress 0 and secondary 2.
                if (score > 2) {
                    arb_item_estlist_hot.setProgress(score);
                    arb_item_estlist_hot.setSecondaryProgress(0);
                } else {
                    arb_item_estlist_hot.setProgress(0);
                    arb_item_estlist_hot.setSecondaryProgress(score);
                }
            } else {
                arb_item_estlist_hot.setRating(3);
            }
        } else {
            arb_item_estlist_hot.setRating(3);
        }
        //更新时间
        atv_item_estlist_updatetime.setText(getUpdateTime(estate.getModDate()));
        //区域及物业类型
        atv_item_estlist_tag.setText(getEstTag(estate));
        //返点
        String commission = getCommission(estate);
        // getCommission returns a percent string, a per-unit amount or an empty string. Only the
        // percent form uses the commission view, so an empty result shows an empty jieyong view.
        if (commission.contains("%")) {
            atv_item_estlist_commission.setText(commission);
            atv_item_estlist_commission.setVisibility(View.VISIBLE);
            atv_item_estlist_jieyong.setVisibility(View.GONE);
        } else {
            atv_item_estlist_jieyong.setText(commission);
            atv_item_estlist_commission.setVisibility(View.GONE);
            atv_item_estlist_jieyong.setVisibility(View.VISIBLE);
        }
        //距离
        if (location == null) {
            atv_item_estlist_distance.setVisibility(View.GONE);
        } else {
            // LatLng takes latitude first, so the estate's y coordinate is passed as latitude and
            // x as longitude. DistanceUtil returns metres.
            double distance = DistanceUtil.getDistance(location, new LatLng(estate.getLpt_y(), estate.getLpt_x()));
            // Above 1000 m the value is shown in kilometres with one decimal: 1534.2 m gives
            // 1.5km, while 850 m gives 850.0m. The #.0 pattern drops a leading zero, so 0.4 m
            // shows as .4m.
            if (distance > 1000) {
                atv_item_estlist_distance.setText(new DecimalFormat("#.0").format(distance / 1000) + "km");
            } else {
                atv_item_estlist_distance.setText(new DecimalFormat("#.0").format(distance) + "m");
            }
            atv_item_estlist_distance.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private String getUpdateTime(String modDate) {
        StringBuilder modeTimes = new StringBuilder();
        // Appending three zeros multiplies the numeric modDate string by 1000 before DateUtil
        // formats it.
        String upDateText = DateUtil.Format4ModDate(modDate + "000");

        try {
            // The suffix is added only when the formatted text contains a dash; otherwise the
            // update time is empty. A null result from DateUtil is caught here and also yields an
            // empty string.
            if (upDateText.contains("-")) {
                modeTimes.append(upDateText);
                modeTimes.append("更新");
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return modeTimes.toString();
    }

    /**
     * Builds the district name followed by each matching property type, each with a leading space.
     * Types are added in a fixed order whatever their order in estType: district A with type 商铺,住宅
     * gives "A 住宅 商铺". With no district name, the text starts with a space.
     */
    private String getEstTag(Estate estate) {
        StringBuilder estTag = new StringBuilder();

        if (estate.getDistrict() != null
                && !TextUtils.isEmpty(estate.getDistrict().getDistrictName())) {
            estTag.append(estate.getDistrict().getDistrictName());
        }
        if (estate.getEstType() != null) {
            if (estate.getEstType().contains("住宅")) {
                estTag.append(" 住宅");
            }
            if (estate.getEstType().contains("别墅")) {
                estTag.append(" 别墅");
            }
            if (estate.getEstType().contains("公寓")) {
                estTag.append(" 公寓");
            }
            if (estate.getEstType().contains("办公楼")) {
                estTag.append(" 办公楼");
            }
            if (estate.getEstType().contains("商铺")) {
                estTag.append(" 商铺");
            }
        }

        return estTag.toString();
    }

    private String getCommission(Estate estate) {
        StringBuilder commissionText = new StringBuilder();

        try {
            // Both fields are parsed before either is tested. A bad or null unit commission
            // therefore empties the result even when the percent commission is valid.
            Double cs = Double.valueOf(estate.getCommission());
            float ucs = Float.valueOf(estate.getUnitCommission());

            // A positive percent commission wins. Double's string form always keeps a decimal, so
            // 3 becomes 3.0%.
            if (cs > 0) {
                commissionText.append(cs);
                commissionText.append("%");
            } else if (ucs > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append((float) ucs / 10000);
                while (sb.toString().contains(".")
                        && (sb.toString().endsWith("0") || sb.toString().endsWith(
                        "."))) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                commissionText.append(sb.toString());
                commissionText.append("万/套");
            }
        } catch (Exception exp) {
            exp.printStackTrace();
            // Any parse failure discards partial text, so the caller gets an empty string. Both
            // values zero or negative also give an empty string.
            commissionText.setLength(0);
        }

        return commissionText.toString();
    }
}

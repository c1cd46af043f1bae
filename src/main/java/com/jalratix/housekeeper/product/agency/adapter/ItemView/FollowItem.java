/*
 * Binds one follow-up record into a reused list row, for either a property follow or a customer
 * follow. The constructor stores followType and casts the model to the bean that matches it.
 * getView picks the row background from canClick, canDifferentiateBG and the record's top flag. It
 * then fills content, person, type and date from whichever bean the tag selected. A tag other than
 * the two handled leaves both beans null, and getView sets no text.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.agency.bean.CustomerFollow;
import com.jalratix.housekeeper.product.agency.bean.PropFollowModel;
import com.jalratix.housekeeper.utils.DateUtil;

public class FollowItem implements ItemView {

    private PropFollowModel propFollow;
    private CustomerFollow customerFollow;
    private String followType;
    private Context context;
    /**
     * When false, the row gets the no-background selector instead of the default one.
     */
    private boolean canClick;
    /**
     * When true, a pinned record gets the mark-top drawable; it reads propFollow, so it only works
     * with the property tag.
     */
    private boolean canDifferentiateBG;

    public PropFollowModel getPropFollow() {
        return propFollow;
    }

    public void setPropFollow(PropFollowModel propFollow) {
        this.propFollow=propFollow;
    }


    public FollowItem(Context context, Object model, String followType, boolean canClick, boolean canDifferentiateBG) {
        this.followType=followType;
        this.context=context;
        this.canClick=canClick;
        this.canDifferentiateBG=canDifferentiateBG;
        // The model must be the bean type that matches the tag, or the cast throws
        // ClassCastException.
        switch (followType){
            case "PROP_FOLLOW_TYPE_TAG":
                propFollow= (PropFollowModel) model;
                break;
            case "CUSTOMER_FOLLOW_TYPE_TAG":
                customerFollow= (CustomerFollow) model;
                break;
        }


    }


    @Override
    public View getView(View convertView, ViewGroup parent) {
        if (convertView==null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_follow, null);
        }
        AppCompatTextView atv_houseinfo_follow_content = ViewHolder.get(convertView, R.id.atv_houseinfo_follow_content);
        AppCompatTextView atv_houseinfo_follow_mater = ViewHolder.get(convertView, R.id.atv_houseinfo_follow_mater);
        AppCompatTextView atv_houseinfo_follow_type = ViewHolder.get(convertView, R.id.atv_houseinfo_follow_type);
        AppCompatTextView atv_houseinfo_follow_date = ViewHolder.get(convertView, R.id.atv_houseinfo_follow_date);
        ImageView iv_houseinfo_follow_ok = ViewHolder.get(convertView, R.id.iv_houseinfo_follow_ok);
        //选择性突出置顶状态的条目
        final RelativeLayout rl_housefollow_item = ViewHolder.get(convertView, R.id.rl_housefollow_item);
        // Backgrounds are set in sequence and the last one wins: first the default selector, then
        // the no-background selector if the row can't be clicked, then canDifferentiateBG resets
        // to the default and, for a pinned record, applies the mark-top drawable. So
        // canDifferentiateBG overrides canClick.
        rl_housefollow_item.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.item_table_selector));
        if (!canClick){
            rl_housefollow_item.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.item_table_no_bg_selector));
        }
        if (canDifferentiateBG) {
            boolean isMarkTop = propFollow.isTopFlag();
            rl_housefollow_item.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.item_table_selector));
                if (isMarkTop) {
                    rl_housefollow_item.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_table_marktop));

                }
        }


        String date;
        switch (followType){
            case "PROP_FOLLOW_TYPE_TAG":
                /////如果是跟进采编认证项,显示ok图标
                if (propFollow.getConfirmUserName()!=null&&!TextUtils.isEmpty(propFollow.getConfirmUserName())){
                    // Both branches set visibility because convertView may come from another
                    // record with the opposite state.
                    iv_houseinfo_follow_ok.setVisibility(View.VISIBLE);
                }else {
                    iv_houseinfo_follow_ok.setVisibility(View.GONE);
                }
                date= DateUtil.getFullTime(propFollow.getFollowTime());
                atv_houseinfo_follow_content.setText(propFollow.getFollowContent());
                atv_houseinfo_follow_mater.setText(propFollow.getFollower());
                atv_houseinfo_follow_type.setText(propFollow.getFollowType());
                // The text from getFullTime has every dot replaced by a dash before display, so a
                // dot-separated date appears dash-separated.
                atv_houseinfo_follow_date.setText(date.replace(".","-"));
                break;
            case "CUSTOMER_FOLLOW_TYPE_TAG":
                // Uses the same row layout as the property case, but reads the follow date and
                // follow person from the customer bean.
                date= DateUtil.getFullTime(customerFollow.getFollowDate());
                atv_houseinfo_follow_content.setText(customerFollow.getFollowContent());
                atv_houseinfo_follow_mater.setText(customerFollow.getFollowPerson());
                atv_houseinfo_follow_type.setText(customerFollow.getFollowType());
                atv_houseinfo_follow_date.setText(date.replace(".","-"));
                break;
            default:
                break;
        }

        return convertView;
    }

}

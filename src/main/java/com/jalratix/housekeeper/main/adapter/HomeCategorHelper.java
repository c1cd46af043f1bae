/*
 * Routes a tapped home-screen function to its screen. JumpActivity switches on the integer code
 * from Function.getFunction() and starts the matching activity from the given context, adding
 * extras where one activity serves several entries. setImageResource loads a remote icon into an
 * ImageView with Glide. Both methods are static and keep no state, so callers use them from any
 * adapter without an instance.
 */
package com.jalratix.housekeeper.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.jalratix.centaim.ConversationActivity;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.applicaion.PktApplication;
import com.jalratix.housekeeper.main.activity.MoreAppActivity;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.bean.Function;
import com.jalratix.housekeeper.product.ads.activity.SaleManagerActivity;
import com.jalratix.housekeeper.product.agency.activity.BorrowKeyListActivity;
import com.jalratix.housekeeper.product.agency.activity.CalendarJourneyActivity;
import com.jalratix.housekeeper.product.agency.activity.ChannelCallActivity;
import com.jalratix.housekeeper.product.agency.activity.ChannelShakeCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.ConsignationRecordActivity;
import com.jalratix.housekeeper.product.agency.activity.FollowRecordActivity;
import com.jalratix.housekeeper.product.agency.activity.MyCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.MyQuantificationActivity;
import com.jalratix.housekeeper.product.agency.activity.PropListActivity;
import com.jalratix.housekeeper.product.agency.activity.ReviewProspectingActivity;
import com.jalratix.housekeeper.product.agency.activity.ShakeActivity;
import com.jalratix.housekeeper.product.agency.activity.SignInActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.RecordPreparationActivity;
import com.growingio.android.sdk.agent.VdsAgent;

public class HomeCategorHelper {
    /**
     * Precondition: item is non-null. Only code 261 reads the title argument, where it becomes the
     * review screen's title; every other branch ignores it. Codes with no case, for example 500,
     * start nothing and show a short toast instead.
     */
    public static void JumpActivity(Context mContext, Function item, String title) {
        switch (item.getFunction()) {
            case 130:   //新增房源
                Intent intent2 = new Intent(mContext, RecordPreparationActivity.class);
                mContext.startActivity(intent2);
                break;
            case 200:   //我发布的房源
                Intent intent3 = new Intent(mContext, PropListActivity.class);
                // PropListActivity serves several entries, told apart by TAG_PROP_TYPE: 1 here for
                // the user's own listings, 3 for favourites under 240 and 5 for recently viewed
                // under 400.
                intent3.putExtra("TAG_PROP_TYPE", 1);
                mContext.startActivity(intent3);
                break;
            case 210:    //查询楼盘

                // ShakeActivity likewise serves two entries, selected by TAG_SHAKE: "EST" for
                // estate lookup here and "ACCOUNT" under 220.
                mContext.startActivity(new Intent(mContext, ShakeActivity.class).putExtra("TAG_SHAKE", "EST"));
                break;
            case 220:   //查询账簿
                mContext.startActivity(new Intent(mContext, ShakeActivity.class).putExtra("TAG_SHAKE", "ACCOUNT"));
                break;
            case 240:    //我的收藏
                mContext.startActivity(new Intent(mContext, PropListActivity.class).putExtra("TAG_PROP_TYPE", 3));
                break;
            case 400:    //最近浏览
                mContext.startActivity(new Intent(mContext, PropListActivity.class).putExtra("TAG_PROP_TYPE", 5));
                break;
            case 250:    //我的客户
                mContext.startActivity(new Intent(mContext, MyCustomerActivity.class));
                break;
            case 261:   //回顾作品
                mContext.startActivity(new Intent(mContext, ReviewProspectingActivity.class).putExtra("REVIEW_PROSPECTING_TITLE", title));
                break;
            case 270:   //WAY绩效
                mContext.startActivity(new Intent(mContext, MyQuantificationActivity.class));
                break;

            case 282:  //签到
                mContext.startActivity(new Intent(mContext, SignInActivity.class));
                break;
            case 283: //跟进记录
                mContext.startActivity(new Intent(mContext, FollowRecordActivity.class));
                break;
            case 281:  //渠道呼叫
                mContext.startActivity(new Intent(mContext, ChannelCallActivity.class));
                break;
            case 280: //渠道找客
                mContext.startActivity(new Intent(mContext, ChannelShakeCustomerActivity.class));
                break;
            case 290://c路程
                // A Baidu Mobile Stats event is recorded before the screen opens, with its label
                // read from a string resource; only this branch reports an event.
                StatService.onEvent(mContext, "C stroke_Click", mContext.getString(R.string.c_stroke_click));
                mContext.startActivity(new Intent(mContext, CalendarJourneyActivity.class));
                break;
            case 300:
                mContext.startActivity(new Intent(mContext, SaleManagerActivity.class));
                break;
            case 310:
                mContext.startActivity(new Intent(mContext, ConsignationRecordActivity.class));
                break;
            case 320:
                mContext.startActivity(new Intent(mContext, BorrowKeyListActivity.class));
                break;
            case 800:
                mContext.startActivity(new Intent(mContext, ConversationActivity.class));
                break;
            case 123456:
                mContext.startActivity(new Intent(mContext, MoreAppActivity.class));
                break;
            case 999:
                mContext.startActivity(new Intent(mContext, WebViewActivity.class));
                break;
            default:
                // The toast is built from the application context rather than mContext. Because
                // makeText returns a Toast, the instanceof test is false, so display always goes
                // through the GrowingIO VdsAgent.showToast call.
                Toast toast = Toast.makeText(mContext.getApplicationContext(), "没有对应模块界面", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }

                break;
        }
    }

    public static void setImageResource(ImageView mImageView, String uri) {
        // Loads through the context returned by PktApplication.getContext() rather than the
        // ImageView's own, cross-fades the image in, and leaves ic_home_default in the view when
        // the load fails.
        Glide.with(PktApplication.getContext()).fromString().crossFade().load(uri).error(R.drawable.ic_home_default).into(mImageView);

    }
}

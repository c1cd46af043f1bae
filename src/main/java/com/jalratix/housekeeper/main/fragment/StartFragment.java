/*
 * Shows the signed-in user's profile page and routes each tapped entry to its screen. prepared
 * fills the name, department and photo from the first stored DomainUser. Taps go through onClick,
 * and the owner's OnClickCallBack runs after any of them. Logout offers two choices: one sends a
 * DeviceLockApi request and logs out only when response accepts the result, and the other calls
 * logout straight away. logout clears stored user data, chat, push and notification state before
 * opening the login screen.
 */
package com.jalratix.housekeeper.main.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.VolleyError;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalratix.centaim.CustomRongIM;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.widget.CircleImageView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.activity.CollectActivity;
import com.jalratix.housekeeper.main.activity.LoginActivity;
import com.jalratix.housekeeper.main.activity.SettingActivity;
import com.jalratix.housekeeper.main.api.DeviceLockApi;
import com.jalratix.housekeeper.main.bean.DeviceLockBean;
import com.jalratix.housekeeper.product.ads.activity.SaleManagerActivity;
import com.jalratix.housekeeper.product.agency.activity.MyCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.MyQuantificationActivity;
import com.jalratix.housekeeper.product.agency.activity.PropListActivity;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.liandong.activity.MyReplyActivity;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.rong.imlib.RongIMClient;

import org.litepal.crud.DataSupport;

/**
 * Serves as the click listener for every entry view. Because it is passed as the listener when
 * DeviceLockApi is built, it also receives that request's results in response and responseError.
 */
public class StartFragment extends AbsModuleFragmnet implements View.OnClickListener {
    //单击回调
    private OnClickCallBack mOnClickCallBack;
    /** 头像*/
    private CircleImageView cimg_start_photo;
    private DrawableRequestBuilder<String> centerBuilder;
    /** 姓名*/
    private AppCompatTextView atv_fm_start_name;
    /** 部门*/
    private AppCompatTextView atv_fm_start_dept;
    /** 我的贡献*/
    private AppCompatTextView atv_fm_start_contribution;
    /** 我的客户*/
    private AppCompatTextView atv_fm_start_customer;
    /** 我的勘察*/
    private AppCompatTextView atv_fm_start_reconnaissance;
    /** 广告管家*/
    private AppCompatTextView atv_fm_start_adsmanager;
    /** 我的收藏*/
    private AppCompatTextView atv_fm_start_mycollect;
    /** 我的回复*/
    private AppCompatTextView atv_fm_start_myreply;
    /** 设置*/
    private AppCompatTextView atv_setting;
    /** 退出登录*/
    private AppCompatTextView atv_logout;

    private DeviceLockApi deviceLockApi;

    /**
     * Optional: when no callback is set, onClick simply skips the notification step.
     */
    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        mOnClickCallBack = onClickCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start;
    }

    @Override
    protected void initView() {
        cimg_start_photo = (CircleImageView) view.findViewById(R.id.cimg_start_photo);
        atv_fm_start_name = (AppCompatTextView) view.findViewById(R.id.atv_fm_start_name);
        // The name view gets this listener but has no case in onClick, so a tap on it only reaches
        // the callback.
        atv_fm_start_name.setOnClickListener(this);
        atv_fm_start_dept = (AppCompatTextView) view.findViewById(R.id.atv_fm_start_dept);
        atv_fm_start_contribution = (AppCompatTextView) view.findViewById(R.id.atv_fm_start_contribution);
        atv_fm_start_contribution.setOnClickListener(this);
        atv_fm_start_customer = (AppCompatTextView) view.findViewById(R.id.atv_fm_start_customer);
        atv_fm_start_customer.setOnClickListener(this);
        atv_fm_start_reconnaissance = (AppCompatTextView) view.findViewById(R.id.atv_fm_start_reconnaissance);
        atv_fm_start_reconnaissance.setOnClickListener(this);
        atv_fm_start_adsmanager = (AppCompatTextView) view.findViewById(R.id.atv_fm_start_adsmanager);
        atv_fm_start_adsmanager.setOnClickListener(this);
        atv_fm_start_mycollect = (AppCompatTextView) view.findViewById(R.id.atv_fm_start_mycollect);
        atv_fm_start_mycollect.setOnClickListener(this);
        atv_fm_start_myreply = (AppCompatTextView) view.findViewById(R.id.atv_fm_start_myreply);
        atv_fm_start_myreply.setOnClickListener(this);
        atv_setting = (AppCompatTextView) view.findViewById(R.id.atv_setting);
        atv_setting.setOnClickListener(this);
        atv_logout = (AppCompatTextView) view.findViewById(R.id.atv_logout);
        atv_logout.setOnClickListener(this);
        centerBuilder= Glide.with(this)
                .fromString()
                .centerCrop()
                .crossFade();
    }

    @Override
    protected void prepared() {
       // Reads the first stored DomainUser row. With no row, the name, department and photo keep
       // whatever the layout defines.
       DomainUser domainUser=DataSupport.findFirst(DomainUser.class);
       if(domainUser!=null){
           atv_fm_start_name.setText(domainUser.getCnName());
           // The department comes from the PermUserUtil identity, not from the DomainUser row.
           atv_fm_start_dept.setText(PermUserUtil.getIdentify().getDepartName());
           // The loaded photo goes to a SimpleTarget and is set on the circle view by hand in
           // onResourceReady, rather than being bound to the view directly.
           Glide.with(StartFragment.this)
                   .load(domainUser.getStaffImgUrl())
                   .error(R.drawable.ic_staff_photo)
                   .placeholder(R.drawable.ic_staff_photo)
                   .centerCrop()
                   .crossFade()
                   .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource,
                                                            GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    cimg_start_photo.setImageDrawable(resource);
                                }
                            }
                   );
       }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the VdsAgent instrumentation before any handling.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.atv_fm_start_contribution://我的贡献
                // PropListActivity reads the TAG_PROP_TYPE extra, and this entry always passes 3.
                startActivity(new Intent(getActivity(), PropListActivity.class).putExtra("TAG_PROP_TYPE", 3));
                break;
            case R.id.atv_fm_start_customer://我的客户
                startActivity(new Intent(getActivity(), MyCustomerActivity.class));
                break;
            case R.id.atv_fm_start_reconnaissance:// 我的勘察
                startActivity(new Intent(getActivity(), MyQuantificationActivity.class));
                break;
            case R.id.atv_fm_start_adsmanager://广告管家
                startActivity(new Intent(getActivity(), SaleManagerActivity.class));
                break;
            case R.id.atv_fm_start_mycollect://我的收藏
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.atv_fm_start_myreply://我的回复
                startActivity(new Intent(getActivity(), MyReplyActivity.class));
                break;
            case R.id.atv_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.atv_logout://注销
                // Logout only opens a chooser. Its rows come from R.array.logout_item, and the
                // cancel button, having a null listener, just dismisses it.
                new AlertDialog.Builder(getActivity()).
                        setTitle(R.string.logout).
                        setItems(R.array.logout_item, new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // which is the index of the tapped row. 0 sends a DeviceLockApi
                                // request and leaves the actual logout to response; 1 logs out at
                                // once; any other index does nothing.
                                switch (which) {
                                    case 0:
                                        //去授权并退出
                                        loadingDialog();
                                        deviceLockApi = new DeviceLockApi(getActivity(), StartFragment.this);
                                        request(deviceLockApi);
                                        break;
                                    case 1:
                                        //直接退出
                                        logout();
                                        break;
                                }
                            }
                        }).setNegativeButton(R.string.cancel, null).create().show();
                break;
        }
        // Runs after every click, including the logout tap that only shows the dialog, so the
        // callback fires before the user picks a logout option.
        if (mOnClickCallBack != null) mOnClickCallBack.onClickCallBack();
    }



    /**
     * Implemented by the owner so it is told after any click handled by onClick.
     */
    public interface OnClickCallBack {
        void onClickCallBack();
    }

    @Override
    public void response(final Object o) {
        super.response(o);
        // Pairs with loadingDialog in the logout chooser. Responses of any other type also close
        // it and are otherwise ignored here.
        cancelLoadingDiloag();
        if (o instanceof DeviceLockBean) {
            DeviceLockBean deviceLockBean = (DeviceLockBean) o;
            // Both checks must pass. For example, RCode 200 with Result 0 shows the success toast
            // and logs out, while RCode 200 with Result 1 keeps the user signed in and shows
            // RMessage instead.
            if (deviceLockBean.getRCode() == 200 && deviceLockBean.getResult() == 0) {
                toast("解除成功");
                logout();
            } else {
                toast(deviceLockBean.getRMessage());
            }
        }
    }

    @Override
    public void responseError(VolleyError error) {
        super.responseError(error);
        // A network error only hides the loading dialog, and the user stays signed in.
        cancelLoadingDiloag();
    }

    /**
     * Tears the session down in this order: stored user info, private chat conversations and the
     * RongIM connection, JPush, all posted notifications, and the HK_SESSION preference set to
     * empty. Only then does the login screen replace the host activity. Every step calls
     * getActivity(), so this must run while the fragment is attached.
     */
    private void logout() {
        PermUserUtil.deleteUserInfo(getActivity());
        RongIMClient rongIMClient = CustomRongIM.getClient();
        rongIMClient.clearConversations(RongIMClient.ConversationType.PRIVATE);
        rongIMClient.disconnect(false);
        //关闭JPush推送
        JPushInterface.stopPush(getActivity());
        NotificationManager mNotifyMgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancelAll();
        SprfUtil.setString(getActivity(), "HK_SESSION", "");

        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }
}

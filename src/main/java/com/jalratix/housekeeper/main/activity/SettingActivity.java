/*
 * Runs the settings screen: it shows the app version, the image cache size and a reported phone
 * number, and routes row taps to help, feedback, sharing, the update prompt, cache and chat
 * clearing, image settings, lock settings and the phone change. initView builds the presenter, the
 * phone-number helper and the employee-phone API, fills views from shared preferences, and starts
 * the async lookups. Server replies come back through response(), which picks a branch by bean
 * type. The newPhoneNumber field links updatePhoneNumber to response(): it is written before a
 * change request and read when a success reply arrives.
 */
package com.jalratix.housekeeper.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centaim.CustomRongIM;
import com.jalratix.centalib.provider.AppUpdateProvider;
import com.jalratix.centalib.provider.ClearGlideCacheTask;
import com.jalratix.centalib.provider.GlideCacheSizeTask;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.SystemUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.product.agency.activity.LockSettingsActivity;
import com.jalratix.housekeeper.product.agency.api.ModifyEmployeePhoneApi;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.dascom.bean.ChangePhoneNumberBean;
import com.jalratix.housekeeper.product.agency.dascom.bean.DASNumberBody;
import com.jalratix.housekeeper.product.agency.dascom.bean.DASNumberHeader;
import com.jalratix.housekeeper.product.agency.dascom.bean.GetPhoneNumberBean;
import com.jalratix.housekeeper.product.agency.dascom.bean.GetPhoneNumberObjectBean;
import com.jalratix.housekeeper.product.agency.dascom.utils.PhoneNumberUtil;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.util.ValidateUtil;
import com.jalratix.housekeeper.product.agency.views.ISettingView;
import com.jalratix.housekeeper.sqlitemodel.AgencyMassage;
import com.jalratix.housekeeper.sqlitemodel.PrivateChatList;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.rong.imlib.RongIMClient;

import java.io.File;

import org.litepal.crud.DataSupport;

/**
 * Serves as the presenter's ISettingView, and getResponseListener returns this same activity as
 * the listener for network calls.
 */
public class SettingActivity extends HkBaseActivity implements ISettingView {

    /**
     * Created in initView with this activity passed twice; it handles the phone lookups in
     * initView and the change request in updatePhoneNumber.
     */
    private PhoneNumberUtil phoneNumberUtil;
    private AbsSettingPresenter settingPresenter;
    private RelativeLayout rl_setting_phone;
    private AppCompatTextView  atv_version;
    private AppCompatTextView  atv_new_version;
    private AppCompatTextView  atv_setting_cache;
    private AppCompatTextView  atv_setting_phone;

    /**
     * Holds the last number accepted by the change dialog. Only success branches in response()
     * read it, so a failed or errored request leaves the label unchanged.
     */
    private String newPhoneNumber;
    private ModifyEmployeePhoneApi modifyEmployeePhoneApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar(R.string.setting, true);
        // Must be built before the canShowSettingPhone and canGetNullPhoneNum checks below, and
        // before updatePhoneNumber uses it.
        settingPresenter = (AbsSettingPresenter) PresenterCreator.create(this, this, AbsSettingPresenter.class);
        modifyEmployeePhoneApi = new ModifyEmployeePhoneApi(this, this);

        atv_version = (AppCompatTextView) findViewById(R.id.atv_version);
        atv_new_version = (AppCompatTextView) findViewById(R.id.atv_new_version);
        atv_setting_cache = (AppCompatTextView) findViewById(R.id.atv_setting_cache);
        atv_setting_phone = (AppCompatTextView) findViewById(R.id.atv_setting_phone);
        rl_setting_phone = (RelativeLayout) findViewById(R.id.rl_setting_phone);

        // The badge is only ever made visible here; when the flag is false or absent the view
        // keeps whatever visibility the layout gives it.
        boolean hasNewVersion = SprfUtil.getBoolean(this, "NEW_VERSION", false);
        if (hasNewVersion) {
            atv_new_version.setVisibility(View.VISIBLE);
        }
        // The label is built from the installed package's versionName, so versionName "2.1.0"
        // shows as "当前版本v2.1.0".
        atv_version.setText("版本更新（当前版本v" + SystemUtil.getPakageInfo(this).versionName + "）");

        // Measures the image_manager_disk_cache folder under the external cache directory off the
        // main thread and writes the size string the task returns into the cache row.
        new GlideCacheSizeTask(new File(getApplicationContext().getExternalCacheDir(),
                "image_manager_disk_cache"), new GlideCacheSizeTask.GlideCacheSizeResult() {
            @Override
            public void result(String size) {
                atv_setting_cache.setText(size);
            }
        }).execute();

        phoneNumberUtil = new PhoneNumberUtil(this, this);
        // The phone row appears only when the presenter allows it. The cached DAS_MSISDN is shown
        // at once (an empty suffix if none is stored) and then refreshed by getPhoneNumber, whose
        // reply is handled in response().
        if (settingPresenter.canShowSettingPhone()) {
            rl_setting_phone.setVisibility(View.VISIBLE);

            String msisdn = SprfUtil.getString(this, "DAS_MSISDN", "");
            atv_setting_phone.setText("报备手机号：" + msisdn);
            //更新一下当前用户手机号
            phoneNumberUtil.getPhoneNumber();
        }
        // This check is independent of the one above, so both lookups can run. Only the failure
        // case of this lookup is acted on in response().
        if(settingPresenter.canGetNullPhoneNum()){
            phoneNumberUtil.getPhoneNumberObject();
        }
    }

    @Override
    public void response(Object response) {
        // The loading dialog is cancelled for every reply, including types that match no branch
        // below.
        super.response(response);
        cancelLoadingDialog();
        if (response instanceof ChangePhoneNumberBean) {
            ChangePhoneNumberBean changePhoneNumberBean = (ChangePhoneNumberBean) response;
            DASNumberHeader header = changePhoneNumberBean.getHeader();
            // Only result code "0000" counts as success. Then both the label and DAS_MSISDN take
            // the new number; any other code toasts the diagnostic and changes nothing.
            if (header.getResultCode().equals("0000")) {
                atv_setting_phone.setText("报备手机号：" + newPhoneNumber);
                SprfUtil.setString(this, "DAS_MSISDN", newPhoneNumber);
            } else {
                toast(header.getDiagnostic());
            }
        } else if (response instanceof AgencyBean) {//修改员工手机号的结果
            AgencyBean agencyBean = (AgencyBean) response;
            // This path stores the number under SHENZHEN_MOBILE, not DAS_MSISDN, so a later lookup
            // through phoneNumberUtil does not read it back.
            if (agencyBean.getFlag()) {
                atv_setting_phone.setText("报备手机号：" + newPhoneNumber);
                SprfUtil.setString(this, "SHENZHEN_MOBILE", newPhoneNumber);
            } else {
                toast(agencyBean.getErrorMsg());
            }

        }else if (response instanceof GetPhoneNumberBean) {
            GetPhoneNumberBean getPhoneNumberBean = (GetPhoneNumberBean) response;
            if (getPhoneNumberBean.getHeader().getResultCode().equals("0000")) {
                // An empty body leaves the preferences and label as they were; when there are
                // several entries, only the first is used.
                if(getPhoneNumberBean.getBody().size()>0){
                    DASNumberBody body = (DASNumberBody) getPhoneNumberBean.getBody().get(0);
                    SprfUtil.setString(this, "DAS_MSISDN", body.getMsisdn());
                    SprfUtil.setString(this, "DAS_SSMNNUMBER", body.getSsmnNumber());

                    // Reads back the value just stored, so the label always matches the
                    // preference.
                    String msisdn = SprfUtil.getString(this, "DAS_MSISDN", "");
                    atv_setting_phone.setText("报备手机号："+msisdn);
                }

            } else {
                String diagnostic = getPhoneNumberBean.getHeader().getDiagnostic();
                // Failures with an empty diagnostic are ignored silently.
                if (!TextUtils.isEmpty(diagnostic)) {
                    toast("未能获取员工报备号码，原因:" + diagnostic + "于号盾系统");
                }
            }

        }else if(response instanceof GetPhoneNumberObjectBean){
                GetPhoneNumberObjectBean getPhoneNumberObjectBean = (GetPhoneNumberObjectBean) response;
                // Only a non-"0000" result is reported; a successful reply is not used on this
                // screen.
                if (!getPhoneNumberObjectBean.getHeader().getResultCode().equals("0000")) {
                    String diagnostic = getPhoneNumberObjectBean.getHeader().getDiagnostic();
                    if (!TextUtils.isEmpty(diagnostic)) {
                        toast("未能获取员工报备号码，原因:" + diagnostic + "于号盾系统");
                    }
                }

        }
    }

    @Override
    public void responseError(VolleyError volleyError) {
        // Network errors only close the loading dialog after the base handling. Labels and
        // preferences stay unchanged.
        super.responseError(volleyError);
        cancelLoadingDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    /**
     * Single click handler for all rows, chosen by view id. Each handler here and in the dialogs
     * first reports the click to the GrowingIO agent.
     */
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_help:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("WEB_URL", getString(R.string.help_url)));
                break;
            case R.id.rl_setting_suggestion:
                startActivity(new Intent(this, SuggestActivity.class));
                break;
            case R.id.rl_setting_share:
                String shareString = getString(R.string.app_share);
                // Opens the system share chooser with the plain-text share string;
                // FLAG_ACTIVITY_NEW_TASK starts it as a new task.
                startActivity(new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, shareString)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case R.id.rl_version:
                // Re-reads the flag on each click rather than trusting the value from initView, so
                // a flag stored after the screen opened is still honoured. The URL is final
                // because the dialog's listener captures it.
                boolean hasNewVersion = SprfUtil.getBoolean(this, "NEW_VERSION", false);
                if(hasNewVersion){
                    final String apkUrl = SprfUtil.getString(this, "APK_URL", "");
                    String apkContent = SprfUtil.getString(this, "APK_UPDATE_CONTENT", "");
                    new AlertDialog.Builder(this)
                            .setTitle("版本更新")
                            .setMessage(apkContent)
                            .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    AppUpdateProvider appUpdateProvider = new AppUpdateProvider(SettingActivity.this);
                                    // The download starts only from the positive button; the
                                    // negative button just closes the dialog.
                                    appUpdateProvider.start(1000, R.mipmap.ic_launcher, "zygj.apk", apkUrl);
                                }
                            })
                            .setNegativeButton("下次再说", null)
                            .create()
                            .show();
                } else {
                    toast("已经是最新版本");
                }
                break;
            case R.id.rl_setting_phone:
                updatePhoneNumber();
                break;
            case R.id.rl_setting_cache:
                // After clearing, the callback ignores the size it receives and writes the fixed
                // text "0Byte(s)".
                new AlertDialog.Builder(this)
                        .setMessage("您确定要清除所有缓存数据吗?")
                        .setPositiveButton("清除", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                new ClearGlideCacheTask(getApplicationContext(), new GlideCacheSizeTask.GlideCacheSizeResult() {
                                    @Override
                                    public void result(String size) {
                                        toast("清除完毕");
                                        atv_setting_cache.setText("0Byte(s)");
                                    }
                                }).execute();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
                break;
            case R.id.rl_setting_img:
                startActivity(new Intent(this, ImageSettingActivity.class));
                break;
            case R.id.rl_setting_chatcache:
                new AlertDialog.Builder(this)
                        .setMessage("您确定要清除所有聊天缓存吗?")
                        .setPositiveButton("清除", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // Clears the IM client's conversations of six types, then deletes
                                // the local AgencyMassage and PrivateChatList rows. Finally it
                                // resets the three PRIVATE_MESSAGE preferences to empty, 0L and 0,
                                // so no cached chat preview outlives the cleared data.
                                CustomRongIM.getClient().clearConversations(RongIMClient.ConversationType.PRIVATE
                                        , RongIMClient.ConversationType.DISCUSSION, RongIMClient.ConversationType.GROUP
                                        , RongIMClient.ConversationType.CHATROOM, RongIMClient.ConversationType.CUSTOMER_SERVICE
                                        , RongIMClient.ConversationType.SYSTEM);
                                DataSupport.deleteAll(AgencyMassage.class);
                                DataSupport.deleteAll(PrivateChatList.class);
                                SprfUtil.setString(SettingActivity.this, "PRIVATE_MESSAGE_CONTENT", "");
                                SprfUtil.setLong(SettingActivity.this, "PRIVATE_MESSAGE_TIME", 0L);
                                SprfUtil.setInt(SettingActivity.this, "PRIVATE_MESSAGE_INFO", 0);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
                break;
            case R.id.rl_lock_manage:
                startActivity(new Intent(this, LockSettingsActivity.class));
                break;
        }

    }

    /**
     * Shows a dialog with a custom layout whose buttons are wired by hand, so invalid input leaves
     * the dialog open. It closes only after a request is sent or on cancel.
     */
    private void updatePhoneNumber() {
        View layout = LayoutInflater.from(this).inflate(R.layout.alert_update_phone, null);
        AppCompatTextView btn_alert_ok = (AppCompatTextView) layout.findViewById(R.id.btn_alert_ok);
        AppCompatTextView btn_alert_cancel = (AppCompatTextView) layout.findViewById(R.id.btn_alert_cancel);
        final AppCompatEditText aet_update_phone = (AppCompatEditText) layout.findViewById(R.id.aet_update_phone);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(layout)
                .show();
        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Input is trimmed before the checks, so " 13800000000 " is validated as
                // "13800000000". The empty check runs before the format check, so each case gets
                // its own toast.
                newPhoneNumber = aet_update_phone.getText().toString().trim();
                if (TextUtils.isEmpty(newPhoneNumber)) {
                    toast("请输入手机号码");
                } else if (!ValidateUtil.isMobileNO(newPhoneNumber)) {
                    toast("请正确输入手机号码");
                } else {
                    // The loading dialog opens before either request and is closed by response()
                    // or responseError().
                    loadingDialog();
                    // Uses the same presenter check as initView: with the phone row shown, the
                    // change goes through phoneNumberUtil; otherwise through the employee-phone
                    // API.
                    if (settingPresenter.canShowSettingPhone()) {
                        phoneNumberUtil.changePhoneNumber(newPhoneNumber);
                    }else{
                        //当前员工修改自己的手机号码
                        modifyEmployeePhoneApi.setMobile(newPhoneNumber);
                        request(modifyEmployeePhoneApi);
                    }
                    dialog.dismiss();
                }
            }
        });
        btn_alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
    }
}

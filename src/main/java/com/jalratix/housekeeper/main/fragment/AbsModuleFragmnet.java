/*
 * Turns a configured module entry into a screen launch for fragments that extend this class.
 * moduleSelect first checks the entry's raw jump content against allConfigList, then branches on
 * the jump type: 3 launches or offers to download an installed app, 1 opens a web page, and any
 * other type maps a numeric function code to an in-app activity. Subclasses are expected to fill
 * allConfigList and pass in the entry the user picked.
 */
package com.jalratix.housekeeper.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.jalratix.centalib.base.BaseFragment;
import com.jalratix.housekeeper.main.activity.CollectActivity;
import com.jalratix.housekeeper.main.activity.ConfigErrorActivity;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.bean.AndroidApp;
import com.jalratix.housekeeper.main.bean.JumpContent;
import com.jalratix.housekeeper.product.ads.activity.SaleManagerActivity;
import com.jalratix.housekeeper.product.agency.activity.ChannelCallActivity;
import com.jalratix.housekeeper.product.agency.activity.ChannelShakeCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.MyCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.MyQuantificationActivity;
import com.jalratix.housekeeper.product.agency.activity.PropListActivity;
import com.jalratix.housekeeper.product.agency.activity.ShakeActivity;
import com.jalratix.housekeeper.product.liandong.activity.EstListActivity;
import com.jalratix.housekeeper.product.liandong.activity.InfomationActivity;
import com.jalratix.housekeeper.product.liandong.activity.MyReplyActivity;
import com.jalratix.housekeeper.product.liandong.activity.ReplyListActivity;
import com.jalratix.housekeeper.sqlitemodel.CustomConfig;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsModuleFragmnet extends BaseFragment{

    /**
     * One Gson instance is reused to parse the JSON stored in each entry's jump content.
     */
    private Gson mGson = new Gson();
    /**
     * Allowed jump-content strings. While it is empty, no entry is rejected; once it holds
     * anything, only exact string matches get through.
     */
    protected List<String> allConfigList = new ArrayList<>();

    /**
     * 模块功能
     */
    protected void moduleSelect(CustomConfig config) {
        // The jump type is read before the allow-list check but used only after it passes.
        int type = config.getJumpType();
        if (allConfigList.size() > 0){
            // The comparison is on the raw JSON text, so content with the same meaning but
            // different spacing or key order counts as not listed and opens ConfigErrorActivity.
            if (!allConfigList.contains(config.getJumpContent())){
                startActivity(new Intent(getActivity(), ConfigErrorActivity.class));
                return;
            }
        }
        // For type 3 the content is read as an AndroidApp, whose package name is looked up on the
        // device.
        if (type == 3) {
            final AndroidApp androidApp = mGson.fromJson(config.getJumpContent(), AndroidApp.class);
            if (androidApp != null) {
                PackageManager packageManager = getActivity().getPackageManager();
                Intent intent = packageManager
                        .getLaunchIntentForPackage(androidApp.getAndroidParam());
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, so the user is asked whether to download it instead.
                if (intent == null) {
                    new AlertDialog.Builder(getActivity()).setTitle("提示")
                            .setMessage("您尚未安装此应用，是否需要下载？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    // Reports the click to VdsAgent before the handler does its
                                    // own work.
                                    VdsAgent.onClick(this, dialog, which);
                                    Intent intent = new Intent();
                                    // A plain VIEW intent on the app's download URL lets the
                                    // system choose which installed app opens it.
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri
                                            .parse(androidApp.getAndroidUrl());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("否", null).show();
                } else {
                    startActivity(intent);
                }
            }
        }else if (type == 1){
            // For type 1 the content's HTTP URL is handed to WebViewActivity under the WEB_URL
            // extra. If parsing yields null, the method returns and nothing opens.
            JumpContent url = mGson.fromJson(config.getJumpContent(),JumpContent.class);
            if (url == null) {
                return;
            }
            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("WEB_URL", url.getHttpUrl()));
        }else {
            // Every type other than 1 and 3 reaches this branch, and its content is read as a
            // JumpContent carrying a function code.
            JumpContent jumpContent = mGson.fromJson(config.getJumpContent(),JumpContent.class);
            if (jumpContent == null) {
                return;
            }
            // Each listed code opens one activity. Some codes share a screen and differ only by an
            // extra: 200 and 240 both open PropListActivity, with TAG_PROP_TYPE set to 1 and 3.
            // For example, content with function 210 opens ShakeActivity with TAG_SHAKE set to
            // "EST", while 220 sets it to "ACCOUNT".
            switch (jumpContent.getFunction()){
                case 120 :
                    startActivity(new Intent(getActivity(), ReplyListActivity.class));
                    break;
                case 121 :
                    startActivity(new Intent(getActivity(), MyReplyActivity.class));
                    break;
                case 100 :
                    startActivity(new Intent(getActivity(), InfomationActivity.class));
                    break;
                case 110 :
                    startActivity(new Intent(getActivity(), EstListActivity.class));
                    break;
                case 400 :
                    startActivity(new Intent(getActivity(), CollectActivity.class));
                    break;
                case 280 :
                    startActivity(new Intent(getActivity(), ChannelShakeCustomerActivity.class));
                    break;
                case 300 :
                    startActivity(new Intent(getActivity(), SaleManagerActivity.class));
                    break;
                case 200:
                    startActivity(new Intent(getActivity(), PropListActivity.class).putExtra("TAG_PROP_TYPE",1));
                    break;
                case 240:
                    startActivity(new Intent(getActivity(), PropListActivity.class).putExtra("TAG_PROP_TYPE",3));
                    break;
                case 281:
                    startActivity(new Intent(getActivity(), ChannelCallActivity.class));
                    break;
                case 210:
                    startActivity(new Intent(getActivity(), ShakeActivity.class).putExtra("TAG_SHAKE","EST"));
                    break;
                case 220:
                    startActivity(new Intent(getActivity(), ShakeActivity.class).putExtra("TAG_SHAKE","ACCOUNT"));
                    break;
                case 250:
                    startActivity(new Intent(getActivity(), MyCustomerActivity.class));
                    break;
                case 270:
                    startActivity(new Intent(getActivity(), MyQuantificationActivity.class));
                    // The switch has no default, so a code not listed here does nothing and shows
                    // no error.
                    break;
            }
        }
    }

}

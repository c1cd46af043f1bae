/*
 * Runs the splash screen and decides where the app goes next. initView starts the version-check
 * and splash-page requests together and fetches the face-liveness license on a worker thread. The
 * splash-page response always leads to checkVersion, whether the page loads, the URL is empty or
 * the request fails. On a first install or upgrade, checkVersion sends the user to the guide page;
 * on a repeat launch it requests account-lock status. Five seconds after a 200 lock response, the
 * fields appVersion, hasNewVersion and accountLockBean decide between the update dialog and
 * goToNext. An update prompt therefore appears only if the version response has already arrived by
 * then.
 */
package com.jalratix.housekeeper.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalratix.centalib.provider.AppUpdateProvider;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.SystemUtil;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.main.GuideActivity;
import com.jalratix.housekeeper.main.api.AppVersionApi;
import com.jalratix.housekeeper.main.api.GetInitImageApi;
import com.jalratix.housekeeper.main.bean.AppVerison;
import com.jalratix.housekeeper.main.bean.AppVersionBean;
import com.jalratix.housekeeper.main.bean.InitImgUrlBean;
import com.jalratix.housekeeper.main.service.InitIntentService;
import com.jalratix.housekeeper.product.agency.activity.SetGestureLockActivity;
import com.jalratix.housekeeper.product.agency.activity.UnLockingActivity;
import com.jalratix.housekeeper.product.agency.api.AccountLockApi;
import com.jalratix.housekeeper.product.agency.bean.AccountLockBean;
import com.jalratix.housekeeper.product.agency.bean.SysParamBean;
import com.jalratix.housekeeper.product.agency.util.LoginUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.util.ConUtil;

/**
 * 类名：启动页面
 */

public class InitActivity extends HkBaseActivity {

    /**
     * UUID from ConUtil, set on the UI thread before the license thread starts and read by that
     * thread.
     */
    private String faceCollectionUuid;
    private AppVerison appVersion;
    private boolean hasNewVersion;

    /**
     * Launch modes that checkVersion assigns by comparing the stored version name with the
     * installed one.
     */
    public static final int LMODE_NEW_INSTALL = 1;//全新安装
    public static final int LMODE_UPDATE = 2;//升级安装
    public static final int LMODE_AGAIN = 3;

    private int launchMode;
    private SharedPreferences sp;

    /**
     * Shows the remote splash page whose address comes from the GetInitImageApi response.
     */
    private WebView mWvInit;
    private AccountLockBean accountLockBean;
    private SysParamBean sysBean;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_init;
    }

    @Override
    protected void initView() {
        mWvInit = (WebView) findViewById(R.id.wv_init);
        mWvInit.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 适应屏幕
        mWvInit.getSettings().setLoadWithOverviewMode(true); //将图片调整到适合webview的大小
        // The two requests run at the same time, and their results arrive in response() in no
        // fixed order.
        request(new AppVersionApi(this, this));//更新检查
        request(new GetInitImageApi(this, this));//获取启动页图片链接地址
        faceWorkWarranty();
    }

    /**
     * description：人脸识别授权
     * <p>
     */
    private void faceWorkWarranty() {
        faceCollectionUuid = ConUtil.getUUIDString(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager manager = new Manager(InitActivity.this);
                final LivenessLicenseManager licenseManager = new LivenessLicenseManager(InitActivity.this);
                manager.registerLicenseManager(licenseManager);
                // The network license fetch blocks only the worker thread. The cached-license
                // check is posted to the UI thread after the fetch returns.
                manager.takeLicenseFromNetwork(faceCollectionUuid);
                InitActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        licenseManager.checkCachedLicense();
                    }
                });
            }
        }).start();
    }

    private void checkVersion() {
        // The "lastVersion" preferences file holds the versionName recorded at the last
        // new-install or update launch.
        sp = getSharedPreferences("lastVersion", MODE_PRIVATE);
        String lastVersion = sp.getString("lastVersion", "");//sp里的版本
        String thisVersion = SystemUtil.getPakageInfo(InitActivity.this).versionName;//本地的版本

        // Example: stored "" gives LMODE_NEW_INSTALL. Stored "1.2.0" with installed "1.3.0" gives
        // LMODE_UPDATE. Both "1.3.0" gives LMODE_AGAIN.
        if (TextUtils.isEmpty(lastVersion)) {
            // 如果上个版本为空，那么就为第一次安装或是清除过数据后再进入
            launchMode = LMODE_NEW_INSTALL;
            // commit writes synchronously, so the next launch sees this version and takes the
            // repeat-launch branch.
            sp.edit().putString("lastVersion", thisVersion).commit();
            startActivity(new Intent(this, GuideActivity.class));//进入引导页
            finish();
        } else if (!thisVersion.equals(lastVersion)) {
            //如果版本号不相同则将版本号重新写入到SharedPreferences中
            launchMode = LMODE_UPDATE;

            sp.edit().putString("lastVersion", thisVersion).commit();

            startActivity(new Intent(this, GuideActivity.class));//进入引导页
            finish();
        } else {
            // Only this branch requests lock status, so the guide-page branches never reach the
            // update dialog or goToNext from here.
            launchMode = LMODE_AGAIN;
            AppCompatTextView atv_init_version = (AppCompatTextView) findViewById(R.id.atv_init_version);
            atv_init_version.setText("版本：V" + thisVersion);

            //判断是否登陆，登陆的话开启服务，获取初始化数据
            if (!TextUtils.isEmpty(SprfUtil.getString(this, "HK_SESSION", ""))) {
                startService(new Intent(this, InitIntentService.class)
                        .setAction("com.jalratix.panketong.main.service.action.INIT"));
            }

            AccountLockApi accountLockApi = new AccountLockApi(this, this);
            accountLockApi.setType(0);
            request(accountLockApi);
        }
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        if (obj instanceof InitImgUrlBean) {
            final InitImgUrlBean initImgUrlBean = (InitImgUrlBean) obj;
            // A non-200 code or an empty URL hides the WebView and continues to checkVersion at
            // once, without waiting for a page.
            if (initImgUrlBean.getRCode() == 200) {
                if (!TextUtils.isEmpty(initImgUrlBean.getResult())) {
                    WebSettings webSettings = mWvInit.getSettings();
                    webSettings.setJavaScriptEnabled(true);// 设置支持JS脚本
                    String url = initImgUrlBean.getResult();

                    WLog.p("活动页地址:", url);
                    mWvInit.loadUrl(url);
                    mWvInit.setWebViewClient(new WebViewClient() {
                        // onPageFinished can fire more than once for a single load. This flag
                        // makes checkVersion, and its lock request, run only the first time.
                        private boolean pageFinished;

                        /**
                         * 拦截网页请求
                         */
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Returning true without loading anything means links tapped inside
                            // the splash page never navigate.
                            return true;
                        }

                        /**
                         * 网页加载开始
                         */
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);

                        }

                        /**
                         * 网页加载完成
                         */
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // The WebView is only made visible once a page has finished loading.
                            mWvInit.setVisibility(View.VISIBLE);
                            if (!pageFinished) {
                                pageFinished = true;
                                checkVersion();
                            }
                        }


                        /**
                         * 网页加载失败后,比如断网断网, 4xx,5xx错误
                         */
                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        }
                    });
                } else {
                    mWvInit.setVisibility(View.GONE);
                    checkVersion();
                }
            } else {
                mWvInit.setVisibility(View.GONE);
                checkVersion();
            }
        }

        if (obj instanceof AccountLockBean) {
            accountLockBean = (AccountLockBean) obj;
            if (accountLockBean.getRCode() == 200) {
                // The delay holds the splash for five seconds. The choice uses whatever appVersion
                // and hasNewVersion hold when the timer fires, not when the lock response came in.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (appVersion != null && hasNewVersion) {
                            updateApp();
                        } else {
                            goToNext(accountLockBean);
                        }
                    }
                }, 5 * 1000);
            } else {
                // Any other code logs out, clears user data and closes the splash without starting
                // another screen.
                LoginUtil.logout(this);
                LoginUtil.cleanUserData(this);
                finish();
            }
        }

        if (obj instanceof AppVersionBean) {
            AppVersionBean appVersionBean = (AppVersionBean) obj;
            if (appVersionBean.getRCode() == 200) {
                appVersion = appVersionBean.getAppVerison();
                // Compares the server's clientVer with the stored VERSION int, which defaults to
                // 1. For example, clientVer 5 against stored 3 is true. With nothing stored, any
                // clientVer above 1 counts as new.
                hasNewVersion = appVersion.getClientVer() > SprfUtil.getInt(this, "VERSION", 1);
                // The flag, APK URL and update text are saved to preferences whether or not a
                // newer version exists.
                SprfUtil.setBoolean(this, "NEW_VERSION", hasNewVersion);//是否有新的版本
                SprfUtil.setString(this, "APK_URL", appVersion.getUpdateUrl());//apk下载链接
                SprfUtil.setString(this, "APK_UPDATE_CONTENT", appVersion.getUpdateContent());//apk更新的内容
            }
        }
    }

    private void goToNext(AccountLockBean accountLockBean) {
        // The lock result is passed on unchanged as the NotShowDialog extra for the unlock screen.
        boolean notShowDialog = accountLockBean.isResult();
        // A missing session or token sends the user to login. Otherwise, LOCK_PASSWORD defaults to
        // the string "null", so a missing key and a stored "null" both lead to gesture-lock setup.
        if (TextUtils.isEmpty(SprfUtil.getString(this, "HK_SESSION", ""))
                || TextUtils.isEmpty(PermUserUtil.getToken(this))) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (SprfUtil.getString(this, "LOCK_PASSWORD", "null").equals("null")) {
            //尚未设置手势密码，进入手势密码设置页面
            startActivity(new Intent(this, SetGestureLockActivity.class)
                    .putExtra("MainActivity", "MainActivity"));
        } else {
            startActivity(new Intent(this, UnLockingActivity.class)
                    .putExtra("MainActivity", "MainActivity")
                    .putExtra("NotShowDialog", notShowDialog));
        }
        // Every branch finishes the splash, so back from the next screen does not return here.
        finish();
    }

    /**
     * description：App更新提示
     * <p>
     */
    private void updateApp() {
        // A forceUpdate of 0 gives a dismissible dialog whose "下次再说" button continues through
        // goToNext. Any other value gives a non-cancelable dialog with only the update button.
        if (appVersion.getForceUpdate() == 0) {
            new AlertDialog.Builder(this)
                    .setTitle(" 更新")
                    .setMessage(appVersion.getUpdateContent())
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            // Neither update button calls goToNext, so the splash stays open
                            // behind the loading dialog while AppUpdateProvider fetches "zygj.apk"
                            // from the update URL.
                            loadingDialog(getString(R.string.in_update));
                            AppUpdateProvider appUpdateProvider = new AppUpdateProvider(InitActivity.this);
                            appUpdateProvider.start(1000, R.mipmap.ic_launcher, "zygj.apk", appVersion.getUpdateUrl());
                        }
                    })
                    .setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            // Reads the accountLockBean field, which is always set here because
                            // updateApp is only reached from the 200 lock-response path.
                            goToNext(accountLockBean);

                        }
                    }).create().show();
        } else {
            // With setCancelable(false), the back key cannot dismiss the dialog, so the update
            // button is the only way out.
            new AlertDialog.Builder(this)
                    .setTitle("版本更新")
                    .setMessage(appVersion.getUpdateContent())
                    .setCancelable(false)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            loadingDialog(getString(R.string.in_update));
                            AppUpdateProvider appUpdateProvider = new AppUpdateProvider(InitActivity.this);
                            appUpdateProvider.start(1000, R.mipmap.ic_launcher, "zygj.apk", appVersion.getUpdateUrl());
                        }
                    }).create().show();
        }


    }
}

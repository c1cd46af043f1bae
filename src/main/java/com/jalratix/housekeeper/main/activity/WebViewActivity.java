/*
 * Shows a web page inside the app, taking its URL from the launching Intent, and links that page
 * to native features. The page asks for an action by navigating to a "cyrotor:" URL that carries
 * URL-encoded JSON. shouldOverrideUrlLoading decodes this into a WebActionBean and answers by
 * running page functions such as windowReady, receiveNumber, speechComplete and snapshootDone.
 * Fields set by those actions (photoCount, confirmGoBack, speechTag) are read later by the
 * back-key and toolbar-home handlers and by the speech callback. Every later callback uses the
 * objects that initView creates (webView, speechUtil, webViewPresenter), so all of them assume
 * initView has already run.
 */
package com.jalratix.housekeeper.main.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.bean.IssueHouseParam;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.main.bean.WebActionBean;
import com.jalratix.housekeeper.main.bean.WebViewHouseParam;
import com.jalratix.housekeeper.product.agency.activity.UploadImageActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.api.RealProtectedDurationApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.RealProtectedDurationBean;
import com.jalratix.housekeeper.product.agency.bean.WebShareReqDo;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.MD5;
import com.jalratix.housekeeper.utils.MyWebChromeClient;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.Date;

/**
 * 加载网页的 Activity.
 */
public class WebViewActivity extends AgencyActivity implements RecognizerDialogListener, IWebViewView {


    /**
     * The one page view: setWebView configures it, the action handlers call into it, and onDestroy
     * detaches and destroys it.
     */
    private WebView webView;

    private Toolbar toolbar;
    private ImageButton mIBClose;
    private TextView mTvTitle;

    /**
     * Decides whether the share item is visible. initView sets it from the "share" query parameter
     * of the start URL; "?share=true" or "?share=1" turns it on, while "false" or "0" leaves it
     * off.
     */
    private boolean optionMenuOn = false;

    /**
     * Local asset page loaded after any main-page load error. The back and home handlers compare
     * the current URL with it to close the screen.
     */
    private String errorUrl="file:///android_asset/error.html";

    private LinearLayout ll_layer;


    /**
     * 视频全屏参数.
     */
    private FrameLayout video_fullView;
    /**
     * Non-null only while a fullscreen video view is attached; inCustomView tests exactly this.
     */
    private View xCustomView;
    /**
     * Callback saved with the fullscreen view, so the WebView can be told when fullscreen ends.
     */
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * The chrome client actually installed on the WebView. Activity results and the fullscreen
     * exit in hideCustomView are forwarded to it.
     */
    private MyWebChromeClient xwebchromeclient;

    /**
     * Stored only when changeToolbar is false, so checkOptionMenu can toggle the first item later.
     */
    private Menu mMenu;

    /**
     * Prefix placed before links that end in ".pdf", so they open in the pdf.js web viewer with
     * the original link as its file parameter.
     */
    private final String pdfPreviewUrl = "http://mozilla.github.io/pdf.js/web/viewer.html?file=";
    /**
     * Read from the TAG_KEYID extra; sent to the page on "getToken" and used for the
     * protected-duration request and the upload screen.
     */
    private String keyId;
    /**
     * Read as a String from the TAG_PROP_STATU extra and sent to the page as the trade type.
     */
    private String tradeTyoe;
    /**
     * Read from the TAG_AD_ID extra; added to the token payload only when it is non-empty.
     */
    private String advertKeyId;
    /**
     * Start URL. The back and home logic compares it with the help URL and the publish-property
     * URL.
     */
    private String load_url = "";
    /**
     * 拍照数量，该字段用于确定拍照阶段，有被选中图片数量>0的情况下，back键弹出提示框，确认关闭当前页面，并清空选中图片数量.
     */
    private int photoCount = 0;
    /**
     * Created with this activity as its listener, so recognition results arrive in onResult.
     */
    private SpeechUtil speechUtil;
    /**
     * 用于判断是否是语音回调.
     */
    private boolean speechTag = false;


    /**
     * Name of the query parameter that initView reads from load_url.
     */
    private String isShare="share";

    /**
     * Last share payload parsed from the page's getAplusShare result; read by share().
     */
    private WebShareReqDo webShareReqDo;
    /**
     * Cleared when the page reports "publish_scceed". After that, back on the publish page no
     * longer asks before discarding.
     */
    private boolean confirmGoBack = true;
    /**
     * Taken from the MY_SCAN extra; when true, initView makes the bottom share bar visible.
     */
    private boolean my_scan;
    private TextView tvCusSpread;
    private LinearLayout llBottomShare;
    private TextView tvScanShare;
    /**
     * Built by PresenterCreator. It decides whether uploads may start and whether leaving needs
     * confirmation.
     */
    private AbsWebViewPresenter webViewPresenter;
    /**
     * Intent extra key for a boolean that turns on the bottom share bar.
     */
    public static final String MY_SCAN = "MY_SCAN";

    /**
     * Intent extra key for the URL to load.
     */
    public static final String WEB_URL = "WEB_URL";

    @Override
    protected int setLayoutId() {
        // The layout must contain every id looked up in initView: toolbar, ll_layer,
        // wv_public_webview, video_fullView, ib_toolbar_close and tv_toolbar_title.
        return R.layout.activity_webview;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initView() {
        // Lets the window lay out over the whole screen, so hiding the status bar for fullscreen
        // video does not move the content.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        //初始化语音
        speechUtil = new SpeechUtil(this, this);
        speechUtil.setTimeOut("60000");
        speechUtil.setTimeStop("100");
        // The presenter receives this activity as both context and IWebViewView; the getContext
        // and getResponseListener overrides support this.
        webViewPresenter = (AbsWebViewPresenter) PresenterCreator.create(this, this, AbsWebViewPresenter.class);
        keyId = getIntent().getStringExtra("TAG_KEYID");
        tradeTyoe = getIntent().getStringExtra("TAG_PROP_STATU");
        load_url = getIntent().getStringExtra(WEB_URL);
        my_scan = getIntent().getBooleanExtra(MY_SCAN, false);
        advertKeyId = getIntent().getStringExtra("TAG_AD_ID");
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        ll_layer = (LinearLayout) findViewById(R.id.ll_layer);
        webView = (WebView) findViewById(R.id.wv_public_webview);
        //全屏时视频加载view
        video_fullView = (FrameLayout) findViewById(R.id.video_fullView);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        mIBClose = (ImageButton) findViewById(R.id.ib_toolbar_close);

        mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        // Tianjin builds use dark title text and keep the layout's close icon; all other builds
        // use white text and the ic_action_close icon.
        if (CityCodeUtil.isTianJin(this)) {
            mTvTitle.setTextColor(getResources().getColor(R.color.black_dark));
        } else {
            mTvTitle.setTextColor(getResources().getColor(R.color.white));
            mIBClose.setImageResource(R.drawable.ic_action_close);
        }

        // Settings and clients must be in place before the first loadUrl, or the first navigation
        // would skip the cyrotor and PDF handling.
        setWebView(webView);
        webView.loadUrl(load_url);

        Uri uri = Uri.parse(load_url);
        // getBooleanQueryParameter treats any value except "false" or "0" as true; a missing
        // parameter gives the default false.
        boolean isShareTag = uri.getBooleanQueryParameter(isShare, false);
        if (isShareTag) {
            optionMenuOn = true;
        }

        if (my_scan) {
            llBottomShare.setVisibility(View.VISIBLE);
        }

        WLog.p("URL=" + load_url);
    }

    /**
     * Sets up JavaScript, file access, zoom, storage and caching, and installs both clients. The
     * WebViewClient is the only place that reads page navigations, so every page-to-native action
     * passes through it.
     */
    private void setWebView(WebView webview) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // File access is allowed so file-scheme pages such as errorUrl can load local resources.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Cached resources are used even when expired. The clearCache call below empties the cache
        // first, so only loads made later in this session can hit it.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置 适应Html5 重点是这个设置
        webSettings.setDomStorageEnabled(true);    //开启DOM storage.
        webSettings.setDatabaseEnabled(true);
        // getDir creates the private directory if needed; both the database and the app cache are
        // stored there.
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(appCachePath);
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webview.clearCache(true);

        // setMediaPlaybackRequiresUserGesture exists from API 17, so it is guarded; with false,
        // media can start without a tap.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // MyWebChromeClient gets the activity; onActivityResult later forwards results to it.
        xwebchromeclient=new MyWebChromeClient(this);

        webView.setWebChromeClient(xwebchromeclient);

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.loadUrl(errorUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WLog.p("跳转标识:", url);

                // PDF 通过 pdf.js 在线预览
                if (url.endsWith(".pdf")&&!url.startsWith(pdfPreviewUrl)) {
                    url = pdfPreviewUrl + url;
                    view.loadUrl(url);
                    return true;
                }


                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. Execution then reaches "return true", and the WebView does
                // not navigate.
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                }else if(url.startsWith("cyrotor:")) {
                    String url_action="";

                    String url_ = url;
                    try {
                        // The whole URL is decoded. UTF-8 is always supported, so the catch only
                        // satisfies the checked exception and url_ keeps the raw text.
                        url_ = URLDecoder.decode(url.toString(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }




                    // For example, "cyrotor:{"action":"setTitle","data":"X"}" becomes the JSON
                    // {"action":"setTitle","data":"X"}. replace removes every occurrence of the
                    // prefix, not only the first.
                    url_action = url_.replace("cyrotor:", "");

                    // Gson throws JsonSyntaxException on malformed JSON.
                    WebActionBean webActionBean = new Gson().fromJson(url_action,WebActionBean.class);


                    //统一处理的方法
                    if (webActionBean.getAction().equals("setTitle"))
                    {
                        mTvTitle.setText(webActionBean.getData());
                        WLog.p("标题",webActionBean.getData());
                    }
                    else if (webActionBean.getAction().equals("getToken"))
                    {
                        // Credentials and listing context for the page. The payload goes to
                        // windowReady as a JavaScript object literal.
                        IssueHouseParam param = new IssueHouseParam();
                        param.setPlatform("android");
                        param.setKeyId(keyId);
                        param.setToken(PermUserUtil.getToken(WebViewActivity.this));
                        param.setTradeType(tradeTyoe);
                        param.setUserNo(PermUserUtil.getIdentify().getUserNo());

                        if (advertKeyId!=null&&!advertKeyId.equals("")) {
                            param.setAdvertKeyId(advertKeyId);
                        }

                        WLog.p(param);


                        String json = new Gson().toJson(param);

                        // The JSON is placed directly as the argument, not quoted, so the page
                        // receives an object rather than a string.
                        webView.loadUrl("javascript:windowReady("+json+")");

                    }
                    if (webActionBean.getAction().equals("propertyDetail"))
                    {
                        String keyid = webActionBean.getPropKeyId();

                        // Both branches open V1PropDetailActivity with the same extra.
                        if (CityCodeUtil.isGuangZhou(WebViewActivity.this)){
                            startActivity(new Intent(WebViewActivity.this,V1PropDetailActivity.class).putExtra("TAG_PROPERTY_KEYID",keyid));
                        } else {
                            startActivity(new Intent(WebViewActivity.this,V1PropDetailActivity.class).putExtra("TAG_PROPERTY_KEYID",keyid));
                        }
                    }

                    if (webActionBean.getAction().equals("getNumber"))
                    {
                        WebViewHouseParam bean = new WebViewHouseParam();
                        Date date = new Date();
                        // Seconds since the epoch, for example 1700000000 from 1700000000123 ms.
                        long num = date.getTime()/1000;
                        String key = "SIGN_KEY_PLACEHOLDER";
                        String company = "SIGN_COMPANY_PLACEHOLDER";
                        String so = SprfUtil.getString(WebViewActivity.this,"STAFF_NO","");

                        // The signed text is key, then company, then the seconds, then the
                        // STAFF_NO preference (empty if unset), for example
                        // key+company+"1700000000"+so. The page gets the MD5 as sn and the seconds
                        // as num. The bean's so field is filled from PermUserUtil's user number.
                        String osign = key + company + num + so;

                        String sign = MD5.md5(osign);
                        bean.setSn(sign);
                        bean.setNum(String.valueOf(num));
                        bean.setSo(PermUserUtil.getIdentify().getUserNo());


                        String json = new Gson().toJson(bean);

                        webView.loadUrl("javascript:receiveNumber("+json+")");

                    }
                    else if (webActionBean.getAction().equals("closePage"))
                    {
                        finish();
                    }
                    else if (webActionBean.getAction().equals("selectedPhotos"))
                    {
                        // The page reports how many photos are selected. Integer.parseInt throws
                        // on non-numeric data; a value above zero makes back and home ask before
                        // leaving.
                        photoCount = Integer.parseInt(webActionBean.getData());
                    }
                    else if (webActionBean.getAction().equals("open_voiceRecognition"))
                    {
                        // speechTag marks that the page asked, so onResult sends only this
                        // request's result back.
                        speechUtil.startListen();
                        speechTag = true;



                    }
                    else if (webActionBean.getAction().equals("uploadPhoto"))
                    {
                        // The status is read as an int from TAG_PROP_STATU, with default 0, and
                        // the presenter decides whether uploads are allowed.
                        int status = getIntent().getIntExtra("TAG_PROP_STATU",0);

                        if (webViewPresenter.canGetRealProtectedDuration(status)) {
                            RealProtectedDurationApi realProtectedDurationApi = new RealProtectedDurationApi(WebViewActivity.this, WebViewActivity.this);
                            realProtectedDurationApi.setKeyId(keyId);
                            // The result comes back through response(), which opens the upload
                            // screen.
                            aRequest(realProtectedDurationApi);
                        } else {
                            toast("非有效房源无法上传实勘");
                        }

                    }
                    else if (webActionBean.getAction().equals("publish_scceed"))
                    {
                        confirmGoBack = false;
                    }
                    else if (webActionBean.getAction().equals("snapshoot"))
                    {
                        // Both buttons call snapshootDone, so the page is told the snapshot step
                        // ended whichever button is chosen.
                        new AlertDialog.Builder(WebViewActivity.this)
                                .setTitle(R.string.can_save)
                                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Bitmap bitmap = captureWebView(webView);
                                        saveImageToGallery(WebViewActivity.this,bitmap);
                                        webView.loadUrl("javascript:snapshootDone()");
                                    }
                                })
                                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        webView.loadUrl("javascript:snapshootDone()");
                                    }
                                }).show();
                    }

                } else {
                    // For URLs that are not special, the default returns false, so the WebView
                    // loads the URL itself.
                    return super.shouldOverrideUrlLoading(webView, url);
                }

                return true;
            }


            @Override
            @RequiresApi(api = 19)
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                if (!StringUtil.isNullOrEmpty(title)) {
                    mTvTitle.setText(title);
                }
                ll_layer.setVisibility(View.GONE);
                cancelLoadingDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ll_layer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load, so such pages are never shown.
                handler.cancel();
            }
        });
    }

    /**
     * 隐藏状态栏.
     */
    private void hideStatusBar() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Sets the fullscreen bit in the window attributes and applies them again; only
        // setAttributes makes the change take effect.
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
    }


    /**
     * 显示状态栏.
     */
    private void showStatusBar() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Clears only the fullscreen bit with a mask and leaves all other flags as they were.
        params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
    }


    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        if (speechTag) {
            webView.loadUrl("javascript:speechComplete('" + speechUtil.paseResult(recognizerResult) + "')");
            speechTag = false;
        }
    }

    @Override
    public void onError(SpeechError speechError) {

    }

    @Override
    public Context getContext() {
        // Gives the presenter this activity as its context.
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        // API results are delivered to response() in this activity.
        return this;
    }


    /**
     * video 全屏.
     */
    public class myWebChromeClient extends WebChromeClient {

        /**
         * Switches to landscape, hides the status bar, toolbar and page, then places the player
         * view in video_fullView. It keeps the view and callback so onHideCustomView can undo each
         * step.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            //切换 屏幕方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            hideStatusBar();
            xCustomView = null;
            webView.setVisibility(View.INVISIBLE);
            toolbar.setVisibility(View.GONE);
            // if a view already exists then immediately terminate the new view
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            video_fullView.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            video_fullView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            try {
                // Does nothing when no fullscreen view is present. Otherwise it undoes
                // onShowCustomView's steps and clears xCustomView, so inCustomView becomes false.
                // Any exception is swallowed.
                if (xCustomView == null)// 不是全屏播放状态
                    return;
                showStatusBar();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                xCustomViewCallback.onCustomViewHidden();
                xCustomView.setVisibility(View.GONE);
                video_fullView.removeView(xCustomView);
                video_fullView.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                xCustomView = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * 是否是全屏.
     *
     * @return 布尔值
     */
    public boolean inCustomView() {
        // True while fullscreen video is shown; back press checks this first.
        return (xCustomView != null);
    }

    /**
     * 全屏时按返加键执行退出全屏方法.
     */
    public void hideCustomView() {
        // Delegates to the installed MyWebChromeClient and then forces portrait, even if that
        // client had no fullscreen view to hide.
        xwebchromeclient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void appendEvents() {
        // The close button leaves the screen at once, however deep the page history is.
        mIBClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the page and its JavaScript timers, both paused in onPause. The timers are
        // global to every WebView in the process.
        webView.onResume();
        webView.resumeTimers();
        // 设置成竖屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the page and the process-wide JavaScript timers while the screen is hidden.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        // Releases the speech helper, then resumes the WebView and timers. pauseTimers in onPause
        // affects every WebView in the process, so they are resumed before destroying. Fullscreen
        // views are removed and the clients set to null so no callback reaches a finishing
        // activity. The WebView is taken out of its parent before destroy, and super runs last.
        speechUtil.destory();
        this.webView.onResume();


        //全屏视频时异常处理.
        this.webView.resumeTimers();
        video_fullView.removeAllViews();

        this.webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);


        if (this.webView != null) {
            ((ViewGroup) webView.getParent()).removeView(this.webView);
            this.webView.removeAllViews();
            this.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        webView.getUrl();
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (webView.getUrl().equals(errorUrl))
            {
                finish();
            }


            // The help URL skips the fullscreen, photo and publish checks.
            if (!load_url.equals(ApiDomainUtil.getApiDomainUtil().getCommonHelpURL())) {
                if (inCustomView()) {
                    hideCustomView();
                    return true;
                }

                // Confirming goes back and resets the count only when history exists; cancel keeps
                // everything.
                if (photoCount > 0) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.give_up_upload)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (webView.canGoBack()) {
                                        webView.goBack();
                                        photoCount = 0;
                                    }
                                }
                            })
                            .setNegativeButton(R.string.cancel, null)
                            .show();

                    return true;
                } else if (webViewPresenter.canConfirmGoBack()) {
                    if (confirmGoBack && load_url.equals(ApiDomainUtil.getApiDomainUtil().getPublishPropertyUrl(this))) {
                        new AlertDialog.Builder(this)
                                .setTitle("是否放弃编辑发布房源？")
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        WebViewActivity.this.finish();
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    } else {
                        // Each step back resets photoCount, because the photo-selection page is
                        // being left.
                        if (webView.canGoBack()) {
                            photoCount = 0;
                            webView.goBack();
                            return true;
                        } else {
                            // The page is blanked before finish, so it stops showing its content
                            // while the activity closes.
                            webView.loadUrl("about:blank");
                            this.finish();
                        }
                    }
                } else {
                    if (webView.canGoBack()) {
                        photoCount = 0;
                        webView.goBack();
                        return true;
                    } else {
                        webView.loadUrl("about:blank");
                        this.finish();
                    }
                }

            } else {
                if (webView.canGoBack()) {
                    photoCount = 0;
                    webView.goBack();
                    return true;
                } else {
                    webView.loadUrl("about:blank");
                    this.finish();
                }
            }
        }
        // false passes the key on to default handling.
        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sale_detail, menu);
        if (changeToolbar) {
            menu.findItem(R.id.sale_detail_share).setActionView(R.layout.action_share_view).getActionView()
                    .setVisibility(optionMenuOn ? View.VISIBLE : View.GONE);

            View actionView = menu.findItem(R.id.sale_detail_share).getActionView();


            actionView
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        public void onClick(View v) {

                            loadJsShare();
                        }
                    });
        } else {
            mMenu = menu;
            checkOptionMenu();
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Index 0 of the sale_detail menu is taken as the share item and shown only while optionMenuOn
     * is true.
     */
    private void checkOptionMenu() {
        if (mMenu != null) {
            if (optionMenuOn) {
                mMenu.getItem(0).setVisible(true);
            } else {
                mMenu.getItem(0).setVisible(false);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);

        if (item.getItemId() == android.R.id.home) {

            if (webView.getUrl().equals(errorUrl))
            {
                finish();
            }

            if (photoCount > 0) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.give_up_upload)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (webView.canGoBack()) {
                                    webView.goBack();
                                    photoCount = 0;
                                }
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            } else if (webViewPresenter.canConfirmGoBack()) {
                if (confirmGoBack && load_url.equals(ApiDomainUtil.getApiDomainUtil().getPublishPropertyUrl(this))) {
                    new AlertDialog.Builder(this)
                            .setTitle("是否放弃编辑发布房源？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    WebViewActivity.this.finish();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    if (webView.canGoBack()) {
                        photoCount = 0;
                        webView.goBack();
                        VdsAgent.handleClickResult(new Boolean(true));
                        return true;
                    } else {
                        webView.loadUrl("about:blank");
                        this.finish();
                    }
                }

                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                    VdsAgent.handleClickResult(new Boolean(true));
                    return true;
                } else {
                    if (!load_url.equals(ApiDomainUtil.getApiDomainUtil().getCommonHelpURL())) {
                        finish();
                    }
                }

            }
        }
        // The share item asks the page for share data and always consumes the click.
        if (item.getItemId() == R.id.sale_detail_share) {

            loadJsShare();

            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        // Other items go to the default handling, and its result is reported before being
        // returned.
        boolean result = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(result));
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void loadJsShare() {
        webView.evaluateJavascript("javascript:getAplusShare()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                try {
                    // 去掉转义符和首尾引号
                    value = value.replace("\\", "");
                    String value1 = value.substring(1, value.length());
                    String value2 = value1.substring(0, value1.length() - 1);
                    Type classType = new TypeToken<WebShareReqDo>() {
                    }.getType();
                    webShareReqDo = new Gson().fromJson(value2, classType);

                    share();
                } catch (Exception e) {
                    e.printStackTrace();
                    WLog.p("异常信息", e.getMessage());
                }
            }
        });
    }

    private void share() {
        ShareBean param = new ShareBean();
        param.setTitle_weixin(webShareReqDo.getShareTitle());
        // The text for the WECHAT_FIELD-style "weixin" fields wraps the description in 【 】; the
        // plain content field keeps it unchanged.
        param.setContent_weixin("【" + webShareReqDo.getShareDescription() + "】");
        param.setContent(webShareReqDo.getShareDescription());

        param.setPageUrl(webShareReqDo.getShareUrl());

        param.setImgUrl(webShareReqDo.getShareImg());

        // The share screen receives the bean as SHARE_PARAM, with the WeChatFriendsCircle flag set
        // to true.
        startActivity(new Intent(WebViewActivity.this, ShareActivity.class).putExtra("SHARE_PARAM", param)
                .putExtra("WeChatFriendsCircle", true));
    }

    @Override
    public void response(Object obj) {
        if (obj instanceof RealProtectedDurationBean) {
            cancelLoadingDialog();
            RealProtectedDurationBean bean = (RealProtectedDurationBean) obj;
            WLog.p("图片比例：" + bean.getWidth() + ":" + bean.getHigh());
            WLog.p("图片限制：" + bean.getImgUploadCount());
            startActivity(new Intent(this, UploadImageActivity.class)
                    .putExtra("KEY_ID", keyId)
                    .putExtra("PIC_SCALE_WITH", bean.getWidth())
                    .putExtra("PIC_SCALE_HEIGHT", bean.getHigh())
                    .putExtra("PIC_LIMIT_COUNT", bean.getImgUploadCount())
                    .putExtra("PIC_ROOM_LIMIT_COUNT", bean.getImgRoomMaxCount())
                    .putExtra("PIC_AREA_LIMIT_COUNT", bean.getImgAreaMaxCount()));
        }
    }

    /**
     * The picture records the whole page, but the bitmap is only as tall as the view, so it holds
     * the top of the page, not the scrolled position. ARGB_8888 uses 4 bytes per pixel, for
     * example 1080×1920 ≈ 8.3 MB.
     */
    private Bitmap captureWebView(WebView webView) {
        Picture snapShot = webView.capturePicture();
        int height = webView.getHeight();
        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(),height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        return bmp;
    }

    /**
     * Works only when external storage is mounted, with no message otherwise. It writes a JPEG at
     * quality 100 to Pictures/housekeeper, named by the current millisecond, for example
     * 1700000000000.jpg. After a write error it returns before the media scan and the success
     * alert.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //首先保存图片
            File appDir = new File(new File(Environment.getExternalStorageDirectory(), "Pictures"), "housekeeper");

            if (!appDir.exists()) {
                appDir.mkdirs();
            }

            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);

            try {

                FileOutputStream fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            //最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);

            alert(getString(R.string.notice), context.getString(R.string.success_save));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        Log.e("WebViewActivity","收到返回消息了");

        xwebchromeclient.onActivityResult(requestCode,resultCode,data);
    }


}

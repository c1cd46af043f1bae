/*
 * Shows the app's web home page inside a pull-to-refresh container and turns the page's link
 * clicks into native actions. The page address is built from a stored home domain plus the stored
 * city code, session and domain name. initView loads it once. A pull reloads it and also
 * re-requests the home configuration and the system parameters. onResume reloads only when those
 * stored values produce a different address than tempUrl holds. The WebView client reads tel: and
 * jump: links, decoding a jump link's JSON to open another app, a web screen or a native screen
 * chosen by function code. System parameter responses come back through response(Object) and are
 * saved to the local database.
 */
package com.jalratix.housekeeper.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.baidu.mobstat.StatService;
import com.jalratix.centaim.ConversationActivity;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.AbsWebViewFilter;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.activity.ScanCodeActivity;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.api.HomeConfigApi;
import com.jalratix.housekeeper.main.bean.AndroidApp;
import com.jalratix.housekeeper.main.bean.Function;
import com.jalratix.housekeeper.main.bean.HomeConfigBean;
import com.jalratix.housekeeper.main.bean.UrlConfig;
import com.jalratix.housekeeper.product.ads.activity.SaleManagerActivity;
import com.jalratix.housekeeper.product.agency.activity.BorrowKeyListActivity;
import com.jalratix.housekeeper.product.agency.activity.CalendarJourneyActivity;
import com.jalratix.housekeeper.product.agency.activity.ChannelCallActivity;
import com.jalratix.housekeeper.product.agency.activity.ChannelShakeCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.ConsignationRecordActivity;
import com.jalratix.housekeeper.product.agency.activity.FollowRecordActivity;
import com.jalratix.housekeeper.product.agency.activity.InformationShareWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.MyCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.MyQuantificationActivity;
import com.jalratix.housekeeper.product.agency.activity.ReviewProspectingActivity;
import com.jalratix.housekeeper.product.agency.activity.ShakeActivity;
import com.jalratix.housekeeper.product.agency.activity.SignInActivity;
import com.jalratix.housekeeper.product.agency.activity.SignInListBjActivity;
import com.jalratix.housekeeper.product.agency.activity.TransactionProgressWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropListActivity;
import com.jalratix.housekeeper.product.agency.api.GetSysParamApi;
import com.jalratix.housekeeper.product.agency.bean.SysParamBean;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.SystemParam;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.DisplayUtil;
import com.jalratix.housekeeper.utils.WebViewFilterUtil;
import com.jalratix.housekeeper.widget.WebView4Scroll;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.litepal.crud.DataSupport;

/**
 * @描述 首页内嵌webview
 */
public class H5MainFragment extends AbsModuleFragmnet {

    /**
     * The home page WebView, shared by initView, the refresh listener and onResume; setWebView
     * must configure it before its first load.
     */
    private WebView4Scroll wv_public_webview;
    private SwipeRefreshLayout swipeLayout;
    private ImageView mIvScan;
    private LinearLayout mllTbRight;
    private AppCompatTextView atvHomeTitle;
    /**
     * Last home address loaded, without the timestamp, so onResume can compare it with a freshly
     * built address and reload only on a real change.
     */
    private String tempUrl;

    public static final String H5MAINFRAGMENT_URL = "H5MAINFRAGMENT_URL";
    public static final String H5MAINFRAGMENT_FLAG = "H5MAINFRAGMENT_FLAG";
    /**
     * Intent extra key that carries the address to open in WebViewActivity and
     * TransactionProgressWebViewActivity.
     */
    public static final String WEB_URL = "WEB_URL";
    public final String QUANTIZATION_FILTER = "我的量化";


    @Override
    protected int getLayoutId() {
        // The layout must contain every id looked up in initView, or the casts and findViewById
        // calls there return null and later calls fail.
        return R.layout.fragment_main_webview;
    }

    @Override
    protected void initView() {
        mllTbRight = (LinearLayout) view.findViewById(R.id.ll_toolbar_right);
        mIvScan = (ImageView) view.findViewById(R.id.iv_home_scanning);
        // hasScan is called three times here, so the icon, background and width always agree for
        // the current city.
        mIvScan.setVisibility(hasScan() ? View.VISIBLE : View.GONE);
        mllTbRight.setBackgroundResource(hasScan() ? R.color.translucent : R.drawable.ic_home_btn_bg_search);
        // Without the scan icon, the right toolbar area is fixed at 60 dp, converted to pixels for
        // this screen; the null check skips the resize when the view has no layout params yet.
        if (!hasScan()) {
            ViewGroup.LayoutParams layoutParams = mllTbRight.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = DisplayUtil.dip2px(getContext(), 60);
                mllTbRight.setLayoutParams(layoutParams);
            }
        }
        mIvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ScanCodeActivity.class));
            }
        });

        atvHomeTitle = (AppCompatTextView) view.findViewById(R.id.atv_home_title);
        atvHomeTitle.setText(getString(R.string.home_title));

        // Missing preferences default to empty, so each parameter is still sent but blank, e.g.
        // "?citycode=&HKSession=&DomainName=&timestamp=1234"; the timestamp makes every load a
        // distinct address.
        String url = ApiDomainUtil.getApiDomainUtil().getHKH5HomeDomain(getActivity()) +
                "?citycode=" + SprfUtil.getString(getActivity(), "CITY_CODE", "") +
                "&HKSession=" + SprfUtil.getString(getActivity(), "HK_SESSION", "") +
                "&DomainName=" + SprfUtil.getString(getActivity(), "DO_MAIN_NAME", "") + "&timestamp=" + timeStamp();
        // Same address as above but without the timestamp, stored for the comparison in onResume;
        // keeping the timestamp out lets identical settings compare equal.
        tempUrl = ApiDomainUtil.getApiDomainUtil().getHKH5HomeDomain(getActivity()) +
                "?citycode=" + SprfUtil.getString(getActivity(), "CITY_CODE", "") +
                "&HKSession=" + SprfUtil.getString(getActivity(), "HK_SESSION", "") +
                "&DomainName=" + SprfUtil.getString(getActivity(), "DO_MAIN_NAME", "");
        // 只记录域名，不记录会话
        WLog.p("首页地址", ApiDomainUtil.getApiDomainUtil().getHKH5HomeDomain(getActivity()));
        wv_public_webview = (WebView4Scroll) view.findViewById(R.id.wv_public_webview);
        // Settings and the WebViewClient are applied before loadUrl so they also govern the first
        // load.
        setWebView(wv_public_webview);
        wv_public_webview.loadUrl(url);

        // swipe layout
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rebuilt from preferences on every pull so a changed city or session takes effect
                // at once rather than reusing the address from initView.
                String refreshUrl = ApiDomainUtil.getApiDomainUtil().getHKH5HomeDomain(getActivity()) +
                        "?citycode=" + SprfUtil.getString(getActivity(), "CITY_CODE", "") +
                        "&HKSession=" + SprfUtil.getString(getActivity(), "HK_SESSION", "") +
                        "&DomainName=" + SprfUtil.getString(getActivity(), "DO_MAIN_NAME", "") + "&timestamp=" + timeStamp();
                wv_public_webview.loadUrl(refreshUrl);
                // The stored HiddenModule value is reset to empty before the home configuration is
                // fetched again.
                SprfUtil.setString(getActivity(), "HiddenModule", "");
                //更新主页栏目的权限
                getHomeConfigInfo();
                getSysParams();

            }
        });
        // Scheme colors for animation
        swipeLayout.setColorSchemeResources(
                R.color.appThemeColor
        );


        wv_public_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any load progress below 100 shows the spinner and 100 hides it, so loads not
                // started by a pull, such as the one in onResume, show the spinner too.
                if (newProgress == 100) {
                    swipeLayout.setRefreshing(false);
                } else {
                    // The check skips setting the spinner again on every progress step once it is
                    // already showing.
                    if (!swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(true);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The pull gesture is turned on or off with the flag WebView4Scroll reports, so the
        // refresh layout does not take the page's own scroll gestures while it is disabled.
        wv_public_webview.setScrollStateListener(new WebView4Scroll.WebViewScrollStateListener() {
            @Override
            public void scrollToTop(boolean needEnable) {
                swipeLayout.setEnabled(needEnable);
            }
        });


    }


    private boolean hasScan(){
        // Whether the scan entry exists depends only on the stored city check.
        return CityCodeUtil.isGuangZhou(getContext());
    }


    private static String timeStamp() {
        // Whole seconds since the epoch; integer division drops the remainder, e.g. 1234567 ms
        // gives "1234".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private void setWebView(WebView webView) {

        // Passing true also clears cached disk files, so the home page is fetched again rather
        // than served from a previous session.
        webView.clearCache(true);// 清除缓存
        webView.requestFocusFromTouch();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true); // 支持缩放
        webView.getSettings().setBuiltInZoomControls(false);// 设置是否显示缩放按钮，默认false
        // 隐藏原生的缩放控件
        webView.getSettings().setDisplayZoomControls(false);

        WebSettings viewSettings = webView.getSettings();
        // Wide viewport and overview mode work together so the page is laid out for its own width
        // and then scaled to fit the screen.
        viewSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        viewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 自适应
        viewSettings.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题

        // setMixedContentMode exists only from API 21; older versions skip the call and keep their
        // default handling of insecure content.
        if (Build.VERSION.SDK_INT >= 21){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                if (url.startsWith("tel:")) {
                    // 拦截url,下面就可以处理这种url了，比如拨打电话，下载文件，开启定位等
                    startActivity(new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url)));
                    return true;
                } else if (url.startsWith("jump:")) {
                    try {
                        // The whole link is URL-decoded and then every "jump:" text is removed,
                        // leaving JSON for UrlConfig; its jump content is itself a JSON string
                        // that is parsed again as Function and, for type 3, as AndroidApp.
                        String urlDeCode = URLDecoder.decode(url.toString(), "UTF-8");
                        urlDeCode = urlDeCode.replace("jump:", "");
                        UrlConfig urlConfig = new Gson().fromJson(urlDeCode, UrlConfig.class);
                        Function function = new Gson().fromJson(urlConfig.getJumpContent(), Function.class);
                        int jumpType = urlConfig.getJumpType();
                        // Type 3 launches another installed app, type 1 opens a web screen, and
                        // any other type dispatches on the function code.
                        if (jumpType == 3) {//Android跳转应用
                            final AndroidApp androidApp = new Gson().fromJson(urlConfig.getJumpContent(), AndroidApp.class);
                            if (androidApp != null) {
                                PackageManager packageManager = getActivity().getPackageManager();
                                // 应用的 MainAct
                                Intent intent = packageManager.getLaunchIntentForPackage(androidApp.getAndroidParam());

                                if (intent == null) {
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("提示")
                                            .setMessage("您尚未安装此应用，是否需要下载？")
                                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent i = new Intent();
                                                    i.setAction(Intent.ACTION_VIEW);
                                                    // The download address is opened with ACTION_VIEW,
                                                    // so any app that handles that URI, usually a
                                                    // browser, takes it.
                                                    Uri content_url = Uri.parse(androidApp.getAndroidUrl());
                                                    i.setData(content_url);
                                                    startActivity(i);
                                                }
                                            })
                                            .setNegativeButton("否", null)
                                            .show();
                                } else {
                                    startActivity(intent);
                                }
                            }
                        } else if (jumpType == 1) {//HTML
                            AbsWebViewFilter webViewFilter = new WebViewFilterUtil();
                            // The permission check runs before the full address is built; a denied
                            // link shows a toast and opens nothing.
                            if (!webViewFilter.havePermissionAccess(urlConfig)) {
                                toast("抱歉，您没有相关权限！");
                                return true;
                            }
                            String urlJump = webViewFilter.getFullUrl(urlConfig, getContext());
                            WLog.p("页面地址", urlJump);

                            // Description is checked before title and each match returns at once,
                            // so a news share page is never opened as a transaction progress page;
                            // a missing description or title simply does not match.
                            if ("ShareNews".equals(urlConfig.getDescription())) {//房产资讯推送
                                startActivity(new Intent(getActivity(), InformationShareWebViewActivity.class)
                                        .putExtra("INFORMATION_SHARE_URL", urlJump));
                                return true;
                            } else if (urlConfig.getTitle() != null && urlConfig.getTitle().contains("交易进度")) {
                                startActivity(new Intent(getActivity(), TransactionProgressWebViewActivity.class).putExtra(WEB_URL, urlJump));
                                return true;
                            }
                            // Reached only when neither special case above matched; the ordinary
                            // web screen receives the full address under WEB_URL.
                            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra(WEB_URL, urlJump));


                        } else {//Function
                            // Each known code opens one native screen; an unknown code shows a
                            // toast asking for the latest version, so a page can offer entries
                            // that this build cannot open.
                            switch (function.getFunction()) {
                                case 200:
                                    // Codes 200, 240 and 400 share V1PropListActivity and differ
                                    // only by TAG_PROP_TYPE, 1, 3 and 5.
                                    startActivity(new Intent(getActivity(), V1PropListActivity.class)
                                            .putExtra("TAG_PROP_TYPE", 1));
                                    break;
                                case 800:
                                    startActivity(new Intent(getActivity(), ConversationActivity.class));

                                    break;
                                case 240:
                                    startActivity(new Intent(getActivity(), V1PropListActivity.class)
                                            .putExtra("TAG_PROP_TYPE", 3));
                                    break;
                                case 400:
                                    startActivity(new Intent(getActivity(), V1PropListActivity.class)
                                            .putExtra("TAG_PROP_TYPE", 5));
                                    break;
                                case 999:
                                    // Opens the web screen without a WEB_URL extra, unlike the
                                    // HTML branch.
                                    startActivity(new Intent(getActivity(), WebViewActivity.class));
                                    break;
                                case 290://跟进行程 日历
                                    // A statistics event is recorded before the calendar screen
                                    // opens.
                                    StatService.onEvent(getContext(), "C stroke_Click",getString(R.string.c_stroke_click));
                                    startActivity(new Intent(getActivity(), CalendarJourneyActivity.class));
                                    break;
                                case 300:
                                    startActivity(new Intent(getActivity(), SaleManagerActivity.class));
                                    break;
                                case 310:
                                    startActivity(new Intent(getActivity(), ConsignationRecordActivity.class));
                                    break;
                                case 270:
                                    startActivity(new Intent(getActivity(), MyQuantificationActivity.class));
                                    break;
                                case 283:
                                    startActivity(new Intent(getActivity(), FollowRecordActivity.class));
                                    break;
                                case 250:
                                    startActivity(new Intent(getActivity(), MyCustomerActivity.class));
                                    break;
                                case 261:
                                    // The link's title is passed on so the screen can show it.
                                    startActivity(new Intent(getActivity(), ReviewProspectingActivity.class).putExtra("REVIEW_PROSPECTING_TITLE", urlConfig.getTitle()));
                                    break;
                                case 282:
                                    startActivity(new Intent(getActivity(), SignInActivity.class));
                                    break;
                                case 320:
                                    // Unlike the other codes, 320 also checks a user permission
                                    // string and shows a toast instead of opening the screen when
                                    // it is missing.
                                    boolean hasRight = PermUserUtil.hasRight("Property.Key.Search-All");
                                    if (hasRight) {
                                        startActivity(new Intent(getActivity(), BorrowKeyListActivity.class));
                                    } else {
                                        toast("抱歉，您没有相关权限！");
                                    }
                                    break;
                                case 140:   // 北京签到
                                    SignInListBjActivity.start(getContext());

                                    break;

                                //摇一摇_二手房
                                case 210:
                                    // Codes 210 and 220 open the same ShakeActivity, told apart
                                    // only by the TAG_SHAKE value.
                                    startActivity(new Intent(getActivity(), ShakeActivity.class).putExtra("TAG_SHAKE", "EST"));
                                    break;
                                //摇一摇_新房 -> 频道摇一摇客户
                                case 280:
                                    startActivity(new Intent(getActivity(), ChannelShakeCustomerActivity.class));
                                    break;
                                //摇一摇_经纪人 -> 看房拓客(摇一摇华中)
                                case 220:
                                    startActivity(new Intent(getActivity(), ShakeActivity.class).putExtra("TAG_SHAKE", "ACCOUNT"));
                                    break;
                                //频道拨打电话(华中)
                                case 281:
                                    startActivity(new Intent(getActivity(), ChannelCallActivity.class));
                                    break;
                                default:
                                    toast("请更新最新版本！");
                                    break;

                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        // Only the decoding step's encoding failure is caught; UTF-8 is a required
                        // Java charset, so this branch is not expected to run.
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webview, String s) {
                super.onPageFinished(webview, s);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error replaces the page with the error page bundled in the app's
                // assets.
                view.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rejects the connection, so a page with a certificate error is not
                // shown and the user is not asked.
                handler.cancel();
            }

        });
    }

    /**
     * 首页后台配置数据
     */
    private void getHomeConfigInfo() {
        // On success the stored URLs are cleared before the new ones are saved; the reverse order
        // would erase the fresh values. An error response changes nothing, so the previous URLs
        // stay in use.
        request(new HomeConfigApi(getActivity(), new ResponseListener() {
            @Override
            public void response(Object obj) {
                if (obj instanceof HomeConfigBean) {
                    HomeConfigBean homeConfigBean = (HomeConfigBean) obj;
                    //清空并获取域名url
                    ApiDomainUtil.getApiDomainUtil().cleanAllUrls(getContext());
                    ApiDomainUtil.getApiDomainUtil().saveHouseKeeperUrl(getActivity(), homeConfigBean);
                }
            }

            @Override
            public void responseError(VolleyError volleyError) {

            }
        }));

    }

    // 获取系统参数

    private void getSysParams() {
        // The cached parameters are loaded first so getSysParam has a value whose update time can
        // be read; which time field is sent depends on shouldReplaceModel.
        AgencySysParamUtil.loadSystemParam(getContext());
        String updateTimeStr;
        if (ApiReplaceUtil.shouldReplaceModel(getContext())) {
            updateTimeStr = AgencySysParamUtil.getSysParam().getSysParamNewUpdateTime();
        } else {
            updateTimeStr = AgencySysParamUtil.getSysParam().getSysParamNewUpdTime();
        }
        // The fragment itself is the listener, so the result arrives in response(Object) below.
        GetSysParamApi sysApi = new GetSysParamApi(getContext(),
                H5MainFragment.this);
        sysApi.setUpdateTime(updateTimeStr);
        request(sysApi);
    }

    @Override
    public void response(Object obj) {
        // The base class handles the response first; only SysParamBean results are treated here,
        // other types pass through untouched.
        super.response(obj);
        if (obj instanceof SysParamBean) {
            SysParamBean sysParamBean = (SysParamBean) obj;
            // A false flag means the server refused, and only its error message is shown; nothing
            // stored changes.
            if (sysParamBean.getFlag()) {
                // Only when the server reports newer data and includes it: all stored rows are
                // deleted, the whole bean is saved as one JSON record, and the in-memory copy is
                // replaced, so this path leaves one SystemParam row.
                if (sysParamBean.isNeedUpdate() && sysParamBean
                        .getSysParam() != null) {
                    DataSupport.deleteAll(SystemParam.class);
                    SystemParam record = new SystemParam();
                    final Gson gson = new Gson();
                    String json = gson.toJson(sysParamBean);
                    record.setSysParam(json);
                    record.save();
                    AgencySysParamUtil.setSysParam(sysParamBean);
                }
            } else {
                toast(sysParamBean.getErrorMsg());
            }
        }
    }

    @Override
    public void responseError(VolleyError error) {
        // Adds nothing to the base error handling.
        super.responseError(error);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Built without a timestamp so it can equal tempUrl. For example, if the city code changed
        // from 020 to 010 on another screen, the strings differ and the page reloads; otherwise
        // the current page is kept.
        String url = ApiDomainUtil.getApiDomainUtil().getHKH5HomeDomain(getActivity()) +
                "?citycode=" + SprfUtil.getString(getActivity(), "CITY_CODE", "") +
                "&HKSession=" + SprfUtil.getString(getActivity(), "HK_SESSION", "") +
                "&DomainName=" + SprfUtil.getString(getActivity(), "DO_MAIN_NAME", "");
        if (!url.equals(tempUrl)){
            tempUrl = url;
            // tempUrl is updated first, then a timestamp is added only to the address actually
            // loaded.
            url = url + "&timestamp=" + timeStamp();
            wv_public_webview.loadUrl(url);
        }
    }
}

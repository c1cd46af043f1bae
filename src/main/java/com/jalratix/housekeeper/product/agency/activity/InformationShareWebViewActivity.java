package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.WebShareReqDo;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 房产资讯分享 webView内容
 * <p>
 * Loads the news page "INFORMATION_SHARE_URL". The share button asks the page for its share
 * content (getAplusShare(), as WebViewActivity does) and hands it to ShareActivity. When the shared
 * address names an article (query parameter "articleId"), the share is marked as a news share
 * (IS_SHERE_INFORMATION, ARTICLE_ID) so that WXEntryActivity records it after a WeChat share.
 */
public class InformationShareWebViewActivity extends AgencyActivity {

    private WebView webView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_information_share_webview;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        String url = getIntent().getStringExtra("INFORMATION_SHARE_URL");
        webView = (WebView) findViewById(R.id.wv_information_share);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!TextUtils.isEmpty(view.getTitle())) {
                    setmToolbarTitle(view.getTitle());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page whose certificate fails is not loaded.
                handler.cancel();
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void appendEvents() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sale_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.sale_detail_share) {
            loadJsShare();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps back through the pages opened from the news list first.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void loadJsShare() {
        webView.evaluateJavascript("javascript:getAplusShare()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                try {
                    // The page's object comes back as a quoted, escaped JSON string.
                    value = value.replace("\\", "");
                    String json = value.substring(1, value.length() - 1);
                    share(new Gson().fromJson(json, WebShareReqDo.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    WLog.p("异常信息", e.getMessage());
                }
            }
        });
    }

    private void share(WebShareReqDo webShareReqDo) {
        ShareBean param = new ShareBean();
        param.setTitle_weixin(webShareReqDo.getShareTitle());
        param.setContent_weixin("【" + webShareReqDo.getShareDescription() + "】");
        param.setContent(webShareReqDo.getShareDescription());
        param.setPageUrl(webShareReqDo.getShareUrl());
        param.setImgUrl(webShareReqDo.getShareImg());

        String articleId = Uri.parse(webShareReqDo.getShareUrl()).getQueryParameter("articleId");
        if (!TextUtils.isEmpty(articleId)) {
            SprfUtil.setBoolean(this, "IS_SHERE_INFORMATION", true);
            SprfUtil.setString(this, "ARTICLE_ID", articleId);
        }
        startActivity(new Intent(this, ShareActivity.class).putExtra("SHARE_PARAM", param)
                .putExtra("WeChatFriendsCircle", true));
    }
}

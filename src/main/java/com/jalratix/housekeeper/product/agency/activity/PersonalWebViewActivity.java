/*
 * Opens the web page given in the "WEB_URL" intent extra in an SDK WebView under a fixed toolbar
 * title. JavaScript is enabled, and page loading is cancelled when the SSL certificate check
 * fails.
 */
package com.jalratix.housekeeper.product.agency.activity;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 个人中心 webView内容
 */

public class PersonalWebViewActivity extends AgencyActivity {
    private WebView webView;

    @Override
    protected int setLayoutId() {
        return  R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("个人中心",true);
        String url = getIntent().getStringExtra("WEB_URL");
        webView = (WebView) findViewById(R.id.personal_webview);
        VdsAgent.setWebChromeClient(webView, new WebChromeClient());
        // Only the SSL error callback is overridden; every other navigation event keeps the
        // default WebViewClient behaviour.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();//证书校验失败时不加载页面
            }
        });
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * No listeners are attached, because the screen only shows the page.
     */
    @Override
    protected void appendEvents() throws WriterException {

    }
}

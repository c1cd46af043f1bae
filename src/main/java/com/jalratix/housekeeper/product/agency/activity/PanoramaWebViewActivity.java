package com.jalratix.housekeeper.product.agency.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;

/**
 * Description: 全景图浏览界面 <br>
 * Loads the panorama page passed in PANORAMA_URL: either the stored panorama address of a photo or
 * the domain's panorama page wrapping the image address (see AgencyImgBrowseActivity and
 * ImageDetailActivity).
 */
public class PanoramaWebViewActivity extends AgencyActivity {
    public static final String PANORAMA_URL = "PANORAMA_URL";

    private WebView wv_panorama;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_panorama_webview;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("全景图", true);
        wv_panorama = (WebView) findViewById(R.id.wv_panorama);
        // The panorama viewer is a script page, so JavaScript and DOM storage must be on.
        WebSettings webSettings = wv_panorama.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        wv_panorama.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links stay inside this screen.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                cancelLoadingDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page whose certificate fails is not shown.
                handler.cancel();
            }
        });
    }

    @Override
    protected void appendEvents() {
        String url = getIntent().getStringExtra(PANORAMA_URL);
        WLog.p("全景地址:", url);
        // A photo without a panorama address gives nothing to show.
        if (url == null || url.trim().length() == 0) {
            toast("暂无全景图");
            finish();
            return;
        }
        wv_panorama.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages opened inside the viewer before leaving.
        if (wv_panorama.canGoBack()) {
            wv_panorama.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        wv_panorama.destroy();
        super.onDestroy();
    }
}

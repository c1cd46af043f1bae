/*
 * Shows the web page whose URL comes in the "WEB_URL" extra, inside an X5 WebView that keeps all
 * navigation in this screen. The toolbar title follows the loaded page's title, and a loading
 * dialog covers each page load. For two cities, opening the screen also sends a log request with
 * the current user's and department's key ids.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.TransactionLogApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class TransactionProgressWebViewActivity extends AgencyActivity {


    private TextView mTvTitle;
    private ImageButton mIBClose;
    private WebView webView;
    private String loadUrl;

    @Override
    protected void appendEvents() {
        mIBClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.transaction_webview;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        mIBClose = (ImageButton) findViewById(R.id.ib_toolbar_close);
        webView = (WebView) findViewById(R.id.wb_transaction);

        // Reads the URL before setWebView, so the client is in place before the first load starts.
        loadUrl = getIntent().getStringExtra("WEB_URL");

        setWebView(webView);
        webView.loadUrl(loadUrl);
        // The close icon and title color follow the city-dependent layout style.
        if (CityCodeUtil.isLoadNewView(this)) {
            mIBClose.setImageResource(R.drawable.dialog_close);
            mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
        } else {
            mIBClose.setImageResource(R.drawable.ic_action_close);
            mTvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // The log request is sent once per screen creation. Its answer goes to response(), which
        // only passes it to the superclass.
        if (CityCodeUtil.isTianJin(this)||CityCodeUtil.isShenZhen(this)){
            TransactionLogApi api = new TransactionLogApi(this, this);
            Identify currentUser = PermUserUtil.getIdentify();
            api.setUserKeyId(currentUser.getUId());
            api.setDeptKeyId(currentUser.getDepartId());
            aRequest(api);
        }
    }

    // 设置webView属性
    private void setWebView(WebView webView) {
        // The cache is cleared each time the screen opens, so pages are fetched fresh.
        webView.clearCache(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The extension can be null, so zoom is forced only when it exists.
        IX5WebViewExtension ix5 = webView.getX5WebViewExtension();
        if (ix5!= null){
            ix5.setForceEnableZoom(true);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WLog.p("跳转标识:", url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the loading dialog, and onPageFinished cancels it after
                // setting the title from the page.
                loadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mTvTitle.setText(view.getTitle());
                super.onPageFinished(view, url);
                cancelLoadingDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A failed load is replaced by the bundled error page from the app assets.
                view.loadUrl("file:///android_asset/error.html");
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load, so pages with certificate problems do not show.
                sslErrorHandler.cancel();
            }
        });
    }
}

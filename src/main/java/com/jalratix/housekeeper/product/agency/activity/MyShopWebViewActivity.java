package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 我的店铺 / 房产咨询 webView内容
 * <p>
 * Loads the "MY_SHOP_SHARE_URL" page in an X5 WebView under the title "MY_SHOP_TITLE". The share
 * button hands that page to ShareActivity and keeps its address as "shopurl", from which
 * WXEntryActivity finds the shop item to reward after a WeChat share.
 */
public class MyShopWebViewActivity extends AgencyActivity {
    private WebView webView;
    private String shopUrl;
    private String shopTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_shop_webview;
    }

    @Override
    protected void initView() {
        shopUrl = getIntent().getStringExtra("MY_SHOP_SHARE_URL");
        shopTitle = getIntent().getStringExtra("MY_SHOP_TITLE");
        setToolbar(R.id.toolbar);
        setToolbar(shopTitle, true);
        webView = (WebView) findViewById(R.id.wv_my_shop);
        VdsAgent.setWebChromeClient(webView, new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // A page whose certificate fails is not loaded.
                sslErrorHandler.cancel();
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(shopUrl);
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
            share();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    /**
     * Shares the page under its own title, or under the screen title while the page has none.
     */
    private void share() {
        String title = webView.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = shopTitle;
        }
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle_weixin(title);
        shareBean.setContent_weixin("【" + title + "】");
        shareBean.setContent("【" + title + "】");
        shareBean.setImgUrl("");
        shareBean.setPageUrl(shopUrl);
        SprfUtil.setString(this, "shopurl", shopUrl);
        startActivity(new Intent(this, ShareActivity.class).putExtra("SHARE_PARAM", shareBean)
                .putExtra("WeChatFriendsCircle", true));
    }
}

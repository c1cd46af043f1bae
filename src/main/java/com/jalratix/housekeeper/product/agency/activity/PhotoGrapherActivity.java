/*
 * Opens the photo-shoot booking page by POSTing form data to the cameraman URL from ApiDomainUtil.
 * The "paramJson" extra is parsed by Gson into a string map, and each entry is percent-encoded and
 * joined as key=value pairs separated by &. The finished body is sent with postUrl, and JavaScript
 * is then enabled on the view.
 */
package com.jalratix.housekeeper.product.agency.activity;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import android.net.Uri;

import java.lang.reflect.Type;
import java.util.Map;

public class PhotoGrapherActivity extends AgencyActivity {

    private WebView webView;

    public static final String tokenKey = "YOUR_TOKEN_KEY";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photographer;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("预约拍摄",true);
        webView = (WebView) findViewById(R.id.webview);
        String paramJson = getIntent().getStringExtra("paramJson");
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        // paramJson must be a JSON object whose values are strings; the resulting map is used
        // directly below.
        Map<String, String> param = new Gson().fromJson(paramJson,type);
        VdsAgent.setWebChromeClient(webView, new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        //拼接POST参数 key=value&key=value
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            String key =  entry.getKey();
            String value = entry.getValue();
            // Keys and values are percent-encoded before joining, so & or = stay within their
            // own field.
            sb.append(Uri.encode(key)).append("=").append(Uri.encode(value)).append("&");
        }
        // Drops the trailing & left by the loop, e.g. "a=1&b=2&" becomes "a=1&b=2"; this needs at
        // least one entry, because deleteCharAt(-1) throws on an empty builder.
        sb.deleteCharAt(sb.length() - 1);
        System.out.println(sb);
        String cameramanUrl = ApiDomainUtil.getApiDomainUtil().getCameramanUrl(this).trim();
        // Uri.encode output is plain ASCII, so the platform default charset used by getBytes
        // leaves the body unchanged.
        webView.postUrl(cameramanUrl, sb.toString().getBytes());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    protected void appendEvents() throws WriterException {

    }

}

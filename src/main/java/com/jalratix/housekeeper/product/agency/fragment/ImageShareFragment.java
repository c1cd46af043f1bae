/*
 * Shows a web page in a WebView and arbitrates touch gestures between that page and the views that
 * contain it. The url travels in the fragment arguments. initView finds the WebView, and
 * appendEvents must run after it to load the url, configure the settings and attach the listeners.
 * Page script sets the shared isMoving flag through the "moving" bridge. The touch listener reads
 * that flag on pages whose url contains "template-four?urlParams" and clears it when the finger
 * lifts. When a page starts loading, the WebViewClient reports a state code to the hosting
 * ImageShareActivity, chosen by which template is opening.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.ImageShareActivity;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;
import com.growingio.android.sdk.agent.VdsAgent;

public class ImageShareFragment extends AgencyFragment {

    private WebView mWebView;

    private String url;

    /**
     * Only page script sets this to true, through IsMovingImage, and only ACTION_UP over the
     * template-four page resets it to false, so one report covers the rest of that gesture.
     */
    private Boolean isMoving = false;

    public ImageShareFragment(){}

    /**
     * The url is kept in the arguments, so a fragment rebuilt through the empty constructor loads
     * the same url.
     */
    @SuppressLint("ValidFragment")
    public ImageShareFragment(String url){
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_share;
    }

    @Override
    protected void initView() {
        mWebView = (WebView)view.findViewById(R.id.mWebView);
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility", "AddJavascriptInterface"})
    @Override
    protected void appendEvents() {

        // Reads the url stored by the one-argument constructor.
        url = getArguments().getString("url");
        mWebView.loadUrl(url);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        //https页面可加载http图片等资源，但不加载http脚本
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Returns false for every event, so the WebView still processes the touch itself; the
        // listener only decides whether ancestor views may intercept the gesture.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Before a page has started loading there is no url to check.
                if (mWebView.getUrl() == null) {
                    return false;
                }
                if (mWebView.getUrl().contains("template-four?urlParams")) {
                    switch (motionEvent.getAction()) {
                        //当手指按下的时候
                        case MotionEvent.ACTION_DOWN: {
                            // Ancestors keep the right to intercept until the page has reported a
                            // moving image. After that, down and move events are kept for the
                            // WebView.
                            if (isMoving) {
                                mWebView.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        break;
                        //当手指移动的时候
                        case MotionEvent.ACTION_MOVE: {
                            if (isMoving) {
                                mWebView.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        break;
                        //当手指离开的时候,重置移动状态
                        case MotionEvent.ACTION_UP: {
                            isMoving = false;
                        }
                        break;
                        default:
                            break;
                    }
                } else if (mWebView.getUrl().contains("template-four-piclist")) {
                    // On the picture list page every touch event asks ancestors not to intercept,
                    // whatever isMoving holds.
                    mWebView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        VdsAgent.setWebChromeClient(mWebView, new WebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        // Page script reaches the bridge as window.moving, so calling moving.isMoving() sets the
        // flag.
        mWebView.addJavascriptInterface(new IsMovingImage(), "moving");
    }

    class MyWebViewClient extends WebViewClient{

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // The cast assumes the fragment is attached to an ImageShareActivity. The piclist page
            // sends state 404 and keeps the gesture in the WebView; the template-four page sends
            // state 0 and releases it.
            if (url.contains("template-four-piclist")) {
                ((ImageShareActivity) getActivity()).notifyState(404);
                mWebView.requestDisallowInterceptTouchEvent(true);
            } else if (url.contains("template-four?urlParams")) {
                ((ImageShareActivity) getActivity()).notifyState(0);
                mWebView.requestDisallowInterceptTouchEvent(false);
            }
            Log.d("ceshi-start",url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            Log.d("ceshi-end",url);
        }

        @Override
        public void onLoadResource(WebView webView, String url) {
            super.onLoadResource(webView, url);
            WLog.p("ceshi-ziyuan",url);
        }
    }

    public class IsMovingImage {

        @JavascriptInterface
        public void isMoving(){
            // Called from page script on a thread owned by the WebView, not on the UI thread.
            isMoving = true;
        }

    }

}

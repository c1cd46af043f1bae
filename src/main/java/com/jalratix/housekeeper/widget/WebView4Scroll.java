package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that tells a listener, on every scroll, whether the page is scrolled to its top, e.g.
 * so that a surrounding pull-to-refresh is only enabled there.
 */
public class WebView4Scroll extends WebView {

    public interface WebViewScrollStateListener {
        /**
         * @param needEnable true when the page is at its top
         */
        void scrollToTop(boolean needEnable);
    }

    private WebViewScrollStateListener scrollStateListener;

    public WebView4Scroll(Context context) {
        super(context);
    }

    public WebView4Scroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollStateListener(WebViewScrollStateListener scrollStateListener) {
        this.scrollStateListener = scrollStateListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollStateListener != null) {
            // t is the new vertical offset; only 0 counts as the top. The listener hears nothing
            // until the page first scrolls.
            scrollStateListener.scrollToTop(t == 0);
        }
    }
}

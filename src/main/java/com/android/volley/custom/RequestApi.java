package com.android.volley.custom;

import android.content.Context;

import com.android.volley.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Describes one request: where it goes, how, with which headers and parameters, and which bean the
 * reply is parsed into. GsonRequest sends it and hands the result to the listener.
 */
public abstract class RequestApi {

    protected Context mContext;

    private ResponseListener responseListener;

    public RequestApi(Context context, ResponseListener responseListener) {
        this.mContext = context;
        this.responseListener = responseListener;
    }

    public Context getContext() {
        return mContext;
    }

    public ResponseListener getResponseListener() {
        return responseListener;
    }

    public abstract String getUrl();

    /**
     * One of {@link Request.Method}. GET by default: the apis that keep it send their parameters
     * in the query string.
     */
    public int getMethod() {
        return Request.Method.GET;
    }

    /**
     * A Map or a bean. For GET and DELETE a Map goes into the query string, otherwise the
     * parameters are the body (JSON unless getBodyContentType says form-encoded). Null means none.
     */
    public abstract Object getParams();

    /**
     * Class the reply is parsed into; String or null hands over the raw text.
     */
    public abstract Class<?> getBean();

    /**
     * Null means no extra headers.
     */
    public Map<String, String> getHeaders() {
        return null;
    }

    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    /**
     * The address the request is sent to: getUrl(), plus the Map parameters as a query string
     * for GET and DELETE. Null values are left out.
     */
    public String getRealUrl() {
        String url = getUrl();
        int method = getMethod();
        Object params = getParams();
        // Only GET and DELETE with a Map get a query string. Any other method, or a bean as the
        // parameters, leaves the URL as it is.
        if ((method != Request.Method.GET && method != Request.Method.DELETE) || !(params instanceof Map)) {
            return url;
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
            // A null value leaves the key out entirely, rather than sending the text "null".
            if (entry.getValue() == null) {
                continue;
            }
            // "&" goes only between pairs. For example, {a=1, b=x y} gives "a=1&b=x+y", in the
            // Map's iteration order.
            query.append(query.length() == 0 ? "" : "&")
                    .append(encode(String.valueOf(entry.getKey())))
                    .append('=')
                    .append(encode(String.valueOf(entry.getValue())));
        }
        // When every value is null, the URL comes back without a dangling "?".
        if (query.length() == 0) {
            return url;
        }
        // A URL that already has a query is extended with "&", so "/p?x=1" becomes "/p?x=1&a=1".
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the Java platform, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}

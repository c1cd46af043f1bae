/*
 * Adapts a RequestApi to Volley. The method and the final URL, with any GET or DELETE query, are
 * fixed in the constructor. Headers, content type and body are asked of the api each time Volley
 * requests them. The reply is decoded with the charset from its headers, parsed, and delivered to
 * the api's listener, success or error.
 */
package com.jalratix.centalib.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.custom.RequestApi;
import com.android.volley.custom.ResponseListener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends a RequestApi through Volley and parses the reply with Gson into the api's bean.
 * The request is tagged with the class name of the api's context, so a screen can cancel its
 * requests with cancelAll(getClass().getName()).
 */
public class GsonRequest<T> extends Request<T> {

    private static final String CHARSET = "utf-8";

    /**
     * Unset fields go out as null rather than being dropped.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final RequestApi requestApi;
    private final ResponseListener<T> listener;

    @SuppressWarnings("unchecked")
    public GsonRequest(RequestApi requestApi) {
        // The Volley error listener is null because deliverError is overridden below to send
        // failures to the api's own listener.
        super(requestApi.getMethod(), requestApi.getRealUrl(), null);
        this.requestApi = requestApi;
        this.listener = requestApi.getResponseListener();
        setTag(requestApi.getContext().getClass().getName());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null result from the api falls back to Volley's default headers.
        Map<String, String> headers = requestApi.getHeaders();
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        return requestApi.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        Object params = requestApi.getParams();
        if (params == null) {
            return null;
        }
        try {
            // A Map is form-encoded only under a form content type. Anything else, including a Map
            // under the default JSON type, goes through Gson. For example, {a="1", b=null} becomes
            // "a=1" as a form body but {"a":"1","b":null} as JSON.
            if (params instanceof Map && getBodyContentType().startsWith("application/x-www-form-urlencoded")) {
                return formBody((Map<?, ?>) params).getBytes(CHARSET);
            }
            return GSON.toJson(params).getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String formBody(Map<?, ?> params) throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            // Null values are left out so that no literal "null" is sent. getRealUrl follows the
            // same rule for query strings.
            if (entry.getValue() == null) {
                continue;
            }
            body.append(body.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(String.valueOf(entry.getKey()), CHARSET))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), CHARSET));
        }
        return body.toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with utf-8 when the header names
            // none.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, CHARSET));
            Class<?> bean = requestApi.getBean();
            // The cast to T is unchecked, so the listener's type must match getBean(), or String
            // when it is null. A mismatch is not caught here.
            Object result = (bean == null || bean == String.class) ? text : GSON.fromJson(text, bean);
            return Response.success((T) result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // A bad charset or malformed JSON becomes a ParseError, which reaches the listener
            // through responseError.
            return Response.error(new ParseError(e));
        } catch (JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.response(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // This replaces Volley's default, which would call the null error listener passed to the
        // constructor.
        listener.responseError(error);
    }
}

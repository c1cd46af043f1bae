package com.android.volley.custom;

import com.android.volley.VolleyError;

/**
 * Callback of a request: the parsed reply (an instance of the api's bean class) or the failure.
 */
public interface ResponseListener<T> {

    void response(T response);

    /**
     * Called instead of response(), with Volley's error for the request.
     */
    void responseError(VolleyError volleyError);
}

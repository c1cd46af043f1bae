/*
 * Contract that lets callers obtain an Android Context and a ResponseListener from the object
 * implementing it.
 */
package com.jalratix.housekeeper.product.agency.views;

import android.content.Context;

import com.android.volley.custom.ResponseListener;

public interface BaseProxyView
{
    Context getContext();

    ResponseListener getResponseListener();

}

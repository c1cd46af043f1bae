/*
 * Requests EstImg for the estate given at construction and reads the reply as EstImgBean. It
 * optionally adds the IsCoverImg flag.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.liandong.bean.EstImgBean;

import java.util.HashMap;
import java.util.Map;

public class NewEstImgApi extends LDApi{
    private String estId;
    private boolean IsCoverImg;

    public NewEstImgApi(Context context, ResponseListener responseListener, String estId, boolean isCoverImg) {
        super(context, responseListener);
        this.estId = estId;
        IsCoverImg = isCoverImg;
    }

    @Override
    public String getPath() {
        return "EstImg";
    }

    @Override
    public Object getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("EstId", estId);
        // The flag is added only when true. With isCoverImg false, the map holds just EstId and
        // carries no IsCoverImg entry at all.
        if (IsCoverImg)
            params.put("IsCoverImg", IsCoverImg);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return EstImgBean.class;
    }
}

/*
 * Sends a staff number and a postid to WebApiAdvert/Refresh by the inherited POST and parses the
 * reply into RefreshBean.
 */
package com.jalratix.housekeeper.product.ads.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.ads.bean.RefreshBean;

public class RefreshApi extends AdsApi {
    private String staffno;
    private String postid;

    public void setStaffno(String staffno) {
        this.staffno = staffno;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public RefreshApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        return "WebApiAdvert/Refresh";
    }

    @Override
    public Object getParams() {
        // Both setters belong before this call. An unset field is stored as a null value, not
        // omitted.
        map.put("staffno", staffno);
        map.put("postid", postid);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return RefreshBean.class;
    }
}

/*
 * Saves an advert's image list. Eight caller-set strings go into the body under lower-case keys,
 * and the reply is parsed into SavePostImageListBean. getRealUrl is overridden so that a GET or
 * DELETE request would carry the body as a query string. With the POST inherited from AdsApi, the
 * URL is getUrl() unchanged.
 */
package com.jalratix.housekeeper.product.ads.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.ads.bean.SavePostImageListBean;

import java.util.Map;
import java.util.Set;

public class SavePostImageListApi extends AdsApi {
    private String postid;
    private String staffno;
    private String imgids;
    private String imgtitles;
    private String imgtypes;
    private String imgexts;
    private String imgisnews;
    private String defimgid;

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public void setStaffno(String staffno) {
        this.staffno = staffno;
    }

    public void setImgids(String imgids) {
        this.imgids = imgids;
    }

    public void setImgtitles(String imgtitles) {
        this.imgtitles = imgtitles;
    }

    public void setImgtypes(String imgtypes) {
        this.imgtypes = imgtypes;
    }

    public void setImgexts(String imgexts) {
        this.imgexts = imgexts;
    }

    public void setImgisnews(String imgisnews) {
        this.imgisnews = imgisnews;
    }

    public void setDefimgid(String defimgid) {
        this.defimgid = defimgid;
    }

    public SavePostImageListApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        return "WebApiAdvert/SavePostImageList";
    }

    @Override
    public Object getParams() {
        // Every key is written even when its field is null, so the map always holds all eight keys
        // after this call.
        map.put("postid", postid);
        map.put("staffno", staffno);
        map.put("imgids", imgids);
        map.put("imgtitles", imgtitles);
        map.put("imgtypes", imgtypes);
        map.put("imgexts", imgexts);
        map.put("imgisnews", imgisnews);
        map.put("defimgid", defimgid);
        return map;
    }

    @Override
    public String getRealUrl() {
        int method = getMethod();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getUrl());
        // GET/DELETE 请求把参数拼接到地址上
        if (method == Request.Method.GET || method == Request.Method.DELETE) {
            try {
                Object params = getParams();
                // A params object that is null or not a Map leaves the URL without a query string.
                if (params != null && params instanceof Map) {
                    stringBuilder.append("?");
                    Map<String, Object> map = (Map) params;
                    Set<Map.Entry<String, Object>> entrySet = map.entrySet();
                    // Pairs come out in HashMap iteration order, not in the order of the puts in
                    // getParams.
                    for (Map.Entry<String, Object> entry : entrySet) {
                        stringBuilder.append(entry.getKey());
                        stringBuilder.append('=');
                        stringBuilder.append(entry.getValue().toString());
                        stringBuilder.append('&');
                    }
                    // This strips the final separator. Pairs postid=7 and staffno=3 give
                    // url?postid=7&staffno=3&, which ends as url?postid=7&staffno=3. With an empty
                    // map the '?' itself is removed, leaving the bare URL.
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
            } catch (Exception e) {
                // If building fails, for example because a null value reaches toString, the error
                // is printed and the text built up to that point is returned.
                e.printStackTrace();
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public Class<?> getBean() {
        return SavePostImageListBean.class;
    }
}

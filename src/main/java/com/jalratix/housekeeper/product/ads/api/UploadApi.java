/*
 * Targets WebApiAdvert/Upload with a picture file set by the caller and parses the reply into
 * UploadBean.
 */
package com.jalratix.housekeeper.product.ads.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.ads.bean.UploadBean;

import java.io.File;

public class UploadApi extends AdsApi {
    private File pic;

    public File getPic() {
        return pic;
    }

    public void setPic(File pic) {
        this.pic = pic;
    }

    public UploadApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        return "WebApiAdvert/Upload";
    }

    @Override
    public Object getParams() {
        // The file goes into the shared map under pic, where getMap() can reach it. The method
        // then returns null as its params object.
        map.put("pic", pic);

        return null;
    }

    @Override
    public Class<?> getBean() {
        return UploadBean.class;
    }
}

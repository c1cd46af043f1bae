/*
 * Picks the path, body and reply type of a quantification POST from the city that CityCodeUtil
 * reports for the context. The path also depends on ApiReplaceUtil.shouldReplaceUrl. Each override
 * tests cities on its own, so the groupings differ: getPath and getBean treat the same five cities
 * alike, while getParams singles out only Tianjin.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.MyQuantificationBJBean;
import com.jalratix.housekeeper.product.agency.bean.MyQuantificationBean;
import com.jalratix.housekeeper.product.agency.bean.MyQuantificationHQBean;
import com.jalratix.housekeeper.product.agency.bean.MyQuantificationSZBean;
import com.jalratix.housekeeper.product.agency.bean.MyQuantificationSZModel;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;

public class MyQuantificationActivityApi extends AgencyApi {
    private MyQuantificationSZModel myQuantificationSZModel;

    public MyQuantificationSZModel getMyQuantificationSZModel() {
        return myQuantificationSZModel;
    }

    public void setMyQuantificationSZModel(MyQuantificationSZModel myQuantificationSZModel) {
        this.myQuantificationSZModel = myQuantificationSZModel;
    }

    public MyQuantificationActivityApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // Tianjin, Chongqing, Nanjing, Changsha and Hangzhou take the my-quantification paths.
        // Every other city, including those matched by isShenZhen, isGuangZhou, isAMHQ and
        // isBeiJing, takes the OPM paths.
        if (CityCodeUtil.isTianJin(mContext) ||
                CityCodeUtil.isChongQing(mContext) ||
                CityCodeUtil.isNanJing(mContext) ||
                CityCodeUtil.isChangSha(mContext) ||
                CityCodeUtil.isHangZhou(mContext)) {
            if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
                return "center/my-quantification";
            }
            return "WebApiCenter/get_my_quantification";
        } else {
            if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
                return "center/opm-quantification-employee";
            }
            return "WebApiCenter/get_from_opm_quantification";
        }
    }

    @Override
    public Object getParams() {
        // Every city except Tianjin sends myQuantificationSZModel, which is null if the setter was
        // never called. Tianjin sends no body object. For example, Chongqing uses the
        // my-quantification path but still sends the model.
        if (!CityCodeUtil.isTianJin(mContext)) {
            return myQuantificationSZModel;
        } else {
            return null;
        }
    }

    @Override
    public Class<?> getBean() {
        // The checks run in order and the first match wins. A context that matches none of the
        // nine city checks gets null as its reply class.
        if (CityCodeUtil.isTianJin(mContext) ||
                CityCodeUtil.isChongQing(mContext) ||
                CityCodeUtil.isChangSha(mContext) ||
                CityCodeUtil.isNanJing(mContext) ||
                CityCodeUtil.isHangZhou(mContext)) {
            return MyQuantificationBean.class;
        } else if (CityCodeUtil.isShenZhen(mContext) ||
                CityCodeUtil.isGuangZhou(mContext)) {
            return MyQuantificationSZBean.class;
        } else if (CityCodeUtil.isAMHQ(mContext)) {
            return MyQuantificationHQBean.class;
        } else if (CityCodeUtil.isBeiJing(mContext)) {
            return MyQuantificationBJBean.class;
        }
        return null;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}

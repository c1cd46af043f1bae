/*
 * Sends an information-share request by POST and expects an AgencyBean. The caller supplies one
 * InformationShareParam object, which becomes the body unchanged. The endpoint depends on the city
 * that CityCodeUtil reports for the context.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.InformationShareParam;
import com.jalratix.housekeeper.utils.CityCodeUtil;

public class AddInformationShereApi extends AgencyApi{
    private InformationShareParam addInformationShareParam;

    public void setAddShereInformation(InformationShareParam addInformationShareParam) {
        this.addInformationShareParam = addInformationShareParam;
    }

    public AddInformationShereApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        // Checked on every call, so the path follows the current city; the Guangzhou and Tianjin
        // checks give the center path, and every other city falls through to the common path.
        if(CityCodeUtil.isGuangZhou(mContext) || CityCodeUtil.isTianJin(mContext)){
            return "center/add-share-information";
        }
        return "common/add-shere-information";
    }

    @Override
    public Object getParams() {
        // Returns the stored object itself, or null if setAddShereInformation was never called.
        return addInformationShareParam;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}

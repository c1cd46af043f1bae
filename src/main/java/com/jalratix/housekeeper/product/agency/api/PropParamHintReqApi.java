/*
 * Posts a name, a building name, a selection type and a result count to property/auto-estate or
 * WebApiProperty/get_Prop_param_hint, chosen by ApiReplaceUtil.shouldReplaceUrl, and maps the
 * reply to PropParamHintBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PropParamHintBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.Map;

public class PropParamHintReqApi extends AgencyApi {
    private String BuildName;

    private String Name;

    /**
     * EstateSelectType is an Integer, so it can be left unset and sent as null, while TopCount is
     * an int and is sent as 0 when unset.
     */
    private Integer EstateSelectType;
    private int TopCount;

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String buildName) {
        BuildName = buildName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getEstateSelectType() {
        return EstateSelectType;
    }

    public void setEstateSelectType(Integer estateSelectType) {
        EstateSelectType = estateSelectType;
    }

    public int getTopCount() {
        return TopCount;
    }

    public void setTopCount(int topCount) {
        TopCount = topCount;
    }

    public PropParamHintReqApi(Context context, ResponseListener l) {
        super(context, l);
    }

    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/auto-estate";
        }
        return "WebApiProperty/get_Prop_param_hint";
    }

    @Override
    public Object getParams() {
        // Each call builds a new map from the current field values, and all four keys are always
        // present even when their values are null.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Name", Name);
        params.put("EstateSelectType", EstateSelectType);
        params.put("TopCount", TopCount);
        params.put("BuildName", BuildName);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return PropParamHintBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}

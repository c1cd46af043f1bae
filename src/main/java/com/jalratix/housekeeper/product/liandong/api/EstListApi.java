/*
 * Assembles the estate search request. Setters store the filters, getHeaders adds the city as a
 * header, and getParams turns the rest into parameters with a fixed page size of 20. Every filter
 * is optional: empty text or a null NewEstFilter leaves its keys out. Coordinates are added only
 * when a distance filter or a distance sort calls for them.
 */
package com.jalratix.housekeeper.product.liandong.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.custom.ResponseListener;
import com.baidu.mapapi.model.LatLng;
import com.jalratix.housekeeper.product.liandong.bean.EstListBean;
import com.jalratix.housekeeper.product.liandong.bean.NewEstFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * 楼盘 列表 接口
 */
public class EstListApi extends LDApi {


    private int _index;
    private String estType;
    private String sort;
    private NewEstFilter newEstFilter;
    private String cityId;//城市id

    private String districtId;//区域id

    private String gScopeId;
    private String geoDistance;
    private LatLng latLng;//经纬度

    public EstListApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void set_index(int _index) {
        this._index = _index;
    }

    public void setEstType(String estType) {
        this.estType = estType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setNewEstFilter(NewEstFilter newEstFilter) {
        this.newEstFilter = newEstFilter;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setgScopeId(String gScopeId) {
        this.gScopeId = gScopeId;
    }

    public void setGeoDistance(String geoDistance) {
        this.geoDistance = geoDistance;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    public String getPath() {
        return "Estate";
    }

    @Override
    public Map<String, String> getHeaders() {
        // Starts from the base class headers and adds CityId to that map, so the list can switch
        // city without changing the parameters.
        Map<String, String> map = super.getHeaders();

        if (!TextUtils.isEmpty(cityId))
            map.put("CityId", cityId);//分站切换

        return map;
    }

    @Override
    public Object getParams() {
        Map<String, Object> m = new HashMap<>();
        m.put("_rCnt", 20);
        m.put("_index", _index);
        if (!TextUtils.isEmpty(estType)) {
            m.put("EstType", estType);
            // The raw value is put first and then overwritten for one label, so 普通型商铺 is sent as
            // 商铺 while any other type passes unchanged.
            if ("普通型商铺".equals(estType)) {
                m.put("EstType", "商铺");
            }
        }
        //排序
        if (!TextUtils.isEmpty(sort)) {
            m.put("_sort", sort);
        }
        //筛选
        if (newEstFilter != null) {
            if (newEstFilter.isOnlyCash())//特惠
                m.put("filter", "hasCashPrize");

            // When a NewEstFilter is present, the room count and all four price and area bounds
            // are always sent; only the cash-prize flag depends on a condition.
            m.put("_roomCnt", newEstFilter.getRoomValue());//户型

            int minPrice = newEstFilter.getMinP();//均价
            int maxPrice = newEstFilter.getMaxP();

            int minArea = newEstFilter.getMinA();//面积
            int maxArea = newEstFilter.getMaxA();

            m.put("_minPrice", minPrice);
            m.put("_maxPrice", maxPrice);
            m.put("_minArea", minArea);
            m.put("_maxArea", maxArea);
        }

        if (!TextUtils.isEmpty(districtId)) {
            m.put("DistrictId", districtId);

            // GScopeId is read only inside the district check, so it is dropped whenever
            // districtId is empty.
            if (!TextUtils.isEmpty(gScopeId))
                m.put("GScopeId", gScopeId);
        }

        if (!TextUtils.isEmpty(geoDistance))
            m.put("geoDistance", geoDistance);

        // Precondition: latLng must be set whenever geoDistance is non-empty or sort equals
        // geoDistance, because its latitude and longitude are read here. For example, sort set to
        // geoDistance with no geoDistance value still sends geoLat and geoLong.
        if (!TextUtils.isEmpty(geoDistance) || "geoDistance".equals(sort)) {
            m.put("geoLat", latLng.latitude);
            m.put("geoLong", latLng.longitude);
        }

        return m;
    }

    @Override
    public Class<?> getBean() {
        return EstListBean.class;
    }

}

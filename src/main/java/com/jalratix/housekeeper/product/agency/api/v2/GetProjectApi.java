/*
 * Builds a request for project records filtered by name. The caller creates it with a Context and
 * ResponseListener, which go to the AgencyApi base, and sets values through the setters. The four
 * overrides then report the path, the parameter map, the response class and the method code. The
 * class keeps many filter, image and paging fields, but getParams reads only the name field, and
 * every other entry in its map is a constant. Setters store their argument unchecked, so any
 * value, including a null string, is kept as given.
 */
package com.jalratix.housekeeper.product.agency.api.v2;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.api.AgencyApi;
import com.jalratix.housekeeper.product.agency.bean.v2.GetProjectBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取项目请求
 */

public class GetProjectApi extends AgencyApi {
    /**
     * EstExtName : string
     * DistrictId : 0
     * GScopeId : 0
     * EstType : string
     * MinAveragePrice : 0
     * MaxAveragePrice : 0
     * RoomCnt : 0
     * IsRecommend : true
     * OrderBy : string
     * ProxyDept : string
     * ImageWidth : 0
     * ImageHeight : 0
     * IncludeVideo : true
     * PageIndex : 0
     * PageSize : 0
     * SortField : string
     * Ascending : true
     * IsMobileRequest : true
     */

    private String EstExtName;
    private int DistrictId;
    private int GScopeId;
    private String EstType;
    private int MinAveragePrice;
    private int MaxAveragePrice;
    private int RoomCnt;
    private boolean IsRecommend;
    private String OrderBy;
    private String ProxyDept;
    private int ImageWidth;
    private int ImageHeight;
    private boolean IncludeVideo;
    private int PageIndex;
    private int PageSize;
    private String SortField;
    private boolean Ascending;
    private boolean IsMobileRequest;

    /**
     * Read by getParams, so the value set here is the only caller-chosen entry in the request map.
     */
    public String getEstExtName() {
        return EstExtName;
    }

    public void setEstExtName(String estExtName) {
        EstExtName = estExtName;
    }

    public int getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(int districtId) {
        DistrictId = districtId;
    }

    public int getGScopeId() {
        return GScopeId;
    }

    public void setGScopeId(int GScopeId) {
        this.GScopeId = GScopeId;
    }

    public String getEstType() {
        return EstType;
    }

    public void setEstType(String estType) {
        EstType = estType;
    }

    public int getMinAveragePrice() {
        return MinAveragePrice;
    }

    public void setMinAveragePrice(int minAveragePrice) {
        MinAveragePrice = minAveragePrice;
    }

    public int getMaxAveragePrice() {
        return MaxAveragePrice;
    }

    public void setMaxAveragePrice(int maxAveragePrice) {
        MaxAveragePrice = maxAveragePrice;
    }

    public int getRoomCnt() {
        return RoomCnt;
    }

    public void setRoomCnt(int roomCnt) {
        RoomCnt = roomCnt;
    }

    public boolean isRecommend() {
        return IsRecommend;
    }

    public void setRecommend(boolean recommend) {
        IsRecommend = recommend;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    public String getProxyDept() {
        return ProxyDept;
    }

    public void setProxyDept(String proxyDept) {
        ProxyDept = proxyDept;
    }

    public int getImageWidth() {
        return ImageWidth;
    }

    public void setImageWidth(int imageWidth) {
        ImageWidth = imageWidth;
    }

    public int getImageHeight() {
        return ImageHeight;
    }

    public void setImageHeight(int imageHeight) {
        ImageHeight = imageHeight;
    }

    public boolean isIncludeVideo() {
        return IncludeVideo;
    }

    public void setIncludeVideo(boolean includeVideo) {
        IncludeVideo = includeVideo;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getSortField() {
        return SortField;
    }

    public void setSortField(String sortField) {
        SortField = sortField;
    }

    public boolean isAscending() {
        return Ascending;
    }

    public void setAscending(boolean ascending) {
        Ascending = ascending;
    }

    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

    /**
     * Hands the context and listener straight to AgencyApi and sets no field, so ints start at 0,
     * booleans at false and strings at null.
     */
    public GetProjectApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "customer/get-project-reports";
    }

    @Override
    public Object getParams() {
        // A new HashMap is built on each call, so a name set after one call shows up in the next.
        // Example: with the name set to "Park", the map holds EstExtName "Park", IsMobileRequest
        // true, Ascending true, PageIndex 1 and PageSize 200. If the name was never set, its entry
        // is present with a null value, which HashMap allows.
        Map<String, Object> params = new HashMap<>();
        params.put("EstExtName", getEstExtName());
        params.put("IsMobileRequest", true);
        params.put("Ascending", true);
        params.put("PageIndex", 1);
        params.put("PageSize", 200);
        return params;
    }

    @Override
    public Class<?> getBean() {
        // Names the class the response is to be mapped to; GetProjectBean is imported for this use
        // alone.
        return GetProjectBean.class;
    }

    @Override
    public int getMethod() {
        // Returns the method code 1, the same code every request class in this package returns.
        return 1;
    }
}

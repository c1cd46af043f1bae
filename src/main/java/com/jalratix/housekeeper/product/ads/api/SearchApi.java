/*
 * Lists an agent's adverts page by page. Setters fill the paging, staff, type and status fields
 * plus four optional filters. getParams writes them into the shared map, with capitalised or
 * lower-case keys depending on ApiReplaceUtil.shouldReplaceModel. The path likewise switches on
 * shouldReplaceUrl, the method is POST, and the reply is parsed into SearchBean.
 */
package com.jalratix.housekeeper.product.ads.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.ads.bean.SearchBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

public class SearchApi extends AdsApi {
    private String staffno;
    private String posttype;
    private String poststatus;
    private int pageindex;
    /**
     * The page size is ten unless setPagesize changes it. pageindex stays 0 until it is set.
     */
    private int pagesize = 10;
    private String estName;
    private String roomCnt;
    private String postPrice;
    private String sortType;

    public SearchApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public String getStaffno() {
        return staffno;
    }

    public void setStaffno(String staffno) {
        this.staffno = staffno;
    }

    public String getPosttype() {
        return posttype;
    }

    public void setPosttype(String posttype) {
        this.posttype = posttype;
    }

    public String getPoststatus() {
        return poststatus;
    }

    public void setPoststatus(String poststatus) {
        this.poststatus = poststatus;
    }


    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public String getEstName() {
        return estName;
    }

    public void setEstName(String estName) {
        this.estName = estName;
    }

    public String getRoomCnt() {
        return roomCnt;
    }

    public void setRoomCnt(String roomCnt) {
        this.roomCnt = roomCnt;
    }


    public String getPostPrice() {
        return postPrice;
    }

    public void setPostPrice(String postPrice) {
        this.postPrice = postPrice;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
    @Override
    public String getPath() {
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)){
            return "advert/properties";
        }
        return "WebApiAdvert/advert-propertys";
    }

    @Override
    public Object getParams() {
        // This is checked on every call. Both branches send the same five values and differ only
        // in key spelling, for example PageIndex against pageindex.
        if (ApiReplaceUtil.shouldReplaceModel(mContext)){
            map.put("PageIndex",pageindex);
            map.put("PageSize",pagesize);
            map.put("StaffNo",staffno);
            map.put("PostType",posttype);
            map.put("PostStatus",poststatus);
        }else {
            map.put("pageindex",pageindex);
            map.put("pagesize",pagesize);
            map.put("staffno",staffno);
            map.put("posttype",posttype);
            map.put("poststatus",poststatus);
        }
        // Optional filters are only added when non-empty, and are removed from the map when
        // cleared.
        if (!TextUtils.isEmpty(estName)) {
            map.put("estName", estName);
        } else {
            // The removal matters because the map outlives each call. After a request sent with
            // setEstName("A"), setting it back to null would otherwise keep sending estName=A.
            map.remove("estName");
        }
        if (!TextUtils.isEmpty(roomCnt)) {
            map.put("roomCnt", roomCnt);
        } else {
            map.remove("roomCnt");
        }
        if (!TextUtils.isEmpty(postPrice)) {
            map.put("postPrice", postPrice);
        } else {
            map.remove("postPrice");
        }
        if (!TextUtils.isEmpty(sortType)) {
            map.put("sortType", sortType);
        } else {
            map.remove("sortType");
        }
        // The same map object is returned every time, so it also carries any entries callers added
        // through getMap().
        return map;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Class<?> getBean() {
        return SearchBean.class;
    }


}

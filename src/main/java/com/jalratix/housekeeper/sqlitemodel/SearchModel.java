/*
 * LitePal row for a search entry: the searchId, title, estType and trustType fields plus several
 * param_prop strings, a favorite flag and a modDate number. Each field is stored and returned
 * unchanged; nothing here fills modDate or orders rows by it.
 */
package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

public class SearchModel extends DataSupport{
    private String searchId; //关键字
    private String title;    //标题
    /**
     * estType and trustType are ints, so an unset row reads back as 0; any meaning of particular
     * numbers is defined outside this class.
     */
    private int estType;     //物业类型
    private int trustType;   //租售

    private String param_prop_buid;
    private String param_prop_see_count;
    /**
     * The boolean field takes an is-prefixed getter, isParam_prop_see_favorite, following the
     * JavaBeans convention, while every other field uses get.
     */
    private boolean param_prop_see_favorite;
    private String param_prop_photo_path;
    private String param_prop_other;
    /**
     * modDate is a plain long; this class fixes no unit and no default beyond 0, so all callers
     * must agree on what they store and compare.
     */
    private long modDate;

    public long getModDate() {
        return modDate;
    }

    public void setModDate(long modDate) {
        this.modDate = modDate;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEstType() {
        return estType;
    }

    public void setEstType(int estType) {
        this.estType = estType;
    }

    public int getTrustType() {
        return trustType;
    }

    public void setTrustType(int trustType) {
        this.trustType = trustType;
    }

    public String getParam_prop_buid() {
        return param_prop_buid;
    }

    public void setParam_prop_buid(String param_prop_buid) {
        this.param_prop_buid = param_prop_buid;
    }

    public String getParam_prop_see_count() {
        return param_prop_see_count;
    }

    public void setParam_prop_see_count(String param_prop_see_count) {
        this.param_prop_see_count = param_prop_see_count;
    }

    public boolean isParam_prop_see_favorite() {
        return param_prop_see_favorite;
    }

    public void setParam_prop_see_favorite(boolean param_prop_see_favorite) {
        this.param_prop_see_favorite = param_prop_see_favorite;
    }


    public String getParam_prop_photo_path() {
        return param_prop_photo_path;
    }

    public void setParam_prop_photo_path(String param_prop_photo_path) {
        this.param_prop_photo_path = param_prop_photo_path;
    }

    public String getParam_prop_other() {
        return param_prop_other;
    }

    public void setParam_prop_other(String param_prop_other) {
        this.param_prop_other = param_prop_other;
    }
}

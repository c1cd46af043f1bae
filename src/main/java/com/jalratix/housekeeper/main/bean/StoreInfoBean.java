/*
 * Extends AgencyBean with a push flag, a group name and a list of stores, each store giving a key
 * id, a name and coordinates. All accessors store and return values as given, and the list comes
 * back as the same reference, null until set.
 */
package com.jalratix.housekeeper.main.bean;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.List;

public class StoreInfoBean extends AgencyBean {
    private boolean IsCanPush;
    private List<StoreListBean> StoreList;
    private String WarName;    //区组名称

    public String getWarName() {
        return WarName;
    }

    public void setWarName(String WarName) {
        this.WarName = WarName;
    }

    /**
     * Reads false when the flag was never set, because boolean fields default to false.
     */
    public boolean isIsCanPush() {
        return IsCanPush;
    }

    public void setIsCanPush(boolean IsCanPush) {
        this.IsCanPush = IsCanPush;
    }

    public List<StoreListBean> getStoreList() {
        return StoreList;
    }

    public void setStoreList(List<StoreListBean> StoreList) {
        this.StoreList = StoreList;
    }

    /**
     * Static nested class, so a store entry can be created without an enclosing StoreInfoBean
     * instance.
     */
    public static class StoreListBean {
        private String KeyId;
        private String StoreName;
        private String Longitude;   //门店经度
        private String Latitude;   //门店纬度

        public String getKeyId() {
            return KeyId;
        }

        public void setKeyId(String KeyId) {
            this.KeyId = KeyId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        /**
         * Coordinates are kept as strings, so callers must parse them, for example with
         * Double.parseDouble, which throws on null or malformed text.
         */
        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }
    }

}

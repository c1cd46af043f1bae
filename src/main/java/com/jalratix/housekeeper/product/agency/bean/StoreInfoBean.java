/*
 * Gson response holding a push flag and a list of stores, each with a key, a name and a position.
 * With no @SerializedName, the JSON keys are the field names exactly: IsCanPush and StoreList. A
 * missing flag reads as false and a missing list as null, not empty.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class StoreInfoBean extends AgencyBean {
    private boolean IsCanPush;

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

    private List<StoreListBean> StoreList;

    public static class StoreListBean {
        private String KeyId;
        private String StoreName;
        /**
         * Coordinates stay strings exactly as received. Any numeric use needs parsing by the
         * caller, which must cope with null or non-numeric text.
         */
        private String Longitude;
        private String Latitude;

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

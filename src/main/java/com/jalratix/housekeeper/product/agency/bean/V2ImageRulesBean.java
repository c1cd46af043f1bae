/*
 * Describes the photo rules for one property as an AgencyBean subclass with three nested static
 * types: a property summary, a list of room-type photos and a list of per-photo-type limits. The
 * outer bean only stores and returns references to these objects, and each of them is null until
 * its setter runs. The nested types share no state and do not call each other. Of the three, only
 * HouseRoomTypePhotoBean is Serializable. PhotoLimitsBean holds the count, size, dimension, clip
 * and scale bounds for one PhotoType.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;
import java.util.List;

public class V2ImageRulesBean extends AgencyBean {

    /**
     * Single summary object, null until setPropertyInfo is called.
     */
    private PropertyInfoBean PropertyInfo;

    /**
     * Returned by reference, so adding to or removing from the list returned by
     * getHouseRoomTypePhoto changes this bean's contents.
     */
    private List<HouseRoomTypePhotoBean> HouseRoomTypePhoto;

    private List<PhotoLimitsBean> PhotoLimits;

    public PropertyInfoBean getPropertyInfo() {
        return PropertyInfo;
    }

    public void setPropertyInfo(PropertyInfoBean PropertyInfo) {
        this.PropertyInfo = PropertyInfo;
    }

    public List<HouseRoomTypePhotoBean> getHouseRoomTypePhoto() {
        return HouseRoomTypePhoto;
    }

    public void setHouseRoomTypePhoto(List<HouseRoomTypePhotoBean> houseRoomTypePhoto) {
        HouseRoomTypePhoto = houseRoomTypePhoto;
    }

    public List<PhotoLimitsBean> getPhotoLimits() {
        return PhotoLimits;
    }

    public void setPhotoLimits(List<PhotoLimitsBean> PhotoLimits) {
        this.PhotoLimits = PhotoLimits;
    }

    /**
     * PropertyStatus is kept as a String although the sample shows 1. Both booleans default to
     * false until set.
     */
    public static class PropertyInfoBean {
        /**
         * BuildingKeyId :
         * PropertyStatus : 1
         * IsLockRoom : true
         * HasRoomTypePhoto : false
         */

        private String BuildingKeyId;
        private String PropertyStatus;
        private boolean IsLockRoom;
        private boolean HasRoomTypePhoto;

        public String getBuildingKeyId() {
            return BuildingKeyId;
        }

        public void setBuildingKeyId(String BuildingKeyId) {
            this.BuildingKeyId = BuildingKeyId;
        }

        public String getPropertyStatus() {
            return PropertyStatus;
        }

        public void setPropertyStatus(String PropertyStatus) {
            this.PropertyStatus = PropertyStatus;
        }

        public boolean isIsLockRoom() {
            return IsLockRoom;
        }

        public void setIsLockRoom(boolean IsLockRoom) {
            this.IsLockRoom = IsLockRoom;
        }

        public boolean isHasRoomTypePhoto() {
            return HasRoomTypePhoto;
        }

        public void setHasRoomTypePhoto(boolean HasRoomTypePhoto) {
            this.HasRoomTypePhoto = HasRoomTypePhoto;
        }
    }

    /**
     * Serializable, unlike the other two nested types, so one photo entry can be serialized on its
     * own. Checked is its only boolean and defaults to false.
     */
    public static class HouseRoomTypePhotoBean implements Serializable {
        private String RoomType;
        private String ImageKeyId;
        private String ImageTypeKeyId;
        private String ImagePath;
        private boolean Checked;

        public boolean isChecked() {
            return Checked;
        }

        public void setChecked(boolean checked) {
            Checked = checked;
        }

        /**
         * Returns "" instead of null. For example, an entry whose RoomType was never set yields
         * "", so equals or length calls on the result do not throw; the other getters here return
         * null as is.
         */
        public String getRoomType() {
            return RoomType == null ? "" : RoomType;
        }

        public void setRoomType(String RoomType) {
            this.RoomType = RoomType;
        }

        public String getImageKeyId() {
            return ImageKeyId;
        }

        public void setImageKeyId(String ImageKeyId) {
            this.ImageKeyId = ImageKeyId;
        }

        public String getImageTypeKeyId() {
            return ImageTypeKeyId;
        }

        public void setImageTypeKeyId(String ImageTypeKeyId) {
            this.ImageTypeKeyId = ImageTypeKeyId;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }
    }

    /**
     * Bounds for one PhotoType. Every numeric field defaults to 0 or 0.0 and both flags default to
     * false, and no method here combines HasLimit with the bounds or checks that a minimum is
     * below its maximum.
     */
    public static class PhotoLimitsBean {
        /**
         * PhotoType : PORTRAIT
         * HasLimit : true
         * IsClip : false
         * MaxCount : 0
         * MaxHeight : 0
         * MaxSize : 0
         * MaxWidth : 0
         * MinCount : 0
         * MinHeight : 0
         * MinSize : 0
         * MinWidth : 0
         * ClipHeight : 0.0
         * ClipWidth : 0.0
         */

        private String PhotoType;
        private boolean HasLimit;
        private boolean IsClip;
        private int MaxCount;
        /**
         * The Max width, height and size are doubles, so a sample value of 0 reads back as 0.0.
         */
        private double MaxHeight;
        private double MaxSize;
        private double MaxWidth;
        private int MinCount;
        /**
         * MinHeight and MinWidth are int, unlike MaxHeight and MaxWidth, so comparing them mixes
         * int and double and a fractional minimum cannot be stored.
         */
        private int MinHeight;
        private double MinSize;
        private int MinWidth;
        /**
         * Clip sizes are doubles, matching the 0.0 in the sample block.
         */
        private double ClipHeight;
        private double ClipWidth;
        /**
         * MinScale, MaxScale and MinTotalCount are not in the sample block above. Left unset, they
         * read as 0.0, 0.0 and 0.
         */
        private double MinScale;
        private double MaxScale;
        private int MinTotalCount;

        public int getMinTotalCount() {
            return MinTotalCount;
        }

        public void setMinTotalCount(int minTotalCount) {
            MinTotalCount = minTotalCount;
        }


        public boolean isHasLimit() {
            return HasLimit;
        }

        public void setHasLimit(boolean HasLimit) {
            this.HasLimit = HasLimit;
        }

        public String getPhotoType() {
            return PhotoType;
        }

        public void setPhotoType(String PhotoType) {
            this.PhotoType = PhotoType;
        }

        public int getMinWidth() {
            return MinWidth;
        }

        public void setMinWidth(int MinWidth) {
            this.MinWidth = MinWidth;
        }

        public int getMinHeight() {
            return MinHeight;
        }

        public void setMinHeight(int MinHeight) {
            this.MinHeight = MinHeight;
        }

        public double getMinScale() {
            return MinScale;
        }

        public void setMinScale(double minScale) {
            MinScale = minScale;
        }

        public double getMaxScale() {
            return MaxScale;
        }

        public void setMaxScale(double maxScale) {
            MaxScale = maxScale;
        }

        public double getMaxWidth() {
            return MaxWidth;
        }

        public void setMaxWidth(double MaxWidth) {
            this.MaxWidth = MaxWidth;
        }

        public double getMaxHeight() {
            return MaxHeight;
        }

        public void setMaxHeight(double MaxHeight) {
            this.MaxHeight = MaxHeight;
        }

        public double getMaxSize() {
            return MaxSize;
        }

        public void setMaxSize(double MaxSize) {
            this.MaxSize = MaxSize;
        }

        public double getMinSize() {
            return MinSize;
        }

        public void setMinSize(double MinSize) {
            this.MinSize = MinSize;
        }

        public int getMaxCount() {
            return MaxCount;
        }

        public void setMaxCount(int MaxCount) {
            this.MaxCount = MaxCount;
        }

        public int getMinCount() {
            return MinCount;
        }

        public void setMinCount(int MinCount) {
            this.MinCount = MinCount;
        }

        /**
         * Named isIsClip because the is-prefix is added to a field that already starts with Is.
         */
        public boolean isIsClip() {
            return IsClip;
        }

        public void setIsClip(boolean IsClip) {
            this.IsClip = IsClip;
        }

        public double getClipWidth() {
            return ClipWidth;
        }

        public void setClipWidth(double ClipWidth) {
            this.ClipWidth = ClipWidth;
        }

        public double getClipHeight() {
            return ClipHeight;
        }

        public void setClipHeight(double ClipHeight) {
            this.ClipHeight = ClipHeight;
        }
    }
}

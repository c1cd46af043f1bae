/*
 * Carries the data sent to save a real survey. It holds the same comment, decoration key and
 * photo, appliance and furniture lists as the read-back bean, plus RealKeyId, KeyId and a
 * mobile-request flag. Unlike V2RealSurveyGetBean it extends no base type, so it holds only the
 * fields declared here. Accessors store and return values as given with no checks, leaving lists
 * null until set.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class V2RealSurveyReqBean{

    private String DecorationSituationKeyId;
    private String RealKeyId;
    private String RealSurveyComment;
    private String KeyId;
    /**
     * Primitive boolean, so a request built without calling setIsMobileRequest reports false.
     */
    private boolean IsMobileRequest;
    private List<PhotosBean> Photos;
    private List<ElectricsBean> Electrics;
    private List<FurnituresBean> Furnitures;

    public String getDecorationSituationKeyId() {
        return DecorationSituationKeyId;
    }

    public void setDecorationSituationKeyId(String DecorationSituationKeyId) {
        this.DecorationSituationKeyId = DecorationSituationKeyId;
    }

    /**
     * Returned as stored; nothing here checks it against KeyId or requires either to be set.
     */
    public String getRealKeyId() {
        return RealKeyId;
    }

    public void setRealKeyId(String RealKeyId) {
        this.RealKeyId = RealKeyId;
    }

    public String getRealSurveyComment() {
        return RealSurveyComment;
    }

    public void setRealSurveyComment(String RealSurveyComment) {
        this.RealSurveyComment = RealSurveyComment;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String KeyId) {
        this.KeyId = KeyId;
    }

    /**
     * Named isIsMobileRequest because the is prefix precedes the capitalised field name;
     * introspection reads it as the property isMobileRequest.
     */
    public boolean isIsMobileRequest() {
        return IsMobileRequest;
    }

    public void setIsMobileRequest(boolean IsMobileRequest) {
        this.IsMobileRequest = IsMobileRequest;
    }

    public List<PhotosBean> getPhotos() {
        return Photos;
    }

    /**
     * Keeps the caller's list reference, so rows added to that list afterwards become part of this
     * request.
     */
    public void setPhotos(List<PhotosBean> Photos) {
        this.Photos = Photos;
    }

    public List<ElectricsBean> getElectrics() {
        return Electrics;
    }

    public void setElectrics(List<ElectricsBean> Electrics) {
        this.Electrics = Electrics;
    }

    public List<FurnituresBean> getFurnitures() {
        return Furnitures;
    }

    public void setFurnitures(List<FurnituresBean> Furnitures) {
        this.Furnitures = Furnitures;
    }

    /**
     * Request-side photo row, a separate type from V2RealSurveyGetBean.PhotosBean with fewer
     * fields: the photo type is a key id and the description is PhotoComment.
     */
    public static class PhotosBean {

        private boolean IsPanorama;
        /**
         * HasDefault and IsDefault are separate flags. No rule in this class ties them together or
         * limits how many rows in a list set IsDefault.
         */
        private boolean HasDefault;
        private boolean IsDefault;
        private String PhotoComment;
        private String PhotoTypeKeyId;
        private String PhotoPath;

        public String getPhotoTypeKeyId() {
            return PhotoTypeKeyId;
        }

        public void setPhotoTypeKeyId(String PhotoTypeKeyId) {
            this.PhotoTypeKeyId = PhotoTypeKeyId;
        }

        public String getPhotoComment() {
            return PhotoComment;
        }

        public void setPhotoComment(String PhotoComment) {
            this.PhotoComment = PhotoComment;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public void setPhotoPath(String PhotoPath) {
            this.PhotoPath = PhotoPath;
        }

        public boolean isHasDefault() {
            return HasDefault;
        }

        public void setHasDefault(boolean HasDefault) {
            this.HasDefault = HasDefault;
        }

        public boolean isIsPanorama() {
            return IsPanorama;
        }

        public void setIsPanorama(boolean IsPanorama) {
            this.IsPanorama = IsPanorama;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }
    }

    /**
     * Same fields as V2RealSurveyGetBean.ElectricsBean but a distinct type, so get-side rows must
     * be copied field by field into this type.
     */
    public static class ElectricsBean {

        private String ElectricKeyId;
        private String ElectricName;
        private int ElectricCount;
        private String ElectricBrand;

        public String getElectricKeyId() {
            return ElectricKeyId;
        }

        public void setElectricKeyId(String ElectricKeyId) {
            this.ElectricKeyId = ElectricKeyId;
        }

        public String getElectricName() {
            return ElectricName;
        }

        public void setElectricName(String ElectricName) {
            this.ElectricName = ElectricName;
        }

        public int getElectricCount() {
            return ElectricCount;
        }

        /**
         * Accepts any int; nothing keeps the count from being zero or negative.
         */
        public void setElectricCount(int ElectricCount) {
            this.ElectricCount = ElectricCount;
        }

        public String getElectricBrand() {
            return ElectricBrand;
        }

        public void setElectricBrand(String ElectricBrand) {
            this.ElectricBrand = ElectricBrand;
        }
    }

    /**
     * Mirrors the furniture row of the get bean; FurnitureCount likewise reads 0 until set.
     */
    public static class FurnituresBean {

        private String FurnitureKeyId;
        private String FurnitureName;
        private int FurnitureCount;
        private String FurnitureBrand;

        public String getFurnitureKeyId() {
            return FurnitureKeyId;
        }

        public void setFurnitureKeyId(String FurnitureKeyId) {
            this.FurnitureKeyId = FurnitureKeyId;
        }

        public String getFurnitureName() {
            return FurnitureName;
        }

        public void setFurnitureName(String FurnitureName) {
            this.FurnitureName = FurnitureName;
        }

        public int getFurnitureCount() {
            return FurnitureCount;
        }

        public void setFurnitureCount(int FurnitureCount) {
            this.FurnitureCount = FurnitureCount;
        }

        public String getFurnitureBrand() {
            return FurnitureBrand;
        }

        public void setFurnitureBrand(String FurnitureBrand) {
            this.FurnitureBrand = FurnitureBrand;
        }
    }
}

/*
 * Holds one real-survey record as read back: a comment, a decoration-situation key, and three
 * lists of nested rows for photos, electrical appliances and furniture. The class extends
 * AgencyBean, so it also carries whatever that base type declares. There is no logic here: each
 * getter returns its field as stored and each setter replaces it. A list stays null until it is
 * set. The nested row types are static, so they can be built without an outer instance.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class V2RealSurveyGetBean extends AgencyBean{

    private String RealSurveyComment;
    private String DecorationSituationKeyId;
    /**
     * Photos, Electrics and Furnitures use this class's own nested types, which are distinct from
     * the same-named nested types in V2RealSurveyReqBean, so moving rows between the two needs a
     * field-by-field copy.
     */
    private List<PhotosBean> Photos;
    private List<ElectricsBean> Electrics;
    private List<FurnituresBean> Furnitures;

    public String getRealSurveyComment() {
        return RealSurveyComment;
    }

    public void setRealSurveyComment(String RealSurveyComment) {
        this.RealSurveyComment = RealSurveyComment;
    }

    public String getDecorationSituationKeyId() {
        return DecorationSituationKeyId;
    }

    public void setDecorationSituationKeyId(String DecorationSituationKeyId) {
        this.DecorationSituationKeyId = DecorationSituationKeyId;
    }

    /**
     * Returns the stored list itself, or null if it was never set; no empty list is supplied in
     * its place.
     */
    public List<PhotosBean> getPhotos() {
        return Photos;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list show through
     * getPhotos.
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
     * One photo row as read back. Compared with the request-side photo type, it carries extra data
     * such as image paths, a panorama link, a creation time and quality flags. It also names its
     * type and text PhotoType and ImgDescription rather than PhotoTypeKeyId and PhotoComment.
     */
    public static class PhotosBean {

        private boolean IsDefault;
        private String PhotoPath;
        private String ImgDescription;
        private String PhotoType;
        private String PhotoSourceName;
        private String PostId;
        private int ImgClassId;
        private String ImgPath;
        private boolean IsPanorama;
        private String KrPanoUrl;
        /**
         * Kept as a String; no parsing or format check happens here.
         */
        private String CreateTime;
        private boolean HighQualityFlag;
        private boolean HighQualityDefaultFlag;

        public boolean isHighQualityFlag() {
            return HighQualityFlag;
        }

        /**
         * The parameter name differs from the field only in case, so the bare assignment reaches
         * the field; naming the parameter HighQualityFlag would make the line assign the parameter
         * to itself.
         */
        public void setHighQualityFlag(boolean highQualityFlag) {
            HighQualityFlag = highQualityFlag;
        }

        /**
         * The is prefix sits in front of the field name IsDefault, giving isIsDefault; bean
         * introspection reads this as a boolean property named isDefault, so renaming the method
         * changes that property.
         */
        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public void setPhotoPath(String PhotoPath) {
            this.PhotoPath = PhotoPath;
        }

        public String getImgDescription() {
            return ImgDescription;
        }

        public void setImgDescription(String ImgDescription) {
            this.ImgDescription = ImgDescription;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getPhotoType() {
            return PhotoType;
        }

        public void setPhotoType(String PhotoType) {
            this.PhotoType = PhotoType;
        }

        public String getPhotoSourceName() {
            return PhotoSourceName;
        }

        public void setPhotoSourceName(String PhotoSourceName) {
            this.PhotoSourceName = PhotoSourceName;
        }

        public String getPostId() {
            return PostId;
        }

        public void setPostId(String PostId) {
            this.PostId = PostId;
        }

        /**
         * ImgClassId is a primitive int, so it reads 0 until set and cannot hold an absent value.
         */
        public int getImgClassId() {
            return ImgClassId;
        }

        public void setImgClassId(int ImgClassId) {
            this.ImgClassId = ImgClassId;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public boolean isIsPanorama() {
            return IsPanorama;
        }

        public void setIsPanorama(boolean IsPanorama) {
            this.IsPanorama = IsPanorama;
        }

        public String getKrPanoUrl() {
            return KrPanoUrl;
        }

        public void setKrPanoUrl(String KrPanoUrl) {
            this.KrPanoUrl = KrPanoUrl;
        }

        public boolean isHighQualityDefaultFlag() {
            return HighQualityDefaultFlag;
        }

        public void setHighQualityDefaultFlag(boolean HighQualityDefaultFlag) {
            this.HighQualityDefaultFlag = HighQualityDefaultFlag;
        }
    }

    /**
     * Appliance row holding a key, name, count and brand, with no check linking the name or brand
     * to the key.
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

        /**
         * Defaults to 0; the setter accepts any int, including negative values.
         */
        public int getElectricCount() {
            return ElectricCount;
        }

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
     * Furniture row with the same shape as ElectricsBean but a separate type, so the two cannot be
     * mixed in one list.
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

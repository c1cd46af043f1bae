/*
 * Describes one photo by its building key, path, comment, type key and two boolean flags. The
 * accessors only store and return values.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class Photos {

    /**
     * HasDefault : true
     * BuildingKeyId :
     */

    private String BuildingKeyId;
    /**
     * The getter is named isHasDefault, so bean-style introspection names this property
     * hasDefault.
     */
    private boolean HasDefault;
    private String PhotoPath;
    private String PhotoComment;
    private String PhotoTypeKeyId;

    public String getPhotoTypeKeyId() {
        return PhotoTypeKeyId;
    }

    public void setPhotoTypeKeyId(String photoTypeKeyId) {
        PhotoTypeKeyId = photoTypeKeyId;
    }

    public String getPhotoComment() {
        return PhotoComment;
    }

    public void setPhotoComment(String photoComment) {
        PhotoComment = photoComment;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        PhotoPath = photoPath;
    }

    public boolean isHasDefault() {
        return HasDefault;
    }

    public void setHasDefault(boolean hasDefault) {
        HasDefault = hasDefault;
    }

    public String getBuildingKeyId() {
        return BuildingKeyId;
    }

    public void setBuildingKeyId(String buildingKeyId) {
        BuildingKeyId = buildingKeyId;
    }

    /**
     * The accessors drop the Is prefix and are named isPanorama and setPanorama, so introspection
     * sees a property named panorama. It reads false until it is set.
     */
    private boolean IsPanorama;

    public boolean isPanorama() {
        return IsPanorama;
    }

    public void setPanorama(boolean panorama) {
        IsPanorama = panorama;
    }
}

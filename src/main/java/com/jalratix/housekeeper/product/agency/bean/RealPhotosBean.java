/*
 * Carries a list of photo entries plus two room-type-photo flags on top of AgencyBean. The list
 * getter touches each entry before handing the list back.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.jalratix.housekeeper.product.ads.bean.PostImageList;

import java.util.ArrayList;

/**
 * 实勘图片
 */

public class RealPhotosBean extends AgencyBean {
    private boolean PropertyRoomTypePhotoIsHave;
    private ArrayList<PostImageList> Photos;
    private boolean PropertyRoomTypePhotoIsHav;             //户型图

    public boolean isPropertyRoomTypePhotoIsHave() {
        return PropertyRoomTypePhotoIsHave;
    }

    public void setPropertyRoomTypePhotoIsHave(boolean propertyRoomTypePhotoIsHave) {
        PropertyRoomTypePhotoIsHave = propertyRoomTypePhotoIsHave;
    }

    /**
     * Passes each item's image path back through setImgPath on every call, so whatever that setter
     * does to the value takes effect before the caller sees the list. The same list instance is
     * returned, and a null list is returned as null.
     */
    public ArrayList<PostImageList> getPhotos() {
        if (Photos != null) {
            for (PostImageList item : Photos) {
                item.setImgPath(item.getImgPath());
            }
        }
        return Photos;
    }

    public void setPhotos(ArrayList<PostImageList> photos) {
        Photos = photos;
    }

    public boolean isPropertyRoomTypePhotoIsHav() {
        return PropertyRoomTypePhotoIsHav;
    }

    public void setPropertyRoomTypePhotoIsHav(boolean propertyRoomTypePhotoIsHav) {
        PropertyRoomTypePhotoIsHav = propertyRoomTypePhotoIsHav;
    }
}

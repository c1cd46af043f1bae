/*
 * Carries the survey detail for a property: whether the room layout changed, the decoration date
 * and state, two comment texts and the list of photo entries, together with the AgencyBean base
 * fields. Each field has a plain getter and setter with no checks.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class ProspectingPhotoDetailBean extends AgencyBean {
    /**
     * Primitive boolean, so a missing value reads as false, just like an explicit false.
     */
    private boolean HasRoomTypeChange;
    /**
     * Kept as text in whatever form it arrives; nothing here parses or validates it.
     */
    private String DecorationDate;
    private String RoomTypeChangeComment;
    private String DecorationSituation;
    private String RealSurveyComment;
    /**
     * Null when not supplied; each element is one ProspectingPhotoModel.
     */
    private List<ProspectingPhotoModel> Photos;

    public boolean isHasRoomTypeChange() {
        return HasRoomTypeChange;
    }

    public void setHasRoomTypeChange(boolean hasRoomTypeChange) {
        HasRoomTypeChange = hasRoomTypeChange;
    }

    public String getDecorationDate() {
        return DecorationDate;
    }

    public void setDecorationDate(String decorationDate) {
        DecorationDate = decorationDate;
    }

    public String getRoomTypeChangeComment() {
        return RoomTypeChangeComment;
    }

    public void setRoomTypeChangeComment(String roomTypeChangeComment) {
        RoomTypeChangeComment = roomTypeChangeComment;
    }

    public String getDecorationSituation() {
        return DecorationSituation;
    }

    public void setDecorationSituation(String decorationSituation) {
        DecorationSituation = decorationSituation;
    }

    public String getRealSurveyComment() {
        return RealSurveyComment;
    }

    public void setRealSurveyComment(String realSurveyComment) {
        RealSurveyComment = realSurveyComment;
    }

    public List<ProspectingPhotoModel> getPhotos() {
        return Photos;
    }

    public void setPhotos(List<ProspectingPhotoModel> photos) {
        Photos = photos;
    }
}

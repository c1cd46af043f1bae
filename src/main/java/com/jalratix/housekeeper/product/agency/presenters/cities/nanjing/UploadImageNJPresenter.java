/*
 * Nanjing variant of the image upload presenter. It sets decoration view switches with a fixed
 * default decoration, plus the indoor photo count rules.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

public class UploadImageNJPresenter extends AbsUploadImagePresenter {

    public UploadImageNJPresenter(IUploadImageView selfView) {
        super(selfView);
    }

    @Override
    public boolean isShowDecorationSituationView() {
        return true;
    }

    @Override
    public boolean isShieldDeluxeDecoration() {
        return true;
    }

    @Override
    public String getDefaultDecoration() {
        return "精装";
    }

    @Override
    public boolean isValidateInDoorImageMaxCount(int roomImageCount, int acceptImgCount, int limitCount) {
        // Returns true when the room images exceed limitCount; acceptImgCount is ignored. Example:
        // with a limit of 10, 11 images give true and 10 give false.
        return roomImageCount > limitCount;
    }

    @Override
    public boolean isValidateInDoorImageMinCount(int roomImageCount, int acceptImgCount) {
        return roomImageCount < acceptImgCount;
    }

    @Override
    public int getMaxRoomPhotoLimitCount(int minRoomPhotoCount, int maxRoomPhotoCount, int maxCount) {
        // Returns maxRoomPhotoCount unchanged; minRoomPhotoCount and maxCount are ignored.
        return maxRoomPhotoCount;
    }
}

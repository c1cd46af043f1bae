/*
 * Changsha upload-image presenter. It always shows the decoration view and supplies a fixed
 * default decoration label. Its image-count checks and photo limit use the counts passed in rather
 * than anything stored.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

public class UploadImageCSPresenter extends AbsUploadImagePresenter {

    public UploadImageCSPresenter(IUploadImageView selfView) {
        super(selfView);
    }

    @Override
    public boolean isShowDecorationSituationView() {
        return true;
    }


    @Override
    public boolean isValidateInDoorImageMaxCount(int oldImageCount, int newImageCount, int maxRoomPhotoCount) {
        // Only the old count is compared with the limit, and newImageCount is ignored. For
        // example, old 12 with max 10 gives true, and old 10 with max 10 gives false.
        return oldImageCount > maxRoomPhotoCount;
    }

    @Override
    public boolean isValidateInDoorImageMinCount(int oldImageCount, int newImageCount) {
        // This is true when the old count is below the new count. For example, old 2 and new 3
        // give true, while equal counts give false.
        return oldImageCount < newImageCount;
    }


    @Override
    public String getDefaultDecoration() {
        return "豪装";
    }

    @Override
    public int getMaxRoomPhotoLimitCount(int newImageCount, int oldImageCount, int countOfCanUpdate) {
        // The limit is simply the updatable count passed in, and both image counts are ignored.
        return countOfCanUpdate;
    }
}

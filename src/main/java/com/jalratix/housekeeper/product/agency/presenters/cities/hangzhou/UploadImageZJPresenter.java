/*
 * Sets upload rules: the decoration view is shown with a fixed default, and indoor image counts
 * are checked against limits.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

/**
 * @description: 杭州上传图片定制
 */

public class UploadImageZJPresenter extends AbsUploadImagePresenter {


    public UploadImageZJPresenter(IUploadImageView selfView) {
        super(selfView);
    }

    @Override
    public boolean isShowDecorationSituationView() {
        return true;
    }

    /**
     * Only imagesCount and limitCount are compared: 9 images with a limit of 8 gives true, 8 gives
     * false.
     */
    @Override
    public boolean isValidateInDoorImageMaxCount(int imagesCount, int limitCount, int maxUpdate) {
        return imagesCount>limitCount;
    }

    @Override
    public boolean isValidateInDoorImageMinCount(int imagesCount, int limitCount) {
        // True when there are fewer images than the limit, for example 2 against 3.
        return imagesCount<limitCount;
    }

    @Override
    public String getDefaultDecoration() {
        return "豪装";
    }

    /**
     * Returns maxUpdate as the room photo limit whatever the other two counts are.
     */
    @Override
    public int getMaxRoomPhotoLimitCount(int imagesCount, int limitCount, int maxUpdate) {
        return maxUpdate;
    }
}

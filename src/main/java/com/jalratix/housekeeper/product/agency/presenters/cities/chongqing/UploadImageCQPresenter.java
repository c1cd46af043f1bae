/*
 * Chongqing variant of the image upload presenter. Its indoor checks use only the indoor limit,
 * and the room cap is the single-room limit alone.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

public class UploadImageCQPresenter extends AbsUploadImagePresenter {

    public UploadImageCQPresenter(IUploadImageView selfView) {
        super(selfView);
    }

    @Override
    public boolean isValidateInDoorImageMaxCount(int inDoorCount, int inDoorLimitCount, int singleTotalCount) {
        // True when the count is over the limit, for example 11 indoor photos against a limit of
        // 10.
        return inDoorCount > inDoorLimitCount;
    }

    @Override
    public boolean isValidateInDoorImageMinCount(int inDoorCount, int inDoorLimitCount) {
        // True when the count is under the limit, for example 3 against 5; equal counts pass both
        // checks.
        return inDoorCount < inDoorLimitCount;
    }

    @Override
    public int getMaxRoomPhotoLimitCount(int inDoorLimitCount, int singleTotalCount, int singleLimitCount) {
        // The other two counts are ignored.
        return  singleLimitCount;
    }

}

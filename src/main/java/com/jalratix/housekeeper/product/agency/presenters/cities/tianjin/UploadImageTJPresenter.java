/*
 * Tianjin rules for image upload. Panorama upload and the decoration picker are enabled, the
 * decoration check always passes and the indoor photo counts are checked against given limits.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

public class UploadImageTJPresenter extends AbsUploadImagePresenter {

    public UploadImageTJPresenter(IUploadImageView proxyView) {
        super(proxyView);
    }

    @Override
    public boolean isUploadImagePanorama() {
        return true;
    }

    @Override
    public boolean isShowDecorationSituationView() {
        return true;
    }

    @Override
    public String getDefaultDecoration() {
        return selfView.getContext().getString(R.string.please_select);
    }

    @Override
    public boolean validateDecoration() {
        return true;
    }

    @Override
    public boolean isValidateInDoorImageMinCount(int count, int limitCount) {
        // True when count is below limitCount, so true marks too few indoor images.
        return count < limitCount;
    }

    @Override
    public boolean isValidateInDoorImageMaxCount(int count, int limitCount, int limitMax) {
        // True when count exceeds limitMax; limitCount does not affect the result.
        return count > limitMax;
    }

    @Override
    public int getMaxRoomPhotoLimitCount(int picRoomLimit, int picLimit, int downloadPicLimit) {
        // The overall picture limit is the room photo cap, whatever the room and download limits
        // are.
        return picLimit;
    }

}

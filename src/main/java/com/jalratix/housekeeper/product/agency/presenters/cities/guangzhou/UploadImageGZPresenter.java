/*
 * Guangzhou photo upload presenter: it turns on the image size limit and the decoration picker and
 * supplies the count rules used when uploads are checked.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

/**
 * 拍照上传P层IUploadImageView(广州)
 */
public class UploadImageGZPresenter extends AbsUploadImagePresenter {
    public UploadImageGZPresenter(IUploadImageView view) {
        super(view);
    }

    @Override
    public boolean isLimitImageSize() {
        return true;
    }

    @Override
    public boolean isShowDecorationSituationView() {
        return true;
    }

    @Override
    public String getDefaultDecoration() {
        // The decoration starts as the please-select string resource.
        return selfView.getContext().getString(R.string.please_select);
    }

    @Override
    public boolean validateDecoration() {
        return true;
    }

    @Override
    public boolean isValidateInDoorImageMinCount(int count, int valueImgUploadMinCount) {
        // Returns true when the count is below the minimum: with a minimum of 3, 2 photos give
        // true and 3 give false.
        return count < valueImgUploadMinCount;
    }

    @Override
    public int getMaxRoomPhotoLimitCount(int tmp, int deauletCount, int maxPropImageSize) {
       // Ignores tmp and the default count and returns maxPropImageSize as the room photo limit.
       return maxPropImageSize;
    }
}

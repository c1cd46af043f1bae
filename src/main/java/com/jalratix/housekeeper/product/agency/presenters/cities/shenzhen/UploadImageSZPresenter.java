/*
 * Sets this city's image-upload limits for AbsUploadImagePresenter: three minimum-count checks
 * share one rule, and the room-photo cap is maxUpdate as given, with picLimit and
 * maxRoomPhotoCount not read.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

public class UploadImageSZPresenter extends AbsUploadImagePresenter {

    public UploadImageSZPresenter(IUploadImageView selfView) {
        super(selfView);
    }

    /**
     * True means below the limit: count 2 with limitCount 3 gives true, while 3 with 3 gives
     * false. The two methods below use the same comparison.
     */
    @Override
    public boolean isValidateInDoorImageMinCount(int count, int limitCount) {
        return count < limitCount;
    }

    @Override
    public boolean isValidateEstateImageMinCount(int count, int limitCount) {
        return count < limitCount;
    }

    @Override
    public boolean isValidateHouseImageMinCount(int count, int limitCount) {
        return count < limitCount;
    }

    @Override
    public int getMaxRoomPhotoLimitCount(int picLimit, int maxRoomPhotoCount, int maxUpdate) {
        return maxUpdate;
    }
}

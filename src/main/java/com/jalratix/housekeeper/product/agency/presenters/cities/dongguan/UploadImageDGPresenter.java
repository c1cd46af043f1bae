/*
 * Dongguan image-upload presenter that sets the indoor photo count checks, the room photo cap and
 * a fixed default decoration.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.bean.UploadLimitBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

/**
 * 上传图片Presenter
 */

public class UploadImageDGPresenter extends AbsUploadImagePresenter {

    public UploadImageDGPresenter(IUploadImageView selfView) {
        super(selfView);
    }

    @Override
    public boolean isValidateInDoorImageMinCount(int chooseNum, int inDoorValue) {
        // True when fewer photos are chosen than the indoor value: 3 chosen against 5 gives true,
        // 5 against 5 gives false.
        return chooseNum < inDoorValue;
    }

    @Override
    public boolean isValidateInDoorImageMaxCount(int chooseNum, int inDoorValue, int intPicRoomLimit) {
        // Only the room limit is compared and inDoorValue plays no part, so 31 chosen against a
        // limit of 30 gives true.
        return chooseNum > intPicRoomLimit;
    }

    @Override
    public int getMaxRoomPhotoCount(Object object) {
        // The argument must be an UploadLimitBean or the cast throws ClassCastException; with the
        // flag set the bean's own cap is used, otherwise 30.
        UploadLimitBean bean = (UploadLimitBean) object;
        if (bean.getFlag()) {
            return bean.getMaxRoomPhotoCount();
        } else {
            return 30;
        }
    }

    @Override
    public int getMaxRoomPhotoLimitCount(int picCount, int maxRoomPhotoLimitCount, int maxUpdate) {
        // Passes the given limit straight through; the photo count and maxUpdate are not used.
        return maxRoomPhotoLimitCount;
    }

    @Override
    public boolean isShowDecorationSituationView() {
        return true;
    }

    @Override
    public String getDefaultDecoration() {
        return "精装";//东莞固定给精装
    }
}

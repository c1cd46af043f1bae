/*
 * Huizhou image-upload presenter that sets the indoor photo count rules and the default decoration
 * value. The room photo ceiling comes from the UploadLimitBean when its flag is set, otherwise a
 * fixed 30, and getMaxRoomPhotoLimitCount passes that ceiling on unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.bean.UploadLimitBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

public class UploadImageHZPresenter extends AbsUploadImagePresenter {
    public UploadImageHZPresenter(IUploadImageView selfView) {
        super(selfView);
    }


    @Override
    public boolean isValidateInDoorImageMinCount(int size, int minCount) {
        // True means too few photos, e.g. size 2 with minCount 3 gives true.
        return size < minCount;
    }

    @Override
    public boolean isValidateInDoorImageMaxCount(int size, int maxCount, int intPicRoomLimit) {
        // maxCount is not consulted; the room limit decides, so size 31 against a limit of 30
        // gives true.
        return size > intPicRoomLimit;
    }

    @Override
    public int getMaxRoomPhotoCount(Object data) {
        // The cast throws ClassCastException if data is not an UploadLimitBean.
        UploadLimitBean dataTemp = (UploadLimitBean) data;
        if (dataTemp.getFlag()) {
            return dataTemp.getMaxRoomPhotoCount();
        }
        return 30;//惠州的写死
    }


    @Override
    public int getMaxRoomPhotoLimitCount(int intPicRoomLimit, int maxRoomPhotoCountTem, int picRoomLimit) {
        // Only maxRoomPhotoCountTem is returned; the other two limits are not consulted.
        return maxRoomPhotoCountTem;
    }

    @Override
    public boolean isShowDecorationSituationView() {
        return true;
    }

    @Override
    public String getDefaultDecoration() {
        return "带装修";
    }


}

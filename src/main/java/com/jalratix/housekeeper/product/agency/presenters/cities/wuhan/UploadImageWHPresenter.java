/*
 * Wuhan upload-image rules for the base presenter. The in-door minimum check is true while the
 * count is under the limit, and the maximum check is true once the count passes the room limit.
 * The room-photo cap comes from the limit bean, and the decoration picker is always shown, starts
 * at the please-select text and always validates.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.UploadLimitBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

public class UploadImageWHPresenter extends AbsUploadImagePresenter {

    public UploadImageWHPresenter(IUploadImageView selfView) {
        super(selfView);
    }

    @Override
    public boolean isValidateInDoorImageMinCount(int volatilePictureCount, int picLimit) {
        return  volatilePictureCount < picLimit;
    }

    @Override
    public boolean isValidateInDoorImageMaxCount(int volatilePictureCount, int picLimit, int picRoomLimit) {
        // 厅室图片超过设定的值时执行业务逻辑
        return  volatilePictureCount > picRoomLimit;
    }

    @Override
    public int getMaxRoomPhotoCount(Object uploadLimitBean1) {
        UploadLimitBean uploadLimitBean = (UploadLimitBean) uploadLimitBean1;
        // The argument must be an UploadLimitBean or the cast throws. A false flag falls back to
        // 30, so flag false with a bean max of 50 still gives 30.
        return uploadLimitBean.getFlag() ? uploadLimitBean.getMaxRoomPhotoCount() : 30;
    }

    @Override
    public int getMaxRoomPhotoLimitCount(int picLimit, int picRoomLimit, int maxUpdate) {
        // 不减去入户照片张数
        return picRoomLimit;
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
}

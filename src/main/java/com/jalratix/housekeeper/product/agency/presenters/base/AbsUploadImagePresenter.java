/*
 * Base presenter for the image upload screen. It derives photo count limits from an
 * UploadLimitBean and answers which count checks apply. The limit methods take the bean as Object
 * and cast it, so callers must pass an UploadLimitBean. When the bean's flag is false, the
 * defaults of a minimum of 0 and a maximum of 30 apply. Most check switches return false by
 * default, while the estate and house maximum checks compare the count against the limit argument.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.bean.UploadLimitBean;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

public abstract class AbsUploadImagePresenter extends AbsPresenter {

    protected IUploadImageView selfView;

    public AbsUploadImagePresenter(IUploadImageView selfView) {
        this.selfView = selfView;
    }


    //是否显示装修情况
    public boolean isShowDecorationSituationView() {
        return false;
    }

    //获取默认装修情况
    public String getDefaultDecoration() {
        return null;
    }

    //审查装修情况
    public boolean validateDecoration() {
        return false;
    }

    //屏蔽高装  默认不屏蔽
    public boolean isShieldDeluxeDecoration() {
        return false;
    }

    //房源编辑模块中是否进行上传照片模块中加入全景照
    public boolean isUploadImagePanorama() {
        return false;
    }


    /**
     * 获取最大图片上传数量
     */
    public int getMaxUploadCount(Object d) {
        // Ignores its argument and always returns 30, the same cap that getMinUploadCount clamps
        // to.
        return 30;
    }

    /**
     * 获取最小图片上传数量
     * 有限制时取限制值，最多为30
     */
    public int getMinUploadCount(Object d) {
        // A flagged minimum is clamped to 30: 45 becomes 30, while 12 stays 12. An unflagged bean
        // means no minimum.
        UploadLimitBean uploadLimitBean = (UploadLimitBean) d;
        if (uploadLimitBean.getFlag()) {
            int minCount = uploadLimitBean.getMinUpdate();
            if (minCount > 30) {
                minCount = 30;
            }
            return minCount;
        }

        return 0;

    }

    /**
     * 获取最大室内图数量
     * 有限制时取限制值，否则为30
     */
    public int getMaxRoomPhotoCount(Object d) {
        UploadLimitBean uploadLimitBean = (UploadLimitBean) d;
        if (uploadLimitBean.getFlag()) {
            // The flagged room count is returned as given, without the clamp to 30 that the
            // minimum gets.
            return uploadLimitBean.getMaxRoomPhotoCount();
        }
        return 30;
    }

    /**
     * 是否验证效果图大于限制数量
     *
     * @param count
     * @param limitCount
     * @param intPicAreaLimit
     * @return
     */
    public boolean isValidateEstateImageMaxCount(int count, int limitCount, int intPicAreaLimit) {
        // Only the area limit decides; limitCount is ignored. Example: 31 images against an area
        // limit of 30 returns true, and 30 images returns false.
        if (count > intPicAreaLimit) {
            return true;
        }
        return false;
    }

    /**
     * 是否验证效果图小于限制最小数量
     *
     * @param count
     * @param limitCount
     * @return
     */
    public boolean isValidateEstateImageMinCount(int count, int limitCount) {
        return false;
    }

    /**
     * 是否验证户型图大于最大数量
     *
     * @param count
     * @param limitCount
     * @param intPicRoomLimit
     * @return
     */
    public boolean isValidateHouseImageMaxCount(int count, int limitCount, int intPicRoomLimit) {
        // House images follow the same rule against the room limit: only a count strictly above it
        // returns true.
        if (count > intPicRoomLimit) {
            return true;
        }
        return false;
    }

    /**
     * 是否验证户型图小于最小数量
     *
     * @param count
     * @param limitCount
     * @return
     */
    public boolean isValidateHouseImageMinCount(int count, int limitCount) {
        return false;
    }

    /**
     * 是否验证室内图小于最小数量
     *
     * @param count
     * @param limitCount
     * @return
     */
    public boolean isValidateInDoorImageMinCount(int count, int limitCount) {
        return false;
    }

    /**
     * 是否验证室内图大于最大数量
     *
     * @param count
     * @param limitCount
     * @param maxRoomPhotoCount
     * @return
     */
    public boolean isValidateInDoorImageMaxCount(int count, int limitCount, int maxRoomPhotoCount) {
        return false;
    }


    /**
     * Returns the count unchanged; the photo and upload limits do not affect it.
     */
    public int getMaxRoomPhotoLimitCount(int count, int maxRoomPhotoCount, int maxUpdate) {
        return count;
    }

    /**
     * 是否限制上传图大小
     *
     * @return
     */
    public boolean isLimitImageSize() {
        return false;
    }
}

/*
 * Beijing rules for in-room photo counts during image upload: simple below-minimum and
 * above-maximum checks, plus a maximum taken from an upload-limit bean with a fixed fallback.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.bean.UploadLimitBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

public class UploadImageBJPresenter extends AbsUploadImagePresenter {

	public UploadImageBJPresenter(IUploadImageView selfView) {
        super(selfView);
	}

	@Override
	public boolean isValidateInDoorImageMinCount(int finfoImgType, int picMinInRoomLimit) {
		// finfoImgType is compared as a count: with a minimum of 3, a value of 2 returns true and
		// a value of 3 returns false.
		if (finfoImgType < picMinInRoomLimit) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isValidateInDoorImageMaxCount(int finfoImgType, int picMinInRoomLimit, int picMaxInRoomLimit) {
		// Only the maximum is compared and picMinInRoomLimit plays no part; with a maximum of 20,
		// a value of 21 returns true and 20 returns false.
		if (finfoImgType > picMaxInRoomLimit) {
			return true;
		}
		return false;
	}

	@Override
	public int getMaxRoomPhotoCount(Object object) {
		// The argument has to be an UploadLimitBean; an object of any other type fails this cast
		// with a ClassCastException.
		UploadLimitBean bean = (UploadLimitBean) object;
		if (bean.getFlag()) {
			return bean.getMaxRoomPhotoCount();
		} else {
			// When the bean's flag is false, the bean's own count is not used and the limit is a
			// fixed 30.
			return 30;
		}
	}

	@Override
	public int getMaxRoomPhotoLimitCount(int picMaxInRoomLimit, int maxRoomPhotoCount, int maxInRoomLimit) {
		// Returns the second argument as given; picMaxInRoomLimit and maxInRoomLimit do not affect
		// the result.
		return maxRoomPhotoCount;
	}

}

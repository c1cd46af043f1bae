/*
 * Binds the shared upload-image presenter to its view for this city, passing the view up and
 * overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;

public class UploadImageHQPresenter extends AbsUploadImagePresenter {

    public UploadImageHQPresenter(IUploadImageView selfView) {
        super(selfView);
    }
}

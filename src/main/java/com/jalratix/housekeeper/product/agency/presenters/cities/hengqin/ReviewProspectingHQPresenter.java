/*
 * Binds the shared review-prospecting presenter to its view for this city, passing the view up and
 * overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

public class ReviewProspectingHQPresenter extends AbsReviewProspectingPresenter {

    public ReviewProspectingHQPresenter(IReviewProspectingView selfView) {
        super(selfView);
    }

}

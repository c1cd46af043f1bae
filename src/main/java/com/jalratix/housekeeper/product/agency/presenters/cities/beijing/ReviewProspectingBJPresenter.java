/*
 * Beijing review-prospecting presenter that only forwards its view to the base class and keeps
 * every inherited behaviour.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

public class ReviewProspectingBJPresenter extends AbsReviewProspectingPresenter {

    public ReviewProspectingBJPresenter(IReviewProspectingView selfView) {
        super(selfView);
    }
}

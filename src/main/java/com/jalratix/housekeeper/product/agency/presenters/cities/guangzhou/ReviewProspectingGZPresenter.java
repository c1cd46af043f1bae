/*
 * Guangzhou review presenter that only passes the view to AbsReviewProspectingPresenter and
 * overrides nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

/**
 * 新房回访
 */

public class ReviewProspectingGZPresenter extends AbsReviewProspectingPresenter {
    public ReviewProspectingGZPresenter(IReviewProspectingView view) {
        super(view);
    }
}

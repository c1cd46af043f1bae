/*
 * Posts a caller-supplied ReviewProspectingModel as the whole body to fetch the review-survey
 * list, with the reply parsed as ReviewProspectingBean. The endpoint depends on
 * ApiReplaceUtil.shouldReplaceUrl for the current context.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingBean;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingModel;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

/**
 * 复勘
 */
public class ReviewProspectingApi extends AgencyApi {


    private ReviewProspectingModel reviewProspectingModel;

    public ReviewProspectingModel getReviewProspectingModel() {
        return reviewProspectingModel;
    }

    public void setReviewProspectingModel(ReviewProspectingModel reviewProspectingModel) {
        this.reviewProspectingModel = reviewProspectingModel;
    }

    public ReviewProspectingApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {

        // This is checked on every call. True selects the property/ path, and false falls back to
        // the WebApiProperty path.
        if (ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/revied-real-surveys";
        }
        return "WebApiProperty/get_real_survey_revied_list";
    }

    @Override
    public Object getParams() {
        // Returns the model exactly as set, or null if setReviewProspectingModel was never called.
        return getReviewProspectingModel();
    }

    @Override
    public Class<?> getBean() {
        return ReviewProspectingBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}

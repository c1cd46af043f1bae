/*
 * Wraps a list of RealSurveyModel. The field is named RealSurveys while the accessors say
 * RealSurveyModels, so a field-based mapper uses the field name.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class RealSurveysBean extends AgencyBean {
    private List<RealSurveyModel> RealSurveys;


    public List<RealSurveyModel> getRealSurveyModels() {
        return RealSurveys;
    }

    public void setRealSurveyModels(List<RealSurveyModel> realSurveyModels) {
        RealSurveys = realSurveyModels;
    }
}

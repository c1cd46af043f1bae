/*
 * Changsha image-browse presenter that only forwards its view to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

public class AgencyImgBrowseCSPresenter extends AbsAgencyImgBrowsePresenter {
   public AgencyImgBrowseCSPresenter(IAgencyImgBrowseView selfView){
       super(selfView);
   }


}

/*
 * Changsha prospecting-photo presenter that only forwards its view to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

public class ProspectingPhotoCSPresenter extends AbsProspectingPhotoPresenter{

   public ProspectingPhotoCSPresenter(IProspectingPhotoView selfView){
       super(selfView);
   }

}

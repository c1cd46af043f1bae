/*
 * Builds the presenter for a screen by pairing an abstract presenter class token with a subclass
 * chosen for the current city. A caller passes a Context, the screen's view and the abstract
 * class. create compares the token against a fixed chain of equals tests, casts the view to the
 * interface that presenter expects, and hands both to one private factory. Each factory asks
 * CityCodeUtil, using the same Context, which city check is true and constructs that city's
 * subclass around the view. Some factories fall back to a shared or base presenter when no check
 * passes, others return null, and create itself returns null for an unknown token.
 */
package com.jalratix.housekeeper.utils;

import android.content.Context;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerFollowPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddEtrustPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddExtraFollowInfoPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCalendarJourneyPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCalendarPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsChangeHouseDetailPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationDetailsPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationHistoryPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationRecordPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsOtherMessagePresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropDetailPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFollowDetailPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropKeysPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsSettingPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsUploadImagePresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsWebViewPresenter;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsWorkPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.AddContactBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.AddCustomerBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.AddFollowBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.AddNewOpeningBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.AgencyImgBrowseBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.ConsignationDetailsBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.ConsignationRecordBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.CustomerDetialBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.ImgSelectClassifyBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.MainBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.MyCustomerBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.MyListFragmentBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.MyQuantificationBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.OnlyTrustBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.OtherMessageBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.PrivateCustomerBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.PropDetailBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.PropFilterBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.PropFollowDetailBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.PropSearchBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.PropertyFragmentBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.ProspectingPhotoBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.RealProspectingBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.RemindBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.ReviewProspectingBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.SettingBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.ShakeCustomerInfoBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.ShakeEstInfoBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.UploadImageBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.WebViewBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.beijing.WorkBJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.AddContactCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.AddCustomerCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.AddFollowCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.AddNewOpeningCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.AgencyImgBrowseCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.CustomerDetialCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.ImgSelectClassifyCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.MainCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.MyCustomerCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.MyListFragmentCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.MyQuantificationCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.OnlyTrustCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.PrivateCustomerCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.PropDetailCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.PropFilterCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.PropFollowDetailCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.PropSearchCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.PropertyFragmentCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.ProspectingPhotoCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.RealProspectingCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.RemindCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.ReviewProspectingCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.SettingCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.ShakeCustomerInfoCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.ShakeEstInfoCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.UploadImageCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.changsha.WebViewCSPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.AddContactCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.AddCustomerCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.AddFollowCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.AddNewOpeningCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.AgencyImgBrowseCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.CalendarCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.CustomerDetialCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.ImgSelectClassifyCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.MainCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.MyCustomerCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.MyListFragmentCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.MyQuantificationCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.OnlyTrustCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.PrivateCustomerCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.PropDetailCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.PropFilterCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.PropFollowDetailCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.PropSearchCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.PropertyFragmentCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.ProspectingPhotoCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.RealProspectingCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.RemindCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.ReviewProspectingCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.SettingCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.ShakeCustomerInfoCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.ShakeEstInfoCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.UploadImageCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.chongqing.WebViewCQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.common.AddCustomerFollowPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.common.AddEntrustPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.common.CalendarPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.common.ConsignationDetailsPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.common.ConsignationRecordPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.common.OtherMessagePresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.common.PropKeysPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.common.WorkPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.AddContactDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.AddCustomerDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.AddCustomerFollowDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.AddExtraFollowInfoDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.AddFollowDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.AddNewOpeningDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.AgencyImgBrowseDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.CustomerDetialDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.ImgSelectClassifyDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.MainDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.MyCustomerDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.MyListFragmentDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.MyQuantificationDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.OnlyTrustDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.PrivateCustomerDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.PropDetailDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.PropFilterDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.PropFollowDetailDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.PropSearchDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.PropertyFragmentDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.ProspectingPhotoDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.RealProspectingDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.RemindDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.ReviewProspectingDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.SettingDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.ShakeCustomerInfoDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.ShakeEstInfoDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.UploadImageDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.dongguan.WebViewDGPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.AddContactGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.AddCustomerGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.AddEntrustGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.AddFollowGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.AddNewOpeningGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.AgencyImgBrowseGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.CalendarGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.CalendarJourneyGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.ConsignationDetailsGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.CustomerDetialGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.ImgSelectClassifyGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.MainGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.MyCustomerGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.MyListFragmentGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.MyQuantificationGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.OnlyTrustGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.OtherMessageGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.PrivateCustomerGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.PropDetailGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.PropFilterGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.PropFollowDetailGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.PropKeysGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.PropSearchGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.PropertyFragmentGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.ProspectingPhotoGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.RealProspectingGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.RemindGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.ReviewProspectingGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.SettingGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.ShakeCustomerInfoGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.ShakeEstInfoGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.UploadImageGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou.WebViewGZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.AddContactZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.AddCustomerZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.AddFollowZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.AddNewOpeningZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.AgencyImgBrowseZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.CustomerDetialZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.ImgSelectClassifyZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.MainZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.MyCustomerZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.MyListFragmentZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.MyQuantificationZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.OnlyTrustZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.PrivateCustomerZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.PropDetailZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.PropFilterZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.PropFollowDetailZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.PropSearchZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.PropertyFragmentZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.ProspectingPhotoZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.RealProspectingZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.RemindZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.ReviewProspectingZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.SettingZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.ShakeCustomerInfoZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.ShakeEstInfoZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.UploadImageZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou.WebViewZJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.AddContactHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.AddCustomerHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.AddFollowHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.AddNewOpeningHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.AgencyImgBrowseHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.CustomerDetialHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.ImgSelectClassifyHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.MainHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.MyCustomerHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.MyListFragmentHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.MyQuantificationHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.OnlyTrustHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.PrivateCustomerHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.PropDetailHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.PropFilterHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.PropFollowDetailHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.PropSearchHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.PropertyFragmentHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.ProspectingPhotoHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.RealProspectingHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.RemindHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.ReviewProspectingHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.SettingHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.ShakeCustomerInfoHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.ShakeEstInfoHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.UploadImageHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.hengqin.WebViewHQPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.AddContactHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.AddCustomerHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.AddExtraFollowInfoHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.AddFollowHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.AddNewOpeningHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.AgencyImgBrowseHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.CustomerDetialHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.ImgSelectClassifyHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.MainHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.MyCustomerHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.MyListFragmentHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.MyQuantificationHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.OnlyTrustHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.PrivateCustomerHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.PropDetailHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.PropFilterHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.PropFollowDetailHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.PropSearchHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.PropertyFragmentHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.ProspectingPhotoHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.RealProspectingHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.RemindHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.ReviewProspectingHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.SettingHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.ShakeCustomerInfoHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.ShakeEstInfoHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.UploadImageHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.huizhou.WebViewHZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.AddContactNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.AddCustomerNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.AddFollowNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.AddNewOpeningNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.AgencyImgBrowseNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.CalendarNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.ConsignationDetailsNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.ConsignationHistoryNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.CustomerDetialNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.ImgSelectClassifyNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.MainNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.MyCustomerNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.MyListFragmentNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.MyQuantificationNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.OnlyTrustNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.PrivateCustomerNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.PropDetailNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.PropFilterNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.PropFollowDetailNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.PropSearchNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.PropertyFragmentNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.ProspectingPhotoNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.RealProspectingNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.RemindNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.ReviewProspectingNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.SettingNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.ShakeCustomerInfoNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.ShakeEstInfoNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.UploadImageNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.nanjing.WebViewNJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.AddContactSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.AddCustomerSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.AddFollowSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.AddNewOpeningSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.AgencyImgBrowseSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.CalendarSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.CustomerDetialSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.ImgSelectClassifySZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.MainSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.MyCustomerSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.MyListFragmentSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.MyQuantificationSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.OnlyTrustSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.PrivateCustomerSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.PropDetailSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.PropFilterSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.PropFollowDetailSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.PropSearchSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.PropertyFragmentSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.ProspectingPhotoSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.RealProspectingSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.RemindSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.ReviewProspectingSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.SettingSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.ShakeCustomerInfoSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.ShakeEstInfoSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.UploadImageSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen.WebViewSZPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.AddContactTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.AddCustomerFollowTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.AddCustomerTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.AddEntrustTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.AddFollowTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.AddNewOpeningTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.AgencyImgBrowseTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.CalendarTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.CustomerDetialTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.ImgSelectClassifyTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.MainTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.MyCustomerTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.MyListFragmentTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.MyQuantificationTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.OnlyTrustTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.PrivateCustomerTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.PropDetailTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.PropFilterTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.PropFollowDetailTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.PropSearchTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.PropertyFragmentTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.ProspectingPhotoTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.RealProspectingTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.RemindTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.ReviewProspectingTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.SettingTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.ShakeCustomerInfoTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.ShakeEstInfoTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.UploadImageTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.WebViewTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.tianjin.WorkTJPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.AddContactWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.AddCustomerWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.AddExtraFollowInfoWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.AddFollowWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.AddNewOpeningWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.AgencyImgBrowseWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.CustomerDetialWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.ImgSelectClassifyWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.MainWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.MyCustomerWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.MyListFragmentWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.MyQuantificationWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.OnlyTrustWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.PrivateCustomerWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.PropDetailWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.PropFilterWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.PropFollowDetailWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.PropSearchWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.PropertyFragmentWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.ProspectingPhotoWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.RealProspectingWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.RemindWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.ReviewProspectingWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.SettingWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.ShakeCustomerInfoWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.ShakeEstInfoWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.UploadImageWHPresenter;
import com.jalratix.housekeeper.product.agency.presenters.cities.wuhan.WebViewWHPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerFollowView;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;
import com.jalratix.housekeeper.product.agency.views.IAddEntrustView;
import com.jalratix.housekeeper.product.agency.views.IAddExtraFollowInfoView;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;
import com.jalratix.housekeeper.product.agency.views.ICalendarView;
import com.jalratix.housekeeper.product.agency.views.IChangeHouseDetailView;
import com.jalratix.housekeeper.product.agency.views.IConsignationDetailsView;
import com.jalratix.housekeeper.product.agency.views.IConsignationHistotyView;
import com.jalratix.housekeeper.product.agency.views.IConsignationRecordView;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;
import com.jalratix.housekeeper.product.agency.views.IMainView;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;
import com.jalratix.housekeeper.product.agency.views.IOtherMessageView;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;
import com.jalratix.housekeeper.product.agency.views.IPropFollowDetailView;
import com.jalratix.housekeeper.product.agency.views.IPropKeysView;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;
import com.jalratix.housekeeper.product.agency.views.IRealProspectingView;
import com.jalratix.housekeeper.product.agency.views.IRemindView;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;
import com.jalratix.housekeeper.product.agency.views.ISettingView;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;
import com.jalratix.housekeeper.product.agency.views.IUploadImageView;
import com.jalratix.housekeeper.product.agency.views.IWebViewView;
import com.jalratix.housekeeper.product.agency.views.IWorkView;

/**
 * Holds only static methods and no fields. Every call builds a new presenter object, and no call
 * affects another. The result depends only on the class token passed in and on what the
 * CityCodeUtil checks report for the given Context at the moment of the call.
 */
public class PresenterCreator {
    /**
     * Maps an abstract presenter class to a concrete presenter for the current city. The token is
     * compared with equals, so it must be exactly one of the Abs classes tested below. Passing a
     * city subclass token such as MainBJPresenter.class, or any other class, matches nothing and
     * yields null, and a null token throws NullPointerException on the first equals call. The view
     * must implement the interface cast in the matching branch, or a ClassCastException is thrown.
     * The (T) cast is unchecked because of erasure, so a wrong T fails only where the caller
     * stores the result.
     */
    @SuppressWarnings("unchecked")
    public static <IView extends BaseProxyView, T extends AbsPresenter> T create(
            Context context, IView view, Class<?> clazz) {

        // Branches are tested top to bottom. Each token is a distinct Class object, so at most one
        // branch can match, and the order only sets how many equals calls run before the match.
        // Example: AbsPropDetailPresenter.class matches on this first test, the view is cast to
        // IPropDetailView, and getPropDetailPresenter then picks the city subclass.
        if (clazz.equals(AbsPropDetailPresenter.class)) {//房源详情
            // The view cast runs before any city check, so a view that does not implement
            // IPropDetailView throws here even when a city presenter exists. The (T) cast that
            // follows adds no runtime check of its own.
            return (T) getPropDetailPresenter(context, (IPropDetailView) view);
        } else if (clazz.equals(AbsMyQuantificationPresenter.class)) {//我的量化
            // Returns whatever getMyQuantificationPresenter builds. That factory ends in return
            // null, so a non-null result is not guaranteed even though this token matched.
            return (T) getMyQuantificationPresenter(context, (IMyQuantificationView) view);
        } else if (clazz.equals(AbsCustomerDetialPresenter.class)) {//客源详情
            // The cast to ICustomerDetialView happens before the factory runs. A mismatched view
            // therefore fails with ClassCastException rather than reaching any city check.
            return (T) getCustomerDetialPresenter(context, (ICustomerDetialView) view);
        } else if (clazz.equals(AbsPropertyFragmentPresenter.class)) {//房源列表
            // Like most branches here, this one delegates to a factory whose last statement
            // returns null. A context for which no city check is true leaves the caller with null
            // rather than a default presenter.
            return (T) getPropertyFragmentPresenter(context, (IPropertyFragmentView) view);
        } else if (clazz.equals(AbsPropFilterPresenter.class)) { // 房源筛选
            // In every factory below, the Context is used only to run city checks and is never
            // handed to a constructor. Each presenter constructor in this file receives the view
            // alone.
            return (T) getPropFilterPresenter(context, (IPropFilterView) view);
        } else if (clazz.equals(AbsProspectingPhotoPresenter.class)) {//勘察拍照
            // The token and the view must be chosen together. Passing this view with a different
            // token, say AbsUploadImagePresenter.class, reaches the upload branch instead and
            // fails on the IUploadImageView cast there, unless the view also implements that
            // interface.
            return (T) getProspectingPhotoPresenter(context, (IProspectingPhotoView) view);
        } else if (clazz.equals(AbsAddContactPresenter.class)) {
            // Casts to IAddContactView. getAddContactPresenter then runs twelve city checks,
            // starting with isGuangZhou, and returns null if none passes.
            return (T) getAddContactPresenter(context, (IAddContactView) view);
        } else if (clazz.equals(AbsAddCustomerPresenter.class)) {//添加客源
            // getAddCustomerPresenter tests isGuangZhou first, while the property-detail factories
            // start with isBeiJing. The order changes which subclass is built only if two checks
            // are true for the same context at once.
            return (T) getAddCustomerPresenter(context, (IAddCustomerView) view);
        } else if (clazz.equals(AbsAddFollowPresenter.class)) {//写跟进
            // The follow factory has no fallback class, so a caller writing a follow-up must
            // handle null when the context matches none of the twelve cities.
            return (T) getAddFollowPresenter(context, (IAddFollowView) view);
        } else if (clazz.equals(AbsAgencyImgBrowsePresenter.class)) {//新房源大图查看
            return (T) getAgencyImgBrowsePresenter(context, (IAgencyImgBrowseView) view);
        } else if (clazz.equals(AbsImgSelectClassifyPresenter.class)) {//图片展示分类
            // Image classification and image browsing, in the branch above, use separate factories
            // with the same check order. Both may return null for the same unmatched context.
            return (T) getImgSelectClassifyPresenter(context, (IImgSelectClassifyView) view);
        } else if (clazz.equals(AbsMyCustomerPresenter.class)) {//我的客源
            return (T) getMyCustomerPresenter(context, (IMyCustomerView) view);
        } else if (clazz.equals(AbsOnlyTrustPresenter.class)) {//独家
            // OnlyTrust, PrivateCustomer and MyCustomer share one check order in their factories:
            // ShenZhen, TianJin, AMHQ, NanJing, BeiJing, GuangZhou, ChongQing, then the five
            // shared trailing checks.
            return (T) getOnlyTrustPresenter(context, (IOnlyTrustView) view);
        } else if (clazz.equals(AbsPrivateCustomerPresenter.class)) {//我的私盘
            return (T) getPrivateCustomerPresenter(context, (IPrivateCustomerView) view);
        } else if (clazz.equals(AbsRemindPresenter.class)) {//我的提醒
            return (T) getRemindPresenter(context, (IRemindView) view);
        } else if (clazz.equals(AbsReviewProspectingPresenter.class)) {//重新勘察，勘察确认
            // One token serves both review and confirmation of a survey. The city subclass chosen
            // by getReviewProspectingPresenter must cover both uses, because nothing here
            // distinguishes them.
            return (T) getReviewProspectingPresenter(context, (IReviewProspectingView) view);
        } else if (clazz.equals(AbsShakeCustomerInfoPresenter.class)) {//搜客源
            return (T) getShakeCustomerInfoPresenter(context, (IShakeCustomerInfoView) view);
        } else if (clazz.equals(AbsShakeEstInfoPresenter.class)) {//搜一搜
            // The shake-search factories for estates and for customers use different check orders:
            // this one has TianJin second, the customer one has GuangZhou second. For any context
            // where only one check is true, both pick the same city.
            return (T) getShakeEstInfoPresenter(context, (IShakeEstInfoView) view);
        } else if (clazz.equals(AbsAddNewOpeningPresenter.class)) {//开盘登记
            return (T) getAddNewOpeningPresenter(context, (IAddNewOpeningView) view);
        } else if (clazz.equals(AbsPropFollowDetailPresenter.class)) {//跟进详情
            return (T) getPropFollowDetailPresenter(context, (IPropFollowDetailView) view);
        } else if (clazz.equals(AbsPropSearchPresenter.class)) {//搜索
            return (T) getPropSearchPresenter(context, (IPropSearchView) view);
        } else if (clazz.equals(AbsSettingPresenter.class)) {//设置
            return (T) getSettingPresenter(context, (ISettingView) view);
        } else if (clazz.equals(AbsWebViewPresenter.class)) {//WebView
            return (T) getWebViewPresenter(context, (IWebViewView) view);
        } else if (clazz.equals(AbsUploadImagePresenter.class)) {//上传图片
            return (T) getUploadImagePresenter(context, (IUploadImageView) view);
        } else if (clazz.equals(AbsMainPresenter.class)) {//主页
            // Worked example: for a context where only isWuHan is true, getMainPresenter makes
            // eleven calls that return false and then builds MainWHPresenter. A context matching
            // none of the twelve checks returns null here.
            return (T) getMainPresenter(context, (IMainView) view);
        } else if (clazz.equals(AbsMyListFragmentPresenter.class)) {//TabList
            // The fragment-list factory uses the same twelve checks, in the same order, as the
            // main-page factory. A given context therefore gets matching city variants for both.
            return (T) getMyListFragmentPresenter(context, (IMyListFragmentView) view);
        } else if (clazz.equals(AbsConsignationDetailsPresenter.class)) {//委托详情
            // getConsignationDetailsPresenter ends with a shared ConsignationDetailsPresenter
            // instead of null. This branch returns a presenter for every context, but only
            // BeiJing, GuangZhou and NanJing get their own subclasses.
            return (T) getConsignationDetailsPresenter(context, (IConsignationDetailsView) view);
        } else if (clazz.equals(AbsConsignationRecordPresenter.class)) {//委托登记
            // Only isBeiJing selects a city subclass here. Every other context gets the common
            // ConsignationRecordPresenter, so the result is never null.
            return (T) getConsignationRecordPresenter(context, (IConsignationRecordView) view);
        } else if (clazz.equals(AbsOtherMessagePresenter.class)) {//其他信息
            // getOtherMessagePresenterr falls back to OtherMessagePresenter. The result is
            // non-null, with BeiJing and GuangZhou overriding it.
            return (T) getOtherMessagePresenterr(context, (IOtherMessageView) view);
        } else if (clazz.equals(AbsRealProspectingPresenter.class)) {//实勘
            // getRealProspectingPresenterr has no fallback, so this branch can return null, unlike
            // the other-message branch just above.
            return (T) getRealProspectingPresenterr(context, (IRealProspectingView) view);
        } else if (clazz.equals(AbsConsignationHistoryPresenter.class)) {//委托历史
            // The view is cast to IConsignationHistotyView, with the name as it is declared. A
            // view implementing any other interface fails the cast before the NanJing check runs.
            return (T) getAbsConsignationHistoryPresenter(context, (IConsignationHistotyView) view);
        } else if (clazz.equals(AbsChangeHouseDetailPresenter.class)) {//修改房源详情
            // The Context passed to this factory is never read, so every city gets the same
            // AbsChangeHouseDetailPresenter instance type.
            return (T) getAbsChangeHouseDetailPresenter(context, (IChangeHouseDetailView) view);
        } else if (clazz.equals(AbsWorkPresenter.class)) {//工作
            // getAbsWorkPresenter never returns null. BeiJing and TianJin get their own subclasses
            // and every other context gets WorkPresenter.
            return (T) getAbsWorkPresenter(context, (IWorkView) view);
        } else if (clazz.equals(AbsAddExtraFollowInfoPresenter.class)) {//补充跟进信息
            // Only three city checks pick subclasses here. Every other context receives the base
            // AbsAddExtraFollowInfoPresenter, so the result is non-null.
            return (T) getAbsAddExtraFollowInfoPresenter(context, (IAddExtraFollowInfoView) view);
        } else if (clazz.equals(AbsAddEtrustPresenter.class)) {//添加委托
            // The token is AbsAddEtrustPresenter while the view interface is IAddEntrustView.
            // Callers must pass the token exactly as spelled in this branch, or the chain falls
            // through to null.
            return (T) getAddEntrustPresenter(context, (IAddEntrustView) view);
        } else if (clazz.equals(AbsCalendarPresenter.class)) {//日程
            // getCalendarPresenter ends with CalendarPresenter, so every context gets a calendar
            // presenter. GuangZhou, TianJin, NanJing, ChongQing and ShenZhen get their own
            // subclasses.
            return (T) getCalendarPresenter(context, (ICalendarView) view);
        } else if (clazz.equals(AbsPropKeysPresenter.class)) {//钥匙管理
            // PropKeysGZPresenter is chosen only when isGuangZhou is true. All other contexts
            // share PropKeysPresenter.
            return (T) getPropKeysPresenter(context, (IPropKeysView) view);
        } else if (clazz.equals(AbsCalendarJourneyPresenter.class)) { // 日程行程
            // Unlike every other branch, the view is passed without a cast to a screen interface.
            // Any BaseProxyView reaches the constructor, and no ClassCastException can arise in
            // this branch.
            return (T) getCalendarJourneyPresenter(context, view);
        } else if (clazz.equals(AbsAddCustomerFollowPresenter.class)) { // 添加客源跟进
            // The customer-follow factory falls back to AddCustomerFollowPresenter, so this branch
            // is non-null. DongGuan and TianJin get their own subclasses.
            return (T) getAddCustomerFollowPresenter(context, (IAddCustomerFollowView) view);
        }
        // Reached only when clazz equals none of the tokens above, for example a city subclass
        // token or an unrelated class. Callers must be ready for null from this line as well as
        // from the factories that end in return null.
        return null;
    }

    /**
     * Builds CalendarJourneyGZPresenter when isGuangZhou is true and otherwise instantiates
     * AbsCalendarJourneyPresenter itself, so that class is concrete despite its prefix and this
     * factory never returns null. The parameter is the plain BaseProxyView because create passes
     * the view uncast.
     */
    private static AbsCalendarJourneyPresenter getCalendarJourneyPresenter(Context context, BaseProxyView view) {
        if (CityCodeUtil.isGuangZhou(context)) {
            return new CalendarJourneyGZPresenter(view);
        } else {
            return new AbsCalendarJourneyPresenter(view);
        }
    }

    /**
     * Only isNanJing selects a city subclass. Every other context gets the base
     * AbsConsignationHistoryPresenter, which is instantiated directly, so this factory never
     * returns null.
     */
    private static AbsConsignationHistoryPresenter getAbsConsignationHistoryPresenter(Context context, IConsignationHistotyView view) {
        if (CityCodeUtil.isNanJing(context)) {
            return new ConsignationHistoryNJPresenter(view);
        }
        // No else is needed. The NanJing branch returns, so control reaches this line only when
        // isNanJing is false.
        return new AbsConsignationHistoryPresenter(view);
    }

    /**
     * Context is accepted to match the other factories but is never read. The base presenter is
     * returned for every city, and a city variant would need a check placed before this return, in
     * the style of the neighbouring factories.
     */
    private static AbsChangeHouseDetailPresenter getAbsChangeHouseDetailPresenter(Context context, IChangeHouseDetailView view) {
        return new AbsChangeHouseDetailPresenter(view);
    }

    /**
     * isDongGuan, isHuiZhou and isWuHan choose the DG, HZ and WH subclasses. Any other context,
     * including one where isHangZhou is true, falls through to the base presenter, so the result
     * is never null. isHuiZhou maps to HZ classes here, while isHangZhou maps to ZJ classes in the
     * other factories.
     */
    private static AbsAddExtraFollowInfoPresenter getAbsAddExtraFollowInfoPresenter(Context context, IAddExtraFollowInfoView view) {
        if (CityCodeUtil.isDongGuan(context)) {
            return new AddExtraFollowInfoDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new AddExtraFollowInfoHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new AddExtraFollowInfoWHPresenter(view);
        }
        // Fallback for any context without its own subclass. For example, a context for which only
        // isBeiJing is true lands here with the base presenter.
        return new AbsAddExtraFollowInfoPresenter(view);
    }

    /**
     * Walks twelve checks in the order BeiJing, GuangZhou, TianJin, ShenZhen, NanJing, AMHQ,
     * ChongQing, ChangSha, HangZhou, DongGuan, HuiZhou, WuHan, and builds the subclass for the
     * first one that is true. Every factory below that ends in return null uses these same twelve
     * checks, with the last five always in this order.
     */
    private static AbsRealProspectingPresenter getRealProspectingPresenterr(Context context, IRealProspectingView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new RealProspectingBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new RealProspectingGZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new RealProspectingTJPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new RealProspectingSZPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new RealProspectingNJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            // isAMHQ selects the HQ subclass from the hengqin package.
            return new RealProspectingHQPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new RealProspectingCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new RealProspectingCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            // isHangZhou selects the ZJ subclass from the hangzhou package, and isHuiZhou two
            // checks later selects HZ. Keep this pairing when copying branches between factories.
            return new RealProspectingZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new RealProspectingDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new RealProspectingHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new RealProspectingWHPresenter(view);
        }
        // When none of the twelve checks is true, this returns null, and create passes that null
        // straight back to its caller without a default.
        return null;
    }

    /**
     * Same twelve checks in the same order as the real-prospecting factory above. The first true
     * check builds the matching list-fragment subclass around the view and returns it at once, so
     * later checks are not called.
     */
    private static AbsMyListFragmentPresenter getMyListFragmentPresenter(Context context, IMyListFragmentView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new MyListFragmentBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new MyListFragmentGZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new MyListFragmentTJPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new MyListFragmentSZPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new MyListFragmentNJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new MyListFragmentHQPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new MyListFragmentCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new MyListFragmentCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            // Here too isHangZhou maps to the ZJ class and isHuiZhou to the HZ class.
            return new MyListFragmentZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new MyListFragmentDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new MyListFragmentHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new MyListFragmentWHPresenter(view);
        }
        // No list-fragment presenter exists for a context that none of the checks recognise, so
        // the caller receives null.
        return null;
    }

    /**
     * Uses the twelve checks in the real-prospecting order. In the worst case, a context that
     * matches only the last city or none at all, all twelve CityCodeUtil calls run before the
     * method returns.
     */
    private static AbsMainPresenter getMainPresenter(Context context, IMainView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            // BeiJing is checked first, so a context for which it is true gets MainBJPresenter
            // after a single check call.
            return new MainBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new MainGZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new MainTJPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new MainSZPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new MainNJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new MainHQPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new MainCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new MainCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new MainZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new MainDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new MainHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new MainWHPresenter(view);
        }
        // Null for an unmatched context. The main screen's caller gets no presenter rather than a
        // shared default.
        return null;
    }

    /**
     * Starts with isTianJin and isShenZhen, and puts isGuangZhou seventh, unlike the property
     * factories. Each check still maps to its own city's subclass, so the order changes the
     * outcome only if two checks are true together.
     */
    private static AbsUploadImagePresenter getUploadImagePresenter(Context context, IUploadImageView view) {
        if (CityCodeUtil.isTianJin(context)) {
            return new UploadImageTJPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new UploadImageSZPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new UploadImageBJPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new UploadImageNJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            // isAMHQ maps to UploadImageHQPresenter from the hengqin package.
            return new UploadImageHQPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new UploadImageCQPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new UploadImageGZPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new UploadImageCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new UploadImageZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new UploadImageDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new UploadImageHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new UploadImageWHPresenter(view);
        }
        // Null when no check passes. There is no shared upload presenter to fall back on.
        return null;
    }

    /**
     * Same check order as the upload-image factory: TianJin, ShenZhen, BeiJing, NanJing, AMHQ,
     * ChongQing, GuangZhou, then ChangSha, HangZhou, DongGuan, HuiZhou, WuHan. Keeping the two in
     * step makes the web-view and upload presenters for a context come from the same city whenever
     * only one check is true.
     */
    private static AbsWebViewPresenter getWebViewPresenter(Context context, IWebViewView view) {
        if (CityCodeUtil.isTianJin(context)) {
            return new WebViewTJPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new WebViewSZPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new WebViewBJPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new WebViewNJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new WebViewHQPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new WebViewCQPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new WebViewGZPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new WebViewCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new WebViewZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new WebViewDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new WebViewHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new WebViewWHPresenter(view);
        }
        // Null for an unmatched context, as in the upload factory.
        return null;
    }

    /**
     * Checks run ShenZhen, AMHQ, BeiJing, NanJing, TianJin, GuangZhou, ChongQing, then the five
     * shared trailing checks. For a context where only isShenZhen is true, SettingSZPresenter is
     * built after one check call.
     */
    private static AbsSettingPresenter getSettingPresenter(Context context, ISettingView view) {
        if (CityCodeUtil.isShenZhen(context)) {
            return new SettingSZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new SettingHQPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new SettingBJPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new SettingNJPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new SettingTJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new SettingGZPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new SettingCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new SettingCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new SettingZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new SettingDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new SettingHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new SettingWHPresenter(view);
        }
        // Null when none of the twelve checks passes, so the settings screen's caller must handle
        // a missing presenter.
        return null;
    }

    /**
     * Shares its check order with the settings factory just above, from isShenZhen first to
     * isWuHan last, and builds a fresh search subclass on each call.
     */
    private static AbsPropSearchPresenter getPropSearchPresenter(Context context, IPropSearchView view) {
        if (CityCodeUtil.isShenZhen(context)) {
            return new PropSearchSZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new PropSearchHQPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new PropSearchBJPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new PropSearchNJPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new PropSearchTJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new PropSearchGZPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new PropSearchCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new PropSearchCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new PropSearchZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new PropSearchDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new PropSearchHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new PropSearchWHPresenter(view);
        }
        // Null for a context outside the twelve checks.
        return null;
    }

    /**
     * Checks run ShenZhen, AMHQ, GuangZhou, NanJing, BeiJing, ChongQing, TianJin, then ChangSha,
     * HangZhou, DongGuan, HuiZhou, WuHan. The first true check decides the subclass.
     */
    private static AbsPropFollowDetailPresenter getPropFollowDetailPresenter(Context context, IPropFollowDetailView view) {
        if (CityCodeUtil.isShenZhen(context)) {
            return new PropFollowDetailSZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new PropFollowDetailHQPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new PropFollowDetailGZPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new PropFollowDetailNJPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new PropFollowDetailBJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new PropFollowDetailCQPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new PropFollowDetailTJPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new PropFollowDetailCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            // isHangZhou produces PropFollowDetailZJPresenter, not an HZ class. HZ is reserved
            // here for isHuiZhou.
            return new PropFollowDetailZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new PropFollowDetailDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new PropFollowDetailHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new PropFollowDetailWHPresenter(view);
        }
        // Null when no check matches, like every factory in this file that has no shared fallback
        // class.
        return null;
    }

    /**
     * Uses the same order as the follow-detail factory above, starting ShenZhen, AMHQ, GuangZhou.
     * It builds the opening-registration subclass for the first true check.
     */
    private static AbsAddNewOpeningPresenter getAddNewOpeningPresenter(Context context, IAddNewOpeningView view) {
        if (CityCodeUtil.isShenZhen(context)) {
            return new AddNewOpeningSZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new AddNewOpeningHQPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new AddNewOpeningGZPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new AddNewOpeningNJPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new AddNewOpeningBJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new AddNewOpeningCQPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new AddNewOpeningTJPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new AddNewOpeningCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new AddNewOpeningZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new AddNewOpeningDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new AddNewOpeningHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new AddNewOpeningWHPresenter(view);
        }
        // Null when none of the twelve checks passes.
        return null;
    }

    /**
     * Checks run BeiJing, TianJin, NanJing, ChongQing, ShenZhen, GuangZhou, AMHQ, then the five
     * shared trailing checks. Example: a context where only isAMHQ is true causes six false calls
     * before ShakeEstInfoHQPresenter is built.
     */
    private static AbsShakeEstInfoPresenter getShakeEstInfoPresenter(Context context, IShakeEstInfoView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new ShakeEstInfoBJPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new ShakeEstInfoTJPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new ShakeEstInfoNJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new ShakeEstInfoCQPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new ShakeEstInfoSZPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new ShakeEstInfoGZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new ShakeEstInfoHQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new ShakeEstInfoCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new ShakeEstInfoZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new ShakeEstInfoDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new ShakeEstInfoHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new ShakeEstInfoWHPresenter(view);
        }
        // Null for an unmatched context.
        return null;
    }

    /**
     * Checks run BeiJing, GuangZhou, NanJing, ChongQing, ShenZhen, TianJin, AMHQ, then the five
     * shared trailing checks. This differs from the estate shake factory only in where GuangZhou
     * and TianJin sit.
     */
    private static AbsShakeCustomerInfoPresenter getShakeCustomerInfoPresenter(Context context, IShakeCustomerInfoView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new ShakeCustomerInfoBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new ShakeCustomerInfoGZPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new ShakeCustomerInfoNJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new ShakeCustomerInfoCQPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new ShakeCustomerInfoSZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new ShakeCustomerInfoTJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new ShakeCustomerInfoHQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new ShakeCustomerInfoCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new ShakeCustomerInfoZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new ShakeCustomerInfoDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new ShakeCustomerInfoHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new ShakeCustomerInfoWHPresenter(view);
        }
        // Null when no check matches.
        return null;
    }

    /**
     * Same order as the customer shake factory above. The first true check returns the
     * review-prospecting subclass and skips the rest.
     */
    private static AbsReviewProspectingPresenter getReviewProspectingPresenter(Context context, IReviewProspectingView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new ReviewProspectingBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new ReviewProspectingGZPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new ReviewProspectingNJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new ReviewProspectingCQPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new ReviewProspectingSZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new ReviewProspectingTJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new ReviewProspectingHQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new ReviewProspectingCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new ReviewProspectingZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new ReviewProspectingDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new ReviewProspectingHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new ReviewProspectingWHPresenter(view);
        }
        // Null for a context none of the twelve checks recognise.
        return null;
    }

    /**
     * Checks run BeiJing, TianJin, ChongQing, GuangZhou, NanJing, AMHQ, ShenZhen, then ChangSha,
     * HangZhou, DongGuan, HuiZhou, WuHan, and build the matching reminder subclass.
     */
    private static AbsRemindPresenter getRemindPresenter(Context context, IRemindView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new RemindBJPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new RemindTJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new RemindCQPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new RemindGZPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new RemindNJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new RemindHQPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new RemindSZPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new RemindCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new RemindZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new RemindDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new RemindHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new RemindWHPresenter(view);
        }
        // Null when no check passes.
        return null;
    }

    /**
     * Checks run ShenZhen, TianJin, AMHQ, NanJing, BeiJing, GuangZhou, ChongQing, then the five
     * shared trailing checks. The exclusive-listing, my-customer, image and follow factories below
     * use this same order.
     */
    private static AbsPrivateCustomerPresenter getPrivateCustomerPresenter(Context context, IPrivateCustomerView view) {
        if (CityCodeUtil.isShenZhen(context)) {
            return new PrivateCustomerSZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new PrivateCustomerTJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new PrivateCustomerHQPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new PrivateCustomerNJPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new PrivateCustomerBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new PrivateCustomerGZPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new PrivateCustomerCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new PrivateCustomerCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new PrivateCustomerZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new PrivateCustomerDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new PrivateCustomerHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new PrivateCustomerWHPresenter(view);
        }
        // Null for an unmatched context.
        return null;
    }

    /**
     * Same order as the private-customer factory. A context where only isGuangZhou is true passes
     * five false checks before OnlyTrustGZPresenter is built.
     */
    private static AbsOnlyTrustPresenter getOnlyTrustPresenter(Context context, IOnlyTrustView view) {
        if (CityCodeUtil.isShenZhen(context)) {
            return new OnlyTrustSZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new OnlyTrustTJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new OnlyTrustHQPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new OnlyTrustNJPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new OnlyTrustBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new OnlyTrustGZPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new OnlyTrustCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new OnlyTrustCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new OnlyTrustZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new OnlyTrustDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new OnlyTrustHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new OnlyTrustWHPresenter(view);
        }
        // Null when none of the checks is true.
        return null;
    }

    /**
     * Same ShenZhen-first order as the two factories above. It builds the my-customer subclass for
     * the first true check.
     */
    private static AbsMyCustomerPresenter getMyCustomerPresenter(Context context, IMyCustomerView view) {
        if (CityCodeUtil.isShenZhen(context)) {
            return new MyCustomerSZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new MyCustomerTJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new MyCustomerHQPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new MyCustomerNJPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new MyCustomerBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new MyCustomerGZPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new MyCustomerCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new MyCustomerCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new MyCustomerZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new MyCustomerDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new MyCustomerHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new MyCustomerWHPresenter(view);
        }
        // Null for an unmatched context.
        return null;
    }

    /**
     * Same ShenZhen-first order. Each city check creates the image-classify subclass from that
     * city's package.
     */
    private static AbsImgSelectClassifyPresenter getImgSelectClassifyPresenter(Context context, IImgSelectClassifyView view) {
        if (CityCodeUtil.isShenZhen(context)) {
            return new ImgSelectClassifySZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new ImgSelectClassifyTJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new ImgSelectClassifyHQPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new ImgSelectClassifyNJPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new ImgSelectClassifyBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new ImgSelectClassifyGZPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new ImgSelectClassifyCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new ImgSelectClassifyCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new ImgSelectClassifyZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new ImgSelectClassifyDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new ImgSelectClassifyHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new ImgSelectClassifyWHPresenter(view);
        }
        // Null when no check passes.
        return null;
    }

    /**
     * Same ShenZhen-first order as the image-classify factory, so a context gets both image
     * presenters from the same city whenever only one check is true.
     */
    private static AbsAgencyImgBrowsePresenter getAgencyImgBrowsePresenter(Context context, IAgencyImgBrowseView view) {
        if (CityCodeUtil.isShenZhen(context)) {
            return new AgencyImgBrowseSZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new AgencyImgBrowseTJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new AgencyImgBrowseHQPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new AgencyImgBrowseNJPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new AgencyImgBrowseBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new AgencyImgBrowseGZPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new AgencyImgBrowseCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new AgencyImgBrowseCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new AgencyImgBrowseZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new AgencyImgBrowseDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new AgencyImgBrowseHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new AgencyImgBrowseWHPresenter(view);
        }
        // Null for an unmatched context.
        return null;
    }

    /**
     * Same ShenZhen-first order, building the follow-up subclass for the first true check.
     */
    private static AbsAddFollowPresenter getAddFollowPresenter(Context context, IAddFollowView view) {
        if (CityCodeUtil.isShenZhen(context)) {
            return new AddFollowSZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new AddFollowTJPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new AddFollowHQPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new AddFollowNJPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new AddFollowBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new AddFollowGZPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new AddFollowCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new AddFollowCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new AddFollowZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new AddFollowDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new AddFollowHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new AddFollowWHPresenter(view);
        }
        // Null when none of the twelve checks passes.
        return null;
    }

    /**
     * Checks run GuangZhou, ShenZhen, AMHQ, BeiJing, ChongQing, TianJin, NanJing, then the five
     * shared trailing checks. The contact and prospecting-photo factories below use the same
     * order.
     */
    private static AbsAddCustomerPresenter getAddCustomerPresenter(Context context, IAddCustomerView view) {
        if (CityCodeUtil.isGuangZhou(context)) {
            return new AddCustomerGZPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new AddCustomerSZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new AddCustomerHQPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new AddCustomerBJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new AddCustomerCQPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new AddCustomerTJPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new AddCustomerNJPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new AddCustomerCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new AddCustomerZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new AddCustomerDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new AddCustomerHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new AddCustomerWHPresenter(view);
        }
        // Null for an unmatched context.
        return null;
    }

    /**
     * Same GuangZhou-first order as the add-customer factory. It builds the add-contact subclass
     * for the first true check.
     */
    private static AbsAddContactPresenter getAddContactPresenter(Context context, IAddContactView view) {
        if (CityCodeUtil.isGuangZhou(context)) {
            return new AddContactGZPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new AddContactSZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new AddContactHQPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new AddContactBJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new AddContactCQPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new AddContactTJPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new AddContactNJPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new AddContactCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new AddContactZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new AddContactDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new AddContactHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new AddContactWHPresenter(view);
        }
        // Null when no check passes.
        return null;
    }

    /**
     * Same GuangZhou-first order. A context where only isWuHan is true reaches the last branch
     * after eleven false calls.
     */
    private static AbsProspectingPhotoPresenter getProspectingPhotoPresenter(Context context, IProspectingPhotoView view) {
        if (CityCodeUtil.isGuangZhou(context)) {
            return new ProspectingPhotoGZPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new ProspectingPhotoSZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new ProspectingPhotoHQPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new ProspectingPhotoBJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new ProspectingPhotoCQPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new ProspectingPhotoTJPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new ProspectingPhotoNJPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new ProspectingPhotoCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new ProspectingPhotoZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new ProspectingPhotoDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new ProspectingPhotoHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new ProspectingPhotoWHPresenter(view);
        }
        // Null for an unmatched context.
        return null;
    }


    /**
     * Checks run GuangZhou, ShenZhen, AMHQ, NanJing, BeiJing, ChongQing, TianJin, then the five
     * shared trailing checks, building the property-filter subclass.
     */
    private static AbsPropFilterPresenter getPropFilterPresenter(Context context, IPropFilterView view) {
        if (CityCodeUtil.isGuangZhou(context)) {
            return new PropFilterGZPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new PropFilterSZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new PropFilterHQPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new PropFilterNJPresenter(view);
        } else if (CityCodeUtil.isBeiJing(context)) {
            return new PropFilterBJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new PropFilterCQPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new PropFilterTJPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new PropFilterCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new PropFilterZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new PropFilterDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new PropFilterHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new PropFilterWHPresenter(view);
        }
        // Null when none of the twelve checks is true.
        return null;
    }

    /**
     * Checks run BeiJing, GuangZhou, ShenZhen, AMHQ, NanJing, TianJin, ChongQing, then the five
     * shared trailing checks. The customer-detail, quantification and property-detail factories
     * below use this same order.
     */
    private static AbsPropertyFragmentPresenter getPropertyFragmentPresenter(Context context, IPropertyFragmentView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new PropertyFragmentBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new PropertyFragmentGZPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new PropertyFragmentSZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new PropertyFragmentHQPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new PropertyFragmentNJPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new PropertyFragmentTJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new PropertyFragmentCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new PropertyFragmentCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new PropertyFragmentZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new PropertyFragmentDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new PropertyFragmentHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new PropertyFragmentWHPresenter(view);
        }
        // Null for an unmatched context.
        return null;
    }

    /**
     * Same BeiJing-first order as the property-fragment factory. It builds the customer-detail
     * subclass for the first true check.
     */
    private static AbsCustomerDetialPresenter getCustomerDetialPresenter(Context context, ICustomerDetialView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new CustomerDetialBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new CustomerDetialGZPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new CustomerDetialSZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new CustomerDetialHQPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new CustomerDetialNJPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new CustomerDetialTJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new CustomerDetialCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new CustomerDetialCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new CustomerDetialZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new CustomerDetialDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new CustomerDetialHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new CustomerDetialWHPresenter(view);
        }
        // Null when no check passes.
        return null;
    }

    /**
     * Same BeiJing-first order. For a context where only isTianJin is true, five false calls
     * precede MyQuantificationTJPresenter.
     */
    private static AbsMyQuantificationPresenter getMyQuantificationPresenter(Context context, IMyQuantificationView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new MyQuantificationBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new MyQuantificationGZPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new MyQuantificationSZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new MyQuantificationHQPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new MyQuantificationNJPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new MyQuantificationTJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new MyQuantificationCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new MyQuantificationCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new MyQuantificationZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new MyQuantificationDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new MyQuantificationHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new MyQuantificationWHPresenter(view);
        }
        // Null for an unmatched context.
        return null;
    }

    /**
     * Same BeiJing-first order as the three factories above. This is the factory reached by the
     * first branch of create.
     */
    private static AbsPropDetailPresenter getPropDetailPresenter(Context context, IPropDetailView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new PropDetailBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new PropDetailGZPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new PropDetailSZPresenter(view);
        } else if (CityCodeUtil.isAMHQ(context)) {
            return new PropDetailHQPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new PropDetailNJPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new PropDetailTJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new PropDetailCQPresenter(view);
        } else if (CityCodeUtil.isChangSha(context)) {
            return new PropDetailCSPresenter(view);
        } else if (CityCodeUtil.isHangZhou(context)) {
            return new PropDetailZJPresenter(view);
        } else if (CityCodeUtil.isDongGuan(context)) {
            return new PropDetailDGPresenter(view);
        } else if (CityCodeUtil.isHuiZhou(context)) {
            return new PropDetailHZPresenter(view);
        } else if (CityCodeUtil.isWuHan(context)) {
            return new PropDetailWHPresenter(view);
        }
        // Null when none of the twelve checks is true, so the property-detail screen can receive
        // no presenter.
        return null;
    }

    /**
     * GuangZhou and TianJin get their own subclasses. Every other context falls through to
     * AddEntrustPresenter from the common package, so this factory never returns null.
     */
    private static AbsAddEtrustPresenter getAddEntrustPresenter(Context context, IAddEntrustView view) {
        if (CityCodeUtil.isGuangZhou(context)) {
            return new AddEntrustGZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new AddEntrustTJPresenter(view);
        }
        // Shared fallback. For example, a context where only isShenZhen is true receives this
        // presenter, since no ShenZhen entrust subclass is chosen here.
        return new AddEntrustPresenter(view);
    }

    /**
     * GuangZhou, TianJin, NanJing, ChongQing and ShenZhen get their own subclasses, checked in
     * that order. Any other context gets the common CalendarPresenter, so the result is never
     * null.
     */
    private static AbsCalendarPresenter getCalendarPresenter(Context context, ICalendarView view) {
        if (CityCodeUtil.isGuangZhou(context)) {
            return new CalendarGZPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new CalendarTJPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new CalendarNJPresenter(view);
        } else if (CityCodeUtil.isChongQing(context)) {
            return new CalendarCQPresenter(view);
        } else if (CityCodeUtil.isShenZhen(context)) {
            return new CalendarSZPresenter(view);
        }
        // Fallback for contexts such as one where only isBeiJing is true, since no BeiJing
        // calendar branch exists here.
        return new CalendarPresenter(view);
    }

    /**
     * Only isGuangZhou selects a subclass. All other contexts share PropKeysPresenter, so the
     * result is never null.
     */
    private static AbsPropKeysPresenter getPropKeysPresenter(Context context, IPropKeysView view) {
        if (CityCodeUtil.isGuangZhou(context)) {
            return new PropKeysGZPresenter(view);
        }
        return new PropKeysPresenter(view);
    }

    /**
     * BeiJing, GuangZhou and NanJing are checked in that order. Every other context falls back to
     * ConsignationDetailsPresenter, so this factory always returns a presenter.
     */
    private static AbsConsignationDetailsPresenter getConsignationDetailsPresenter(Context context, IConsignationDetailsView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new ConsignationDetailsBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new ConsignationDetailsGZPresenter(view);
        } else if (CityCodeUtil.isNanJing(context)) {
            return new ConsignationDetailsNJPresenter(view);
        }
        // Reached when none of the three checks is true, for example a context where only
        // isShenZhen is true.
        return new ConsignationDetailsPresenter(view);
    }

    /**
     * Only isBeiJing selects a subclass. Every other context gets ConsignationRecordPresenter, so
     * the result is never null.
     */
    private static AbsConsignationRecordPresenter getConsignationRecordPresenter(Context context, IConsignationRecordView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new ConsignationRecordBJPresenter(view);
        }
        return new ConsignationRecordPresenter(view);
    }

    /**
     * BeiJing and GuangZhou get their own subclasses. Every other context gets
     * OtherMessagePresenter, so this factory never returns null.
     */
    private static AbsOtherMessagePresenter getOtherMessagePresenterr(Context context, IOtherMessageView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new OtherMessageBJPresenter(view);
        } else if (CityCodeUtil.isGuangZhou(context)) {
            return new OtherMessageGZPresenter(view);
        }
        return new OtherMessagePresenter(view);
    }

    /**
     * BeiJing and TianJin get their own subclasses, checked in that order. Every other context
     * falls back to WorkPresenter.
     */
    private static AbsWorkPresenter getAbsWorkPresenter(Context context, IWorkView view) {
        if (CityCodeUtil.isBeiJing(context)) {
            return new WorkBJPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new WorkTJPresenter(view);
        }
        // Shared fallback for contexts where neither check is true, so create never receives null
        // from this factory.
        return new WorkPresenter(view);
    }

    /**
     * isDongGuan is tested before isTianJin. Every other context falls back to
     * AddCustomerFollowPresenter, so the result is never null.
     */
    private static AbsAddCustomerFollowPresenter getAddCustomerFollowPresenter(Context context, IAddCustomerFollowView view) {
        if (CityCodeUtil.isDongGuan(context)) {
            return new AddCustomerFollowDGPresenter(view);
        } else if (CityCodeUtil.isTianJin(context)) {
            return new AddCustomerFollowTJPresenter(view);
        }
        // Fallback reached when neither the DongGuan nor the TianJin check is true.
        return new AddCustomerFollowPresenter(view);
    }
}

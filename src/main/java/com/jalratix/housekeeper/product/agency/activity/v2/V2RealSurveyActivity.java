/*
 * Screen for entering, viewing and auditing a property survey: decoration type, appliance and
 * furniture entries, a written comment and three photo groups (indoor, community and floor plan).
 * On start it reads intent extras and requests the image rules. That response fills the photo
 * limits and the dictionary floor plans, then chains into fetching the existing survey, which
 * fills the widgets read-only. Bottom-bar clicks are routed by status code to dialogs that save,
 * submit, approve, reject, delete or clear. Saving validates the form, then a background thread
 * compresses local photos and starts uploads; the main-thread handler writes the returned paths
 * into mSelectList and sends the survey when mCompressCount reaches zero.
 */
package com.jalratix.housekeeper.product.agency.activity.v2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.activity.ImageDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.ImageListActivity;
import com.jalratix.housekeeper.product.agency.adapter.v1.DataFactory;
import com.jalratix.housekeeper.product.agency.api.ProspetingOperApi;
import com.jalratix.housekeeper.product.agency.api.V2ImageRulesApi;
import com.jalratix.housekeeper.product.agency.api.V2RealSurveyApi;
import com.jalratix.housekeeper.product.agency.api.V2RealSurveyDeleteApi;
import com.jalratix.housekeeper.product.agency.api.V2RealSurveyGetApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.ImagesItemBaseBean;
import com.jalratix.housekeeper.product.agency.bean.PermUserInfo;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.jalratix.housekeeper.product.agency.bean.V2ImageRulesBean;
import com.jalratix.housekeeper.product.agency.bean.V2ImageTagSelectBean;
import com.jalratix.housekeeper.product.agency.bean.V2RealSurveyBean;
import com.jalratix.housekeeper.product.agency.bean.V2RealSurveyGetBean;
import com.jalratix.housekeeper.product.agency.bean.V2RealSurveyReqBean;
import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;
import com.jalratix.housekeeper.sqlitemodel.AgencyPermUserInfo;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.CompressImageUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.utils.UploadImageUtil;
import com.jalratix.housekeeper.widget.CommentWidget;
import com.jalratix.housekeeper.widget.DoubleBottomWidget;
import com.jalratix.housekeeper.widget.HomeApplianceWidget;
import com.jalratix.housekeeper.widget.UpLoadImageWidget;
import com.jalratix.housekeeper.widget.V2SingleSelectItemWidget;
import com.jalratix.housekeeper.widget.V2UpLoadProgressWidget;
import com.jalratix.photoselector.PhotoSelectorActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.crud.DataSupport;

/**
 * Passes itself as the response listener to the rules, fetch and save APIs, and handles the
 * bottom-bar and upload-widget callbacks. Audit and delete calls use the separate listener from
 * getBaseResponseListener, so their AgencyBean results never reach response here.
 */
public class V2RealSurveyActivity extends AgencyActivity implements DoubleBottomWidget.DoubleBottomInterface,
        UpLoadImageWidget.UpLoadImageInterface, IProspectingPhotoView {
    /**
     * Each tag names a photo group. A widget callback reports its tag, which then selects the tag
     * catalogue in getTagList and the limit bean in intentExtra.
     */
    public static final String HOUSETYPE_TAG = "housetype_tag";
    public static final String PLOT_TAG = "plot_tag";
    public static final String INDOOR_TAG = "indoor_tag";
    public static final String PANORAMA_TAG = "panorama_tag";
    /**
     * Used as an intent action and also as the extra key for a returned list of tagged photos.
     * callBackList and lockHouseType both check for this action.
     */
    public static final String SELECT_TAG = "select_tag";
    /**
     * Extra key for the dictionary floor-plan list sent to ImageListActivity and for the chosen
     * plans it returns.
     */
    public static final String HOUSE_TYPE_PHOTO = "house_type_photo";

    private V2SingleSelectItemWidget mDecorate;
    private HomeApplianceWidget mJiaDian;
    private CommentWidget mRealSurve;
    private UpLoadImageWidget mIndoor;
    private UpLoadImageWidget mPlot;
    private UpLoadImageWidget mHouseType;
    private DoubleBottomWidget mBottom;
    /**
     * Set by limitsBeanType when the rules response arrives and null before that. intentExtra adds
     * no limit extras while its bean is null.
     */
    private V2ImageRulesBean.PhotoLimitsBean mIndoorLimitBean;
    private V2ImageRulesBean.PhotoLimitsBean mPlotLimitBean;
    private V2ImageRulesBean.PhotoLimitsBean mPanoramLimitBean;
    private V2ImageRulesBean.PhotoLimitsBean mHouseTypeLimitBean;
    /**
     * True when the property dictionary supplies floor plans. It is also forced true for a locked
     * room with exactly one plan. While true, setPhotosEdit hides the floor-plan add button.
     */
    private boolean mHasRoomTypePhoto;
    /**
     * When true, floor plans are chosen from mHouseRoomTypePhotoList through ImageListActivity
     * (request 400) instead of the photo selector.
     */
    private boolean mIsLockRoom;
    private ArrayList<V2ImageRulesBean.HouseRoomTypePhotoBean> mHouseRoomTypePhotoList;
    private V2UpLoadProgressWidget mProgress;
    /**
     * Holds the last appliance and furniture selection read from mJiaDian. It is overwritten by
     * both getElectricsBeans and getFurnituresList.
     */
    private List<StringKeyValueBean> mList;
    /**
     * Running byte total of compressed local photos. It is the denominator of the upload progress
     * percentage in the handler.
     */
    private long photosLength = 0;
    /**
     * Copied from saveDialog. When true, the survey request carries mRealKeyId; otherwise the
     * request's real key id is null.
     */
    private boolean mApiFlag = false;
    private String mKeyId;
    private String mRealKeyId;
    private String mDepartKeyId;
    /**
     * Holds -100 when the intent carried no status. leftClick also sets it to -100 on entering
     * edit mode.
     */
    private int mRealStatus;
    private String mPersonKeyId;
    /**
     * Photo counts per group as loaded from the server. Current size minus these gives the photos
     * added this session. Example: indoor max 20, 5 loaded, 7 shown gives a selector MAX_COUNT of
     * 20 - (7 - 5) = 18.
     */
    private int mSize, mPlotSize, mHouseSize;

    /**
     * Bytes reported so far by MU_PIC_UPLOAD_PROGRESS messages, summed for the percentage.
     */
    private long uploadedLength = 0;
    /**
     * Stays -1 until an upload thread sets it; see the counting comment in upLoadImageToServer.
     */
    private int mCompressCount = -1;
    /**
     * Created during field initialization with the no-argument Handler constructor, so it uses the
     * looper of the thread constructing the activity. The upload thread and UploadImageUtil post
     * results to it, and the results are applied on that thread.
     */
    private Handler mHandler = getHandler();
    /**
     * Parallel to mSelectList: at each index it holds either the remote path or the compressed
     * local copy to upload.
     */
    private List<String> mCompressList = new ArrayList<>();
    /**
     * Built by upLoadApi in the order indoor, community, floor plan. The handler replaces its
     * local paths in place with server paths, and getPhotosBeans later reads it.
     */
    private ArrayList<V2ImageTagSelectBean> mSelectList;
    /**
     * Photos that came from the server or from the floor-plan dictionary. Their count is
     * subtracted from the selection when the 30-per-submit cap is checked in judgeParams.
     */
    private List<V2ImageTagSelectBean> mSingleRoom = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.v2_act_real_survey;
    }

    @Override
    protected void initView() {
        mDecorate = (V2SingleSelectItemWidget) findViewById(R.id.decorate);
        mJiaDian = (HomeApplianceWidget) findViewById(R.id.jia_dian);
        mRealSurve = (CommentWidget) findViewById(R.id.real_surve);
        mIndoor = (UpLoadImageWidget) findViewById(R.id.indoor);
        mPlot = (UpLoadImageWidget) findViewById(R.id.plot);
        mHouseType = (UpLoadImageWidget) findViewById(R.id.house_type);
        mBottom = (DoubleBottomWidget) findViewById(R.id.bottom);
        mProgress = (V2UpLoadProgressWidget) findViewById(R.id.progress);
    }

    /**
     * 读取启动参数
     */
    protected void getIntentParams() {
        // A missing status extra yields -100. hiddenBottomView then skips the edit and delete
        // permission lookups.
        mRealKeyId = getIntent().getStringExtra("PROSPECTIN_KEYID");
        mRealStatus = getIntent().getIntExtra("REVIEW_PROSPECTING_STATUS", -100);
        mKeyId = getIntent().getStringExtra("TAG_PROPERTY_KEYID");
        mDepartKeyId = getIntent().getStringExtra("REVIEW_PROSPECTING_DEPART_KEYID");
        mPersonKeyId = getIntent().getStringExtra("TAG_KEYID");
    }

    @Override
    protected void appendEvents() {
        getIntentParams();
        setToolbar(R.id.toolbar);
        // Titled "upload survey" when there is no survey key id, otherwise "view survey".
        setToolbar(TextUtils.isEmpty(mRealKeyId) ? "上传实勘" : "查看实勘", true);
        mDecorate.setData(DataFactory.decorationData(this));
        mJiaDian.setData(DataFactory.homeElectricData(this));
        mBottom.setOnClickListener(this);
        mBottom.setText(mRealStatus);
        mIndoor.setUpLoadImageListtener(INDOOR_TAG, this);
        mPlot.setUpLoadImageListtener(PLOT_TAG, this);
        mHouseType.setUpLoadImageListtener(HOUSETYPE_TAG, this);
        mIndoor.setData(mIndoor.getList());
        mPlot.setData(mPlot.getList());
        mHouseType.setData(mHouseType.getList());
        // First step of the load chain; its V2ImageRulesBean response triggers getRealSurveyApi.
        // The loading dialog opened here is closed in response.
        V2ImageRulesApi imageRulesApi = new V2ImageRulesApi(this, this);
        imageRulesApi.setKeyId(mKeyId);
        imageRulesApi.setRealKeyId(mRealKeyId);
        aRequest(imageRulesApi);
        loadingDialog();
        hiddenBottomView();

        // In Nanjing the decoration defaults to the catalogue option labelled "精装" via
        // getDecorateText2, which also stores that option's key id.
        if (CityCodeUtil.isNanJing(this)) {
            mDecorate.setText(getDecorateText2("精装"));
        }

    }

    // 根据实勘状态和权限控制底部按钮的显示
    private void hiddenBottomView() {
        // The presenter answers permission questions from the status, department key id and person
        // key id.
        AbsProspectingPhotoPresenter presenter = PresenterCreator.create(V2RealSurveyActivity.this,
                this, AbsProspectingPhotoPresenter.class);
        boolean canEdit = !presenter.canReviewRealRospecting(mRealStatus, mDepartKeyId);

        boolean canOper = false;
        boolean canChange = false;
        boolean canClear = false;

        // Reads the first stored permission row and parses its JSON list; the first entry's uId
        // identifies the current user. This assumes a stored row and at least one list entry
        // exist.
        AgencyPermUserInfo sqlData = DataSupport.findFirst(AgencyPermUserInfo.class);
        Type type = new TypeToken<List<PermUserInfo>>() {
        }.getType();
        List<PermUserInfo> mList1 = new Gson().fromJson(sqlData.getPermUserInfo(), type);
        String uId = mList1.get(0).getIdentify().getUId();

        // Edit and delete rights are looked up only when a status was supplied; with -100 both
        // stay false.
        if (mRealStatus != -100) {
            canOper = presenter.canEditRealRospecting(mPersonKeyId, mDepartKeyId);
            canChange = presenter.canDeleteRealRospecting(mPersonKeyId, mDepartKeyId);
        }
        boolean isOwn;
        // isOwn is true only when the survey's person key id equals the current user's uId; a null
        // person key id gives false.
        if (mPersonKeyId != null && uId.equals(mPersonKeyId)) {
            isOwn = true;
        } else {
            isOwn = false;
        }

        //全部审核和部门审核权限
        boolean auditAll = PermUserUtil.hasRight("Property.RealSurvey.Audit-All");
        boolean auditDepart = PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")
                && PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(mDepartKeyId);

        // Unsubmitted shows the bar only to the owner, and unapproved only to auditors. Approved
        // and rejected show per-side buttons only in Nanjing and hide the bar elsewhere. A status
        // matching none of these branches leaves the bar's visibility unchanged.
        if (mRealStatus == RealStatus.UNSUBMIT.intValue()) {
            mBottom.setVisibility(isOwn ? View.VISIBLE : View.GONE);
        }

        if (mRealStatus == RealStatus.UNAPPROVED.intValue()) {
            mBottom.setVisibility(auditAll || auditDepart ? View.VISIBLE : View.GONE);
        }

        if (mRealStatus == RealStatus.APPROVED.intValue()) {
            if (CityCodeUtil.isNanJing(this)) {
                mBottom.setVisibility(canOper || canChange ? View.VISIBLE : View.GONE);
                mBottom.setLeftShow(canOper ? View.VISIBLE : View.GONE);
                mBottom.setRightShow(canChange ? View.VISIBLE : View.GONE);
            } else {
                mBottom.setVisibility(View.GONE);
            }

        }
        if (mRealStatus == RealStatus.REJECT.intValue()) {
            if (CityCodeUtil.isNanJing(this)) {
                mBottom.setVisibility(isOwn || canChange ? View.VISIBLE : View.GONE);
                mBottom.setLeftShow(isOwn ? View.VISIBLE : View.GONE);
                mBottom.setRightShow(canChange ? View.VISIBLE : View.GONE);
            } else {
                mBottom.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void response(Object obj) {
        // Three result types arrive here: save result, image rules and existing survey. Each one
        // closes the loading dialog first.
        if (obj instanceof V2RealSurveyBean) {
            cancelLoadingDialog();
            V2RealSurveyBean bean = (V2RealSurveyBean) obj;
            boolean flag = bean.getFlag();
            // On success the activity closes with RESULT_OK; on failure it shows the server
            // message and keeps the form for another attempt.
            if (flag) {
                toast("上传成功！");
                setResult(RESULT_OK, null);
                finish();
            } else {
                toast(bean.getErrorMsg());
            }

        }

        if (obj instanceof V2ImageRulesBean) {
            cancelLoadingDialog();
            V2ImageRulesBean bean = (V2ImageRulesBean) obj;
            V2ImageRulesBean.PropertyInfoBean propertyInfoBean = bean.getPropertyInfo();
            // The cast requires getHouseRoomTypePhoto to return an ArrayList; the value is also
            // passed to ImageListActivity as an extra.
            mHouseRoomTypePhotoList = (ArrayList<V2ImageRulesBean.HouseRoomTypePhotoBean>) bean.getHouseRoomTypePhoto();

            List<V2ImageRulesBean.PhotoLimitsBean> limitsList = bean.getPhotoLimits();
            limitsBeanType(limitsList);

            mHasRoomTypePhoto = propertyInfoBean.isHasRoomTypePhoto();
            mIsLockRoom = propertyInfoBean.isIsLockRoom();

            // A locked room with exactly one dictionary plan gets that plan filled in, and adding
            // is disabled. relationRoomType below then rebuilds the same one-item list and records
            // it in mSingleRoom.
            if (mIsLockRoom && mHouseRoomTypePhotoList.size() == 1) {
                mHouseType.setNoAdd();
                ArrayList<V2ImageTagSelectBean> roomTypeList = new ArrayList<>();
                V2ImageTagSelectBean houseBean = new V2ImageTagSelectBean();
                houseBean.setImagePath(mHouseRoomTypePhotoList.get(0).getImagePath());
                houseBean.setList(getTagList(HOUSETYPE_TAG));
                roomTypeList.add(houseBean);
                mHasRoomTypePhoto = true;
                mHouseType.setData(roomTypeList);
            }

            relationRoomType();

            // Chained here, not in appendEvents, so that limits and floor plans are in place
            // before the existing survey is applied.
            getRealSurveyApi();
        }

        if (obj instanceof V2RealSurveyGetBean) {
            cancelLoadingDialog();
            V2RealSurveyGetBean bean = (V2RealSurveyGetBean) obj;
            ArrayList<V2ImageTagSelectBean> mRoomList = new ArrayList<>();
            ArrayList<V2ImageTagSelectBean> mPlotList = new ArrayList<>();
            ArrayList<V2ImageTagSelectBean> mHouseList = new ArrayList<>();

            List<V2RealSurveyGetBean.PhotosBean> photos = bean.getPhotos();

            // The decoration key id, appliance and furniture lists, and comment from the server
            // are mapped back through the local catalogues.
            mDecorate.setText(getDecorateText(bean.getDecorationSituationKeyId()));
            mJiaDian.setSelectList(getJiaDianList(bean.getElectrics(), bean.getFurnitures()));
            mRealSurve.setText(bean.getRealSurveyComment());

            getPhotosData(mRoomList, mPlotList, mHouseList, photos);

            // These loaded counts let intentExtra and judgeParams work on newly added photos only.
            mSize = mRoomList.size();
            mPlotSize = mPlotList.size();
            mHouseSize = mHouseList.size();

            // Loaded photos go into mSingleRoom so they do not count toward the 30-photo cap on
            // the next save.
            mSingleRoom.addAll(mRoomList);
            mSingleRoom.addAll(mPlotList);
            mSingleRoom.addAll(mHouseList);

            mIndoor.setData(mRoomList);
            mPlot.setData(mPlotList);
            mHouseType.setData(mHouseList);

            // An existing survey is shown read-only; leftClick switches it to edit mode with
            // View.VISIBLE.
            setPhotosEdit(View.GONE);
        }

    }


    /**
     * Fetches only when a survey key id exists. Otherwise it closes the loading dialog left open
     * by the rules request.
     */
    private void getRealSurveyApi() {
        V2RealSurveyGetApi surveyGetApi = new V2RealSurveyGetApi(this, this);
        surveyGetApi.setRealKeyId(mRealKeyId);
        if (!TextUtils.isEmpty(mRealKeyId)) {
            aRequest(surveyGetApi);
            loadingDialog();
        } else {
            cancelLoadingDialog();
        }
    }

    // 设置是否能够编辑
    private void setPhotosEdit(int status) {
        // status is a View visibility constant applied to each widget's edit controls. The
        // floor-plan upload control is disabled in every case, and its add button is hidden when
        // dictionary plans exist.
        mDecorate.setEditStatus(status);
        mJiaDian.setEditStatus(status);
        mRealSurve.setEditStatus(status);
        mIndoor.setEditStatus(status);
        mPlot.setEditStatus(status);
        mHouseType.setEditStatus(status);

        mHouseType.setNoUpLoadImage();
        if (mHasRoomTypePhoto) {
            mHouseType.setNoAdd();
        }

    }

    //获取家电数据
    private List<StringKeyValueBean> getJiaDianList(List<V2RealSurveyGetBean.ElectricsBean> electrics,
                                                    List<V2RealSurveyGetBean.FurnituresBean> furnitures) {
        // Matches server items to catalogue entries by key id (the entry's value) and copies brand
        // and count into the catalogue entry before collecting it. Example: an electric whose key
        // id equals an entry's value with count 2 yields that entry with count "2". Server items
        // missing from the catalogue are dropped, and a null input list adds nothing.
        List<StringKeyValueBean> list = new ArrayList<>();
        List<StringKeyValueBean> furniture = DataFactory.furniture(this);
        List<StringKeyValueBean> electric = DataFactory.homeAppliance(this);
        if (electrics != null) {
            for (V2RealSurveyGetBean.ElectricsBean model : electrics) {
                for (StringKeyValueBean modle : electric) {
                    if (model.getElectricKeyId().equals(modle.getValue())) {
                        modle.setContent(model.getElectricBrand());
                        modle.setCount(String.valueOf(model.getElectricCount()));
                        list.add(modle);
                    }
                }
            }
        }
        if (furnitures != null) {
            for (V2RealSurveyGetBean.FurnituresBean model : furnitures) {
                for (StringKeyValueBean modle : furniture) {
                    if (model.getFurnitureKeyId().equals(modle.getValue())) {
                        modle.setContent(model.getFurnitureBrand());
                        modle.setCount(String.valueOf(model.getFurnitureCount()));
                        list.add(modle);
                    }
                }
            }
        }

        return list;
    }

    //设置装修类型
    private String getDecorateText(String id) {
        // Finds the label for a decoration key id and stores that id as the widget value. With no
        // match it returns "请选择" (please select) and leaves the value untouched.
        List<StringKeyValueBean> list = DataFactory.decorationData(this);
        for (StringKeyValueBean model : list) {
            if (model.getValue().equals(id)) {
                mDecorate.setValue(id);
                return model.getKey();
            }
        }
        return "请选择";
    }

    //设置装修类型
    private String getDecorateText2(String id) {
        // Returns the label and stores the matching key id; if no catalogue entry has that label
        // it returns "请选择".
        List<StringKeyValueBean> list = DataFactory.decorationData(this);
        for (StringKeyValueBean model : list) {
            // Ignores id when matching: it finds the option labelled "精装" by label and stores
            // that option's key id as the value.
            if (model.getKey().equals("精装")) {
                mDecorate.setValue(model.getValue());
                return model.getKey();
            }
        }
        return "请选择";
    }

    private void getPhotosData(ArrayList<V2ImageTagSelectBean> mRoomList,
                               ArrayList<V2ImageTagSelectBean> mPlotList,
                               ArrayList<V2ImageTagSelectBean> mHouseList,
                               List<V2RealSurveyGetBean.PhotosBean> photos) {
        // Splits server photos by imgClassId: 1 floor plan, 2 indoor, 3 community; any other class
        // is dropped. Each bean copies path, panorama flag, cover flag and panorama URL, plus a
        // tag list with the server's photo type marked.
        for (V2RealSurveyGetBean.PhotosBean model : photos) {
            int imgClassId = model.getImgClassId();
            V2ImageTagSelectBean bean = new V2ImageTagSelectBean();
            bean.setImagePath(model.getImgPath());
            bean.setPanorama(model.isIsPanorama());
            bean.setCover(model.isIsDefault());
            bean.setPanoramaPath(model.getKrPanoUrl());
            switch (imgClassId) {
                case 1:
                    bean.setList(getPhotosTagList(HOUSETYPE_TAG, model.getPhotoType()));
                    mHouseList.add(bean);
                    break;
                case 2:
                    bean.setList(getPhotosTagList(INDOOR_TAG, model.getPhotoType()));
                    mRoomList.add(bean);
                    break;
                case 3:
                    bean.setList(getPhotosTagList(PLOT_TAG, model.getPhotoType()));
                    mPlotList.add(bean);
                    break;
            }
        }
    }

    /**
     * Marks the catalogue entry whose label equals str and clears every other flag. If nothing
     * matches, all flags stay false and getPhotoTag later returns "".
     */
    private List<StringKeyValueBean> getPhotosTagList(String key, String str) {
        List<StringKeyValueBean> beanList = getTagList(key);
        List<StringKeyValueBean> list = new ArrayList<>();
        for (StringKeyValueBean model : beanList) {
            model.setFlag(model.getKey().equals(str));
            list.add(model);
        }
        return list;
    }

    //关联户型图和房间类型
    private void relationRoomType() {
        // Runs only when the dictionary reports floor plans and the list is non-empty. Every
        // dictionary plan becomes an untagged floor-plan photo, adding is disabled, and the plans
        // are counted in mSingleRoom.
        if (mHasRoomTypePhoto && mHouseRoomTypePhotoList != null && mHouseRoomTypePhotoList.size() > 0) {
            ArrayList<V2ImageTagSelectBean> roomTypeList = new ArrayList<>();

            for (V2ImageRulesBean.HouseRoomTypePhotoBean model : mHouseRoomTypePhotoList) {
                V2ImageTagSelectBean bean = new V2ImageTagSelectBean();
                bean.setImagePath(model.getImagePath());
                bean.setList(getTagList(HOUSETYPE_TAG));
                roomTypeList.add(bean);
            }
            mHouseType.setNoAdd();
            mHouseType.setData(roomTypeList);
            mSingleRoom.addAll(roomTypeList);
        }
    }

    private void limitsBeanType(List<V2ImageRulesBean.PhotoLimitsBean> limitsList) {
        // Assigns each limit by its photo-type label: indoor, community, floor plan or panorama.
        // Unknown labels are ignored, and a repeated label keeps the last one.
        for (int i = 0; i < limitsList.size(); i++) {
            V2ImageRulesBean.PhotoLimitsBean limitsBean = limitsList.get(i);
            switch (limitsBean.getPhotoType()) {
                case "室内图":
                    mIndoorLimitBean = limitsBean;
                    break;
                case "小区图":
                    mPlotLimitBean = limitsBean;
                    break;
                case "户型图":
                    mHouseTypeLimitBean = limitsBean;
                    break;
                case "全景图":
                    mPanoramLimitBean = limitsBean;
                    break;
            }
        }
    }


    @Override
    public void jumpAddImage(String flag) {
        // Request codes 100, 200 and 300 map back in onActivityResult to the indoor, community and
        // floor-plan widgets. Locked floor plans go to ImageListActivity with code 400 instead.
        Intent intent = new Intent(getContext(), PhotoSelectorActivity.class);
        intent.putExtra("com.jalratix.photoselector.SELECT_MODE", 0);
        intent.putExtra("com.jalratix.photoselector.SHOW_CAMERE", true);
        switch (flag) {
            case INDOOR_TAG:
                intentExtra(intent, INDOOR_TAG, mIndoorLimitBean);
                intent.putExtra("IMAGE_TAG", INDOOR_TAG);
                startActivityForResult(intent, 100);
                break;
            case PLOT_TAG:
                intentExtra(intent, PLOT_TAG, mPlotLimitBean);
                intent.putExtra("IMAGE_TAG", PLOT_TAG);
                startActivityForResult(intent, 200);
                break;
            case HOUSETYPE_TAG:
                // A locked room shows only dictionary plans; with none available it shows a "no
                // floor plan in this dictionary" toast and opens nothing.
                if (mIsLockRoom) {
                    if (mHouseRoomTypePhotoList != null && mHouseRoomTypePhotoList.size() > 0) {
                        Intent houseTypePhotointent = new Intent(this, ImageListActivity.class);
                        // Marks plans already in the widget as checked, so the list opens with the
                        // current choice preselected.
                        setSelectStatus();
                        houseTypePhotointent.putExtra(HOUSE_TYPE_PHOTO, mHouseRoomTypePhotoList);
                        houseTypePhotointent.putExtra("image_type", 1);
                        startActivityForResult(houseTypePhotointent, 400);
                    } else {
                        toast("该楼盘字典无户型图");
                    }
                } else {
                    intentExtra(intent, HOUSETYPE_TAG, mHouseTypeLimitBean);
                    intent.putExtra("IMAGE_TAG", HOUSETYPE_TAG);
                    startActivityForResult(intent, 300);
                }
                break;
        }
    }

    /**
     * Clears every checked flag, then checks each dictionary plan whose path appears in the
     * floor-plan widget. Example: with plans A, B, C and widget paths [B], only B ends up checked.
     */
    private void setSelectStatus() {
        for (V2ImageRulesBean.HouseRoomTypePhotoBean bean : mHouseRoomTypePhotoList) {
            bean.setChecked(false);
        }

        for (V2ImageRulesBean.HouseRoomTypePhotoBean model : mHouseRoomTypePhotoList) {
            for (V2ImageTagSelectBean bean : mHouseType.getList()) {
                if (model.getImagePath().equals(bean.getImagePath())) {
                    model.setChecked(true);
                }
            }
        }
    }

    @Override
    public void addPanoramaImage(String flag) {
        Intent intent = new Intent(getContext(), PhotoSelectorActivity.class);
        intent.putExtra("com.jalratix.photoselector.SELECT_MODE", 0);
        intent.putExtra("com.jalratix.photoselector.SHOW_CAMERE", true);
        intentExtra(intent, PANORAMA_TAG, mPanoramLimitBean);
        switch (flag) {
            case INDOOR_TAG:
                intent.putExtra("com.jalratix.photoselector.MAX_COUNT",
                        mIndoorLimitBean.getMaxCount() - mIndoor.getList().size());
                intent.putExtra("IMAGE_TAG", PANORAMA_TAG);
                startActivityForResult(intent, 500);
                break;
            case PLOT_TAG:
                intent.putExtra("com.jalratix.photoselector.MAX_COUNT",
                        mPlotLimitBean.getMaxCount() - mPlot.getList().size());
                intent.putExtra("IMAGE_TAG", PANORAMA_TAG);
                startActivityForResult(intent, 600);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. jumpImageDetail reuses codes 100, 200 and 300, so its
        // results land in the same branches, and callBackList separates them by intent action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    callBackList(data, mIndoor, false, INDOOR_TAG);
                    break;
                case 200:
                    callBackList(data, mPlot, false, PLOT_TAG);
                    break;
                case 300:
                    callBackList(data, mHouseType, false, HOUSETYPE_TAG);
                    break;
                case 400:
                    lockHouseType(data, HOUSETYPE_TAG);
                    break;
                case 500:
                    callBackList(data, mIndoor, true, INDOOR_TAG);
                    break;
                case 600:
                    callBackList(data, mPlot, true, PLOT_TAG);
                    break;
            }
        }

    }

    /**
     * Replaces the floor-plan list with the plans chosen in ImageListActivity, adds them to
     * mSingleRoom, then resyncs each dictionary plan's checked flag against the new list.
     */
    private void lockHouseType(Intent data, String tag) {
        if (data.getAction().equals(SELECT_TAG)) {
            ArrayList<ImagesItemBaseBean> houseImageList = (ArrayList<ImagesItemBaseBean>) data.getSerializableExtra(HOUSE_TYPE_PHOTO);
            ArrayList<V2ImageTagSelectBean> photoTypeList = new ArrayList<>();

            for (ImagesItemBaseBean bean : houseImageList) {
                V2ImageTagSelectBean tagBean = new V2ImageTagSelectBean();
                tagBean.setImagePath(bean.getImgPath());
                tagBean.setList(getTagList(tag));
                photoTypeList.add(tagBean);
            }

            mHouseType.setData(photoTypeList);

            mSingleRoom.addAll(photoTypeList);

            for (V2ImageRulesBean.HouseRoomTypePhotoBean model : mHouseRoomTypePhotoList) {
                boolean flag = isCheckedLock(model.getImagePath());
                model.setChecked(flag);
            }
        }
    }

    /**
     * Linear search of the floor-plan widget by path; path must be non-null.
     */
    private boolean isCheckedLock(String path) {
        ArrayList<V2ImageTagSelectBean> list = mHouseType.getList();
        for (V2ImageTagSelectBean model : list) {
            if (path.equals(model.getImagePath())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void jumpImageDetail(String flag, int position) {
        Intent intentTag = new Intent(this, V2SelectImageTagActivity.class);
        Intent intent = new Intent(this, ImageDetailActivity.class);
        intentTag.putExtra("position", "" + position);
        intentTag.putExtra("status", mRealStatus);
        intent.putExtra("downLoda", 100);
        Bundle bundle = new Bundle();
        switch (flag) {
            case INDOOR_TAG:
                bundle.putSerializable("content-image", mIndoor.getList());
                intentTag.putExtras(bundle);
                intentTag.putExtra("image-type", INDOOR_TAG);
                intent.putExtra("item_current_position", position);
                intent.putExtra("all_item", changeListType(mIndoor.getList()));
                startActivityForResult(mRealStatus == RealStatus.UNSUBMIT.intValue()
                        || mRealStatus == RealStatus.UNAPPROVED.intValue()
                        || mRealStatus == RealStatus.APPROVED.intValue()
                        || mRealStatus == RealStatus.REJECT.intValue() ? intent : intentTag, 100);

                break;
            case PLOT_TAG:
                bundle.putSerializable("content-image", mPlot.getList());
                intentTag.putExtras(bundle);
                intentTag.putExtra("image-type", PLOT_TAG);
                intent.putExtra("item_current_position", position);
                intent.putExtra("all_item", changeListType(mPlot.getList()));
                startActivityForResult(mRealStatus == RealStatus.UNSUBMIT.intValue()
                        || mRealStatus == RealStatus.UNAPPROVED.intValue()
                        || mRealStatus == RealStatus.APPROVED.intValue()
                        || mRealStatus == RealStatus.REJECT.intValue() ? intent : intentTag, 200);
                break;
            case HOUSETYPE_TAG:
                bundle.putSerializable("content-image", mHouseType.getList());
                intentTag.putExtras(bundle);
                // The tag screen is told whether floor plans come from the dictionary.
                intentTag.putExtra("relation-room-type", mHasRoomTypePhoto);
                intentTag.putExtra("image-type", HOUSETYPE_TAG);
                intent.putExtra("item_current_position", position);
                intent.putExtra("all_item", changeListType(mHouseType.getList()));
                startActivityForResult(mRealStatus == RealStatus.UNSUBMIT.intValue()
                        || mRealStatus == RealStatus.UNAPPROVED.intValue()
                        || mRealStatus == RealStatus.APPROVED.intValue()
                        || mRealStatus == RealStatus.REJECT.intValue() ? intent : intentTag, 300);
                break;
        }
    }

    /**
     * Converts widget beans to ImagesItemBaseBean for the detail screen. The photo type is the
     * label of the selected tag, or "" when untagged.
     */
    private ArrayList<ImagesItemBaseBean> changeListType(List<V2ImageTagSelectBean> list) {
        ArrayList<ImagesItemBaseBean> newList = new ArrayList<>();
        for (V2ImageTagSelectBean model : list) {
            ImagesItemBaseBean bean = new ImagesItemBaseBean();
            bean.setImgPath(model.getImagePath());
            bean.setKrPanoUrl(model.getPanoramaPath());
            bean.setDefault(model.isCover());
            bean.setPanorama(model.isPanorama());
            bean.setPhotoType(getPhotoTagText(model));
            newList.add(bean);
        }
        return newList;
    }

    @NonNull
    private List<V2RealSurveyReqBean.ElectricsBean> getElectricsBeans() {
        mList = mJiaDian.getList();
        if (mList == null) {
            return null;
        }
        List<V2RealSurveyReqBean.ElectricsBean> listElectrics = new ArrayList<>();
        List<StringKeyValueBean> list = DataFactory.homeAppliance(this);
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                StringKeyValueBean beanSelect = mList.get(i);
                StringKeyValueBean beanAll = list.get(j);
                if (beanSelect.getKey().equals(beanAll.getKey())) {
                    V2RealSurveyReqBean.ElectricsBean bean = new V2RealSurveyReqBean.ElectricsBean();
                    bean.setElectricName(beanSelect.getKey());
                    bean.setElectricKeyId(beanSelect.getValue());
                    if (CityCodeUtil.isNanJing(this)) {
                        bean.setElectricCount(TextUtils.isEmpty(beanSelect.getCount()) ? null : Integer.parseInt(beanSelect.getCount()));
                    }
                    bean.setElectricBrand(beanSelect.getContent());
                    listElectrics.add(bean);
                }
            }
        }
        return listElectrics;
    }

    @NonNull
    private List<V2RealSurveyReqBean.FurnituresBean> getFurnituresList() {
        mList = mJiaDian.getList();
        if (mList == null) {
            return null;
        }
        List<V2RealSurveyReqBean.FurnituresBean> listElectrics = new ArrayList<>();
        List<StringKeyValueBean> list = DataFactory.furniture(this);
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                StringKeyValueBean beanSelect = mList.get(i);
                StringKeyValueBean beanAll = list.get(j);
                if (beanSelect.getKey().equals(beanAll.getKey())) {
                    V2RealSurveyReqBean.FurnituresBean bean = new V2RealSurveyReqBean.FurnituresBean();
                    bean.setFurnitureName(beanSelect.getKey());
                    bean.setFurnitureKeyId(beanSelect.getValue());
                    if (CityCodeUtil.isNanJing(this)) {
                        bean.setFurnitureCount(TextUtils.isEmpty(beanSelect.getCount()) ? null : Integer.parseInt(beanSelect.getCount()));
                    }
                    bean.setFurnitureBrand(beanSelect.getContent());
                    listElectrics.add(bean);
                }
            }
        }
        return listElectrics;
    }

    /**
     * Copies dimension, file-size and scale limits from the bean. MAX_COUNT is the max minus
     * photos added this session: e.g. max 5, 3 loaded, 4 shown gives 5 - (4 - 3) = 4. A null bean
     * adds no extras at all.
     */
    private void intentExtra(Intent intent, String key, V2ImageRulesBean.PhotoLimitsBean bean) {
        if (bean != null) {
            intent.putExtra("MIN_HEIGHT", bean.getMinHeight());
            intent.putExtra("MIN_WHITH", bean.getMinWidth());
            intent.putExtra("MAX_HEIGHT", bean.getMaxHeight());
            intent.putExtra("MAX_WHITH", bean.getMaxWidth());
            intent.putExtra("MAX_SIZE", bean.getMaxSize());
            intent.putExtra("MIN_SIZE", bean.getMinSize());
            intent.putExtra("MAX_SCALE", bean.getMaxScale());
            intent.putExtra("MIN_SCALE", bean.getMinScale());
            switch (key) {
                case INDOOR_TAG:
                    int count = bean.getMaxCount() - (mIndoor.getList().size() - mSize);
                    intent.putExtra("com.jalratix.photoselector.MAX_COUNT", count);
                    break;
                case PLOT_TAG:
                    intent.putExtra("com.jalratix.photoselector.MAX_COUNT", bean.getMaxCount() - (mPlot.getList().size() - mPlotSize));
                    break;
                case HOUSETYPE_TAG:
                    intent.putExtra("com.jalratix.photoselector.MAX_COUNT", bean.getMaxCount() - (mHouseType.getList().size() - mHouseSize));
                    break;
            }
        }
    }

    /**
     * The result's intent action decides the handling. "LIST" appends several paths, "PATH"
     * appends one path, and SELECT_TAG replaces the whole list with the edited one from the tag
     * screen. New photos start uncovered, with the given panorama flag and a fresh untagged
     * catalogue.
     */
    private void callBackList(Intent data, UpLoadImageWidget widget, boolean isPanorama, String tag) {
        if (data.getAction().equals("PhotoSelectorActivity.LIST")) {
            List<String> listfile = data.getStringArrayListExtra("com.jalratix.photoselector.SELECT_LIST");
            ArrayList<V2ImageTagSelectBean> listWithDefault = widget.getList();
            if (listfile != null) {
                for (String s : listfile) {
                    V2ImageTagSelectBean bean = new V2ImageTagSelectBean();
                    bean.setImagePath(s);
                    bean.setCover(false);
                    bean.setPanorama(isPanorama);
                    bean.setList(getTagList(tag));
                    listWithDefault.add(bean);
                }
                widget.setData(listWithDefault);
            }
        }
        if (data.getAction().equals("PhotoSelectorActivity.PATH")) {
            String filePath = data.getStringExtra("com.jalratix.photoselector.SELECT_PATH");
            V2ImageTagSelectBean bean = new V2ImageTagSelectBean();
            bean.setImagePath(filePath);
            bean.setCover(false);
            bean.setPanorama(isPanorama);
            bean.setList(getTagList(tag));
            ArrayList<V2ImageTagSelectBean> listPath = widget.getList();
            listPath.add(bean);
            widget.setData(listPath);
        }

        if (data.getAction().equals(SELECT_TAG)) {
            ArrayList<V2ImageTagSelectBean> lisTag = (ArrayList<V2ImageTagSelectBean>) data.getSerializableExtra(SELECT_TAG);
            widget.setData(lisTag);
        }
    }

    /**
     * Returns a fresh catalogue list on each call, so every photo owns its own flags. An unknown
     * tag returns an empty list.
     */
    private List<StringKeyValueBean> getTagList(String tag) {
        List<StringKeyValueBean> list = new ArrayList<>();
        switch (tag) {
            case INDOOR_TAG:
                list = DataFactory.indoorData(this);
                break;
            case PLOT_TAG:
                list = DataFactory.plotData(this);
                break;
            case HOUSETYPE_TAG:
                list = DataFactory.houseTypeData(this);
                break;
        }

        return list;
    }

    /**
     * Clears every field locally; no request is sent. Only in Nanjing does the decoration label go
     * back to the default option.
     */
    private void resetValue() {
        mDecorate.setText(CityCodeUtil.isNanJing(this) ? getDecorateText2("精装") : (null));
        mDecorate.setValue((null));
        mJiaDian.setData(null);
        mRealSurve.setText((null));
        mIndoor.setData(null);
        mPlot.setData(null);
        mHouseType.setData(null);
    }

    @Override
    public void leftClick(int status) {
        switch (status) {
            case -1:
            case 1:
                mBottom.setText(200);
                mRealStatus = -100;
                setPhotosEdit(View.VISIBLE);
                mBottom.setRightShow(View.GONE);
                break;
            case 100:
                confirmDialog(false, mRealStatus, "删除");
                break;
            case 200:
                saveDialog(true, "保存");
                break;
            case -3:
                mBottom.setText(100);
                mRealStatus = -100;
                setPhotosEdit(View.VISIBLE);
                break;
            case 0:
                confirmDialog(true, RealStatus.APPROVED, "通过");
                break;
            default:
                deleteDialog();
                break;
        }
    }


    @Override
    public void rightClick(int status) {
        switch (status) {
            case -1:
            case 1:
                confirmDialog(false, mRealStatus, "删除");
                break;
            case 100:
                saveDialog(true, "保存");
                break;
            case -3:
                confirmDialog(true, RealStatus.UNAPPROVED, "提交");
                break;
            case 0:
                // Tianjin rejects after a plain confirmation and Nanjing asks for a reason; in
                // other cities this button does nothing.
                if (CityCodeUtil.isTianJin(this)) {
                    confirmDialog(true, RealStatus.REJECT, "拒绝");
                } else if (CityCodeUtil.isNanJing(this)) {
                    rejectDialog(RealStatus.REJECT);
                }
                break;
            default:
                saveDialog(false, "保存");
                break;
        }

    }

    // 清空已填写的内容
    private void deleteDialog() {
        // Confirming only calls resetValue; nothing is sent to the server.
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage(String.format(Locale.CHINA, "您确认要%s该实勘吗?", "清空"))
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resetValue();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The flag is stored only when the user confirms. It is read later by the handler, after
     * uploads finish, to choose which key id the survey request carries.
     */
    private void saveDialog(final boolean apiFlag, String tip) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage(String.format(Locale.CHINA, "您确认要%s该实勘吗?", tip))
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mApiFlag = apiFlag;
                        upLoadApi();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * operFlag true sends an audit-status change for mRealKeyId; false deletes the survey. Both
     * results go to getBaseResponseListener.
     */
    private void confirmDialog(final boolean operFlag, final int status, String tip) {
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage(String.format(Locale.CHINA, "您确认要%s该实勘吗?", tip))
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (operFlag) {
                            ProspetingOperApi api = new ProspetingOperApi(V2RealSurveyActivity.this, getBaseResponseListener());
                            api.setKeyId(mRealKeyId);
                            api.setAuditStatus(status);
                            aRequest(api);
                        } else {
                            V2RealSurveyDeleteApi api = new V2RealSurveyDeleteApi(V2RealSurveyActivity.this, getBaseResponseListener());
                            api.setRealKeyId(mRealKeyId);
                            aRequest(api);
                        }
                        loadingDialog();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void rejectDialog(final int status) {
        // Typing past 199 characters shows a warning toast but does not stop input. A blank reason
        // shows a toast and sends nothing. No loading dialog is opened for this request.
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_consignation_reject, null);
        final EditText et_rejectreson = (EditText) contentView.findViewById(R.id.et_rejectreson);
        et_rejectreson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 199) {
                    toast(getString(R.string.refuse_reason_count));
                }
            }
        });
        new AlertDialog.Builder(this).setView(contentView).setTitle("请输入拒绝理由")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!StringUtil.isAllBlank(et_rejectreson.getText().toString())) {
                            ProspetingOperApi api = new ProspetingOperApi(V2RealSurveyActivity.this, getBaseResponseListener());
                            api.setKeyId(mRealKeyId);
                            api.setReason(et_rejectreson.getText().toString());
                            api.setAuditStatus(status);
                            aRequest(api);
                        } else {
                            toast("请输入拒绝理由");
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    private ResponseListener getBaseResponseListener() {
        // Handles AgencyBean results from audit and delete calls. Success closes with RESULT_OK;
        // failure shows the server message. A network error only closes the loading dialog.
        return new ResponseListener() {
            @Override
            public void response(Object obj) {
                if (obj instanceof AgencyBean) {
                    cancelLoadingDialog();
                    AgencyBean agencyBean = (AgencyBean) obj;
                    if (agencyBean.getFlag()) {
                        toast("操作成功!");
                        setResult(RESULT_OK, null);
                        finish();
                    } else {
                        toast(agencyBean.getErrorMsg());
                    }
                }

            }

            @Override
            public void responseError(VolleyError volleyError) {
                cancelLoadingDialog();
            }
        };
    }

    private void upLoadApi() {
        // mSelectList is filled only when all three widget lists are non-null. Upload starts only
        // after judgeParams passes, and the progress bar is shown first.
        mSelectList = new ArrayList<>();
        if (mIndoor.getList() != null && mPlot.getList() != null && mHouseType.getList() != null) {
            mSelectList.addAll(mIndoor.getList());
            mSelectList.addAll(mPlot.getList());
            mSelectList.addAll(mHouseType.getList());
        }
        if (judgeParams()) {
            mProgress.setVisibility(View.VISIBLE);
            upLoadImageToServer(mSelectList);
        }
    }

    private void upLoadRealSurvey(String keyId) {
        // keyId is mRealKeyId or null, as chosen by mApiFlag. Photo paths come from mSelectList
        // after the handler has swapped in server paths.
        V2RealSurveyApi mApi = new V2RealSurveyApi(this, this);
        V2RealSurveyReqBean bean = new V2RealSurveyReqBean();
        bean.setKeyId(mKeyId);
        bean.setRealKeyId(keyId);
        bean.setIsMobileRequest(true);
        bean.setDecorationSituationKeyId(mDecorate.getValue());
        bean.setElectrics(getElectricsBeans());
        bean.setFurnitures(getFurnituresList());
        bean.setRealSurveyComment(mRealSurve.getText());
        bean.setPhotos(getPhotosBeans());
        mApi.setParam(bean);
        aRequest(mApi);
        loadingDialog();
    }

    @NonNull
    private ArrayList<V2RealSurveyReqBean.PhotosBean> getPhotosBeans() {
        ArrayList<V2RealSurveyReqBean.PhotosBean> list = new ArrayList<>();
        for (V2ImageTagSelectBean model : mSelectList) {
            V2RealSurveyReqBean.PhotosBean bean = new V2RealSurveyReqBean.PhotosBean();
            bean.setPhotoTypeKeyId(getPhotoTag(model));
            bean.setPhotoPath(model.getImagePath());
            bean.setIsPanorama(model.isPanorama());
            bean.setHasDefault(model.isCover());
            list.add(bean);
        }
        return list;
    }

    /**
     * Returns the value of the first flagged tag, or "" when none is flagged; judgeParams uses the
     * empty result to block untagged photos.
     */
    private String getPhotoTag(V2ImageTagSelectBean bean) {
        List<StringKeyValueBean> list = bean.getList();
        for (StringKeyValueBean model : list) {
            Boolean flag = model.getFlag();
            if (flag != null && flag) {
                return model.getValue();
            }
        }
        return "";
    }

    /**
     * Same search as getPhotoTag but returns the tag's label, used as the photo type for the
     * detail screen.
     */
    private String getPhotoTagText(V2ImageTagSelectBean bean) {
        List<StringKeyValueBean> list = bean.getList();
        for (StringKeyValueBean model : list) {
            Boolean flag = model.getFlag();
            if (flag != null && flag) {
                return model.getKey();
            }
        }
        return "";
    }

    /**
     * Compression and file I/O run on a new thread. Results return to the main thread only through
     * mHandler messages, which also update mSelectList.
     */
    public void upLoadImageToServer(final List<V2ImageTagSelectBean> list) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = ApiDomainUtil.getApiDomainUtil().getImageServerUrl(V2RealSurveyActivity.this);
                mCompressList.clear();

                if (list != null && list.size() > 0) {
                    for (int k = 0; k < list.size(); k++) {
                        V2ImageTagSelectBean bean = list.get(k);
                        boolean isPanorama = bean.isPanorama();
                        String path = bean.getImagePath();
                        // Remote paths are kept as they are, paths under /storage are compressed
                        // into an upload copy, and any other path is kept unchanged.
                        if (path.startsWith("http")) {
                            // mCompressList is cleared at the start of each submit attempt and
                            // gets exactly one entry per selected photo, in the same order.
                            mCompressList.add(path);
                        } else if (path.startsWith("/storage")) {
                            String compressPath = CompressImageUtil.getUploadString(V2RealSurveyActivity.this, isPanorama, path);
                            mCompressList.add(compressPath);


                            // Adds the compressed size to the progress denominator.
                            photosLength = photosLength + getFileSize(compressPath);
                        } else {
                            mCompressList.add(path);
                        }
                    }

                }

                // Only compressed copies (cache dir) are uploaded. The index n is passed so the handler
                // can write the returned server path back into mSelectList at the same position.
                // That lines up because mCompressList and mSelectList share order and length.
                for (int n = 0; n < mCompressList.size(); n++) {
                    if (!mCompressList.get(n).startsWith("http")) {
                        if (mCompressList.get(n).startsWith(getCacheDir().getPath())) {
                            UploadImageUtil mUpLoadImageUtil = new UploadImageUtil(V2RealSurveyActivity.this, mHandler, n);
                            mUpLoadImageUtil.execute(url, mCompressList.get(n));
                        }
                    }
                }

                // The counter starts at the number of photos to submit and drops by one for every
                // path that is already remote. Each MU_PIC_UPLOAD_OVER message then
                // drops it by one more; the survey request is sent when it reaches zero.
                mCompressCount = mSelectList.size();
                for (int m = 0; m < mCompressList.size(); m++) {
                    if (mCompressList.get(m).startsWith("http")) {
                        mCompressCount--;
                    }
                }
                // When every photo is already remote, message 500 sends the survey without any
                // upload.
                if (mCompressCount == 0) {
                    Message message = new Message();
                    message.what = 500;
                    mHandler.sendMessage(message);
                }

            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    @NonNull
    private Handler getHandler() {
        // Processes upload results on the activity's thread, so mSelectList edits and widget
        // updates happen there.
        return new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case UploadImageUtil.MU_PIC_UPLOAD_OVER:
                        // MU_PIC_UPLOAD_OVER carries the server path for one uploaded file. arg1 is its
                        // index into mSelectList, so the local path in the request body is
                        // replaced by the uploaded one.
                        String result = msg.obj.toString();
                        int position = msg.arg1;
                        V2ImageTagSelectBean bean = mSelectList.get(position);
                        bean.setImagePath(result);
                        mCompressCount--;
                        if (mCompressCount == 0) {
                            mProgress.setVisibility(View.GONE);
                            upLoadRealSurvey(mApiFlag ? mRealKeyId : null);
                        }
                        break;
                    case UploadImageUtil.MU_PIC_UPLOAD_PROGRESS:
                        // Percentage is bytes uploaded × 100 / total compressed bytes: e.g.
                        // 300,000 of 1,200,000 gives 25.
                        long size = Long.parseLong(msg.obj.toString());
                        uploadedLength = uploadedLength + size;
                        int per = (int) ((uploadedLength * 100) / photosLength);
                        mProgress.setProgress(per);
                        break;
                    // An upload error hides the progress bar and asks the user to resubmit. A new
                    // submit restarts the counting in the upload thread.
                    case UploadImageUtil.ERROR:
                        mProgress.setVisibility(View.GONE);
                        toast("请重新提交");
                        break;
                    // Sent by the upload thread when no file needed uploading.
                    case 500:
                        mProgress.setVisibility(View.GONE);
                        upLoadRealSurvey(mApiFlag ? mRealKeyId : null);
                        break;
                }
            }
        };
    }

    private boolean judgeParams() {
        // Reads the indoor, community and floor-plan limit beans directly, so the rules response
        // must have supplied all three. Checks then run in a fixed order, and the first failure
        // shows its tip and returns false.
        int indoorCount = mIndoorLimitBean.getMaxCount();
        int indoorMinCount = mIndoorLimitBean.getMinCount();
        int indoorTotalCount = mIndoorLimitBean.getMinTotalCount();
        int plotLocalCount = mPlotLimitBean.getMinCount();
        int houseTypeMinCount = mHouseTypeLimitBean.getMinCount();

        boolean photoTip = false;
        boolean sitFlag = false;
        boolean panoramaFlag = false;
        boolean sitRoomFlag = false;
        boolean isCoverFlag = false;

        int indoorSize = mIndoor.getList() == null ? 0 : mIndoor.getList().size();
        int plotSize = mPlot.getList() == null ? 0 : mPlot.getList().size();
        int houseTypeSize = mHouseType.getList() == null ? 0 : mHouseType.getList().size();

        if (mIndoor.getList() != null) {
            // isCoverFlag means some indoor photo is the cover. sitFlag means a cover photo is
            // tagged living room ("客厅") or bedroom ("卧室"). sitRoomFlag means some indoor photo
            // carries either tag.
            for (V2ImageTagSelectBean model : mIndoor.getList()) {
                boolean flag = model.isCover();
                sitRoomFlag = hasSitRoom(mIndoor.getList());
                if (flag) {
                    isCoverFlag = true;
                    for (StringKeyValueBean mode : model.getList()) {
                        if (mode.getKey().equals("客厅") || mode.getKey().equals("卧室")) {
                            // getFlag returns a Boolean that may be null; it is null-checked here
                            // as in hasSitRoom and getPhotoTag.
                            if (mode.getFlag() != null && mode.getFlag()) {
                                sitFlag = true;
                                break;
                            }
                        }
                    }
                }

            }

            // panoramaFlag is true when at least one indoor photo is not a panorama; only then
            // does the cover rule below apply.
            for (V2ImageTagSelectBean model : mIndoor.getList()) {
                boolean isPanorama = model.isPanorama();
                if (!isPanorama) {
                    panoramaFlag = true;
                    break;
                }
            }
        }

        for (V2ImageTagSelectBean model : mSelectList) {
            String photoTag = getPhotoTag(model);
            boolean flag = TextUtils.isEmpty(photoTag);
            if (flag) {
                photoTip = true;
                break;
            }
        }

        boolean realFlag = TextUtils.isEmpty(mRealSurve.getText());
        boolean decorFlag = TextUtils.isEmpty(mDecorate.getValue());


        // Only photos outside mSingleRoom count toward the cap: e.g. 35 selected with 8 loaded
        // gives 27, which passes.
        if (((mSelectList.size() - mSingleRoom.size()) > 30)) {
            showTip(String.format(Locale.CHINA, "单次最多上传：%s张图片!", 30));
            return false;
        }

        // Checked only when indoor photos were added: e.g. 5 loaded, 6 shown, minimum 3 gives 1
        // new, which fails.
        if (!((indoorSize - mSize) <= 0)) {
            if (!((indoorSize - mSize) >= indoorMinCount)) {
                showTip(String.format(Locale.CHINA, "室内图本次上传范围为%s-%s!", indoorMinCount, indoorCount));
                return false;
            }
        }

        // The total count includes loaded photos, unlike the per-upload minimum above.
        if (!(indoorSize >= indoorTotalCount)) {
            showTip(String.format(Locale.CHINA, "室内图总张数不能少于%s张!", indoorTotalCount));
            return false;
        }
        if (!(plotSize >= plotLocalCount)) {
            showTip(String.format(Locale.CHINA, "最少上传：%s张小区图!", plotLocalCount));
            return false;
        }
        if (!(houseTypeSize >= houseTypeMinCount)) {
            showTip(String.format(Locale.CHINA, "最少上传：%s张户型图!", houseTypeMinCount));
            return false;
        }

        if (photoTip) {
            showTip("图片需选择类型后才能上传!");
            return false;
        }

        if (realFlag) {
            showTip("请填写实勘点评！");
            return false;
        }

        if (decorFlag) {
            showTip("请选择装修类型");
            return false;
        }

        // When a living room or bedroom photo exists, the cover must be one of them. Otherwise
        // Nanjing requires some cover, and other cities accept none.
        if (panoramaFlag) {
            if (sitRoomFlag) {
                if (!sitFlag) {
                    showTip("封面图只能在客厅或卧室中选择！");
                    return false;
                }
            } else if (!isCoverFlag) {
                if (CityCodeUtil.isNanJing(this)) {
                    showTip("请设置封面图！");
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * True when any photo has a selected living room or bedroom tag.
     */
    private boolean hasSitRoom(ArrayList<V2ImageTagSelectBean> list) {
        for (V2ImageTagSelectBean model : list) {
            for (StringKeyValueBean bean : model.getList()) {
                if (bean.getFlag() != null && bean.getFlag()) {
                    if (bean.getKey().equals("客厅") || bean.getKey().equals("卧室")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The tip cannot be dismissed by back or outside touch; confirming calls tipAction.
     */
    private void showTip(String tip) {
        new AlertDialog.Builder(this)
                .setMessage(tip)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tipAction();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Takes the size from available() on a new stream over the file. A missing file or any
     * exception gives 0, which adds nothing to the progress total.
     */
    private long getFileSize(String path) {
        File file = new File(path);
        long size = 0;
        try {
            if (file.exists()) {
                FileInputStream fis;
                fis = new FileInputStream(file);
                size = fis.available();
            }
            return size;
        } catch (Exception e) {
            return 0;
        }
    }

}

/*
 * Builds the "Me" tab: it fills the profile header, shows or hides the shop, personal-center and
 * face rows according to presenter flags, and opens the matching screen when a row is tapped. Face
 * state lives in SprfUtil preferences (FACE_SWITCH, FACE_COLLECT_SUC, FACE_IMAGE_URL, FaceOption),
 * which are read to draw the first view and rewritten by taps, logout and server replies.
 * appendEvents, onResume and response all depend on the presenter and views that initView looks
 * up. Personal info, device unlock and face image search requests all return through response,
 * which branches on the reply class to update labels, preferences or end the session.
 */
package com.jalratix.housekeeper.main.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.jalratix.centalib.base.BaseActivity;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.WLog;
import com.jalratix.centalib.widget.CircleImageView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.activity.MsgSettingActivity;
import com.jalratix.housekeeper.main.activity.MyInfoActivity;
import com.jalratix.housekeeper.main.activity.SettingActivity;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.api.DeviceLockApi;
import com.jalratix.housekeeper.main.bean.DeviceLockBean;
import com.jalratix.housekeeper.main.bean.UrlConfig;
import com.jalratix.housekeeper.product.agency.activity.FaceDetectionActivity;
import com.jalratix.housekeeper.product.agency.activity.ModifyPasswordActivity;
import com.jalratix.housekeeper.product.agency.activity.MyShopWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.PersonalWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.PropListActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropListActivity;
import com.jalratix.housekeeper.product.agency.api.PersonalInfoApi;
import com.jalratix.housekeeper.product.agency.api.StaffSearchFaceImageApi;
import com.jalratix.housekeeper.product.agency.base.AgencyFragment;
import com.jalratix.housekeeper.product.agency.bean.PersonInfoBean;
import com.jalratix.housekeeper.product.agency.bean.SSOBeanRespDo;
import com.jalratix.housekeeper.product.agency.bean.StaffSearchFaceImageReqDo;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.LoginUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;
import com.jalratix.housekeeper.sqlitemodel.AppConfig;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.MD5;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.utils.WebViewFilterUtil;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 我的
 */
public class MyListFragment extends AgencyFragment implements IMyListFragmentView {
    /**
     * Used as both the extra key and its value when FaceDetectionActivity is opened to collect a
     * face.
     */
    public static final String FACE_COLLECTION = "FACE_COLLECTION";
    public static final String FACE_DISCERN = "FACE_DISCERN";
    private RelativeLayout mRlMyName;
    private RelativeLayout mRlMyModify;
    private RelativeLayout mRlMyCollection;
    private RelativeLayout mRlMyNews;
    private RelativeLayout mRlMyHelp;
    private RelativeLayout mRlMySetUp;
    private RelativeLayout mRlMyQuit, mRlMySetFaceDiscern, mRlMySetFaceCollection;
    private CircleImageView mCircleMineHead;//头像
    private RelativeLayout mRlMyShop;
    private RelativeLayout mPersonalCenter;//个人中心
    /**
     * Face image URL kept in the FACE_IMAGE_URL preference; it is read again before each display
     * so it tracks the latest search reply.
     */
    private String mMyFaceImageUrl;

    private AppCompatTextView mAtvMyName;//我的名字
    private AppCompatTextView mAtvPosition;//职位
    private AppCompatTextView mAtvDepartment;//所在组织
    private ImageView mIvArrowRight;//我的名字【》】

    private ImageView mIvDiscernStatus;
    /**
     * Created first in initView; its flags decide which optional rows appear and whether the face
     * search runs on resume.
     */
    private AbsMyListFragmentPresenter myListFragmentPresenter;
    /**
     * Glide request builder, rebuilt on every showStaffPhoto call.
     */
    private DrawableRequestBuilder<String> centerBuilder;
    /**
     * Filled only by the PersonInfoBean reply, so the face dialog shows no name until that reply
     * has arrived.
     */
    private String mStaffName;
    private CircleImageView mIvFaceSmallImage;
    private LinearLayout ll_face_status_not_collected;
    /**
     * Created in initView and sent again from prepared.
     */
    private PersonalInfoApi personalInfoApi;
    private LinearLayout ll_my_info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_list;
    }

    @Override
    protected void initView() {
        // Must come before the row lookups below, because isMyShop, isShowFaceDiscern and
        // isShowPersonal are called on it.
        myListFragmentPresenter = PresenterCreator.create(getActivity(), this, AbsMyListFragmentPresenter.class);

        Toolbar toolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        TextView title = (TextView) getView().findViewById(R.id.title);
        // Tianjin builds get a lined toolbar background and a dark title colour instead of the
        // layout defaults.
        if (CityCodeUtil.isTianJin(getActivity())) {
            toolbar.setBackgroundResource(R.drawable.tool_bar_line);
            title.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_dark));
        }
        title.setText("我的");

        toolbar.setTitle("");
        mRlMyName = (RelativeLayout) getView().findViewById(R.id.rl_my_name);
        mRlMyModify = (RelativeLayout) getView().findViewById(R.id.rl_my_modify);
        mPersonalCenter = (RelativeLayout) getView().findViewById(R.id.rl_my_personal_center);
        mRlMyCollection = (RelativeLayout) getView().findViewById(R.id.rl_my_collection);
        mRlMyNews = (RelativeLayout) getView().findViewById(R.id.rl_my_news);
        mRlMyHelp = (RelativeLayout) getView().findViewById(R.id.rl_my_help);
        mRlMySetUp = (RelativeLayout) getView().findViewById(R.id.rl_my_set_up);
        mRlMyShop = (RelativeLayout) getView().findViewById(R.id.rl_my_shop);
        mRlMyQuit = (RelativeLayout) getView().findViewById(R.id.rl_my_quit);
        mCircleMineHead = (CircleImageView) getView().findViewById(R.id.cimg_mine_head);
        mAtvMyName = (AppCompatTextView) getView().findViewById(R.id.atv_my_name);
        mAtvPosition = (AppCompatTextView) getView().findViewById(R.id.atv_position);
        mAtvDepartment = (AppCompatTextView) getView().findViewById(R.id.atv_department);

        mRlMySetFaceDiscern = (RelativeLayout) getView().findViewById(R.id.rl_my_set_face_discern);
        mRlMySetFaceCollection = (RelativeLayout) getView().findViewById(R.id.rl_my_set_face_collection);
        mIvDiscernStatus = (ImageView) getView().findViewById(R.id.iv_discern_status);
        mIvFaceSmallImage = (CircleImageView) getView().findViewById(R.id.civ_face_image);
        ll_face_status_not_collected = (LinearLayout) getView().findViewById(R.id.ll_face_status_not_collected);

        // This only turns the shop row on, so its hidden state has to come from the layout.
        if (myListFragmentPresenter.isMyShop()) {
            mRlMyShop.setVisibility(View.VISIBLE);
        }
        //显示面部识别相关的控件
        if (myListFragmentPresenter.isShowFaceDiscern()) {
            mRlMySetFaceCollection.setVisibility(View.VISIBLE);//显示【采集面部信息】
            mRlMySetFaceDiscern.setVisibility(View.VISIBLE);//显示【面部识别】
            // The switch image reflects the stored FACE_SWITCH value, which is off when the key
            // was never set.
            boolean isDiscernStatus = SprfUtil.getBoolean(getActivity(), "FACE_SWITCH", false);
            if (isDiscernStatus) {
                mIvDiscernStatus.setBackgroundResource(R.drawable.my_btn_open);
            } else {
                mIvDiscernStatus.setBackgroundResource(R.drawable.my_btn_close);
            }
        }
        // FaceOption holds a numeric string. An empty or negative value disables the recognition
        // row and forces the off image, overriding the switch state drawn above. For example "-1"
        // disables the row and "0" enables it. Logout clears it back to "".
        String faceOption = SprfUtil.getString(getActivity(), "FaceOption", "");
        if (StringUtil.isNullOrEmpty(faceOption) || Double.valueOf(faceOption) < 0) {
            mRlMySetFaceDiscern.setEnabled(false);
            mIvDiscernStatus.setBackgroundResource(R.drawable.my_btn_close);
        } else {
            mRlMySetFaceDiscern.setEnabled(true);
        }
        // Draws from the cached collection result right away; the search sent in onResume can
        // later flip this state.
        boolean isFaceCollect = SprfUtil.getBoolean(getActivity(), "FACE_COLLECT_SUC", false);
        if (isFaceCollect) {
            //有数据的
            mMyFaceImageUrl = SprfUtil.getString(getActivity(), "FACE_IMAGE_URL", "");
            showStaffFaceImage(mMyFaceImageUrl, mIvFaceSmallImage);
            mIvFaceSmallImage.setVisibility(View.VISIBLE);
            ll_face_status_not_collected.setVisibility(View.GONE);
        } else {
            //没有数据
            mIvFaceSmallImage.setVisibility(View.GONE);
            ll_face_status_not_collected.setVisibility(View.VISIBLE);
        }
        // Its PersonInfoBean reply fills the name, position and department labels in response.
        personalInfoApi = new PersonalInfoApi(getActivity(), this);
        request(personalInfoApi);
        showStaffPhoto();

        //根据后台配置判断是否显示个人中心
        boolean isPersonal = myListFragmentPresenter.isShowPersonal();
        if (isPersonal) {
            mPersonalCenter.setVisibility(View.VISIBLE);
        } else {
            mPersonalCenter.setVisibility(View.GONE);
        }

    }

    /**
     * Wires each row to its screen or action. Disabled rows such as the recognition row with a bad
     * FaceOption do not fire their click listener.
     */
    @Override
    protected void appendEvents() {
        mRlMyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
            }
        });
        mRlMyModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ModifyPasswordActivity.class));
            }
        });
        mPersonalCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The personal center target comes as a JSON string that is mapped onto UrlConfig
                // for the web-view filter helpers.
                String tag = ApiDomainUtil.getApiDomainUtil().getPersonalUrl(getContext());
                // 解析配置信息
                AppConfig appConfig = new GsonBuilder().serializeNulls().create().fromJson(tag, AppConfig.class);
                if (appConfig != null) {
                    UrlConfig itemData = new UrlConfig();
                    itemData.setConfigId(appConfig.getConfigId());
                    itemData.setDescription(appConfig.getDescription());
                    itemData.setHomeShow(appConfig.isHomeShow());
                    itemData.setIconUrl(appConfig.getIconUrl());
                    itemData.setJumpContent(appConfig.getJumpContent());
                    itemData.setJumpType(appConfig.getJumpType());
                    itemData.setParentId(appConfig.getParentId());
                    itemData.setTitle(appConfig.getTitle());
                    // Only jump type 1 is handled here; other jump types and a denied permission
                    // check leave the tap without effect.
                    if (itemData.getJumpType() == 1) {
                        WebViewFilterUtil webViewFilterUtil = new WebViewFilterUtil();
                        boolean isHave = webViewFilterUtil.havePermissionAccess(itemData);
                        if (isHave) {
                            //有权限才继续
                            String fullUrl = webViewFilterUtil.getFullUrl(itemData, getActivity());
                            //urlParams 参数重新编码
                            try {
                                // The text after "urlParams=" is decoded and encoded again, so
                                // already-encoded and raw parameters both leave as one encoded
                                // value. For example "%7B%22k%22%3A1%7D" decodes to {"k":1} and
                                // encodes back to the same text, while a raw "a b" becomes "a+b".
                                String[] url = fullUrl.split("urlParams=");
                                String s = URLDecoder.decode(url[1], "utf-8");
                                String encode = URLEncoder.encode(s, "utf-8");
                                String newUrl = url[0] + "urlParams=" + encode;
                                startActivity(new Intent(getActivity(), PersonalWebViewActivity.class).putExtra("WEB_URL", newUrl));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        });
        mRlMyCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both list screens receive TAG_PROP_TYPE 5; the city's new-view setting picks
                // which one opens.
                if (CityCodeUtil.isLoadNewView(getActivity())) {
                    startActivity(new Intent(getActivity(), PropListActivity.class).putExtra("TAG_PROP_TYPE", 5));
                } else {
                    startActivity(new Intent(getActivity(), V1PropListActivity.class).putExtra("TAG_PROP_TYPE", 5));
                }
            }
        });
        mRlMyNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MsgSettingActivity.class));
            }
        });
        mRlMyHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help page address comes from ApiDomainUtil and opens in the general web
                // view.
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("WEB_URL", ApiDomainUtil.getApiDomainUtil().getHelpUrl(getActivity())));
            }
        });
        mRlMySetUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        mRlMyShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myShopClick();
            }
        });
        mRlMySetFaceCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faceCollectOrShowFaceImageClick();
            }
        });

        mRlMyQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitClick();
            }
        });
        mRlMySetFaceDiscern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrCloseChange();
            }
        });


    }

    /**
     * Flips the stored FACE_SWITCH value and the switch image together, so the image always
     * matches what the next initView will read.
     */
    private void openOrCloseChange() {
        boolean mDiscernStatus = SprfUtil.getBoolean(getActivity(), "FACE_SWITCH", false);
        if (mDiscernStatus) {
            SprfUtil.setBoolean(getActivity(), "FACE_SWITCH", false);
            mIvDiscernStatus.setBackgroundResource(R.drawable.my_btn_close);
        } else {
            SprfUtil.setBoolean(getActivity(), "FACE_SWITCH", true);
            mIvDiscernStatus.setBackgroundResource(R.drawable.my_btn_open);
        }
    }

    /**
     * With a face already collected it shows a dialog holding the large image, staff number and
     * name. Otherwise it opens FaceDetectionActivity in collection mode.
     */
    private void faceCollectOrShowFaceImageClick() {
        boolean isFaceCollectionStatus = SprfUtil.getBoolean(getActivity(), "FACE_COLLECT_SUC", false);
        if (isFaceCollectionStatus) {
            final Dialog dialog = new Dialog(getActivity(), R.style.face_dialog_style);
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_my_face_image, null);
            ImageView mIvFaceImageClose = (ImageView) contentView.findViewById(R.id.iv_face_image_close);
            final ImageView mIvFaceBigImage = (ImageView) contentView.findViewById(R.id.iv_face_big_image);
            TextView mTvStaffName = (TextView) contentView.findViewById(R.id.tv_staff_name);
            String mStaffNo = SprfUtil.getString(getActivity(), "STAFF_NO", "");
            TextView mTvStaffNo = (TextView) contentView.findViewById(R.id.tv_staff_no);
            mTvStaffNo.setText(mStaffNo);
            mTvStaffName.setText(mStaffName);
            mIvFaceImageClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Reads the URL again so the dialog shows whatever the latest search reply stored.
            mMyFaceImageUrl = SprfUtil.getString(getActivity(), "FACE_IMAGE_URL", "");
            showStaffFaceImage(mMyFaceImageUrl, mIvFaceBigImage);
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.show();
        } else {
            startActivity(new Intent(getActivity(), FaceDetectionActivity.class).putExtra(FACE_COLLECTION, FACE_COLLECTION));
        }
    }

    /**
     * The presenter flag chooses between a plain confirm dialog and a two-item list. In the list,
     * item 0 clears FaceOption, shows loading and sends DeviceLockApi, and the session ends only
     * when response sees a successful unlock. Item 1 clears FaceOption and logs out at once. Each
     * path that ends the session finishes the host activity.
     */
    private void quitClick() {
        if (myListFragmentPresenter.isLogOutWithOutUnbundling()) {
            new AlertDialog.Builder(getActivity()).setTitle(R.string.logout)
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginUtil.logout(getActivity());
                            LoginUtil.cleanUserData(getActivity());
                            // Resets the shared static toolbar flag on BaseActivity before the
                            // activity closes.
                            BaseActivity.changeToolbar = false;
                            getActivity().finish();
                        }
                    }).setNegativeButton("取消", null).create().show();
        } else {
            new AlertDialog.Builder(getActivity()).setTitle(R.string.logout)
                    .setItems(R.array.logout_item, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    loadingDialog();
                                    SprfUtil.setString(getActivity(), "FaceOption", "");
                                    DeviceLockApi deviceLockApi = new DeviceLockApi(getActivity(), MyListFragment.this);
                                    // The fragment is the listener, so the unlock result arrives
                                    // in response as a DeviceLockBean.
                                    request(deviceLockApi);

                                    break;
                                case 1:
                                    SprfUtil.setString(getActivity(), "FaceOption", "");
                                    LoginUtil.logout(getActivity());
                                    LoginUtil.cleanUserData(getActivity());
                                    BaseActivity.changeToolbar = false;
                                    getActivity().finish();
                                    break;
                                default:
                                    WLog.p("default");
                            }
                        }
                    }).setNegativeButton(R.string.cancel, null).create().show();
        }

    }

    /**
     * The shop address is built from the current user's number and opens with a fixed title.
     */
    private void myShopClick() {
        Intent myShopIntent = new Intent(getActivity(), MyShopWebViewActivity.class);
        String staffId = PermUserUtil.getIdentify().getUserNo();
        String url = ApiDomainUtil.getApiDomainUtil().getMyShopUrl(staffId);
        myShopIntent.putExtra("MY_SHOP_SHARE_URL", url);
        myShopIntent.putExtra("MY_SHOP_TITLE", "我的店铺");
        startActivity(myShopIntent);
    }

    /**
     * Only calls the superclass; hiding and showing the tab triggers no refresh here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void showStaffPhoto() {
        // Glide is tied to the fragment lifecycle. An empty or failing EMPLOYEE_PHOTO value falls
        // back to the default staff image.
        centerBuilder = Glide.with(this).fromString().centerCrop().crossFade();
        String mPhoto = SprfUtil.getString(getContext(), "EMPLOYEE_PHOTO", "");
        centerBuilder.load(mPhoto).
                error(R.drawable.ic_staff_photo).
                into(mCircleMineHead);
    }

    /**
     * Each call skips the memory cache and signs the request with the current time in
     * milliseconds, so every load gets a new cache key. A new face photo stored under an unchanged
     * URL is therefore fetched again and not served stale.
     */
    private void showStaffFaceImage(String mMyFaceImageUrl, ImageView mIvFaceSmallImage) {
        Glide.with(getActivity()).
                load(mMyFaceImageUrl).
                skipMemoryCache(true).
                signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).
                into(mIvFaceSmallImage);
    }

    /**
     * Sends the personal info request again when the base class reports the fragment prepared, in
     * addition to the request sent from initView.
     */
    @Override
    protected void prepared() {
        super.prepared();
        request(personalInfoApi);
    }

    /**
     * Each return to the tab re-checks the face collection state on the server when the face
     * feature is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (myListFragmentPresenter.isShowFaceDiscern()) {
            reqSearchFace();
        }

    }

    /**
     * Builds the face image query from the stored staff number and city code, with the current
     * time as the call number.
     */
    public void reqSearchFace() {
        StaffSearchFaceImageApi mStaffSearchFaceImageApi = new StaffSearchFaceImageApi(getActivity(), this);
        StaffSearchFaceImageReqDo mStaffSearchFaceImageReqDo = new StaffSearchFaceImageReqDo();
        String staffNo = SprfUtil.getString(getActivity(), "STAFF_NO", "");
        String cityCode = SprfUtil.getString(getActivity(), "CITY_CODE", "");
        String callNo = DateUtil.getCurrentTime();
        // The signature is the MD5 of cityCode, staffNo, "Face", callNo and a fixed suffix joined
        // in that order. The same values except the suffix are set on the request below. For
        // example cityCode "12", staffNo "A1" and call time t hash "12A1Face" + t + suffix.
        String sign = MD5.md5(cityCode + staffNo + "Face" + callNo + "SIGN_SALT_PLACEHOLDER");
        mStaffSearchFaceImageReqDo.setmCompanyCode(cityCode);
        mStaffSearchFaceImageReqDo.setmStaffCode(staffNo);
        mStaffSearchFaceImageReqDo.setmAppCode("Face");
        mStaffSearchFaceImageReqDo.setmCallOn(callNo);
        mStaffSearchFaceImageReqDo.setmSign(sign);
        mStaffSearchFaceImageApi.setmStaffSearchFaceImageReqDo(mStaffSearchFaceImageReqDo);
        request(mStaffSearchFaceImageApi);
    }

    /**
     * Handles replies from all three request types by class. PersonInfoBean returns early,
     * DeviceLockBean either ends the session or shows the server message, and SSOBeanRespDo
     * updates the face state.
     */
    @Override
    public void response(Object obj) {
        super.response(obj);
        // Runs for every reply, including the ones whose request never showed a loading dialog.
        cancelLoadingDiloag();
        if (obj instanceof PersonInfoBean) {
            PersonInfoBean personInfoBean = (PersonInfoBean) obj;
            if (personInfoBean != null) {
                mStaffName = personInfoBean.getEmployeeName();
                mAtvMyName.setText(mStaffName);
                mAtvPosition.setText(personInfoBean.getPosition());
                mAtvDepartment.setText(personInfoBean.getDepartmentName());
                String cameraman = personInfoBean.getCameraman();
                // A missing cameraman is stored as "", so the Cameraman preference is never left
                // unwritten by a successful info reply.
                if (StringUtil.isNullOrEmpty(cameraman)) {
                    cameraman = "";
                }
                SprfUtil.setString(getActivity(), "Cameraman", cameraman);
            }
            return;
        } else if (obj instanceof DeviceLockBean) {
            DeviceLockBean deviceLockBean = (DeviceLockBean) obj;
            // Unlock counts as successful only when RCode is 200 and the result is 0. Otherwise
            // the server message is shown and the user stays signed in.
            if (deviceLockBean.getRCode() == 200 && deviceLockBean.getResult() == 0) {
                toast("解除成功");
                LoginUtil.cleanUserData(getActivity());
                LoginUtil.logout(getActivity());
                BaseActivity.changeToolbar = false;
                getActivity().finish();
            } else {
                toast(deviceLockBean.getRMessage());
            }

        }
        if (obj instanceof SSOBeanRespDo) {
            SSOBeanRespDo bean = (SSOBeanRespDo) obj;
            // A resultNo of 0 means the search succeeded, and a result other than "0" is taken as
            // the image URL. For example resultNo 0 with result "0" marks the face as not
            // collected, while resultNo 0 with a URL stores it and shows the thumbnail.
            int mSearchFaceSuccess = 0;
            if (bean.getResultNo() == mSearchFaceSuccess && !(bean.getResult().toString().equals("0"))) {
                SprfUtil.setBoolean(getActivity(), "FACE_COLLECT_SUC", true);
                showStaffFaceImage(bean.getResult().toString(), mIvFaceSmallImage);
                SprfUtil.setString(getActivity(), "FACE_IMAGE_URL", bean.getResult().toString());
                mIvFaceSmallImage.setVisibility(View.VISIBLE);
                ll_face_status_not_collected.setVisibility(View.GONE);
            } else {
                SprfUtil.setBoolean(getActivity(), "FACE_COLLECT_SUC", false);
                mIvFaceSmallImage.setVisibility(View.GONE);
                ll_face_status_not_collected.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Errors only close the loading dialog; labels and face state keep their previous values.
     */
    @Override
    public void responseError(VolleyError volleyError) {
        super.responseError(volleyError);
        cancelLoadingDiloag();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }
}

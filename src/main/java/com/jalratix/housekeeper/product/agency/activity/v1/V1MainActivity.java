/*
 * Main tabbed screen shown after login. initView first checks that a session is stored, then wires
 * four layout-declared tab fragments that selectTab hides and shows, and fires startup requests
 * for permissions, system parameters, upload limits, personal info and the virtual phone number.
 * Every reply comes back through response(), which picks a branch by bean type and writes the
 * results to SprfUtil settings or LitePal tables. The activity also drives the unread-message dot,
 * a double-back exit, a fan-out of raw touch events to registered listeners, and a connectivity
 * receiver that is registered in initView and unregistered in onDestroy.
 */
package com.jalratix.housekeeper.product.agency.activity.v1;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog.Builder;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalratix.centalib.base.BaseActivity;
import com.jalratix.centalib.provider.AppUpdateProvider;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.main.service.InitIntentService;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.activity.SearchActivity;
import com.jalratix.housekeeper.main.api.DeviceLockApi;
import com.jalratix.housekeeper.main.bean.AppVerison;
import com.jalratix.housekeeper.main.bean.AppVersionBean;
import com.jalratix.housekeeper.main.fragment.H5MainFragment;
import com.jalratix.housekeeper.main.fragment.MassageFragment;
import com.jalratix.housekeeper.main.fragment.MyListFragment;
import com.jalratix.housekeeper.main.fragment.WorkFragment;
import com.jalratix.housekeeper.notification.JPushNotificationHelper;
import com.jalratix.housekeeper.product.agency.api.GetSysParamApi;
import com.jalratix.housekeeper.product.agency.api.GetUserAllPermisstionApi;
import com.jalratix.housekeeper.product.agency.api.PersonalInfoApi;
import com.jalratix.housekeeper.product.agency.api.UploadLimitApi;
import com.jalratix.housekeeper.product.agency.bean.PermUserInfo;
import com.jalratix.housekeeper.product.agency.bean.PermUserInfoBean;
import com.jalratix.housekeeper.product.agency.bean.PersonInfoBean;
import com.jalratix.housekeeper.product.agency.bean.SysParamBean;
import com.jalratix.housekeeper.product.agency.bean.UploadLimitBean;
import com.jalratix.housekeeper.product.agency.dascom.bean.DASNumberBody;
import com.jalratix.housekeeper.product.agency.dascom.bean.GetPhoneNumberBean;
import com.jalratix.housekeeper.product.agency.dascom.bean.GetPhoneNumberObjectBean;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.dascom.utils.PhoneNumberUtil;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.LoginUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IMainView;
import com.jalratix.housekeeper.sqlitemodel.AgencyPermUserInfo;
import com.jalratix.housekeeper.sqlitemodel.AgencyPermisstion;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;
import com.jalratix.housekeeper.sqlitemodel.SystemParam;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.widget.MoreWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class V1MainActivity extends BaseActivity implements View.OnClickListener, JPushNotificationHelper.NotifycationListener, IMainView {

    /**
     * Window in milliseconds for the double-back exit. A press at t=10000 shows the toast; a
     * second press at 12500 (difference 2500) exits; a second press at 13500 (difference 3500)
     * shows the toast again and restarts the window.
     */
    private static final long TIME_DIFF = 3000;
    private RelativeLayout rl_main_home, rl_main_news, rl_main_work, rl_main_mine;
    private H5MainFragment frag_home;
    private MassageFragment frag_news;
    private WorkFragment frag_work;
    private MyListFragment frag_mine;
    private ImageView iv_home_search;
    private FrameLayout fl_pop;
    private ImageView img_news_point;
    private AppCompatTextView atv_home_city;
    private DrawableRequestBuilder<String> centerBuilder;
    private DeviceLockApi deviceLockApi;
    /**
     * Starts at 0, so the first back press always has a difference far larger than TIME_DIFF and
     * only shows the toast.
     */
    private long mLastBackTime = 0;
    private PhoneNumberUtil phoneNumberUtil;
    private DrawerLayout dl_main;
    private MoreWindow mMoreWindow;
    /**
     * -1 means no tab has been shown yet; selectTab's first switch then takes its default branch
     * and hides the news, work and mine fragments.
     */
    private int lastPosition = -1;
    /**
     * Registered for connectivity changes in registerBroadcast and unregistered in onDestroy; it
     * must stay the same instance so unregisterReceiver matches the registration.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    /**
     * Public and static so it can be read without a reference to the activity; onClick sets it
     * true only for the work tab and false for the other three tabs. selectTab called from
     * tipDialog leaves it unchanged.
     */
    public static boolean isOnTouch = false;
    private AbsMainPresenter mainPresenter;
    /**
     * Every listener here receives each touch event in dispatchTouchEvent; 10 is only the starting
     * capacity and the list grows as needed.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList(10);

    @Override
    protected int setLayoutId() {
        // Runs before the layout id is returned, so when no session is stored the activity
        // finishes and the process exits before any view is built.
        killMain();
        return R.layout.v1_activity_main;
    }

    @Override
    protected void initView() {
        // Created first because most of the later steps in initView ask the presenter whether they
        // should run.
        mainPresenter = (AbsMainPresenter) PresenterCreator.create(this, this, AbsMainPresenter.class);
        rl_main_home = (RelativeLayout) findViewById(R.id.rl_main_home);
        rl_main_news = (RelativeLayout) findViewById(R.id.rl_main_news);
        rl_main_work = (RelativeLayout) findViewById(R.id.rl_main_work);
        rl_main_mine = (RelativeLayout) findViewById(R.id.rl_main_mine);
        // The fragments are declared in the layout and looked up by id; selectTab only hides and
        // shows these four instances and never adds or replaces one.
        frag_home = (H5MainFragment) getSupportFragmentManager().findFragmentById(R.id.frag_home);
        frag_news = (MassageFragment) getSupportFragmentManager().findFragmentById(R.id.frag_news);
        frag_work = (WorkFragment) getSupportFragmentManager().findFragmentById(R.id.frag_work);
        frag_mine = (MyListFragment) getSupportFragmentManager().findFragmentById(R.id.frag_mine);
        fl_pop = (FrameLayout) findViewById(R.id.fl_pop);
        atv_home_city = (AppCompatTextView) findViewById(R.id.atv_home_city);
        iv_home_search = (ImageView) findViewById(R.id.iv_home_search);
        img_news_point = (ImageView) findViewById(R.id.img_news_point);
        iv_home_search.setOnClickListener(this);
        SprfUtil.setString(this, "HAS_LOGIN", "HAS_LOGIN");
        //只显示城市名，否则显示二手店名
        String city = SprfUtil.getString(this, "COMPANY_NAME", "").replace("示例", "");
        atv_home_city.setText("示例置业");
        if (mainPresenter.isShowCityName()) {
            atv_home_city.setText(city != null ? city : "示例置业");
        }
        // On this first call lastPosition is -1, so the default branch hides news, work and mine,
        // then home is shown and its tab button disabled.
        selectTab(0);
        centerBuilder = Glide.with(this)
                .fromString()
                .centerCrop()
                .crossFade();
        //加载头像
        DomainUser domainUser = DataSupport.findFirst(DomainUser.class);
        if (domainUser != null) {
            Glide.with(this).load(domainUser.getStaffImgUrl()).error(R.drawable.ic_staff_photo).
                    placeholder(R.drawable.ic_staff_photo).centerCrop().crossFade().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                }
            });
        }
        CallVirtualPhoneUtil.getVirtualConfig(this, ApiDomainUtil.getApiDomainUtil().getVirtualCallUrl(this));
        // 标记已进入过主页
        if (SprfUtil.getBoolean(this, "MAIN_SHAKE", true)) {
            SprfUtil.setBoolean(this, "MAIN_SHAKE", false);
        }
        registerBroadcast();
        // Contact access and the phone-number steps sit in one try block, so an exception such as
        // a denied contacts permission is only printed and the rest of initView still runs.
        try {
            //添加联系人
            if (mainPresenter.isAddContact() && !isExistDASContact()) {
                addContact("移动A+虚拟号", ApiDomainUtil.getApiDomainUtil().getDascomNumber(this));
            }
            // Built on every start, even when the presenter says the number is not to be fetched.
            phoneNumberUtil = new PhoneNumberUtil(this, this);
            //获取员工的隐私保护号码
            if (mainPresenter.isGetPhoneNum()) {
                phoneNumberUtil.getPhoneNumber();
            }
            // Personal info is requested only while no mobile is cached under SHENZHEN_MOBILE; the
            // PersonInfoBean branch of response() stores it, so later starts skip the request.
            if (mainPresenter.isGetUserInfo()) {
                String phone = SprfUtil.getString(this, "SHENZHEN_MOBILE", "");
                if (TextUtils.isEmpty(phone))
                    request(new PersonalInfoApi(this, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends the cached parameter update time so the server can say whether a newer set exists.
        getSysParams();
        //上传通话记录限制
        if (mainPresenter.isDepartmentOpenVirtualnumber() || CityCodeUtil.isGuangZhou(this)) {
            request(new UploadLimitApi(this, this));
        }
        // The PermUserInfoBean reply triggers the department check in response(), which may force
        // a re-login.
        agencyInit();
        // logs in to the chat: fetches the chat token, which starts the chat service
        startService(new Intent(this, InitIntentService.class).setAction(InitIntentService.ACTION_RC_LOGIN));
        if (mainPresenter.isShowFaceTip())
            faceTipDialog();
    }

    /**
     * Asks for the permissions of a one-element list holding the stored staff number, which is an
     * empty string when STAFF_NO is not set.
     */
    private void agencyInit() {
        List<String> userNos = new ArrayList<>();
        userNos.add(SprfUtil.getString(this, "STAFF_NO", ""));
        GetUserAllPermisstionApi getUserAllPermisstionApi = new GetUserAllPermisstionApi(this, this);
        getUserAllPermisstionApi.setUserNumbers(userNos);
        request(getUserAllPermisstionApi);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to VdsAgent first, then dispatches by view id. The expand button shows
        // the popup anchored on fl_pop.
        VdsAgent.onClick(this, view);
        int i = view.getId();
        if (i == R.id.iv_home_search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (i == R.id.rl_main_expand) {
            showMoreWindow(fl_pop);

        } else if (i == R.id.rl_main_home) {// 首页
            isOnTouch = false;
            selectTab(0);

        } else if (i == R.id.rl_main_news) {// 消息
            isOnTouch = false;
            selectTab(1);

        } else if (i == R.id.rl_main_work) {// 工作
            // Only the work tab sets isOnTouch to true.
            isOnTouch = true;
            selectTab(2);

        } else if (i == R.id.rl_main_mine) {// 我的
            isOnTouch = false;
            selectTab(3);

        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void response(Object object) {
        //更新权限
        if (object instanceof PermUserInfoBean) {
            AgencyPermUserInfo agencyPermUserInfo = DataSupport.findFirst(AgencyPermUserInfo.class);
            // Index of the department the user selected, default 0, used to pick the same entry
            // from both the new list and the stored list.
            int departmentIndex = SprfUtil.getInt(this, "SELECT_DEPARTMENT_INDEX", 0);
            Type classType = new TypeToken<List<PermUserInfo>>() {
            }.getType();
            PermUserInfoBean permUserInfoBean = (PermUserInfoBean) object;
            // Nothing happens unless the flag is set and a list is present. Permissions are
            // updated first, then the department at the selected index is compared with the stored
            // copy.
            if (permUserInfoBean.getFlag()) {
                if (permUserInfoBean.getPermUserInfos() != null) {
                    updatePerm(permUserInfoBean.getPermUserInfos());
                    int userInfoSize = permUserInfoBean.getPermUserInfos().size();
                    // The index must be in range: with index 1 the list needs at least 2 entries.
                    // With 1 entry, or an empty list, the personnel-change dialog is shown
                    // instead.
                    if (userInfoSize > 0 &&
                            userInfoSize >= (departmentIndex + 1)) {
                        String departId = permUserInfoBean.getPermUserInfos().get(departmentIndex).getIdentify().getDepartId();// 获取到的部门id
                        // The stored list is kept as JSON in AgencyPermUserInfo; the TypeToken
                        // gives Gson the generic list type. Differing department ids trigger the
                        // forced re-login dialog.
                        List<PermUserInfo> permUserInfos = new Gson().fromJson(agencyPermUserInfo.getPermUserInfo(), classType);
                        String originalDepartmentId = permUserInfos.get(departmentIndex).getIdentify().getDepartId();
                        if (!originalDepartmentId.equals(departId)) {
                            //弹出人事有变更，请重新登录
                            personnelChangesDialog();
                        }
                    } else {
                        //弹出人事有变更，请重新登录
                        personnelChangesDialog();
                    }
                }
            }
        }
        //获取更新
        if (object instanceof AppVersionBean) {
            final AppVersionBean appVersionBean = (AppVersionBean) object;
            // Only a result code of 200 is handled. A new version exists when the server's
            // clientVer is above the stored VERSION (default 1): clientVer 35 against stored 34
            // gives true. The flag, URL and update text are stored whether or not the version is
            // newer.
            if (appVersionBean.getRCode() == 200) {
                final AppVerison appVerison = appVersionBean.getAppVerison();
                boolean hasNewVersion = appVerison.getClientVer() > SprfUtil.getInt(this, "VERSION", 1);
                SprfUtil.setBoolean(this, "NEW_VERSION", hasNewVersion);
                SprfUtil.setString(this, "APK_URL", appVerison.getUpdateUrl());
                SprfUtil.setString(this, "APK_UPDATE_CONTENT", appVerison.getUpdateContent());
                if (hasNewVersion) {
                    // forceUpdate 0 gives a dismissable dialog with a later button; any other
                    // value gives a dialog that cannot be cancelled and has only the update
                    // button.
                    if (appVerison.getForceUpdate() == 0) {
                        new Builder(V1MainActivity.this).setTitle(" 更新").setMessage(appVerison.getUpdateContent()).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                AppUpdateProvider appUpdateProvider = new AppUpdateProvider(V1MainActivity.this);
                                appUpdateProvider.start(1000, R.mipmap.ic_launcher, "zygj.apk", appVerison.getUpdateUrl());
                            }
                        }).setNegativeButton("下次再说", null).create().show();
                    } else {
                        new Builder(V1MainActivity.this).setTitle("版本更新").setMessage(appVerison.getUpdateContent()).setCancelable(false).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                AppUpdateProvider appUpdateProvider = new AppUpdateProvider(V1MainActivity.this);
                                appUpdateProvider.start(1000, R.mipmap.ic_launcher, "zygj.apk", appVerison.getUpdateUrl());
                            }
                        }).create().show();
                    }
                }
            }
        }
        //获取是否限制上传设备
        if (object instanceof UploadLimitBean) {
            UploadLimitBean uploadLimitBean = (UploadLimitBean) object;
            int isDepartmentOpenVirtualNumber = uploadLimitBean.getFictitiousNumberSwitch();
            // A null virtualCall string is treated as "0" before parsing; the other switches and
            // ranges are stored as received.
            int isVirtualCall = Integer.parseInt(uploadLimitBean.getVirtualCall() == null ? "0" : uploadLimitBean.getVirtualCall());
            boolean inquiryLevelOn = uploadLimitBean.isInquiryLevelOn();
            boolean centaBoxSwitch = uploadLimitBean.isCentaBoxSwitch();
            boolean attendanceClockSwitch = uploadLimitBean.isAttendanceClockSwitch();
            int radius = uploadLimitBean.getRadius();
            SprfUtil.setBoolean(this, "CENTABOXSWITCH", centaBoxSwitch);
            SprfUtil.setBoolean(this, "CLOCK_IN_SWITCH", attendanceClockSwitch);
            SprfUtil.setInt(this, "CLOCK_IN_RADIUS", radius);
            int boxRange = uploadLimitBean.getBoxRange();
            SprfUtil.setInt(this, "BOXRANGE", boxRange);
            //担客部门是否开启虚拟号码
            SprfUtil.setInt(this, "DEPARTMENT_OPEN_VIRTUAL_NUMBER", isDepartmentOpenVirtualNumber);
            SprfUtil.setInt(this, "VIRTUAL_CALL", isVirtualCall);
            SprfUtil.setBoolean(this,"IsInquiryLevelOn",inquiryLevelOn);
        }
        //获取DAS隐私保护号码
        if (object instanceof GetPhoneNumberBean) {
            GetPhoneNumberBean getPhoneNumberBean = (GetPhoneNumberBean) object;
            // "0000" means success. Only the first body entry's msisdn and ssmn number are stored,
            // and an empty body stores nothing. Any other code toasts the diagnostic when it is
            // not empty.
            if (getPhoneNumberBean.getHeader().getResultCode().equals("0000")) {
                if (getPhoneNumberBean.getBody().size() > 0) {
                    DASNumberBody body = getPhoneNumberBean.getBody().get(0);
                    SprfUtil.setString(this, "DAS_MSISDN", body.getMsisdn());
                    SprfUtil.setString(this, "DAS_SSMNNUMBER", body.getSsmnNumber());
                }
            } else {
                String diagnostic = getPhoneNumberBean.getHeader().getDiagnostic();
                if (!TextUtils.isEmpty(diagnostic)) {
                    toast(diagnostic);
                }
            }
        }
        //获取所有员工隐私号码
        if (object instanceof GetPhoneNumberObjectBean) {
            GetPhoneNumberObjectBean objectBean = (GetPhoneNumberObjectBean) object;
            // Only a failure is acted on; a successful reply is ignored here.
            if (!objectBean.getHeader().getResultCode().equals("0000")) {
                String diagnostic = objectBean.getHeader().getDiagnostic();
                if (!TextUtils.isEmpty(diagnostic)) {
                    toast("未能获取员工报备号码，原因:" + diagnostic + "于号盾系统");
                }
            }
        }
        //获取主数据
        if (object instanceof SysParamBean) {
            SysParamBean sysParamBean = (SysParamBean) object;
            // When the flag is set, an update is needed and the payload is present, every
            // SystemParam row is deleted before one row holding the whole bean as JSON is saved,
            // so the table keeps at most one row. The in-memory copy in AgencySysParamUtil is
            // replaced as well. When the flag is not set, the error is toasted.
            if (sysParamBean.getFlag()) {
                if (sysParamBean.isNeedUpdate()) {
                    if (sysParamBean.getSysParam() != null) {
                        DataSupport.deleteAll(SystemParam.class);
                        SystemParam systemParam = new SystemParam();
                        Gson gson = new Gson();
                        String test = gson.toJson(sysParamBean);
                        systemParam.setSysParam(test);
                        systemParam.save();
                        AgencySysParamUtil.setSysParam(sysParamBean);
                    }
                }
            } else {
                toast(sysParamBean.getErrorMsg());
            }
            return;
        }
        //更新业务人员一些信息，例如手机号，分机号
        if (object instanceof PersonInfoBean) {
            PersonInfoBean personInfoBean = (PersonInfoBean) object;
            // Stores the mobile number and the extension; concatenating with "" turns a null
            // extension into the text "null". A null or empty cameraman is stored as "".
            if (personInfoBean.getFlag()) {
                SprfUtil.setString(this, "SHENZHEN_MOBILE", ((PersonInfoBean) object).getMobile());
                SprfUtil.setString(this, "VIRTUAL_CALL_ARRAY", ((PersonInfoBean) object).getExtendTel() + "");
                String cameraman = personInfoBean.getCameraman();
                if (StringUtil.isNullOrEmpty(cameraman)) {
                    cameraman = "";
                }
                SprfUtil.setString(this, "Cameraman", cameraman);
            } else {
                toast(personInfoBean.getErrorMsg());
            }
            return;
        }

    }

    private void personnelChangesDialog() {
        // The dialog cannot be cancelled, so confirm is the only way out: it logs out, clears user
        // data and finishes the activity, in that order.
        new Builder(this)
                .setTitle(R.string.notice)
                .setMessage(R.string.personnel_changes_notice)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        LoginUtil.logout(V1MainActivity.this);
                        LoginUtil.cleanUserData(V1MainActivity.this);
                        finish();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back event of a press; auto-repeat events go to super. Returning
        // true stops the default back action from closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (System.currentTimeMillis() - mLastBackTime > TIME_DIFF) {
                toast(getString(R.string.again_according_to_the_exitA));
                mLastBackTime = System.currentTimeMillis();
            } else {
                // Ends the whole process rather than just finishing this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens for pushes only while resumed; onPause removes the listener by the same class
        // key. The dot is shown when the five unread counters sum to anything other than 0 and
        // hidden otherwise.
        JPushNotificationHelper.addNotifycationListener(this.getClass(), this);
        if (SprfUtil.getInt(this, "OFFICIAL_MESSAGE_INFO", 0)
                + SprfUtil.getInt(this, "PRIVATE_MESSAGE_INFO", 0)
                + SprfUtil.getInt(this, "HOUSING_MESSAGE_INFO", 0)
                + SprfUtil.getInt(this, "CUSTOMER_MESSAGE_INFO", 0)
                + SprfUtil.getInt(this, "DELA_MESSAGE_INFO", 0) != 0) {
            img_news_point.setVisibility(View.VISIBLE);
        } else
            img_news_point.setVisibility(View.GONE);

    }

    /**
     * Acts only when FaceTips is "1". If no face has been collected, a collection prompt appears.
     * If a face is collected but the switch is off and FaceOption parses above 0 (for example "2"
     * gives 2.0), an enable prompt appears. The two conditions need opposite faceCollectSuc
     * values, so at most one dialog is shown.
     */
    public void faceTipDialog() {
        final String FaceTips = SprfUtil.getString(this, "FaceTips", "");//是否允许人脸识别
        final boolean faceSwitch = SprfUtil.getBoolean(this, "FACE_SWITCH", false);//人脸开关状态
        final String faceOption = SprfUtil.getString(this, "FaceOption", "");//采集次数
        final boolean faceCollectSuc = SprfUtil.getBoolean(this, "FACE_COLLECT_SUC", false);//本地采集状态
        if (!StringUtil.isNullOrEmpty(FaceTips) && "1".equals(FaceTips)) {
            if (!faceCollectSuc) {//未采集人脸
                tipDialog("本次升级人脸识别功能，请前往”我的“-人脸采集，进行人脸数据采集~");
            }
            if (!faceSwitch && faceCollectSuc) {//关闭人脸
                if (Double.valueOf(faceOption) > 0)//查看采集状态
                    tipDialog("您已采集了人脸数据，小伙伴们请前往“我的”-人脸识别，开启此功能~");
            }
        }
    }

    private void tipDialog(String msg) {
        // The settings button switches to tab 3 (mine); the ignore button just dismisses the
        // dialog.
        new Builder(this)
                .setMessage(msg)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        selectTab(3);
                    }
                }).setNegativeButton("忽略", null).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushNotificationHelper.removeNotifycationListener(this.getClass());
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    // 注册网络变化广播
    private void registerBroadcast() {
        // Called once from initView; the matching unregisterReceiver is in onDestroy.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, mFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is always registered in initView, so this unregister pairs with that
        // registration.
        unregisterReceiver(broadcastReceiver);
    }

    /***
     * 插入通讯录
     *
     * @param name
     * @param number
     */
    private void addContact(String name, String number) {

        // Inserts an empty raw contact only to obtain its id. The name row and the phone row are
        // then inserted, each tied to that id through RAW_CONTACT_ID.
        ContentValues values = new ContentValues();
        Uri rawContactUri = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        long rawContactsId = ContentUris.parseId(rawContactUri);
        // The same ContentValues object is reused for each insert; clearing it keeps keys from the
        // previous row out of the next one.
        values.clear();


        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactsId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);


        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactsId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /**
     * 判断是否存在
     *
     * @return
     */
    private boolean isExistDASContact() {
        boolean isExist = false;
        // Looks up phone rows whose number equals the virtual number. The contact counts as
        // existing only if one of those rows also has the fixed display name used by addContact.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                new String[]{ApiDomainUtil.getApiDomainUtil().getDascomNumber(this)}, null);
        if (cursor.moveToFirst()) {
            getContentResolver();
            do {
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                String contact = cursor.getString(nameFieldColumnIndex);
                if (contact.equals("移动A+虚拟号")) {
                    isExist = true;
                }
            } while (cursor.moveToNext());

        }
        cursor.close();

        return isExist;
    }

    /**
     * 没有登录会话时结束进程
     */
    private void killMain() {
        // An empty stored HK_SESSION means no login session, so the activity is finished and the
        // process exits.
        if (SprfUtil.getString(this, "HK_SESSION", "").equals("")) {
            finish();
            System.exit(0);
        }
    }

    /***
     * 选择底部tab
     *
     * @param position
     */
    private void selectTab(int position) {
        // The first switch undoes the previous tab by re-enabling its button and hiding its
        // fragment. The second switch shows the new fragment and disables its button, so tapping
        // the current tab does nothing. Example: going from 0 to 2 re-enables and hides home, then
        // disables and shows work. Any position other than 0 to 3 falls back to home.
        switch (lastPosition) {
            case 0: {
                rl_main_home.setEnabled(true);
                hideFragment(frag_home);
                break;
            }
            case 1: {
                rl_main_news.setEnabled(true);
                hideFragment(frag_news);
                break;
            }
            case 2: {
                rl_main_work.setEnabled(true);
                hideFragment(frag_work);
                break;
            }
            case 3: {
                rl_main_mine.setEnabled(true);
                hideFragment(frag_mine);
                break;
            }
            default: {
                hideFragment(frag_news);
                hideFragment(frag_work);
                hideFragment(frag_mine);
                break;
            }
        }
        lastPosition = position;
        switch (position) {
            case 0: {
                rl_main_home.setEnabled(false);
                showFragment(frag_home);
                break;
            }
            case 1: {
                rl_main_news.setEnabled(false);
                showFragment(frag_news);
                break;
            }
            case 2: {
                rl_main_work.setEnabled(false);
                showFragment(frag_work);
                break;
            }
            case 3: {
                rl_main_mine.setEnabled(false);
                showFragment(frag_mine);
                break;
            }
            default: {
                rl_main_home.setEnabled(false);
                showFragment(frag_home);
                break;
            }
        }
    }

    private void hideFragment(Fragment fragment) {
        // Each hide or show is its own transaction, committed through the fragment manager's
        // normal commit.
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    /***
     * 显示popup
     *
     * @param v
     */
    private void showMoreWindow(View v) {
        // Created and initialized on the first use only, then reused for later taps.
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(this);
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(v, 0);
    }

    /***
     * 获取主数据
     */
    private void getSysParams() {
        // Loads the cached parameters into AgencySysParamUtil first, so getSysParam returns them.
        // One of two update-time fields is sent, chosen by ApiReplaceUtil.shouldReplaceModel, and
        // the reply's needUpdate flag decides whether response() replaces the cache.
        AgencySysParamUtil.loadSystemParam(this);
        String sysParaTime;
        if (ApiReplaceUtil.shouldReplaceModel(this)) {
            sysParaTime = AgencySysParamUtil.getSysParam().getSysParamNewUpdateTime();
        } else {
            sysParaTime = AgencySysParamUtil.getSysParam().getSysParamNewUpdTime();
        }
        GetSysParamApi sysApi = new GetSysParamApi(this, this);
        sysApi.setUpdateTime(sysParaTime);
        request(sysApi);
    }

    /****
     * 收到新消息推送
     *
     * @param object
     */
    @Override
    public void pushNotify(Object object) {
        // Only shows the dot and never hides it; hiding happens when onResume recomputes the
        // counters.
        if (SprfUtil.getInt(this, "OFFICIAL_MESSAGE_INFO", 0)
                + SprfUtil.getInt(this, "PRIVATE_MESSAGE_INFO", 0)
                + SprfUtil.getInt(this, "HOUSING_MESSAGE_INFO", 0)
                + SprfUtil.getInt(this, "CUSTOMER_MESSAGE_INFO", 0)
                + SprfUtil.getInt(this, "DELA_MESSAGE_INFO", 0) != 0) {
            img_news_point.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself for IMainView, so the presenter works with this context and
        // API replies reach response().
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every registered listener sees each event before normal dispatch; their return values
        // are ignored and the event is always passed on to super.
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }

    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // Duplicates are allowed; the matching remove takes out only the first equal entry.
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }

    /**
     * 更新权限
     *
     * @param permUserInfos
     */
    private void updatePerm(List<PermUserInfo> permUserInfos) {
        // Permissions are updated only when CityCodeUtil reports Guangzhou. Only the first entry's
        // permissions are used, and only when its rights string is not empty.
        if (!CityCodeUtil.isGuangZhou(this)) {
            return;
        }
        if (permUserInfos.size() > 0) {
            PermUserInfo permUserInfo = permUserInfos.get(0);
            AgencyPermisstion newPerm = permUserInfo.getPermisstions();
            if (newPerm != null && !TextUtils.isEmpty(newPerm.getRights())) {
                PermUserUtil.updateUserPermission(this, newPerm);
            }
        }

    }

}

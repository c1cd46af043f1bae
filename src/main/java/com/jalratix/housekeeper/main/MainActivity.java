/*
 * Runs the app's main screen: four tab fragments declared in the layout, switched by hiding the
 * previously shown one and showing the chosen one. Startup exits the process when no session is
 * stored, then sends several background requests (permissions, system parameters, upload limits,
 * personal info, phone numbers). All their results arrive in response(), which branches on the
 * result type and writes values to shared preferences or the local database. A presenter's flags
 * decide which optional steps run. While resumed, push callbacks refresh the unread badge; touch
 * events are passed to registered listeners; an EventBus event switches tabs after a short delay.
 */
package com.jalratix.housekeeper.main;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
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
import com.jalratix.housekeeper.main.event.ShowHomeFragmentEvent;
import com.jalratix.housekeeper.main.fragment.MainFragment2X;
import com.jalratix.housekeeper.main.fragment.MessageFragment;
import com.jalratix.housekeeper.main.fragment.MyListFragment;
import com.jalratix.housekeeper.main.fragment.WorkFragment;
import com.jalratix.housekeeper.notification.JPushNotificationHelper;
import com.jalratix.housekeeper.product.agency.activity.DeliverKeyActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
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
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IMainView;
import com.jalratix.housekeeper.sqlitemodel.AgencyPermUserInfo;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;
import com.jalratix.housekeeper.sqlitemodel.SystemParam;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.widget.MoreWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Acts as click listener for the search icon and tab views, as push-notification listener, and as
 * the IMainView the presenter and API requests use; getContext and getResponseListener both return
 * this activity, so request results come back to response().
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, JPushNotificationHelper.NotifycationListener, IMainView {

    /**
     * Intent extra read in onNewIntent holding a tab index; 0 or absent leaves the current tab in
     * place.
     */
    public static final String JUMPTOFRAGMENT = "jumpToFragement";
    /**
     * Public static flag that onClick sets true only for the work tab and false for the other
     * three tabs; selectTab itself never touches it, so tab changes from intents or events keep
     * the old value.
     */
    public static boolean isOnTouch = false;
    /**
     * Window in milliseconds in which a second back press exits the app.
     */
    private static final long TIME_DIFF = 3000;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always exceed the window and show the hint.
     */
    private long mLastBackTime = 0;
    private RelativeLayout rl_main_home;
    private RelativeLayout rl_main_news;
    private RelativeLayout rl_main_work;
    private RelativeLayout rl_main_mine;
    private MainFragment2X frag_home;
    private MessageFragment frag_news;
    private WorkFragment frag_work;
    private MyListFragment frag_mine;
    /**
     * Index of the tab now shown; -1 before the first selectTab, which sends that call into the
     * branch that hides the three non-home fragments.
     */
    private int lastPosition = -1;
    private FrameLayout fl_pop;
    private DrawerLayout dl_main;// 抽屉布局
    //消息红点提示
    public ImageView img_news_point;
    private AppCompatTextView atv_home_city;//城市名字
    private ImageView iv_home_search; //搜索入口
    private DrawableRequestBuilder<String> centerBuilder;
    /**
     * Created lazily on the first expand tap and reused afterwards.
     */
    private MoreWindow mMoreWindow;
    private DeviceLockApi deviceLockApi;

    /**
     * Created in initView; its boolean checks gate the optional startup steps and the
     * virtual-number handling in response().
     */
    private AbsMainPresenter mainPresenter;

    private PhoneNumberUtil phoneNumberUtil;

    @Override
    protected int setLayoutId() {
        // Runs before the layout id is returned, so when no session is stored the activity
        // finishes and the process exits before any view setup.
        killMain();
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        // Registered here and unregistered in onDestroy, so closeActivity receives events for the
        // whole life of the activity.
        EventBus.getDefault().register(this);
        mainPresenter = PresenterCreator.create(this, this, AbsMainPresenter.class);

        if (mainPresenter.isChangeTool()) {
            // changeToolbar is inherited from the base activity and is only ever set to true here.
            changeToolbar = true;
        }

        rl_main_home = (RelativeLayout) findViewById(R.id.rl_main_home);
        rl_main_news = (RelativeLayout) findViewById(R.id.rl_main_news);
        rl_main_work = (RelativeLayout) findViewById(R.id.rl_main_work);
        rl_main_mine = (RelativeLayout) findViewById(R.id.rl_main_mine);
        // The four fragments are already placed by the layout and looked up by id; selectTab only
        // toggles their visibility and never adds or replaces them.
        frag_home = (MainFragment2X) getSupportFragmentManager().findFragmentById(R.id.frag_home);
        frag_news = (MessageFragment) getSupportFragmentManager().findFragmentById(R.id.frag_news);
        frag_work = (WorkFragment) getSupportFragmentManager().findFragmentById(R.id.frag_work);
        frag_mine = (MyListFragment) getSupportFragmentManager().findFragmentById(R.id.frag_mine);
        fl_pop = (FrameLayout) findViewById(R.id.fl_pop);

        //顶部栏
        atv_home_city = (AppCompatTextView)findViewById(R.id.atv_home_city);
        iv_home_search = (ImageView)findViewById(R.id.iv_home_search);
        img_news_point = (ImageView)findViewById(R.id.img_news_point);
        iv_home_search.setOnClickListener(this);
        // Records in preferences that the main screen has been reached after login.
        SprfUtil.setString(this, "HAS_LOGIN", "HAS_LOGIN");
        // The stored company name with a resource string removed; the "" default keeps replace
        // from running on a missing value.
        String city = SprfUtil.getString(this,"COMPANY_NAME","").replace(getString(R.string.key_box_type),"");
        // Default title, overwritten just below only when the presenter allows showing the city
        // name.
        atv_home_city.setText("中原地产");

        if (mainPresenter.isShowCityName()) {
            atv_home_city.setText(city != null ? city : "中原地产");
        }

        // Starts on the home tab; since lastPosition is still -1 this also hides news, work and
        // mine.
        selectTab(0);

        centerBuilder = Glide.with(this).fromString().centerCrop().crossFade();
        DomainUser domainUser = DataSupport.findFirst(DomainUser.class);
        // The image goes into a target whose callback is empty, so the loaded drawable is not
        // placed in any view here.
        if (domainUser != null)
            Glide.with(this).load(domainUser.getStaffImgUrl()).error(R.drawable.ic_staff_photo).placeholder(R.drawable.ic_staff_photo).centerCrop().crossFade().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                }
            });
        // 刷新虚拟电话
        CallVirtualPhoneUtil.getVirtualConfig(this, ApiDomainUtil.getApiDomainUtil().getVirtualCallUrl(this));
        // The flag is true only on the first run and is cleared here, so later launches read
        // false.
        if (SprfUtil.getBoolean(this, "MAIN_SHAKE", true)) {
            SprfUtil.setBoolean(this, "MAIN_SHAKE", false);
        }
        // Listens for connectivity changes; the receiver is unregistered in onDestroy.
        registerBroadcast();
        // Any exception from the contacts provider or the phone-number and personal-info steps is
        // printed and the rest of this block is skipped, while the startup steps after it still
        // run.
        try {
            // The contact is inserted only once: isExistDASContact first checks for a phone row
            // with the configured number and the fixed name.
            if (mainPresenter.isAddContact() && !isExistDASContact()) {
                addContact("移动A+虚拟号", ApiDomainUtil.getApiDomainUtil().getDascomNumber(this));
            }

            phoneNumberUtil = new PhoneNumberUtil(this, this);
            if (mainPresenter.isGetPhoneNum()) {
                phoneNumberUtil.getPhoneNumber();
            }
            if (mainPresenter.isGetUserInfo()) {
                // Personal info is requested only when no mobile number is cached; the
                // PersonInfoBean branch of response() stores that number, so later launches skip
                // the request.
                String phone = SprfUtil.getString(MainActivity.this, "SHENZHEN_MOBILE", "");
                if (TextUtils.isEmpty(phone))
                    request(new PersonalInfoApi(this, MainActivity.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        getSysParams();
        // Upload limits are fetched when the department virtual-number flag is on or CityCodeUtil
        // reports the Tianjin city; the result sets the box and virtual-call preferences in
        // response().
        if (mainPresenter.isDepartmentOpenVirtualnumber() || CityCodeUtil.isTianJin(this)) {
            request(new UploadLimitApi(this, this));
        }
        agencyInit();
        // logs in to the chat: fetches the chat token, which starts the chat service
        startService(new Intent(this, InitIntentService.class).setAction(InitIntentService.ACTION_RC_LOGIN));

        // Shows at most one face-recognition prompt, depending on stored face settings.
        if(mainPresenter.isShowFaceTip()){
            faceTipDialog();
        }

    }

    private void agencyInit() {
        List<String> userNos = new ArrayList<>();
        // Asks for permissions of the current staff number only; the reply is compared with the
        // locally stored permission list in response().
        userNos.add(SprfUtil.getString(MainActivity.this, "STAFF_NO", ""));

        GetUserAllPermisstionApi getUserAllPermisstionApi = new GetUserAllPermisstionApi(this, this);
        getUserAllPermisstionApi.setUserNumbers(userNos);
        request(getUserAllPermisstionApi);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Search opens a new activity; the tab cases set isOnTouch and switch tabs; expand
            // shows the pop-up window anchored on fl_pop.
            case R.id.iv_home_search: {
                Intent in = new Intent(this, SearchActivity.class);
                startActivity(in);
                break;
            }
            case R.id.rl_main_home:
                MainActivity.isOnTouch = false;
                selectTab(0);
                break;
            case R.id.rl_main_news:
                MainActivity.isOnTouch = false;
                selectTab(1);
                break;
            case R.id.rl_main_work:
                // Only the work tab sets the static flag to true.
                MainActivity.isOnTouch = true;
                selectTab(2);
                break;
            case R.id.rl_main_mine:
                MainActivity.isOnTouch = false;
                selectTab(3);
                break;
            case R.id.rl_main_expand:
                showMoreWindow(fl_pop);

                break;
            default:
                break;
        }
    }

    @Override
    public void response(Object obj) {
        if (obj instanceof PermUserInfoBean) {
            // Permission list saved earlier in the local database, used as the baseline that the
            // fresh server list is compared against.
            AgencyPermUserInfo agencyPermUserInfo = DataSupport.findFirst(AgencyPermUserInfo.class);

            // Index of the department the user selected; defaults to 0.
            int departmentIndex = SprfUtil.getInt(this, "SELECT_DEPARTMENT_INDEX", 0);

            Type classType = new TypeToken<List<PermUserInfo>>() {
            }.getType();

            PermUserInfoBean permUserInfoBean = (PermUserInfoBean) obj;

            if (permUserInfoBean.getFlag() && permUserInfoBean.getPermUserInfos() != null) {
                int userInfoSize = permUserInfoBean.getPermUserInfos().size();

                // The selected index must exist in the server list: size 2 with index 1 passes (2
                // >= 2), index 2 fails; an empty list also fails, and both failures show the
                // personnel-change dialog.
                if (userInfoSize > 0 && userInfoSize >= (departmentIndex + 1)) {
                    String departId = permUserInfoBean.getPermUserInfos().get(departmentIndex).getIdentify().getDepartId();
                    List<PermUserInfo> permUserInfos = new Gson().fromJson(agencyPermUserInfo.getPermUserInfo(), classType);

                    String originalDepartmentId = permUserInfos.get(departmentIndex).getIdentify().getDepartId();

                    // A different department id at the same index than the stored one means the
                    // user's assignment changed, so the user is sent back through login.
                    if (!originalDepartmentId.equals(departId)) {
                        personnelChangesDialog();
                    }
                } else {
                    personnelChangesDialog();
                }
            }
        }
        if (obj instanceof AppVersionBean) {
            AppVersionBean appVersionBean = (AppVersionBean) obj;
            if (appVersionBean.getRCode() == 200) {
                final AppVerison appVersion = appVersionBean.getAppVerison();
                // Newer when the server client version exceeds the stored VERSION (default 1):
                // server 5 against stored 4 gives true, equal values give false.
                final boolean hasNewVersion = appVersion.getClientVer() > SprfUtil.getInt(this, "VERSION", 1);
                // The flag, download URL and update notes are stored even when no dialog follows,
                // so other screens can read them.
                SprfUtil.setBoolean(this, "NEW_VERSION", hasNewVersion);
                SprfUtil.setString(this, "APK_URL", appVersion.getUpdateUrl());
                SprfUtil.setString(this, "APK_UPDATE_CONTENT", appVersion.getUpdateContent());
                if (hasNewVersion) {

                    // forceUpdate 0 gives an optional dialog with a dismiss button; any other
                    // value gives a non-cancelable dialog whose only button starts the download.
                    if (appVersion.getForceUpdate() == 0) {
                        new AlertDialog.Builder(this).setTitle(" 更新").setMessage(appVersion.getUpdateContent())
                                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        VdsAgent.onClick(this, dialog, which);
                                        AppUpdateProvider appUpdateProvider = new AppUpdateProvider(MainActivity.this);
                                        appUpdateProvider.start(1000, R.mipmap.ic_launcher, "zygj.apk", appVersion.getUpdateUrl());
                                    }
                                }).setNegativeButton("下次再说", null).create().show();
                    } else {
                        new AlertDialog.Builder(this).setTitle("版本更新").setMessage(appVersion.getUpdateContent()).setCancelable(false).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                AppUpdateProvider appUpdateProvider = new AppUpdateProvider(MainActivity.this);
                                appUpdateProvider.start(1000, R.mipmap.ic_launcher, "zygj.apk", appVersion.getUpdateUrl());
                            }
                        }).create().show();
                    }
                }
            }

        }
        if (obj instanceof UploadLimitBean) {
            UploadLimitBean uploadLimitBean = (UploadLimitBean) obj;
            boolean centaBoxSwitch = uploadLimitBean.isCentaBoxSwitch();
            SprfUtil.setBoolean(this, "CENTABOXSWITCH", centaBoxSwitch);
            int boxRange = uploadLimitBean.getBoxRange();
            SprfUtil.setInt(this, "BOXRANGE", boxRange);
            // The department virtual-number switch and the virtual-call value are stored only when
            // the presenter enables this feature; getVirtualCall must be a numeric string or
            // Integer.parseInt throws NumberFormatException.
            if (mainPresenter.isDepartmentOpenVirtualnumber()) {
                int isDepartmentOpenVirtualNumber = uploadLimitBean.getFictitiousNumberSwitch();
                int isVirtualCall = Integer.parseInt(uploadLimitBean.getVirtualCall());

                SprfUtil.setInt(this, "DEPARTMENT_OPEN_VIRTUAL_NUMBER", isDepartmentOpenVirtualNumber);
                SprfUtil.setInt(this, "VIRTUAL_CALL", isVirtualCall);
            }
        }
        if (obj instanceof GetPhoneNumberBean) {
            GetPhoneNumberBean getPhoneNumberBean = (GetPhoneNumberBean) obj;
            // "0000" marks success; only the first body entry is stored, and an empty body changes
            // nothing.
            if (getPhoneNumberBean.getHeader().getResultCode().equals("0000")) {// 获取手机号码成功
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
        if (obj instanceof GetPhoneNumberObjectBean) {
            GetPhoneNumberObjectBean getPhoneNumberObjectBean = (GetPhoneNumberObjectBean) obj;
            // This object-form reply only reports failures; a success stores nothing here.
            if (!getPhoneNumberObjectBean.getHeader().getResultCode().equals("0000")) {
                String diagnostic = getPhoneNumberObjectBean.getHeader().getDiagnostic();
                if (!TextUtils.isEmpty(diagnostic)) {
                    toast("未能获取员工报备号码，原因:" + diagnostic + "于号盾系统");
                }
            }
        }
        if (obj instanceof SysParamBean) {
            SysParamBean sysParamBean = (SysParamBean) obj;
            // Stored data is replaced only when the request succeeded, the server says an update
            // is needed and parameters are present: old rows are deleted, the whole bean is saved
            // as a single JSON row, and the in-memory copy is updated.
            if (sysParamBean.getFlag()) {
                if (sysParamBean.isNeedUpdate()) {
                    if (sysParamBean.getSysParam() != null) {
                        DataSupport.deleteAll(SystemParam.class);
                        SystemParam systemParam = new SystemParam();
                        String test = new Gson().toJson(sysParamBean);
                        systemParam.setSysParam(test);
                        systemParam.save();
                        AgencySysParamUtil.setSysParam(sysParamBean);
                    }
                }
            } else {

                // On failure the server's error message is shown and stored parameters stay as
                // they were.
                toast(sysParamBean.getErrorMsg());
            }
            return;
        }
        if (obj instanceof PersonInfoBean) {
            PersonInfoBean personInfoBean = (PersonInfoBean) obj;
            if (personInfoBean.getFlag()) {

                // Caching the mobile number makes initView skip the personal-info request on later
                // launches; the mine fragment then redraws the staff photo from the stored path.
                SprfUtil.setString(this, "SHENZHEN_MOBILE", ((PersonInfoBean) obj).getMobile());
                SprfUtil.setString(this, "VIRTUAL_CALL_ARRAY", ((PersonInfoBean) obj).getExtendTel() + "");
                SprfUtil.setString(this, "EMPLOYEE_PHOTO", ((PersonInfoBean) obj).getPhotoPath());

                frag_mine.showStaffPhoto();
            } else {

                toast(personInfoBean.getErrorMsg());
            }
            return;
        }
    }

    private void personnelChangesDialog() {
        // Non-cancelable, so the only way out is the confirm button, which logs out, clears user
        // data and closes this screen.
        new AlertDialog.Builder(this)
                .setTitle(R.string.notice)
                .setMessage(R.string.personnel_changes_notice)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        LoginUtil.logout(MainActivity.this);
                        LoginUtil.cleanUserData(MainActivity.this);
                        MainActivity.this.finish();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat events from a held key, so only distinct presses
        // count. Example: press at 10000 ms with last 0 shows the hint and stores 10000; a press
        // at 12000 (2000 apart) exits; a press at 14000 instead (4000 apart) shows the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - mLastBackTime) > TIME_DIFF) {
                toast(getString(R.string.again_according_to_the_exitA));
                mLastBackTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // The back key is consumed in both branches, so the default back handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // A nonzero extra switches tabs; values above 3 fall through to selectTab's default
        // branch, which shows home.
        int showFragment = intent.getIntExtra(JUMPTOFRAGMENT, 0);
        if (showFragment != 0) {
            selectTab(showFragment);
            Log.e(JUMPTOFRAGMENT, showFragment + "展示");
        }

        String action = "cyrotor.jtapi20171227";

        // For a deep link with this scheme the data string is URL-decoded and the text after
        // "urlParams=" is passed on as key-box JSON, with the deliver flag set.
        if (intent.getScheme() != null && intent.getScheme().equals(action)) {
            String cloud = "";
            try {
                cloud = URLDecoder.decode(intent.getDataString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            startActivity(
                    new Intent(this, DeliverKeyActivity.class)
                            .putExtra("KEY_BOX_DELIVER_KEY_JSON", cloud.split("urlParams=")[1])
                            .putExtra("KEY_BOX_DELIVER_FLAG", true)
            );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered only while resumed and removed in onPause, so pushNotify runs only while this
        // screen is in front.
        JPushNotificationHelper.addNotifycationListener(this.getClass(), this);

        // Restores the message badge from the stored flag on every resume.
        boolean isShow = SprfUtil.getBoolean(this, "HOME_MSG_CIR_SHOW_TAG", false);
        img_news_point.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 人脸设置提示弹框
     */
    public void faceTipDialog() {
        String FaceTips = SprfUtil.getString(this, "FaceTips", "");
        boolean isopen = SprfUtil.getBoolean(this, "FACE_SWITCH", false);
        String option = SprfUtil.getString(this, "FaceOption", "");
        boolean iscollect = SprfUtil.getBoolean(this, "FACE_COLLECT_SUC", false);
        // Acts only when FaceTips is "1". The two checks need opposite values of iscollect, so at
        // most one dialog shows; option is parsed only when the earlier conditions hold, because
        // the && stops at the first false.
        if (!StringUtil.isNullOrEmpty(FaceTips)) {
            if ("1".equals(FaceTips)) {
                if (!iscollect)
                    tipDialog("本次升级人脸识别功能，请前往”我的“-人脸采集，进行人脸数据采集~");
                if (!isopen && iscollect && Double.valueOf(option) > 0)
                    tipDialog("您已采集了人脸数据，小伙伴们请前往“我的”-人脸识别，开启此功能~");
            }
        }

    }

    private void tipDialog(String tip) {
        android.support.v7.app.AlertDialog securityDialog = new android.support.v7.app.AlertDialog.Builder(MainActivity.this)
                .setMessage(tip)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // The settings button opens tab 3, the same index the mine tab uses.
                        selectTab(3);
                    }
                })
                .setNegativeButton("忽略", null).show();
    }

    @Override
    protected void onPause() {
        super.onPause();

        JPushNotificationHelper.removeNotifycationListener(getClass());
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, android.content.Intent intent) {
        }
    };
    /**
     * Listeners called from dispatchTouchEvent; the 10 is only the starting capacity.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<>(10);

    private void registerBroadcast() {
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, mFilter);
    }

    @Override
    public void onDestroy() {
        // Releases the EventBus subscription from initView and the connectivity receiver from
        // registerBroadcast.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * 添加联系人
     */
    private void addContact(String name, String numberPhone) {
        ContentValues values = new ContentValues();
        // Inserting an empty raw contact returns a URI whose trailing id links the name and phone
        // rows inserted below.
        Uri rawcontacturi = getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);

        long rawcontactid = ContentUris.parseId(rawcontacturi);
        // The same ContentValues is reused, so it is cleared before each insert to keep earlier
        // columns from carrying over.
        values.clear();

        // The name row and the phone row both carry this raw contact id, so they appear as a
        // single contact.
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawcontactid);

        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);//内容类型
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);

        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();

        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawcontactid);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, numberPhone);

        getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

    }

    /**
     * 判断手机通讯录是否存在“移动A+虚拟号”
     *
     * @return 存在返回 true
     */
    private boolean isExistDASContact() {
        boolean isExist = false;

        ContentResolver cr = getContentResolver();

        // Selects phone rows whose data1 (the number column) equals the configured number; the
        // loop then reports true if any of them has the fixed display name, and false when none
        // match or no rows come back.
        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                "data1 = ?",
                new String[]{ApiDomainUtil.getApiDomainUtil().getDascomNumber(this)}, null);

        if (cursor.moveToFirst()) {
            ContentResolver cpr = getContentResolver();

            do {
                String name;
                int index_phone_number = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

                name = cursor.getString(index_phone_number);

                if (name.equals("移动A+虚拟号"))
                    isExist = true;
            } while (cursor.moveToNext());
        }

        return isExist;
    }

    /**
     * SP里面没存有HK_SESSION，代表已退出登录，杀掉Main界面
     */
    private void killMain() {
        // A missing session reads as "" here, which finishes the activity and ends the process.
        String hkSession = SprfUtil.getString(this, "HK_SESSION", "");
        if (hkSession.equals("")) {
            this.finish();
            System.exit(0);
        }
    }

    /**
     * 修改首页或界面的显示
     */
    private void selectTab(int position) {
        // The first switch re-enables and hides the previous tab; the second disables and shows
        // the new one. Example: from 1 to 2, news is enabled and hidden, then work is disabled and
        // shown. A disabled tab view receives no clicks, so tapping the current tab does nothing.
        switch (lastPosition) {
            case 0:
                rl_main_home.setEnabled(true);
                hideFragment(frag_home);
                break;
            case 1:
                rl_main_news.setEnabled(true);
                hideFragment(frag_news);
                break;
            case 2:
                rl_main_work.setEnabled(true);
                hideFragment(frag_work);
                break;
            case 3:
                rl_main_mine.setEnabled(true);
                hideFragment(frag_mine);
                break;
            default:
                hideFragment(frag_news);
                hideFragment(frag_work);
                hideFragment(frag_mine);
                break;
        }
        // Stored before showing, so the next call knows which tab to hide.
        lastPosition = position;
        switch (position) {
            case 0:
                rl_main_home.setEnabled(false);
                showFragment(frag_home);
                break;
            case 1:
                rl_main_news.setEnabled(false);
                showFragment(frag_news);
                break;
            case 2:
                rl_main_work.setEnabled(false);
                showFragment(frag_work);
                break;
            case 3:
                rl_main_mine.setEnabled(false);
                showFragment(frag_mine);
                break;
            default:
                rl_main_home.setEnabled(false);
                showFragment(frag_home);
                break;
        }
    }

    private void hideFragment(Fragment frag) {
        // Each hide or show is its own committed transaction.
        getSupportFragmentManager().beginTransaction().hide(frag).commit();
    }

    private void showFragment(Fragment frag) {
        getSupportFragmentManager().beginTransaction().show(frag).commit();
    }

    private void showMoreWindow(View view) {
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(this);
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(view, 0);
    }

    private void getSysParams() {
        // Loads stored parameters first, then sends their last update time so the server can
        // report through isNeedUpdate whether new ones exist; the presenter-independent
        // ApiReplaceUtil check picks which time field is sent.
        AgencySysParamUtil.loadSystemParam(this);
        String sysParaTime;
        if (ApiReplaceUtil.shouldReplaceModel(this)) {
            sysParaTime = AgencySysParamUtil.getSysParam().getSysParamNewUpdateTime();
        } else {
            sysParaTime = AgencySysParamUtil.getSysParam().getSysParamNewUpdTime();
        }
        GetSysParamApi api = new GetSysParamApi(this, this);
        api.setUpdateTime(sysParaTime);
        request(api);
    }

    /**
     * 跳转详情页
     */

    private void webViewOpenAplus() {
        String s = getBeanMessage();
        analysisBean(s);
    }

    private void analysisBean(String s) {
        String propBuildingName = "";
        String propEstateName = "";
        String propKeyId = "";

        String action;// 页面传过来

        try {
            // Reads action and the three property fields; a missing key throws JSONException,
            // which closes this activity instead of opening the detail page.
            JSONObject jsonObject = new JSONObject(s);
            action = jsonObject.getString("action");
            propBuildingName = jsonObject.getString("propBuildingName");
            propEstateName = jsonObject.getString("propEstateName");
            propKeyId = jsonObject.getString("propKeyId");

            Intent propIntent = new Intent(this, V1PropDetailActivity.class);
            propIntent.putExtra("TAG_PROPERTY_KEYID", propKeyId);
            // The detail page title joins estate name and building name with no separator.
            propIntent.putExtra("TAG_PROPERTY_TITLE", propEstateName + propBuildingName);
            startActivity(propIntent);
        } catch (JSONException e) {
            e.printStackTrace();
            this.finish();
        }
    }

    // 打些日志，在Logcat中看
    private String getBeanMessage() {

        Intent intent = getIntent();
        String beanUrl = null;
        String url = null;
        try {
            // Any exception, such as intent data being absent, is printed and leaves the returned
            // value null.
            url = URLDecoder.decode(intent.getData().toString(), "utf-8");
            beanUrl = url.substring(18, url.length());
            Log.e("beanUrl", beanUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beanUrl;
    }

    @Override
    public void pushNotify(Object o) {
        // Total unread count across seven stored counters: 2 official plus 1 private gives 3,
        // which shows the badge. A total of 0 leaves the badge as it was, since this method never
        // hides it.
        int hasUnreadMessage =
                SprfUtil.getInt(this, "OFFICIAL_MESSAGE_INFO", 0) +
                        SprfUtil.getInt(this, "PRIVATE_MESSAGE_INFO", 0) +
                        SprfUtil.getInt(this, "HOUSING_MESSAGE_INFO", 0) +
                        SprfUtil.getInt(this, "CUSTOMER_MESSAGE_INFO", 0) +
                        SprfUtil.getInt(this, "DELA_MESSAGE_INFO", 0) +
                        SprfUtil.getInt(this, "TRANSACTION_MESSAGE_INFO", 0) +
                        SprfUtil.getInt(this, "PREPARATION_MESSAGE_INFO", 0);

        if (hasUnreadMessage != 0) {
            img_news_point.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }


    /**
     * Lets fragments or views see every touch the activity receives; the returned boolean is
     * ignored.
     */
    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every registered listener sees every event before normal dispatch, and none can consume
        // it, since their return values are ignored.
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Listeners should unregister themselves; the list keeps them until removed, and adding one
     * twice makes it run twice.
     */
    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(final ShowHomeFragmentEvent event) {
        // Runs on the main thread and switches to the tab index carried by the event after 100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectTab(event.getMsg());
            }
        }, 100);
    }
}

/*
 * Runs the login screen: it checks the typed account and password, sends a login request, and on a
 * successful reply stores the user, session and city data in the local database and shared
 * preferences. It then requests the home configuration. That reply is saved, and InitIntentService
 * is started with a Messenger wrapping loginHandler. A config_success message leads to
 * dealAgencyPerm, which picks the department record, then saveUserInfo, and finally toMain, which
 * opens the next screen after a delay. The loading dialog opened in checkLogin stays up across
 * this whole chain and is closed by whichever step ends it.
 */
package com.jalratix.housekeeper.main.activity;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.MainActivity;
import com.jalratix.housekeeper.main.api.HomeConfigApi;
import com.jalratix.housekeeper.main.api.LoginApi;
import com.jalratix.housekeeper.main.bean.DomainUserBean;
import com.jalratix.housekeeper.main.bean.HomeConfigBean;
import com.jalratix.housekeeper.main.bean.LoginResult;
import com.jalratix.housekeeper.main.service.InitIntentService;
import com.jalratix.housekeeper.product.agency.activity.SetGestureLockActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1MainActivity;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.PermUserInfo;
import com.jalratix.housekeeper.product.agency.util.ClearDataBaseUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.AgencyPermUserInfo;
import com.jalratix.housekeeper.sqlitemodel.AppConfig;
import com.jalratix.housekeeper.sqlitemodel.BaseConfig;
import com.jalratix.housekeeper.sqlitemodel.CustomConfig;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.JPushExampleUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Replies to both network requests arrive in response(Object) and are told apart by type; a
 * network failure arrives in responseError instead.
 */
public class LoginActivity extends AgencyActivity implements View.OnClickListener {


    private ImageView img_logo;
    private AppCompatTextView atv_login;
    private AppCompatTextView atv_help;
    private LayoutTransition mTransitioner;
    private AppCompatEditText atv_account;
    private AppCompatEditText atv_pwd;
    private ImageView iv_login_show;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 means
     * the first press always shows the hint.
     */
    private long exitTime = 0;
    private LinearLayout ll_input;
    private LoginApi loginApi;
    private Context mContext;
    public static final String LOGINACTIVITY_FLAG = "LOGINACTIVITY_FLAG";
    public static final String LOGINACTIVITY_HELP = "LOGINACTIVITY_HELP";
    public static final String HAS_LOGIN = "HAS_LOGIN";


    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Kept so the anonymous listeners and the delayed runnable in toMain can reach the
        // activity as a Context.
        mContext = this;
        ll_input = findViewById(R.id.ll_input);
        atv_login = findViewById(R.id.atv_login);
        atv_help = findViewById(R.id.atv_help);
        iv_login_show = findViewById(R.id.iv_login_show);
        img_logo = findViewById(R.id.img_logo);
        atv_account = findViewById(R.id.atv_account);
        atv_pwd = findViewById(R.id.atv_pwd);
        iv_login_show.setOnClickListener(this);
        atv_help.setOnClickListener(this);
        atv_help.setOnClickListener(this);
        // The keyboard's Done action on the password field runs the same validation and request as
        // the login button. Returning false leaves the action unconsumed, so default handling
        // still happens.
        atv_pwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkLogin();

                }
                return false;
            }
        });
        atv_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The logo is hidden while either field has text and shown only when both are
                // empty. Each watcher checks the other field so the result is the same whichever
                // field is edited.
                if (s.length() > 0 || atv_pwd.getText().length() > 0) {
                    img_logo.setVisibility(View.GONE);
                } else {
                    img_logo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        atv_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 || atv_account.getText().length() > 0) {
                    img_logo.setVisibility(View.GONE);
                } else {
                    img_logo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Animates child changes inside ll_input as views in it appear or disappear.
        mTransitioner = new LayoutTransition();
        ll_input.setLayoutTransition(mTransitioner);
        // The account and password are not set here; checkLogin sets them on this same instance
        // before each request.
        loginApi = new LoginApi(this, this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO analytics SDK before the click is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_login_show:
                passwordVisible_click();
                break;
            case R.id.atv_login:
                checkLogin();
                break;
            case R.id.atv_help:
                // Opens the shared help page in WebViewActivity, passing its address under the
                // WEB_URL extra.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("WEB_URL", ApiDomainUtil.getApiDomainUtil().getCommonHelpURL()));
                break;
            default:
                WLog.p("default");
                break;
        }
    }

    /**
     * INPUTTYPE_FLAG true means the password is currently masked, so each call flips between
     * masked and visible. After each input type change, the cursor is put back at the end of the
     * text.
     */
    private void passwordVisible_click() {
        if (INPUTTYPE_FLAG) {
            INPUTTYPE_FLAG = false;
            atv_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            atv_pwd.setSelection(atv_pwd.getText().length());
            iv_login_show.setImageResource(R.drawable.lock_btn_eye_open);
        } else {
            INPUTTYPE_FLAG = true;
            atv_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            atv_pwd.setSelection(atv_pwd.getText().length());
            iv_login_show.setImageResource(R.drawable.lock_btn_eye_close);
        }
    }

    /**
     * Both fields are trimmed first, so an account of only spaces counts as empty and shows the
     * account hint before the password is checked. The loading dialog opened here is closed later
     * by a failure branch in response, by responseError, by dealAgencyPerm or saveUserInfo, or by
     * toMain.
     */
    private void checkLogin() {

        final String account = atv_account.getText().toString().trim();
        String password = atv_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            toast(getString(R.string.please_enter_the_domain_account));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            toast(getString(R.string.please_enter_the_password));
            return;
        }
        loadingDialog(getString(R.string.log_in));
        loginApi.setDomainAccount(account);
        loginApi.setDomainPass(password);
        request(loginApi);
        // Clears the stored TOAST_RANK_ERROR value to an empty string on every login attempt.
        SprfUtil.setString(LoginActivity.this, "TOAST_RANK_ERROR", "");
    }

    /**
     * Starts true to match a password field that begins masked.
     */
    private boolean INPUTTYPE_FLAG = true;

    /**
     * This replaces the iv_login_show listener set in initView with one that runs the same toggle.
     * atv_login gets its click listener only here.
     */
    @Override
    protected void appendEvents() {
        iv_login_show.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                passwordVisible_click();
            }
        });
        atv_login.setOnClickListener(this);
        atv_help.setOnClickListener(this);
    }

    @Override
    public void response(Object o) {
        // An RCode of 200 means success. Any other code closes the dialog and shows the server's
        // message.
        if (o instanceof DomainUserBean) {
            DomainUserBean mdata = (DomainUserBean) o;
            if (mdata.getRCode() == 200) {
                LoginResult loginResult = mdata.getLoginResult();
                DomainUser domainUser = loginResult.getDomainUser();
                String doMainCityCode = domainUser.getCityCode();
                // A login for a city that is not open stops here, before any user data is written.
                if (!CityCodeUtil.isOpenCityCode(doMainCityCode)) {
                    cancelLoadingDialog();
                    toast(getString(R.string.city_not_open_mobileA));
                    return;
                }
                domainUser.setStaffImgUrl(ApiDomainUtil.getApiDomainUtil().getStaffPhotoUrl(mContext, domainUser.getStaffNo()));
                // A different staff number from the previously stored user wipes the AppConfig,
                // BaseConfig and CustomConfig tables. If there is no stored user, or it has a null
                // staff number, nothing is wiped.
                DomainUser domain = DataSupport.findFirst(DomainUser.class);
                if (domain != null && domain.getStaffNo() != null) {
                    if (!domainUser.getStaffNo().equals(domain.getStaffNo())) {
                        DataSupport.deleteAll(AppConfig.class);
                        DataSupport.deleteAll(BaseConfig.class);
                        DataSupport.deleteAll(CustomConfig.class);
                    }
                }
                // Deleting every row before saving keeps at most one DomainUser in the table.
                DataSupport.deleteAll(DomainUser.class);
                domainUser.save();
                // This must run before CITY_CODE is overwritten below. The default "null" makes a
                // first login differ from the stored value, so the database is cleared on it.
                if (!domainUser.getCityCode().equals(SprfUtil.getString(this, "CITY_CODE", "null"))) {
                    ClearDataBaseUtil.clearDB(this);
                }
                SprfUtil.setString(this, "HK_SESSION", loginResult.getSession());
                SprfUtil.setString(LoginActivity.this, "USER_PHOTO", loginResult.getDomainUser().getAgentUrl());
                SprfUtil.setString(LoginActivity.this, "HK_SESSION", loginResult.getSession());
                SprfUtil.setString(LoginActivity.this, "DO_MAIN_NAME", domainUser.getDomainAccount());
                SprfUtil.setString(LoginActivity.this, "COMPANY_NAME", domainUser.getCompanyName());
                SprfUtil.setString(LoginActivity.this, "CITY_CODE", domainUser.getCityCode());
                SprfUtil.setString(LoginActivity.this, "CITY_CODE", domainUser.getCityCode());
                SprfUtil.setString(LoginActivity.this, "STAFF_NO", domainUser.getStaffNo());

                // The untrimmed text is compared with the previous account. A different account
                // resets LOCK_PASSWORD to "null", which makes toMain send the user to gesture-lock
                // setup, and empties HOME_LIST.
                String last_account = SprfUtil.getString(this, "LOGIN_ACCOUNT", "");
                String now_account = atv_account.getText().toString();
                SprfUtil.setString(this, "LOGIN_ACCOUNT", now_account);
                if (!last_account.equals(now_account)) {
                    SprfUtil.setString(mContext, "LOCK_PASSWORD", "null");
                    SprfUtil.setString(mContext, "HOME_LIST", "");
                }
                //进入到主页面
                getAllUrl();
                JPushExampleUtil.setAlias(this, domainUser.getCityCode(), domainUser.getStaffNo());
                SprfUtil.setBoolean(LoginActivity.this, "NOTIFY_EXIT", false);
                String account = atv_account.getText().toString().trim();
                SprfUtil.setString(this, "ACCOUNT", account);

            } else {
                cancelLoadingDialog();
                toast(mdata.getRMessage());
            }
        } else if (o instanceof HomeConfigBean) {
            // Saves the returned addresses, then starts the init service with a Messenger so the
            // service can post config_success or config_error back to loginHandler.
            HomeConfigBean homeConfigBean = (HomeConfigBean) o;
            ApiDomainUtil.getApiDomainUtil().saveHouseKeeperUrl(this, homeConfigBean);
            startService(new Intent("com.jalratix.panketong.main.service.action.LOGIN")
                            .setClass(this, InitIntentService.class)
                            .putExtra("com.jalratix.panketong.main.service.extra.EXTRA_PERM", new Messenger(loginHandler))
            );
        }
    }

    @Override
    public void responseError(VolleyError error) {
        // Lets the base class handle the error, then closes the loading dialog so the user can
        // retry.
        super.responseError(error);
        cancelLoadingDialog();
    }

    /**
     * Created without a Looper, so it binds to the thread that creates the activity and its
     * messages are handled there.
     */
    private Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A failed config load ends the flow with a toast and leaves the user on the login
                // screen.
                case R.id.config_error:
                    cancelLoadingDialog();
                    toast(getString(R.string.update_data_failure));
                    break;
                case R.id.config_success:
                    dealAgencyPerm();
                    break;
                default:
                    WLog.p("loginHandlerDefault");
                    break;
            }
        }
    };

    /**
     * Reads the first stored AgencyPermUserInfo and parses its JSON as a list of PermUserInfo. For
     * example, three entries show a non-cancellable dialog of three department names, and the
     * chosen index is saved. One entry is used directly with index 0. An empty list shows an
     * account-or-password error. If no record exists, only the dialog is closed and no message is
     * shown.
     */
    private void dealAgencyPerm() {
        AgencyPermUserInfo agencyPermUserInfo = DataSupport.findFirst(AgencyPermUserInfo.class);
        Type classType = new TypeToken<List<PermUserInfo>>() {
        }.getType();
        if (agencyPermUserInfo != null) {
            final List<PermUserInfo> permUserInfos = new Gson().fromJson(agencyPermUserInfo.getPermUserInfo()
                    , classType);
            final int sum = permUserInfos.size();
            if (sum > 1) {
                String[] dePartNames = new String[sum];
                for (int i = 0; i < sum; i++) {
                    dePartNames[i] = permUserInfos.get(i).getIdentify().getDepartName();
                }
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.please_select_a_department))
                        .setItems(dePartNames, new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // The selected entry is saved first. Its index is stored as
                                // SELECT_DEPARTMENT_INDEX for later reads.
                                saveUserInfo(permUserInfos.get(which));
                                SprfUtil.setInt(LoginActivity.this, "SELECT_DEPARTMENT_INDEX", which);
                            }
                        })
                        .setCancelable(false)
                        .show();
            } else if (sum > 0) {
                saveUserInfo(permUserInfos.get(0));
                SprfUtil.setInt(LoginActivity.this, "SELECT_DEPARTMENT_INDEX", 0);
            } else if (sum < 1) {
                cancelLoadingDialog();
                toast(getString(R.string.account_or_password_error));
            }

        } else {
            cancelLoadingDialog();
        }
    }

    /**
     * The permission entry is saved through PermUserUtil before anything else. Then, when
     * CityCodeUtil.isBeiJing is true and the entry's lock flag is set, the user sees a lock notice
     * and stays on the login screen. Every other case moves on to toMain.
     */
    private void saveUserInfo(PermUserInfo permUserInfo) {
        PermUserUtil.saveUserInfo(this, permUserInfo);
        if (CityCodeUtil.isBeiJing(this) && permUserInfo.isLockFlag()) {
            cancelLoadingDialog();
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.account_lock)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, null)
                    .show();
        } else {
            toMain();
        }
    }


    /**
     * Waits 2500 ms, then hides the keyboard and closes the dialog. If LOCK_PASSWORD still holds
     * "null", it opens gesture-lock setup; otherwise CityCodeUtil.isLoadNewView chooses between
     * MainActivity and V1MainActivity.
     */
    private void toMain() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftInPut(LoginActivity.this.getWindow().
                        getDecorView());
                cancelLoadingDialog();
                String LOCK_PASSWORD_STING = SprfUtil.getString(mContext, "LOCK_PASSWORD", "null");
                if (LOCK_PASSWORD_STING.equals("null")) {
                    startActivity(new Intent(mContext, SetGestureLockActivity.class)
                            .putExtra("MainActivity", "MainActivity"));
                } else {
                    if (CityCodeUtil.isLoadNewView(mContext)) {
                        startActivity(new Intent(mContext, MainActivity.class));
                    } else {
                        startActivity(new Intent(mContext, V1MainActivity.class));
                    }

                }
                // Finishing the activity means back from the next screen does not return to login.
                finish();
            }
        }, 2500);
    }

    /**
     * Back must be pressed twice within 2000 ms to exit. For example, with exitTime at 0, a press
     * at t=10000 shows the hint and stores 10000. A press at 11500 gives 1500, which is not over
     * 2000, so the activity finishes and the process exits. Returning true consumes the key either
     * way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast(getString(R.string.again_according_to_the_exit));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the home-configuration request; its HomeConfigBean reply comes back through response.
     */
    private void getAllUrl() {
        request(new HomeConfigApi(this, this));
    }
}

/*
 * Guards the app behind a gesture lock, with a password login as the fallback. Wrong gestures
 * count down false_count. When it reaches zero, or the gesture view reports its own limit,
 * validatePassWord opens a dialog whose OK button sends the stored account and the typed password
 * through loginApi. response then saves the returned user and session and routes to the main
 * screen, back to the caller, or to setting a new gesture. Rejected passwords count down
 * PASSWORD_TRYTIMES. At zero, a one-hour lockout starts from a stored timestamp, and a Timer ticks
 * once a second through handler to update the countdown text on the UI thread.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.MainActivity;
import com.jalratix.housekeeper.main.api.LoginApi;
import com.jalratix.housekeeper.main.bean.DomainUserBean;
import com.jalratix.housekeeper.main.bean.LoginResult;
import com.jalratix.housekeeper.product.agency.activity.v1.V1MainActivity;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.util.GestureLockUtil;
import com.jalratix.housekeeper.sqlitemodel.AppConfig;
import com.jalratix.housekeeper.sqlitemodel.BaseConfig;
import com.jalratix.housekeeper.sqlitemodel.CustomConfig;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.widget.GestureLockViewGroup;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.litepal.crud.DataSupport;

public class UnLockingActivity extends AgencyActivity implements View.OnClickListener {

	private long mLastBackTime = 0;
	private GestureLockViewGroup mGestureLockViewGroup = null;
	/**
	 * Gestures left before the password dialog is forced; starts at 5, or at the saved "gesture"
	 * value when the FACE_DETECTION extra is set.
	 */
	private int false_count = 5;
	private TextView tv_lock_hint;
	/**
	 * True means a successful password login continues to the caller or the main screen; the
	 * forgot link sets it false so the login leads to setting a new gesture instead.
	 */
	private boolean ok_type = true;
	private TextView tv_lock_forget;
	private AlertDialog.Builder builder;
	private AlertDialog dialog;
	/**
	 * Serves both as the intent extra key and as the value meaning the lock was shown at app
	 * start, in which case unlocking opens the main screen.
	 */
	public static final String UNLOCKINGACTIVITY_TAG = "MainActivity";
	public static final int UNLOCKINGACTIVITY_CODE = 123;
	private AppCompatTextView actUnlockTitle;
	private boolean PASSWORD_FLAG = true;
	/**
	 * initView and response call equals on this directly, so the launching intent must carry the
	 * extra.
	 */
	private String jumpFrom;
	/**
	 * The literal string "null" is the sentinel for no stored gesture.
	 */
	private String answer;
	private LoginApi loginApi;
	private EditText aet_lock_password;
	private TextView tv_alert_ok;
	private ImageView aet_lock_clear;
	/**
	 * Password attempts left, persisted under PASSWORD_TRYTIMES with default 5; at zero or below
	 * the OK button does nothing until the lockout ends.
	 */
	private int try_false_time;
	private TextView tv_falsetrytime_hint;
	/**
	 * TIME_DIFF * 1200 gives 3,600,000 ms, the one-hour lockout used in every countdown
	 * computation.
	 */
	private static final long TIME_DIFF=3000;
	/**
	 * Epoch millis when the lockout began, or 0 for none; with 0, now minus it is far more than an
	 * hour, so no countdown starts.
	 */
	private long wait_time;
	private Timer timer;
	/**
	 * Remaining lockout in ms, always a whole number of seconds, so the per-tick 1000 ms
	 * subtraction lands exactly on 0.
	 */
	private long cut_time;
	private Handler handler;
	/**
	 * Non-null while a countdown runs; response checks it so a second timer is not started.
	 */
	private TimerTask task;

	private ImageView iv_lock_showpassword;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_unlocking;
	}

	@Override
	protected void initView() {

		setToolbar(R.id.toolbar);
		setToolbar("", false);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		jumpFrom = getIntent().getStringExtra(UNLOCKINGACTIVITY_TAG);

		actUnlockTitle = (AppCompatTextView)findViewById(R.id.act_unlock_title);
		if (CityCodeUtil.isTianJin(this)) {
			actUnlockTitle.setTextColor(getResources().getColor(R.color.black_dark));
			mToolbar.setBackgroundResource(R.drawable.tool_bar_line);
			changeToolbar = true;
		}

		// When true, validatePassWord opens SetGestureLockActivity instead of showing the password
		// dialog.
		notShowDialog = getIntent().getBooleanExtra("NotShowDialog", false);

		tv_lock_hint = (TextView) findViewById(R.id.tv_lock_hint);
		loginApi = new LoginApi(this, this);
		answer = SprfUtil.getString(this, "LOCK_PASSWORD", "null");
		wait_time=SprfUtil.getLong(this,"PASSWORD_TYRTIME_MORETHANFIVE",0);
		mGestureLockViewGroup = (GestureLockViewGroup) findViewById(R.id.id_gestureLockViewGroup);
		tv_login_status = (TextView)findViewById(R.id.tv_login_status);
		try_false_time=SprfUtil.getInt(this,"PASSWORD_TRYTIMES",5);
		// The no-arg Handler binds to the looper of the thread running initView, so ticks posted
		// from the Timer thread update views there.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					// The Timer's first run has zero delay, so 3,600,000 becomes 3,599,000 and
					// shows 59:59 right away.
					cut_time = cut_time - 1000l;
					// End of lockout: stop ticking, restore both counters to 5, clear the
					// timestamp and re-enable OK.
					if (cut_time == 0) {
						task.cancel();
						task = null;
						try_false_time = 5;
						SprfUtil.setInt(UnLockingActivity.this,"PASSWORD_TRYTIMES",5);
						tv_falsetrytime_hint.setVisibility(View.GONE);
						mGestureLockViewGroup.setUnMatchExceedBoundary(5);
						tv_alert_ok.setClickable(true);
						SprfUtil.setLong(UnLockingActivity.this,"PASSWORD_TYRTIME_MORETHANFIVE",0);
						return;
					}
					// Example: 125,000 ms gives m "2" and s "5", padded to "2:05".
					String m = (cut_time / 60 / 1000) + "";
					String s = (cut_time / 1000) % 60 + "";
					if (s.length() == 1){
						s = "0" + s;
					}
					tv_falsetrytime_hint.setText("为了保护您的帐号安全,请于" + m + ":" + s + "分钟之后重试");
				}

				super.handleMessage(msg);
			}
		};
		// A lockout that is still in force from an earlier launch reopens the password dialog
		// without its close button.
		if(try_false_time<=0){
			validatePassWord(false);
		}
		if (!answer.equals("null")) {
			mGestureLockViewGroup.setAnswer(GestureLockUtil.answerToArray(answer));
		}
		tv_lock_forget = (TextView) findViewById(R.id.tv_lock_forget);
		if(jumpFrom.equals("PktApplication")){
			tv_login_status.setVisibility(View.GONE);
		}
		//自拍处理
		if (getIntent().getBooleanExtra("FACE_DETECTION", false)) {
			// Resumes the gesture count saved before the user left for face verification.
			false_count = SprfUtil.getInt(this, "gesture", 5);
			tv_login_status.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void appendEvents() {
		tv_login_status.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this,v);
				// Saves the remaining gesture count so a return through face detection resumes it.
				SprfUtil.setInt(UnLockingActivity.this, "gesture", false_count);
				startActivity(new Intent(UnLockingActivity.this, FaceDetectionActivity.class).putExtra("FACE_VERIFY_TAG", "PktApplication"));
				UnLockingActivity.this.finish();
			}
		});
		tv_lock_forget.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Not calling super for the first back press keeps the key untracked, so the activity is
		// not closed by back.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {//让Activity之间不要有返回键
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume; the new listener replaces the previous one.
		mGestureLockViewGroup.setOnGestureLockViewListener(new GestureLockViewGroup.OnGestureLockViewListener() {
			@Override
			public void onBlockSelected(int cId) {

			}

			@Override
			public void onGestureEvent(boolean matched) {

				// Success resets both persisted counters, opens the main screen only for a
				// start-up lock, then always finishes.
				if (matched) {
					tv_lock_hint.setTextColor(0xff7b7b7b);
					tv_lock_hint.setText("密码输入正确");
					SprfUtil.setInt(UnLockingActivity.this, "PASSWORD_TRYTIMES", 5);
					SprfUtil.setInt(UnLockingActivity.this, "gesture", 5);
					if (jumpFrom != null && jumpFrom.equals(UNLOCKINGACTIVITY_TAG)) {
						if (CityCodeUtil.isLoadNewView(UnLockingActivity.this)) {
							startActivity(new Intent(UnLockingActivity.this, MainActivity.class));
						} else {
							startActivity(new Intent(UnLockingActivity.this, V1MainActivity.class));
						}

					}
					finish();
				} else {
					// Example: starting from 5, the fifth miss reaches 0 and forces the password
					// dialog without a close button.
					false_count--;
					if (false_count == 0) {
						tv_lock_hint.setText("请输入密码");
						validatePassWord(false);
					} else {
						tv_lock_hint.setText("密码错误,你还可以再输入" + false_count + "次");
					}
					tv_lock_hint.setTextColor(0xffee2e20);
					Animation cycleAnim = AnimationUtils.loadAnimation(UnLockingActivity.this, R.anim.mylock_translate);
					tv_lock_hint.startAnimation(cycleAnim);
				}
			}

			@Override
			public void onUnmatchedExceedBoundary() {
				// ok_type stays true here, so a successful password login does not ask for a new
				// gesture; it opens the main screen when the lock was shown at start.
				validatePassWord(false);
				ok_type = true;
				tv_lock_hint.setTextColor(0xff7b7b7b);
			}

			@Override
			public void onLessThanFour() {
				// Patterns with fewer than four points get a hint and a shake instead of a gesture
				// event.
				tv_lock_hint.setText("请连接四个以上的点");
				Animation cycleAnim = AnimationUtils.loadAnimation(UnLockingActivity.this, R.anim.mylock_translate);
				tv_lock_hint.startAnimation(cycleAnim);
			}
		});
	}

	/**
	 * Each call inflates a new dialog view and rebinds the dialog fields to it, so onClick and
	 * response act on the latest dialog; type true shows the close button.
	 */
	private void validatePassWord(boolean type) {
		View view = getLayoutInflater().inflate(R.layout.alert_unlocking, null);
		tv_alert_ok = (TextView) view.findViewById(R.id.tv_alert_ok);
		aet_lock_password = (EditText) view.findViewById(R.id.aet_lock_password);
		aet_lock_clear = (ImageView) view.findViewById(R.id.aet_lock_clear);
		tv_falsetrytime_hint=(TextView) view.findViewById(R.id.tv_falsetrytime_hint);
		// Reloaded because another screen or an earlier dialog may have changed the stored count.
		try_false_time=SprfUtil.getInt(this,"PASSWORD_TRYTIMES",5);
		iv_lock_showpassword = (ImageView) view.findViewById(R.id.iv_lock_showpassword);
		iv_lock_close = (ImageView) view.findViewById(R.id.iv_lock_close);
		if (type) {
			iv_lock_close.setVisibility(View.VISIBLE);
		} else {
			iv_lock_close.setVisibility(View.GONE);
		}
		// Starts ticking only if wait_time lies within the last hour.
		startTimeThread();

		aet_lock_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				String ss = editable.toString();
				// An empty field hides the clear icon; any text shows it.
				if (TextUtils.isEmpty(ss)) {
					showSpeech();
				} else {
					showClear();
				}
			}
		});
		aet_lock_clear.setOnClickListener(this);
		tv_alert_ok.setOnClickListener(this);
		iv_lock_showpassword.setOnClickListener(this);
		iv_lock_close.setOnClickListener(this);
		builder = new AlertDialog.Builder(UnLockingActivity.this);
		dialog = builder.create();
		dialog.setView(view);
		// Not cancelable, so the dialog goes away only through a successful login or the close
		// button.
		dialog.setCancelable(false);
		if (!notShowDialog) {
			dialog.show();
		} else {
			startActivity(new Intent(UnLockingActivity.this, SetGestureLockActivity.class));
		}
		// Example: a lockout that began 10 minutes ago leaves 3,600,000 − 600,000 = 3,000,000 ms,
		// shown as 50 minutes; a past deadline resets the attempts to 5 instead.
		if (try_false_time <= 0){
			cut_time = (TIME_DIFF * 1200) - ((new Date().getTime() - wait_time) / 1000 * 1000);
			if (cut_time <= 0) {
				tv_falsetrytime_hint.setVisibility(View.GONE);
				try_false_time = 5;
				SprfUtil.setInt(UnLockingActivity.this,"PASSWORD_TRYTIMES",try_false_time);
				return;
			}


			tv_falsetrytime_hint.setText("为了保护您的帐号安全,请于" + (cut_time / 60 / 1000) + "分钟之后重试");
			tv_falsetrytime_hint.setVisibility(View.VISIBLE);
		}


	}

	@Override
	public void response(Object obj) {
		super.response(obj);
		// Any reply re-enables OK, which was disabled on send.
		tv_alert_ok.setClickable(true);
		if (obj instanceof DomainUserBean) {
			DomainUserBean domainUserBean = (DomainUserBean) obj;
			if (domainUserBean.getRCode() == 200) {
				LoginResult loginResult = domainUserBean.getLoginResult();
				DomainUser domainUser = loginResult.getDomainUser();
				domainUser.setStaffImgUrl(ApiDomainUtil.getApiDomainUtil().getStaffPhotoUrl(this, domainUser.getStaffNo()));
				DomainUser user = DataSupport.findFirst(DomainUser.class);
				// A different staff number clears the previous user's app, base and custom configs
				// before the new user is saved.
				if (user != null && user.getStaffNo() != null) {
					if (!domainUser.getStaffNo().equals(user.getStaffNo())) {
						DataSupport.deleteAll(AppConfig.class);
						DataSupport.deleteAll(BaseConfig.class);
						DataSupport.deleteAll(CustomConfig.class);
					}
				}
				// Only one DomainUser row is kept.
				DataSupport.deleteAll(DomainUser.class);
				domainUser.save();

				SprfUtil.setString(this, "HK_SESSION", loginResult.getSession());
				SprfUtil.setString(this, "HK_SESSION", loginResult.getSession());
				SprfUtil.setString(this, "DO_MAIN_NAME", domainUser.getDomainAccount());
				SprfUtil.setString(this, "CITY_CODE", domainUser.getCityCode());
				SprfUtil.setString(this, "CITY_CODE", domainUser.getCityCode());
				SprfUtil.setString(this, "STAFF_NO", domainUser.getStaffNo());
				tv_lock_hint.setTextColor(0xff7b7b7b);
				false_count = 5;
				tv_lock_hint.setText("请滑动输入密码");
				// The gesture view's miss limit goes back to 5 after a password login.
				mGestureLockViewGroup.setUnMatchExceedBoundary(5);
				// Routing: ok_type with a non-start caller just finishes; ok_type at start opens
				// the main screen; ok_type false opens SetGestureLockActivity.
				if (ok_type && !jumpFrom.equals(UNLOCKINGACTIVITY_TAG)) {
					finish();
				} else if (ok_type && jumpFrom.equals(UNLOCKINGACTIVITY_TAG)) {
					if (CityCodeUtil.isLoadNewView(UnLockingActivity.this)) {
						startActivity(new Intent(UnLockingActivity.this, MainActivity.class));
					} else {
						startActivity(new Intent(UnLockingActivity.this, V1MainActivity.class));
					}
					finish();
				} else if (!ok_type && jumpFrom.equals(UNLOCKINGACTIVITY_TAG)) {
					startActivity(new Intent(UnLockingActivity.this, SetGestureLockActivity.class).putExtra(UNLOCKINGACTIVITY_TAG, UNLOCKINGACTIVITY_TAG));
					finish();
				} else if (!ok_type && jumpFrom.equals("PktApplication")) {
					startActivity(new Intent(UnLockingActivity.this, SetGestureLockActivity.class).putExtra(UNLOCKINGACTIVITY_TAG, UNLOCKINGACTIVITY_TAG));
					finish();
				}


			} else {
				// A rejected login uses one attempt and persists it, so restarting the app does
				// not restore it.
				try_false_time--;
				SprfUtil.setInt(this,"PASSWORD_TRYTIMES",try_false_time);
				if(try_false_time<=0){
					// At zero the gesture view's limit drops to 0 and the lockout timestamp is
					// stored.
					mGestureLockViewGroup.setUnMatchExceedBoundary(0);
					long time = new Date().getTime();
					SprfUtil.setLong(this,"PASSWORD_TYRTIME_MORETHANFIVE",time);
					tv_falsetrytime_hint.setText("为了保护您的帐号安全,请于60:00分钟之后分钟之后重试");
					if(task==null){
						// Reread so startTimeThread measures from the fresh timestamp and counts a
						// full 60 minutes.
						wait_time = SprfUtil.getLong(UnLockingActivity.this,"PASSWORD_TYRTIME_MORETHANFIVE",0);
						startTimeThread();
					}
				}else{
					tv_falsetrytime_hint.setVisibility(View.VISIBLE);
					tv_falsetrytime_hint.setText("登录密码错误,你还可以输入"+try_false_time+"次");
				}

			}
		}
	}

	@Override
	public void responseError(VolleyError volleyError) {
		super.responseError(volleyError);
		// A network error re-enables OK without using an attempt.
		tv_alert_ok.setClickable(true);
	}

	private ImageView iv_lock_close;
	@Instrumented
	@Override
	public void onClick(View v) {
        VdsAgent.onClick(this,v);
		switch (v.getId()) {
			case R.id.tv_lock_forget:
				// Opens the closable dialog; ok_type is cleared so a successful login leads to
				// setting a new gesture.
				validatePassWord(true);
				ok_type = false;
				break;
			case R.id.tv_alert_ok:
				// During a lockout the early return leaves OK disabled; the handler re-enables it
				// when the countdown ends.
				tv_alert_ok.setClickable(false);
				if(try_false_time<=0){return;}
				hideSoftInPut(v);
				// The account comes from storage; the user only types the password.
				String account = SprfUtil.getString(UnLockingActivity.this, "ACCOUNT", "null");
				String password = aet_lock_password.getText().toString();
				loginApi.setDomainAccount(account);
				loginApi.setDomainPass(password);
				UnLockingActivity.this.aRequest(loginApi);
				break;
			case R.id.aet_lock_clear:
				aet_lock_password.setText("");
				break;
			case R.id.iv_lock_showpassword:
				if (PASSWORD_FLAG) {
					PASSWORD_FLAG = false;
					// Toggles between visible and masked input and moves the cursor to the end
					// after each input type change.
					aet_lock_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					aet_lock_password.setSelection(aet_lock_password.getText().length());
					iv_lock_showpassword.setImageResource(R.drawable.lock_btn_eye_open);
				} else {
					PASSWORD_FLAG = true;
					aet_lock_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					aet_lock_password.setSelection(aet_lock_password.getText().length());
					iv_lock_showpassword.setImageResource(R.drawable.lock_btn_eye_close);
				}
				break;
			case R.id.iv_lock_close:
				// Closing the dialog stops the countdown task.
				if (task != null) {
					task.cancel();
				}
				dialog.dismiss();
				break;
			default:
				break;
		}
	}

	/**
	 * Hides the clear icon when the field is empty.
	 */
	private void showSpeech() {
		aet_lock_clear.setVisibility(View.GONE);
	}

	private void showClear() {
		aet_lock_clear.setVisibility(View.VISIBLE);
	}

	private TextView tv_login_status;

	private boolean notShowDialog = false;

	@Override
	protected void onRestart() {
		super.onRestart();
		answer = SprfUtil.getString(this, "LOCK_PASSWORD", "null");
		if (!answer.equals("null")) {
			mGestureLockViewGroup.setAnswer(GestureLockUtil.answerToArray(answer));
		}
	}

	/**
	 * Remaining time rounds elapsed time down to whole seconds. Example: 90,500 ms elapsed counts
	 * as 90,000, so cut_time becomes 3,510,000 and ticks every 1000 ms from now.
	 */
	private void startTimeThread() {
		long now = new Date().getTime();
		if(now - wait_time < ( TIME_DIFF * 1200)){
			cut_time = ( TIME_DIFF * 1200) - ((new Date().getTime() - wait_time) / 1000 * 1000);
			timer = new Timer();
			task = new TimerTask() {
				@Override
				public void run() {
					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}
			};
			timer.schedule(task,0,1000);
		}
	}
}

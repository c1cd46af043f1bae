/*
 * Shows the employee profile returned by PersonalInfoApi and lets the user view a QR code image.
 * initView binds the views, loads the staff photo from the EMPLOYEE_PHOTO value, and sends the
 * request. When a PersonInfoBean arrives, setData fills the text fields, records the QR URL in
 * weiXinUrl and stores two phone values through SprfUtil. Tapping the rl_myinfo_weixin row opens a
 * popup with the QR image and dims the window until the popup is dismissed.
 */
package com.jalratix.housekeeper.main.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.widget.CircleImageView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.product.agency.api.PersonalInfoApi;
import com.jalratix.housekeeper.product.agency.bean.PersonInfoBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MyInfoActivity extends HkBaseActivity {

	private AppCompatTextView atv_info_name;
	private AppCompatTextView atv_info_account;
	private AppCompatTextView atv_info_role;
	private AppCompatTextView atv_info_department;
	private AppCompatTextView atv_info_telephone;
	private AppCompatTextView atv_info_signature;
	private AppCompatTextView atv_wei_xin;
	private PersonInfoBean personInfoBean;
	private PersonalInfoApi personalInfoApi;
	private CircleImageView cimg_mine_head;
	private ImageView iv_img_code;
	private DrawableRequestBuilder<String> drawableRequestBuilder;
	private RelativeLayout rl_myinfo_weixin;
	/**
	 * Starts empty, so tapping the row before the profile arrives shows the not-set toast. setData
	 * later replaces it, possibly with null.
	 */
	private String weiXinUrl = "";
	private LinearLayout ll_activities_myinfo;

	@Override
	protected int setLayoutId() {
		return R.layout.activity_my_info;
	}

	@Override
	protected void initView() {
		setToolbar(R.id.toolbar);
		setToolbar("个人资料", true);

		// One fitCenter Glide request builder, reused for the head photo, the inline QR image and
		// the popup QR image.
		drawableRequestBuilder = GlideProvider.init(this).fitCenter();
		cimg_mine_head = (CircleImageView) findViewById(R.id.cimg_mine_head);
		atv_info_name = (AppCompatTextView) findViewById(R.id.atv_info_name);
		atv_info_account = (AppCompatTextView) findViewById(R.id.atv_info_account);
		atv_info_role = (AppCompatTextView) findViewById(R.id.atv_info_role);
		atv_info_department = (AppCompatTextView) findViewById(R.id.atv_info_department);
		atv_info_telephone = (AppCompatTextView) findViewById(R.id.atv_info_telephone);
		atv_info_signature = (AppCompatTextView) findViewById(R.id.atv_info_signature);
		atv_wei_xin = (AppCompatTextView) findViewById(R.id.atv_wei_xin);
		iv_img_code = (ImageView) findViewById(R.id.iv_img_code);
		rl_myinfo_weixin = (RelativeLayout) findViewById(R.id.rl_myinfo_weixin);
		ll_activities_myinfo = (LinearLayout) findViewById(R.id.ll_activities_myinfo);

		rl_myinfo_weixin.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Null and empty URLs both take the toast branch.
				if (weiXinUrl != null && !TextUtils.isEmpty(weiXinUrl)) {
					View view = LayoutInflater.from(MyInfoActivity.this).inflate(R.layout.pupwindow_weixin, null);
					ImageView img_wechat = (ImageView) view.findViewById(R.id.iv_weixin);
					drawableRequestBuilder.load(weiXinUrl).into(img_wechat);

					// A focusable popup sized to its content. The background drawable together
					// with outside-touchable lets a touch outside close it, and closing it fires
					// the dismiss listener.
					PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
					// 设置背景
					popupWindow.setBackgroundDrawable(new BitmapDrawable());
					popupWindow.setFocusable(true);
					popupWindow.setOutsideTouchable(true);
					VdsAgent.showAtLocation(popupWindow, ll_activities_myinfo, Gravity.CENTER, 0, 0);

					// Dims the activity to half alpha while the popup shows. The dismiss listener
					// restores 1f, so the window returns to normal only through dismissal.
					MyInfoActivity.this.backgroundAlpha(MyInfoActivity.this, 0.5f);
					popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							MyInfoActivity.this.backgroundAlpha(MyInfoActivity.this, 1f);
						}
					});
				} else {
					toast("您还未设置微信二维码");
				}
			}
		});
		personalInfoApi = new PersonalInfoApi(this, new ResponseListener() {
			@Override
			public void response(Object o) {
				if (o instanceof PersonInfoBean) {
					personInfoBean = (PersonInfoBean) o;
					setData();
				}
			}

			@Override
			public void responseError(VolleyError volleyError) {

			}
		});

		// The fields are filled only when response receives a PersonInfoBean. Other objects and
		// errors leave them as laid out.
		request(personalInfoApi);
		showStaffPhoto();
	}

	/**
	 * Called only from the response callback, after personInfoBean has been assigned.
	 */
	private void setData() {
		atv_info_name.setText(personInfoBean.getEmployeeName());
		atv_info_account.setText(personInfoBean.getEmployeeNo());
		atv_info_role.setText(personInfoBean.getPosition());
		atv_info_department.setText(personInfoBean.getDepartmentName());
		atv_info_telephone.setText(personInfoBean.getMobile());
		atv_info_signature.setText(personInfoBean.getSignature());
		atv_wei_xin.setText(personInfoBean.getWxNo());
		weiXinUrl = personInfoBean.getWeiXinQRCodeUrl();
		// The inline QR view is made visible only for a non-empty URL; otherwise it keeps the
		// visibility set in the layout.
		if (weiXinUrl != null && !TextUtils.isEmpty(weiXinUrl)) {
			iv_img_code.setVisibility(View.VISIBLE);
			drawableRequestBuilder.load(weiXinUrl).into(iv_img_code);
		}
		// Concatenating with "" turns the extension value into a string, so a null value is stored
		// as the text "null".
		SprfUtil.setString(this, "VIRTUAL_CALL_ARRAY", personInfoBean.getExtendTel() + "");
		SprfUtil.setString(this, "SHENZHEN_MOBILE", personInfoBean.getMobile());
	}

	private void showStaffPhoto() {
		// The photo URL comes from the EMPLOYEE_PHOTO value with an empty default. A failed load
		// shows ic_staff_photo.
		drawableRequestBuilder
				.load(SprfUtil.getString(this, "EMPLOYEE_PHOTO", ""))
				.error(R.drawable.ic_staff_photo)
				.into(cimg_mine_head);
	}

	/**
	 * Sets the alpha of the whole window and toggles FLAG_DIM_BEHIND: 1 clears the flag and any
	 * other value sets it. setAttributes then applies the new alpha. For example, 0.5f adds the
	 * dimming and 1f removes it.
	 */
	private void backgroundAlpha(Activity activity, float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		if (bgAlpha == 1) {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		} else {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		activity.getWindow().setAttributes(lp);
	}
}

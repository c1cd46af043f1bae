/*
 * Shows one colleague's profile. The target id from the intent is split on underscores, and its
 * second and third parts go into a StaffInfoApi request. The response fills in name, mobile,
 * department and title, and Glide loads the photo. onClick dials the stored mobile number once it
 * has arrived.
 */
package com.jalratix.centaim;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalratix.centaim.api.StaffInfoApi;
import com.jalratix.centaim.bean.ChatSatff;
import com.jalratix.centaim.bean.ChatStaffBean;
import com.jalratix.centalib.base.BaseActivity;
import com.jalratix.centalib.util.SystemUtil;
import com.jalratix.centalib.widget.CircleImageView;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class StaffInfoActivity extends BaseActivity implements View.OnClickListener {

    private CircleImageView head_image_view;
    private AppCompatTextView atv_staff_name, atv_staff_mobile, atv_staff_dept, atv_staff_title;
    private StaffInfoApi staffInfoApi;

    private String mobile;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_staff_info;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("同事资料", true);
        head_image_view = (CircleImageView) findViewById(R.id.head_image_view);
        atv_staff_name = (AppCompatTextView) findViewById(R.id.atv_staff_name);
        atv_staff_mobile = (AppCompatTextView) findViewById(R.id.atv_staff_mobile);
        atv_staff_dept = (AppCompatTextView) findViewById(R.id.atv_staff_dept);
        atv_staff_title = (AppCompatTextView) findViewById(R.id.atv_staff_title);

        String targetId = getIntent().getStringExtra(RcConstant.TARGET_ID);
        // The id needs at least three parts: "a_b_c" sends "b" and "c" to the request, while an id
        // with fewer parts throws on the array access below.
        String[] strings = targetId.split("_");

        // The dialog stays up until response dismisses it.
        loadingDialog();
        staffInfoApi = new StaffInfoApi(this, this, strings[1], strings[2]);
        request(staffInfoApi);
    }

    @Override
    public void response(Object o) {
        cancelLoadingDialog();
        // Any other response type only closes the dialog and leaves the fields empty.
        if (o instanceof ChatStaffBean) {
            ChatStaffBean chatStaffBean = (ChatStaffBean) o;
            ChatSatff chatSatff = chatStaffBean.getChatSatff();

            // The photo URL is built from the staff number in the response.
            String url = ApiDomainUtil.getApiDomainUtil().getStaffPhotoUrl(this, chatSatff.getStaffNo());

            Glide.with(this).load(url)
                    .placeholder(R.drawable.ic_staff_photo)
                    .error(R.drawable.ic_staff_photo)
                    .centerCrop()
                    .centerCrop()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            head_image_view.setImageDrawable(resource);
                        }
                    });
            // Kept for onClick; it stays null until a response arrives, so earlier taps do
            // nothing.
            mobile = chatSatff.getMobile();

            atv_staff_name.setText(chatSatff.getCnName());
            atv_staff_mobile.setText(chatSatff.getMobile());
            atv_staff_dept.setText("部门：" + chatSatff.getDeptName());
            atv_staff_title.setText("职位：" + chatSatff.getTitle());
        }
    }

    @Override
    public void responseError(VolleyError volleyError) {
        super.responseError(volleyError);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.atv_staff_mobile) {
            // A null or empty number skips dialing.
            if (!TextUtils.isEmpty(mobile)) {
                SystemUtil.call_dial(this, mobile);
            }
        }
    }
}

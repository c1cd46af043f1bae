/*
 * Compound view that inflates a staff card, asks the server for an estate's staff list through
 * EstSatffApi and fills the card from the first entry returned. Callers construct it, then call
 * init with the estate id, a Glide request builder and the two click handlers. init queues the
 * request on the shared Volley queue, and the reply comes back later through response. The builder
 * and the chosen staff entry are kept in fields so the asynchronous response and the card's click
 * listener can use them afterwards. setTextColor is an optional restyle that also forces the photo
 * visible.
 */
package com.jalratix.housekeeper.product.liandong.provider;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.api.EstSatffApi;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.jalratix.housekeeper.product.liandong.bean.EstStaffListBean;
import com.jalratix.housekeeper.utils.StaffImgUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class NewEstStaffProvider extends LinearLayout implements ResponseListener {

    private AppCompatTextView atv_staff;
    private AppCompatTextView atv_more_staff;
    private ImageView img_staff_photo;
    private List<EstStaff> list = new ArrayList<>();
    private EstStaff estStaff;
    private EstSatffApi estSatffApi;
    private RelativeLayout rl_staff;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    protected RequestQueue mRequestQueue = MyVolley.getRequestQueue();

    public NewEstStaffProvider(Context context) {
        this(context, null);
    }

    public NewEstStaffProvider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewEstStaffProvider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_new_est_staff, this, true);
        rl_staff = (RelativeLayout) findViewById(R.id.rl_staff);
        img_staff_photo = (ImageView) findViewById(R.id.img_staff_photo);
        atv_staff = (AppCompatTextView) findViewById(R.id.atv_staff);
        atv_more_staff = (AppCompatTextView) findViewById(R.id.atv_more_staff);
        // The provider passes itself as the listener, so the api's result is delivered to response
        // below. The paging values are set once here and reused by every init call.
        estSatffApi = new EstSatffApi(context, this);
        estSatffApi.set_rCnt(1);
        estSatffApi.set_index(0);
    }

    public void setTextColor() {
        img_staff_photo.setVisibility(VISIBLE);
        atv_staff.setTextColor(getResources().getColor(R.color.black_dark));
        atv_more_staff.setTextColor(getResources().getColor(R.color.black_dark));
    }

    public void init(String estId, DrawableRequestBuilder<String> drawableRequestBuilder, final OnStaffClick onStaffClick, OnClickListener moreOnClickListener) {
        this.drawableRequestBuilder = drawableRequestBuilder;
        estSatffApi.setEstId(estId);
        // The builder is stored before the request is queued because response dereferences it when
        // the reply arrives.
        mRequestQueue.add(new GsonRequest(estSatffApi));
        rl_staff.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Hands over whatever estStaff holds at tap time, which stays null until a
                // non-empty response has set it.
                onStaffClick.click(estStaff);
            }
        });
        atv_more_staff.setOnClickListener(moreOnClickListener);
    }

    @Override
    public void response(Object response) {
        if (response instanceof EstStaffListBean) {
            EstStaffListBean estStaffListBean = (EstStaffListBean) response;
            // Entries are appended to the field list, so repeated responses accumulate and index 0
            // stays the first entry ever received.
            list.addAll(estStaffListBean.getList());
            // An empty result returns before any view change, leaving the card's visibility as the
            // layout defined it.
            if (list.size() == 0) {
                return;
            }
            estStaff = list.get(0);
            setVisibility(VISIBLE);
            drawableRequestBuilder
                    .placeholder(R.drawable.ic_staff_photo)
                    .error(R.drawable.ic_staff_photo)
                    .load(StaffImgUtil.ensure(estStaff.getStaffNo()))
                    .into(img_staff_photo);
            // The title is added in parentheses only when it is present: a name with a title shows
            // as name(title), and a null or empty title shows just the name.
            if (TextUtils.isEmpty(estStaff.getTitle())) {
                atv_staff.setText(estStaff.getCnName());
            } else {
                atv_staff.setText(estStaff.getCnName() + "(" + estStaff.getTitle() + ")");
            }
            int count = estStaffListBean.getPage().getRAllCnt();
            // Uses the page's total count, not the list size. A total of 5 shows the link with 5
            // in its text, while a total of 1 leaves the link's visibility unchanged.
            if (count > 1) {
                atv_more_staff.setVisibility(VISIBLE);
                atv_more_staff.setText("查看全部" + count + "位联系人");
            }
        }
    }

    @Override
    public void responseError(VolleyError error) {
    }

    public interface OnStaffClick {
        void click(EstStaff estStaff);
    }
}

/*
 * View that loads and shows the first activity listed for one estate. The constructor inflates the
 * layout and prepares a list request for one record from index 0. init sets the estate id, queues
 * the request and wires the two click targets. When an ActListBean with at least one entry comes
 * back, response stores that activity's id, makes this view visible and fills its title and date
 * range. An empty list or an error leaves the view as it was.
 */
package com.jalratix.housekeeper.product.liandong.provider;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.activity.ActDetailActivity;
import com.jalratix.housekeeper.product.liandong.api.ActListOfEstApi;
import com.jalratix.housekeeper.product.liandong.bean.Act;
import com.jalratix.housekeeper.product.liandong.bean.ActListBean;
import com.jalratix.housekeeper.utils.DateUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 楼盘最新活动
 */
public class NewEstActProvider extends LinearLayout implements ResponseListener {

    private Context context;
    private RequestQueue mRequestQueue;

    private AppCompatTextView atv_act_date;
    private AppCompatTextView atv_act_title;
    private AppCompatTextView atv_more_act;
    private ImageView img_jiang;
    private ActListOfEstApi actListOfEstApi;
    private String actId;
    private RelativeLayout rl_act;

    public NewEstActProvider(Context context) {
        this(context, null);
    }

    public NewEstActProvider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewEstActProvider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context=context;

        mRequestQueue = MyVolley.getRequestQueue();
        LayoutInflater.from(context).inflate(R.layout.layout_new_est_act, this, true);

        rl_act = (RelativeLayout) findViewById(R.id.rl_act);
        atv_act_date = (AppCompatTextView) findViewById(R.id.atv_act_date);
        atv_act_title = (AppCompatTextView) findViewById(R.id.atv_act_title);
        atv_more_act = (AppCompatTextView) findViewById(R.id.atv_more_act);
        img_jiang = (ImageView) findViewById(R.id.img_jiang);

        actListOfEstApi = new ActListOfEstApi(context, this);
        // Only a single record is requested, the first of the list.
        actListOfEstApi.set_rCnt(1);
        actListOfEstApi.set_index(0);

    }

    /**
     * Call once the estate id is known; each call queues another request.
     */
    public void init(String estId, OnClickListener onClickListener) {
        actListOfEstApi.setEstId(estId);
        mRequestQueue.add(new GsonRequest(actListOfEstApi));

        rl_act.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // actId stays null until a response arrives, so a tap before then starts the
                // detail page with a null ID_ACT extra.
                context.startActivity(new Intent(context, ActDetailActivity.class).putExtra("ID_ACT", actId));
            }
        });

        // The more link is handled entirely by the caller's listener.
        atv_more_act.setOnClickListener(onClickListener);

    }

    @Override
    public void response(Object obj) {
        if (obj instanceof ActListBean){
            ActListBean actListBean= (ActListBean) obj;
            if (actListBean.getList()==null||actListBean.getList().size()==0)
                return;

            Act act=actListBean.getList().get(0);
            actId=act.getActId();
            setVisibility(View.VISIBLE);
            atv_act_title.setText(act.getActTitle());
            // DateUtil builds the shown text from the activity's begin and end values.
            atv_act_date.setText(DateUtil.getActOnline(act.getValidBegin(), act.getValidEnd()));


        }
    }

    @Override
    public void responseError(VolleyError volleyError) {

    }

}

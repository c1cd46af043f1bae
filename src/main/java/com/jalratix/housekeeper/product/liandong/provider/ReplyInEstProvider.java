/*
 * Compound view that previews the first reply posted for an estate. It inflates the card, asks
 * EstReplyApi for replies and, once a non-empty list arrives, fills in the reply count, score,
 * author, text, date and an image grid chosen by image count. init stores the estate id, name and
 * Glide builder and queues the request. response runs later on the listener callback and also
 * records the reply id. The two click listeners read replyId, estId and estName at tap time to
 * open the reply detail screen or the estate's full reply list, so their values depend on init and
 * response having run.
 */
package com.jalratix.housekeeper.product.liandong.provider;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.activity.ReplyDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.ReplyListOfEstActivity;
import com.jalratix.housekeeper.product.liandong.api.EstReplyApi;
import com.jalratix.housekeeper.product.liandong.bean.EstReply;
import com.jalratix.housekeeper.product.liandong.bean.EstReplyListBean;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.jalratix.housekeeper.product.liandong.bean.ReplyImg;
import com.jalratix.housekeeper.product.liandong.layout.AbsImgBrand;
import com.jalratix.housekeeper.product.liandong.layout.ImgFour;
import com.jalratix.housekeeper.product.liandong.layout.ImgNine;
import com.jalratix.housekeeper.product.liandong.layout.ImgOne;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.StaffImgUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ReplyInEstProvider extends LinearLayout implements ResponseListener {

    private Context context;
    private RequestQueue mRequestQueue;
    /**
     * Kept for the image grid layouts, which build their views from it in response.
     */
    private LayoutInflater layoutInflater;

    private AppCompatTextView atv_reply_cnt;
    private AppCompatTextView atv_staff;
    private AppCompatTextView atv_content;
    private AppCompatTextView atv_reply_date;
    private AppCompatTextView atv_reply_comment;
    private LinearLayout ll_content;

    private AppCompatRatingBar arb_forum;
    private ImageView img_staff;
    private ImageView vState;
    private FrameLayout fl_reply;

    private EstReplyApi estReplyApi;

    private String estId;
    private String estName;
    private String replyId;

    private DrawableRequestBuilder<String> drawableRequestBuilder;

    public ReplyInEstProvider(Context context) {
        this(context, null);
    }

    public ReplyInEstProvider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyInEstProvider(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mRequestQueue = MyVolley.getRequestQueue();
        layoutInflater = LayoutInflater.from(context);
        LayoutInflater.from(context).inflate(R.layout.layout_reply_in_est, this, true);

        /* view */
        atv_reply_cnt = (AppCompatTextView) findViewById(R.id.atv_reply_cnt);
        atv_staff = (AppCompatTextView) findViewById(R.id.atv_staff);
        atv_content = (AppCompatTextView) findViewById(R.id.atv_content);
        atv_reply_date = (AppCompatTextView) findViewById(R.id.atv_reply_date);
        atv_reply_comment = (AppCompatTextView) findViewById(R.id.atv_reply_comment);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        arb_forum = (AppCompatRatingBar) findViewById(R.id.arb_forum);
        img_staff = (ImageView) findViewById(R.id.img_staff);
        vState = (ImageView) findViewById(R.id.vState);
        fl_reply = (FrameLayout) findViewById(R.id.fl_reply);

        ll_content.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // replyId is null until a response with at least one reply has arrived, so an
                // earlier tap starts the detail screen without an id.
                context.startActivity(new Intent(context, ReplyDetailActivity.class)
                        .putExtra("ID_REPLY", replyId));
            }
        });

        atv_reply_comment.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Passes the estate id and name saved by init.
                context.startActivity(new Intent(context, ReplyListOfEstActivity.class)
                        .putExtra("ID_EST", estId)
                        .putExtra("TITLE_EST", estName));
            }
        });

        // The request parameters are fixed once here, and init only adds the estate id before each
        // request.
        estReplyApi = new EstReplyApi(context, this);
        estReplyApi.set_rCnt(1);
        estReplyApi.set_index(0);
        estReplyApi.setReplyType(21);
        estReplyApi.setType(0);
    }

    public void init(String estId, String estName, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.estId = estId;
        this.estName = estName;
        this.drawableRequestBuilder = drawableRequestBuilder;
        estReplyApi.setEstId(estId);
        // The builder is saved before queueing because response passes it to the image loaders.
        mRequestQueue.add(new GsonRequest(estReplyApi));
    }

    @Override
    public void response(Object response) {
        if (response instanceof EstReplyListBean) {
            EstReplyListBean estReplyListBean = (EstReplyListBean) response;
            List<EstReply> temp = estReplyListBean.getList();
            // A null or empty list returns before setVisibility, so the card keeps the visibility
            // it was inflated with.
            if (temp == null || temp.size() == 0) {
                return;
            }
            setVisibility(VISIBLE);
            EstReply estReply = temp.get(0);
            replyId = estReply.getReplyId();
            // Shows the server's total reply count from the page data, not the size of the
            // returned list, wrapped in parentheses.
            atv_reply_cnt.setText("(" + estReplyListBean.getPage().getRAllCnt() + ")");

            int rating = estReply.getScore();
            // Scores outside 1 to 5, such as 0, hide the rating bar entirely.
            if (rating >= 1 && rating <= 5) {
                arb_forum.setVisibility(VISIBLE);
                // Scores above 2 go into the primary progress and lower ones into the secondary
                // progress, so the bar draws them with different layers. A score of 4 sets
                // progress 4 and secondary 0, and a score of 2 sets progress 0 and secondary 2.
                if (rating > 2) {
                    arb_forum.setProgress(rating);
                    arb_forum.setSecondaryProgress(0);
                } else {
                    arb_forum.setProgress(0);
                    arb_forum.setSecondaryProgress(rating);
                }
            } else {
                arb_forum.setVisibility(GONE);
            }

            EstStaff estStaff = estReply.getReplyStaff();
            // The staff photo uses ic_staff_photo both as the placeholder and on error.
            GlideProvider.loadWithWifi(drawableRequestBuilder, img_staff, StaffImgUtil.ensure(estStaff.getStaffNo()), R.drawable.ic_staff_photo, R.drawable.ic_staff_photo);
            atv_staff.setText(estStaff.getCnName());
            // The badge view shows only when getVip is positive.
            vState.setVisibility(estStaff.getVip() > 0 ? VISIBLE : GONE);
            atv_content.setText(LDFaceProvider.ensure(estReply.getReplyContent()));
            atv_reply_date.setText(DateUtil.replymodDate(estReply.getModDate()));
            List<ReplyImg> replyImages = estReply.getReplyImages();
            // No images ends the update here, leaving fl_reply as it was.
            if (replyImages == null || replyImages.size() == 0) {
                return;
            }
            ArrayList<String> imgList = new ArrayList<>();
            for (ReplyImg replyImg : replyImages) {
                imgList.add(replyImg.getImgUrl());
            }
            AbsImgBrand absImgBrand;
            // Exactly one image uses ImgOne and exactly four use ImgFour. Every other count, for
            // example 2, 3 or 7, falls through to ImgNine.
            switch (imgList.size()) {
                case 1:
                    absImgBrand = new ImgOne(context, imgList, drawableRequestBuilder);
                    break;
                case 4:
                    absImgBrand = new ImgFour(context, imgList, drawableRequestBuilder);
                    break;
                default:
                    absImgBrand = new ImgNine(context, imgList, drawableRequestBuilder);
            }
            // The layout's view is appended to fl_reply without removing any existing children.
            fl_reply.addView(absImgBrand.getView(layoutInflater));
        }
    }

    @Override
    public void responseError(VolleyError error) {
    }
}

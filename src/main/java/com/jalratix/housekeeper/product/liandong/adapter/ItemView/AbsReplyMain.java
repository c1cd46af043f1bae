/*
 * RecyclerView holder for a rated main reply post. loadData stores the reply, rebuilds imgList
 * from its images, looks up the row's views, and fills the rating bar, staff avatar, name, VIP
 * mark, content, estate name and date. Tapping the staff block calls the OnStaffClick given at
 * construction, and tapping the estate block opens NewEstDetailActivity for the reply's estate.
 * The protected helpers read the estReply field, so they return correct values only after loadData
 * has set it. gotoImgBrowse and setImage are left for subclasses to call.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.base.ImgBrowseActivity;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.activity.NewEstDetailActivity;
import com.jalratix.housekeeper.product.liandong.bean.EstReply;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.jalratix.housekeeper.product.liandong.bean.ReplyImg;
import com.jalratix.housekeeper.product.liandong.provider.LDFaceProvider;
import com.jalratix.housekeeper.product.liandong.provider.NewEstStaffProvider;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.StaffImgUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评贴
 */
public abstract class AbsReplyMain extends RecyclerView.ViewHolder {
    protected Context context;
    protected DrawableRequestBuilder<String> drawableRequestBuilder;
    protected EstReply estReply;
    protected ArrayList<String> imgList;
    protected NewEstStaffProvider.OnStaffClick onStaffClick;

    public AbsReplyMain(View itemView, Context context, DrawableRequestBuilder<String> drawableRequestBuilder, NewEstStaffProvider.OnStaffClick onStaffClick) {
        super(itemView);
        // imgList is created once for each holder and is cleared and refilled in loadData. The browser
        // gets whatever the list holds at the moment it is opened.
        this.imgList = new ArrayList<>();
        this.context = context;
        this.drawableRequestBuilder = drawableRequestBuilder;
        this.onStaffClick = onStaffClick;
    }

    /**
     * The field is set before any helper runs, because setRatingBar, setContent, setEstName and
     * setDate read it instead of taking a parameter.
     */
    public void loadData(final EstReply estReply) {
        this.estReply = estReply;
        List<ReplyImg> replyImages = estReply.getReplyImages();
        // Clearing first stops images from a reply this holder showed earlier from staying in the
        // list when the holder is reused. A null image list leaves the list empty.
        imgList.clear();
        if (replyImages != null) {
            for (ReplyImg replyImg : replyImages) {
                imgList.add(replyImg.getImgUrl());
            }
        }
        RelativeLayout rl_staff = ViewHolder.get(itemView, R.id.rl_staff);
        AppCompatRatingBar arb_forum = ViewHolder.get(itemView, R.id.arb_forum);
        ImageView img_staff = ViewHolder.get(itemView, R.id.img_staff);
        final AppCompatTextView atv_staff = ViewHolder.get(itemView, R.id.atv_staff);
        ImageView vState = ViewHolder.get(itemView, R.id.vState);
        AppCompatTextView atv_reply_content = ViewHolder.get(itemView, R.id.atv_reply_content);
        RelativeLayout rl_est = ViewHolder.get(itemView, R.id.rl_est);
        AppCompatTextView atv_reply_est = ViewHolder.get(itemView, R.id.atv_reply_est);
        AppCompatTextView atv_reply_date = ViewHolder.get(itemView, R.id.atv_reply_date);

        // Captured as final so that the staff listener reports the staff of this bind.
        final EstStaff estStaff = estReply.getReplyStaff();
        rl_staff.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onStaffClick.click(estStaff);
            }
        });
        setRatingBar(arb_forum);
        setStaffIcon(estStaff, img_staff);
        setStaffName(estStaff, atv_staff);
        setStaffVip(estStaff, vState);
        setContent(atv_reply_content);
        setEstName(atv_reply_est);
        setDate(atv_reply_date);

        // The listener captures the estReply parameter, so it opens the estate of this bind and
        // sends its id under ID_EST.
        rl_est.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                context.startActivity(new Intent(context, NewEstDetailActivity.class).putExtra("ID_EST", estReply.getEstId()));

            }
        });
    }

    /**
     * Loads directly through the builder rather than through GlideProvider.loadWithWifi, with the
     * default staff photo as both placeholder and error image.
     */
    protected void setStaffIcon(EstStaff estStaff, ImageView imageView) {
        drawableRequestBuilder
                .placeholder(R.drawable.ic_staff_photo)
                .error(R.drawable.ic_staff_photo)
                .load(StaffImgUtil.ensure(estStaff.getStaffNo()))
                .into(imageView);
    }

    protected void setStaffName(EstStaff estStaff, AppCompatTextView textView) {
        textView.setText(estStaff.getCnName());
    }

    protected void setStaffVip(EstStaff estStaff, ImageView imageView) {
        imageView.setVisibility(estStaff.getVip() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Scores from 1 to 5 show the bar. Scores above 2 fill the primary progress, and scores of 1
     * and 2 fill the secondary progress. For example, 5 gives progress 5, 1 gives secondary
     * progress 1, and 0 hides the bar.
     */
    protected void setRatingBar(AppCompatRatingBar ratingBar) {
        int rating = estReply.getScore();
        if (rating >= 1 && rating <= 5) {
            ratingBar.setVisibility(View.VISIBLE);
            if (rating > 2) {
                ratingBar.setProgress(rating);
                ratingBar.setSecondaryProgress(0);
            } else {
                ratingBar.setProgress(0);
                ratingBar.setSecondaryProgress(rating);
            }
        } else {
            ratingBar.setVisibility(View.GONE);
        }
    }

    protected void setContent(AppCompatTextView textView) {
        // The reply content goes through LDFaceProvider.ensure before it is shown.
        textView.setText(LDFaceProvider.ensure(estReply.getReplyContent()));
    }


    /**
     * position indexes into imgList as loadData last filled it, so this should only be called
     * after a bind.
     */
    protected void gotoImgBrowse(int position) {
        Intent intent = new Intent(context, ImgBrowseActivity.class);
        intent.putExtra("ImgBrowseActivity.POSITION", position);
        intent.putStringArrayListExtra("ImgBrowseActivity.IMG_LIST", imgList);
        context.startActivity(intent);
    }

    protected void setDate(AppCompatTextView textView) {
        long modDate = estReply.getModDate();
        textView.setText(DateUtil.replymodDate(modDate));
    }

    protected void setEstName(AppCompatTextView textView) {
        textView.setText(estReply.getEstName());
    }

    protected void setImage(ImageView imageView, String url) {
        // Appends the w=100 query to the URL and uses the default estate icon for both loading and
        // failure.
        GlideProvider.loadWithWifi(drawableRequestBuilder, imageView, url + "?w=100", R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);

    }
}

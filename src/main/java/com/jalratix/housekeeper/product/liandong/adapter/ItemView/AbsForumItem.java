/*
 * Base for an ItemView that shows one estate reply (EstReply). The constructor stores the reply
 * and copies its image URLs into imgList, and subclasses call the protected helpers to fill views
 * and wire clicks. The helpers read the stored reply when they are called, so one reply backs
 * every view the item fills. Staff taps go to the callback given through setOnStaffClick, zan taps
 * go to a new ZanProvider, and image taps open ImgBrowseActivity with imgList.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.base.ImgBrowseActivity;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.liandong.bean.EstReply;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.jalratix.housekeeper.product.liandong.bean.ReplyImg;
import com.jalratix.housekeeper.product.liandong.provider.LDFaceProvider;
import com.jalratix.housekeeper.product.liandong.provider.NewEstStaffProvider;
import com.jalratix.housekeeper.product.liandong.provider.ZanProvider;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.StaffImgUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsForumItem implements ItemView {
    protected Context context;
    protected DrawableRequestBuilder<String> drawableRequestBuilder;
    protected EstReply estReply;
    protected NewEstStaffProvider.OnStaffClick onStaffClick;
    /**
     * Image URLs of the reply, in the order getReplyImages gives them. The list is filled only
     * once, in the constructor, and handed to the image browser.
     */
    protected ArrayList<String> imgList;

    public AbsForumItem(Context context, EstReply estReply, DrawableRequestBuilder<String> drawableRequestBuilder) {
        imgList = new ArrayList<>();
        this.context = context;
        this.estReply = estReply;
        this.drawableRequestBuilder = drawableRequestBuilder;
        // estReply must not be null here. A null image list leaves imgList empty, so gotoImgBrowse
        // would then open the browser with no images.
        List<ReplyImg> replyImages = estReply.getReplyImages();
        if (replyImages != null) {
            for (ReplyImg replyImg : replyImages) {
                imgList.add(replyImg.getImgUrl());
            }
        }
    }

    public void setOnStaffClick(NewEstStaffProvider.OnStaffClick onStaffClick) {
        this.onStaffClick = onStaffClick;
    }

    /**
     * The callback field is read when the tap happens, not when the listener is set.
     * setOnStaffClick may therefore be called after this method, but it must have been called by
     * the time the view is tapped.
     */
    protected void setSatffClick(final EstStaff estStaff, LinearLayout linearLayout) {
        linearLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onStaffClick.click(estStaff);
            }
        });
    }

    protected void setStaffIcon(EstStaff estStaff, ImageView imageView) {
        // The default staff photo serves as both the placeholder and the error image, so an avatar
        // that fails to load looks the same as one still loading.
        GlideProvider.loadWithWifi(drawableRequestBuilder,imageView, StaffImgUtil.ensure(estStaff.getStaffNo()),R.drawable.ic_staff_photo,R.drawable.ic_staff_photo);
    }

    protected void setStaffName(EstStaff estStaff, AppCompatTextView textView) {
        textView.setText(estStaff.getCnName());
    }

    protected void setStaffVip(EstStaff estStaff, ImageView imageView) {
        imageView.setVisibility(estStaff.getVip() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only scores from 1 to 5 show the bar. Scores above 2 go to the primary progress and scores
     * of 2 or less go to the secondary progress, so the layout's drawables can style low scores
     * apart. For example, 4 gives progress 4 and secondary 0, 2 gives progress 0 and secondary 2,
     * and 0 or 6 hides the bar.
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
        textView.setText(LDFaceProvider.ensure(estReply.getReplyContent()));
    }

    /**
     * A positive count shows the number, and zero or a negative count shows the 评论 label instead.
     * For example, 0 gives 评论 and 12 gives 12.
     */
    protected void setReplyCnt(AppCompatTextView textView) {
        int count = estReply.getReplyCount();
        if (count > 0) {
            textView.setText(String.valueOf(count));
        } else {
            textView.setText("评论");
        }
    }

    /**
     * Follows the same rule as setReplyCnt but uses the agree count: 3 shows 3, and 0 shows the 赞
     * label.
     */
    protected void setZan(AppCompatTextView textView) {
        int count = estReply.getReplyAgreeCount();
        if (count > 0) {
            textView.setText(String.valueOf(count));
        } else {
            textView.setText("赞");
        }
    }

    /**
     * position indexes into imgList, the URLs gathered in the constructor, and picks the image the
     * browser opens on.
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
    /**
     * Each tap builds a new ZanProvider with the zan text view and sends it the reply's estate id
     * and reply id.
     */
    protected void clickZan(LinearLayout linearLayout, final AppCompatTextView atv_zan) {
        linearLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                new ZanProvider(context,atv_zan).zanReply(estReply.getEstId(), estReply.getReplyId());
            }
        });
    }

    protected void setImage(ImageView imageView, String url) {
        // Appends the w=100 query to the URL and uses the default estate icon as both the
        // placeholder and the error image.
        GlideProvider.loadWithWifi(drawableRequestBuilder,imageView,url + "?w=100",R.drawable.ic_estlist_deficon,R.drawable.ic_estlist_deficon);

    }
}

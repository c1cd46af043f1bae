/*
 * Binds a forum reply with four images into a list row using the shared helpers of AbsForumItem.
 * The staff header, rating, content, like count, reply count, estate name and date are filled
 * first, then the four image slots, then the click handlers. A click on an image opens the image
 * browser at that image's index in imgList, and the like area is wired last through clickZan.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.EstReply;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ForumItemFour extends AbsForumItem {
    public ForumItemFour(Context context,
                         EstReply estReply, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(context, estReply, drawableRequestBuilder);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // Inflation uses the context held by the base class. A recycled row skips this step and is
        // fully rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_four,
                    parent, false);
        }

        LinearLayout ll_staff = ViewHolder.get(convertView, R.id.ll_staff);
        AppCompatRatingBar arb_forum = ViewHolder.get(convertView, R.id.arb_forum);
        ImageView img_staff = ViewHolder.get(convertView, R.id.img_staff);
        AppCompatTextView atv_staff = ViewHolder.get(convertView, R.id.atv_staff);
        ImageView vState = ViewHolder.get(convertView, R.id.vState);
        AppCompatTextView atv_reply_content = ViewHolder.get(convertView, R.id.atv_reply_content);
        LinearLayout ll_zan = ViewHolder.get(convertView, R.id.ll_zan);
        AppCompatTextView atv_zan = ViewHolder.get(convertView, R.id.atv_zan);
        AppCompatTextView atv_reply_comment = ViewHolder.get(convertView, R.id.atv_reply_comment);
        AppCompatTextView atv_reply_est = ViewHolder.get(convertView, R.id.atv_reply_est);
        AppCompatTextView atv_reply_date = ViewHolder.get(convertView, R.id.atv_reply_date);
        ImageView img_one = ViewHolder.get(convertView, R.id.img_one);
        ImageView img_two = ViewHolder.get(convertView, R.id.img_two);
        ImageView img_three = ViewHolder.get(convertView, R.id.img_three);
        ImageView img_four = ViewHolder.get(convertView, R.id.img_four);

        // The reply's staff record is read once and shared by the five staff helpers that follow.
        EstStaff estStaff = estReply.getReplyStaff();

        setSatffClick(estStaff, ll_staff);
        setRatingBar(arb_forum);
        setStaffIcon(estStaff, img_staff);
        setStaffName(estStaff, atv_staff);
        setStaffVip(estStaff, vState);
        setContent(atv_reply_content);
        setZan(atv_zan);
        setReplyCnt(atv_reply_comment);
        setEstName(atv_reply_est);
        setDate(atv_reply_date);

        // Fixed indices 0 to 3 are used, so imgList must hold at least four entries or get throws
        // IndexOutOfBoundsException. Entries after the fourth are not shown.
        setImage(img_one, imgList.get(0));
        setImage(img_two, imgList.get(1));
        setImage(img_three, imgList.get(2));
        setImage(img_four, imgList.get(3));

        // Listeners are replaced on every bind, so a recycled row opens this reply's images and
        // not its previous item's. Each handler reports the click to the GrowingIO agent, then
        // opens the browser at its slot index.
        img_one.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(0);
            }
        });
        img_two.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(1);
            }
        });
        img_three.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(2);
            }
        });
        img_four.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(3);
            }
        });

        // The like container and count view go to the base-class handler after setZan has written
        // the count.
        clickZan(ll_zan, atv_zan);
        return convertView;
    }
}

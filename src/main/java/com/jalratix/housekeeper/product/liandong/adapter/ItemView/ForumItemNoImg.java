/*
 * Builds the list row for a reply that has no pictures. It inflates or reuses a row view and looks
 * up each child by id. It then hands each child to a fill method inherited from AbsForumItem,
 * which reads the estReply and staff given at construction. The row object both holds the reply
 * and binds it, so getView can run any number of times for the same reply.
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

/**
 * Description：无图帖子Item
 */

public class ForumItemNoImg extends AbsForumItem {

    /**
     * Passes the context, the reply to show and the shared Glide request builder to the base
     * class; getView reads them from there on every bind.
     */
    public ForumItemNoImg(Context context, EstReply estReply, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(context, estReply, drawableRequestBuilder);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // A recycled row still shows whatever the previous reply put in it, so every fill call
        // below runs unconditionally to overwrite each child.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_noimg, parent, false);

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

        // The staff is fetched once and passed to all five staff-related fill calls, so the click
        // target, icon, name and status image all describe the same author.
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

        // The like handler gets atv_zan, the same view setZan has just filled, so the handler and
        // the displayed count refer to one view.
        clickZan(ll_zan, atv_zan);

        return convertView;
    }
}

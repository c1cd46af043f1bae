/*
 * Builds the list row for a reply with a single picture. The flow matches ForumItemNoImg: inflate
 * or reuse the row, look up the children by id, fill them through AbsForumItem methods using
 * estReply and its staff, then wire the like button. In addition, the first entry of the inherited
 * imgList is loaded into img_reply_img, and tapping that image opens the image browser at index 0.
 * Use this row only when the reply has at least one image URL, since imgList.get(0) is read
 * unconditionally.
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
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.EstReply;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Description：单图帖子Item
 */

public class ForumItemOne extends AbsForumItem {

    /**
     * Passes the context, reply and shared Glide request builder to the base class; the same
     * builder is reused for the picture load below.
     */
    public ForumItemOne(Context context, EstReply estReply, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(context, estReply, drawableRequestBuilder);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        // Reused views keep the previous reply's text, picture and listeners, so each of them is
        // set again below rather than only on first inflation.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_one, parent, false);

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
        ImageView img_reply_img = ViewHolder.get(convertView, R.id.img_reply_img);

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

        // Appends the h=200 query to the first URL and passes ic_estlist_deficon for both drawable
        // arguments. For example, an entry "a.jpg" is requested as "a.jpg?h=200".
        GlideProvider.loadWithWifi(drawableRequestBuilder, img_reply_img,
                imgList.get(0) + "?h=200",
                R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);

        // setOnClickListener replaces any listener left by an earlier reply on this recycled view;
        // index 0 matches the only picture this row shows.
        img_reply_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick is called first, before the browser is opened, in every
                // instrumented listener in these rows.
                VdsAgent.onClick(this, v);
                gotoImgBrowse(0);
            }
        });

        clickZan(ll_zan, atv_zan);

        return convertView;
    }
}

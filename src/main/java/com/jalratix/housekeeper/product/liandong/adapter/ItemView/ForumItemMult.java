/*
 * Binds a forum reply with up to nine images into a row laid out as a nine-slot grid. The shared
 * AbsForumItem helpers fill the staff header, rating, text, like and reply counts, estate name and
 * date. Each slot is then loaded from imgList or hidden by loadImg, depending on the list size.
 * Every slot gets a click handler that opens the image browser at its index, and the like area is
 * wired last.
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

public class ForumItemMult extends AbsForumItem {
    public ForumItemMult(Context context,
                         EstReply estReply, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(context, estReply, drawableRequestBuilder);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no row is offered for reuse. This nine-slot layout is used for
            // every reply this class renders.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_forum_nine,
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
        ImageView img_five = ViewHolder.get(convertView, R.id.img_five);
        ImageView img_six = ViewHolder.get(convertView, R.id.img_six);
        ImageView img_seven = ViewHolder.get(convertView, R.id.img_seven);
        ImageView img_eight = ViewHolder.get(convertView, R.id.img_eight);
        ImageView img_nine = ViewHolder.get(convertView, R.id.img_nine);

        // The reply's staff record is read once and passed to each staff helper.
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

        // The size is read once. Slots at or beyond it are hidden, and entries past the ninth are
        // never shown.
        int imgSize = imgList.size();

        // The loop and switch map index i to its fixed slot view, so slot i always shows imgList
        // entry i. With five images, slots 0 to 4 load and slots 5 to 8 are set GONE.
        for (int i = 0; i < 9; i++) {
            switch (i) {
                case 0:
                    loadImg(img_one, imgSize, i);
                    break;
                case 1:
                    loadImg(img_two, imgSize, i);
                    break;
                case 2:
                    loadImg(img_three, imgSize, i);
                    break;
                case 3:
                    loadImg(img_four, imgSize, i);
                    break;
                case 4:
                    loadImg(img_five, imgSize, i);
                    break;
                case 5:
                    loadImg(img_six, imgSize, i);
                    break;
                case 6:
                    loadImg(img_seven, imgSize, i);
                    break;
                case 7:
                    loadImg(img_eight, imgSize, i);
                    break;
                // Index 8 is the last slot; the default branch is never reached because the loop
                // stops before 9.
                case 8:
                    loadImg(img_nine, imgSize, i);
                    break;
                default:
                    break;
            }
        }

        // Handlers are set on all nine slots whatever the image count, replacing any left from a
        // previous item on a recycled row. Each one reports the click to the GrowingIO agent and
        // opens the browser at its slot index, which equals the image's position in imgList.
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
        img_five.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(4);
            }
        });
        img_six.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(5);
            }
        });
        img_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(6);
            }
        });
        img_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(7);
            }
        });
        img_nine.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(8);
            }
        });

        // The like container and count view go to the base-class handler after setZan has written
        // the count.
        clickZan(ll_zan, atv_zan);
        return convertView;
    }

    /**
     * Shows or hides one slot. An index at or past the list size sets it GONE, so it takes no
     * space. Otherwise the slot is made visible again and its image is loaded; a recycled row
     * needs this if a shorter list hid the slot.
     */
    private void loadImg(ImageView imageView, int size, int index) {
        if (index >= size) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            setImage(imageView, imgList.get(index));
        }
    }
}

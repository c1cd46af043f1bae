/*
 * RecyclerView holder for one reply row. loadData stores the reply, looks up the row's views, and
 * fills the staff avatar, name, VIP mark, reply text and date. A reply of type 23 is shown with
 * 回复, the target staff name and a colon in front of its content. Avatar taps go to the
 * OnStaffClick callback given at construction, and whole-row taps go to the OnReplyItemClick set
 * through setOnReplyItemClick, together with the row position.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.EstReply;
import com.jalratix.housekeeper.product.liandong.bean.EstStaff;
import com.jalratix.housekeeper.product.liandong.provider.LDFaceProvider;
import com.jalratix.housekeeper.product.liandong.provider.NewEstStaffProvider;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.StaffImgUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AbsReplyItem extends RecyclerView.ViewHolder {
    protected Context context;
    protected DrawableRequestBuilder<String> drawableRequestBuilder;
    protected EstReply estReply;
    protected NewEstStaffProvider.OnStaffClick onStaffClick;

    public AbsReplyItem(View itemView, Context context, DrawableRequestBuilder<String> drawableRequestBuilder, NewEstStaffProvider.OnStaffClick onStaffClick) {
        super(itemView);
        this.context = context;
        this.drawableRequestBuilder = drawableRequestBuilder;
        this.onStaffClick = onStaffClick;
    }

    public void loadData(EstReply estReply) {
        // Stored first because setDate reads this field rather than taking a parameter.
        this.estReply = estReply;

        ImageView img_staff = ViewHolder.get(itemView,R.id.img_staff);
        final AppCompatTextView atv_staff = ViewHolder.get(itemView,R.id.atv_staff);
        ImageView vState = ViewHolder.get(itemView,R.id.vState);
        AppCompatTextView atv_reply_content = ViewHolder.get(itemView,R.id.atv_reply_content);
        AppCompatTextView atv_reply_date = ViewHolder.get(itemView,R.id.atv_reply_date);
        // The staff is captured at each bind, so an avatar tap reports the staff of the reply most
        // recently bound to this holder.
        final EstStaff estStaff = estReply.getReplyStaff();
        img_staff.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onStaffClick.click(estStaff);
            }
        });
        setStaffIcon(estStaff, img_staff);
        setStaffName(estStaff, atv_staff);
        setStaffVip(estStaff, vState);
        //拼套回复
        StringBuilder sb = new StringBuilder();
        // For example, a type 23 reply to staff A with content ok gives 回复A:ok, while any other
        // type shows the content alone. The whole string then goes through LDFaceProvider.ensure.
        if (23 == estReply.getReplyType()) {
            sb.append("回复");
            sb.append(estReply.getReplyToStaffName());
            sb.append(":");
        }
        sb.append(estReply.getReplyContent());
        atv_reply_content.setText(LDFaceProvider.ensure(sb.toString()));
        setDate(atv_reply_date);
    }

    protected void setStaffIcon(EstStaff estStaff, ImageView imageView) {
        // Loads whatever StaffImgUtil.ensure returns for the staff number, with the default staff
        // photo as both placeholder and error image.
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
    protected void setDate(AppCompatTextView textView) {
        long modDate = estReply.getModDate();
        textView.setText(DateUtil.replymodDate(modDate));
    }
    /**
     * position is fixed when the listener is set, so this must be called again on each bind for a
     * tap to report the row currently shown.
     */
    public void setOnReplyItemClick(final OnReplyItemClick onReplyItemClick,final int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onReplyItemClick.click(position);
            }
        });
    }
    public interface OnReplyItemClick {
        void click(int position);
    }
}

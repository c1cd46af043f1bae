/*
 * Binds one AgencyMassage into a RecyclerView row: the sender picture goes through GlideProvider
 * with the shared request builder, and the message text and a time formatted by ImDateUtil fill
 * two text views. Subclasses supply the row view, and the constructor keeps the context and
 * builder as protected fields for them.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centaim.util.ImDateUtil;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.widget.CircleImageView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.sqlitemodel.AgencyMassage;

public abstract class AbsLetterItem extends RecyclerView.ViewHolder {
    protected DrawableRequestBuilder<String> drawableRequestBuilder;
    protected Context context;

    public AbsLetterItem(View itemView, Context context, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(itemView);
        this.context = context;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    public void load(AgencyMassage agencyMassage) {
        CircleImageView cimg_photo = (CircleImageView) itemView.findViewById(R.id.cimg_photo);
        // Appends size parameters so the server is asked for a 150 by 150 version of the sender
        // picture.
        String headerPic = agencyMassage.getSenderPic() + "?width=150&height=150";
        // The staff photo drawable serves as both placeholder and error image.
        GlideProvider.loadWithWifi(drawableRequestBuilder, cimg_photo, headerPic, R.drawable.ic_staff_photo,
                R.drawable.ic_staff_photo);


        AppCompatTextView atv_content =
                (AppCompatTextView) itemView.findViewById(R.id.atv_content);
        AppCompatTextView atv_time =
                (AppCompatTextView) itemView.findViewById(R.id.atv_time);


        atv_content.setText(agencyMassage.getMessageContent());

        String showTime = ImDateUtil.getEnableTime(agencyMassage.getMessageTime());

        atv_time.setText(showTime);
        // Set visible on every bind so a recycled row whose time view was hidden elsewhere shows
        // it again.
        atv_time.setVisibility(View.VISIBLE);
    }
}

/*
 * Letter item that first lets the superclass load bind the message, then shows a sending spinner
 * or a failure warning according to the message's send status.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.sqlitemodel.AgencyMassage;

public class LetterRightText extends AbsLetterItem {


    public LetterRightText(View itemView, Context context, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(itemView, context, drawableRequestBuilder);
    }

    @Override
    public void load(AgencyMassage agencyMassage) {
        super.load(agencyMassage);

        // These views are looked up on every load rather than cached.
        ProgressBar pb_sending = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        ImageView img_warning = (ImageView) itemView.findViewById(R.id.img_warning);
        // Every status sets both views, because a recycled row may still show the previous
        // message's spinner or warning. Any status other than 1 or 2 hides both.
        switch (agencyMassage.getSendStatus()) {
            case 1: // sending
                pb_sending.setVisibility(View.VISIBLE);
                img_warning.setVisibility(View.GONE);
                break;
            case 2: // send failed
                pb_sending.setVisibility(View.GONE);
                img_warning.setVisibility(View.VISIBLE);
                break;

            default:
                pb_sending.setVisibility(View.GONE);
                img_warning.setVisibility(View.GONE);
                break;
        }
    }
}

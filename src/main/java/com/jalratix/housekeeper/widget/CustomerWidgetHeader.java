/*
 * A header row whose setOnClickListener is redirected to its inner contact view, so clicks outside
 * that view do not fire the listener.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

public class CustomerWidgetHeader extends RelativeLayout {

    /**
     * The only child looked up, and it receives any click listener given to this header.
     */
    private TextView mContact;

    public CustomerWidgetHeader(Context context) {
        super(context);
        intiView(context);
    }

    public CustomerWidgetHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
    }

    /**
     * No constructor reads attributes, so everything comes from the layout.
     */
    public CustomerWidgetHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
    }

    private void intiView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.v1_widget_entry_header, this);
        mContact = view.findViewById(R.id.contact);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // A null listener is ignored, so an earlier listener on the contact view stays in place
        // and the layout itself never gets one.
        if (listener != null) {
            mContact.setOnClickListener(listener);
        }
    }
}

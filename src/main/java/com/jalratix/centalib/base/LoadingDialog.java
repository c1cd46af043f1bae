/*
 * Builds a progress dialog in code rather than from a layout. The constructor lays out a
 * horizontal row holding a spinner and a message view, and gives every side 20 dp of padding.
 * setMessage writes into that message view. Touching outside the dialog does not close it.
 */
package com.jalratix.centalib.base;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalratix.centalib.R;

/**
 * Loading dialog: a spinner with a message, "loading" unless another message is set.
 */
public class LoadingDialog extends AlertDialog {

    private TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context);
        // 20 dp converted to pixels and truncated, for example 40 px at density 2.0. The same
        // value pads the row and separates the text from the spinner.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        tvMessage = new TextView(context);
        tvMessage.setPadding(padding, 0, 0, 0);
        tvMessage.setText(R.string.loading);
        layout.addView(tvMessage);

        setView(layout);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The dialog's content is the custom view passed to setView, so the message must go into
     * tvMessage rather than into AlertDialog's own message area.
     */
    @Override
    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
    }
}

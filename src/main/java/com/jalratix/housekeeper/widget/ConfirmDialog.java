/*
 * Builds the whole dialog in code, with no layout resource: the constructor stacks a white column
 * of message, a one-pixel grey line and a row of cancel button, divider and confirm button, then
 * makes the dialog itself the click listener of both buttons. The listener given to
 * setClicklistener is read only at click time, so it may be set before or after the dialog is
 * shown.
 */
package com.jalratix.housekeeper.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog with a message and two buttons. The confirm button closes the dialog and
 * then calls the click listener with {@link DialogInterface#BUTTON_POSITIVE}; the cancel button
 * only closes it.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until setClicklistener is called; a confirm click with no listener only closes the
     * dialog.
     */
    private DialogInterface.OnClickListener clicklistener;
    private final TextView tvConfirm;
    private final TextView tvCancel;

    public ConfirmDialog(Context context, String message, String confirmText, String cancelText) {
        super(context);
        // Has to come before setContentView, since a window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Twenty dp on a density of 3 gives 60 pixels, so the message gets 120 pixels above and
        // below and 60 at each side.
        int padding = dp(context, 20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextColor(Color.parseColor("#333333"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(padding, padding * 2, padding, padding * 2);
        root.addView(tvMessage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#dddddd"));
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tvCancel = createButton(context, cancelText, Color.parseColor("#666666"));
        tvConfirm = createButton(context, confirmText, Color.parseColor("#fc4507"));
        // Both buttons take weight 1 of zero width, so they split the row's width left after the
        // 1-pixel divider equally, each 48dp tall.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#dddddd"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
        root.addView(buttons);

        setContentView(root);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    public void setClicklistener(DialogInterface.OnClickListener clicklistener) {
        this.clicklistener = clicklistener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is already closed whichever button was hit and before
        // the listener runs.
        dismiss();
        if (v == tvConfirm && clicklistener != null) {
            clicklistener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }

    private static TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * Truncates instead of rounding: 20dp at a density of 1.33 gives 26.6, kept as 26.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}

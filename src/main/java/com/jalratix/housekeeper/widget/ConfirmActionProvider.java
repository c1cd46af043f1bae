/*
 * A toolbar action provider whose action view is a plain "confirm" text label. Taps on the label
 * reach a single registered OnConfirmClickListener, and nothing happens while none is set.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.filter.util.UIUtil;
import com.jalratix.housekeeper.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 确认按钮
 */

public class ConfirmActionProvider extends ActionProvider {

    /**
     * Single callback target; setOnConfirmClickListener replaces any earlier one.
     */
    private OnConfirmClickListener mListener;

    public ConfirmActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        // Builds a new label on each call, with the confirm string, tab_ckeck color and 10 dp
        // bottom padding converted by UIUtil.dp.
        TextView tv = new TextView(getContext());
        tv.setText(getContext().getResources().getString(R.string.confirm));
        tv.setTextColor(getContext().getResources().getColor(R.color.tab_ckeck));
        tv.setPadding(0, 0, 0, UIUtil.dp(getContext(), 10));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mListener != null){
                    mListener.onConfirmClick();
                }
            }
        });
        return tv;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener){
        mListener = listener;
    }

    public interface OnConfirmClickListener{
        void onConfirmClick();
    }

}

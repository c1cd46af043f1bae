/*
 * Inflates a two-button bar, maps a numeric status to the two button captions, and reports each
 * tap to a listener together with that status. setText should come before any tap, because mStatus
 * starts at 0 and the captions until then are whatever the layout holds. The listener is set
 * through an overload of setOnClickListener that takes a DoubleBottomInterface rather than a View
 * listener.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.jalratix.housekeeper.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class DoubleBottomWidget extends RelativeLayout implements View.OnClickListener {
    private Button mLeft;
    private Button mRight;
    private Space mSpace;
    /**
     * The last status passed to setText; it goes unchanged to leftClick or rightClick, so one
     * listener can tell which pair of captions was shown.
     */
    private int mStatus;

    private DoubleBottomInterface mListener;

    public DoubleBottomWidget(Context context) {
        super(context);
        intiView(context);
    }

    public DoubleBottomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public DoubleBottomWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);
    }

    private void intiView(Context context) {
        // Inflating with this widget as root attaches the layout, so the buttons found below are
        // children of this widget.
        View inflate = LayoutInflater.from(context).inflate(R.layout.v1_widget_double_bottom, this);
        mLeft = inflate.findViewById(R.id.left);
        mRight = inflate.findViewById(R.id.right);
        mSpace = inflate.findViewById(R.id.space);
        mLeft.setOnClickListener(this);
        mRight.setOnClickListener(this);

    }

    /**
     * Empty, so XML attributes have no effect beyond what RelativeLayout itself reads.
     */
    private void initAttribute(Context context, AttributeSet attrs) {
    }

    public void setText(int status) {
        mStatus = status;
        // Statuses -1 and 1 give the same captions, and 100 puts 删除 and 保存 in the reverse order
        // from 200. An unlisted status keeps the previous captions but still updates mStatus:
        // setText(5) after setText(0) leaves 通过/拒绝 on screen while taps report 5.
        switch (status) {
            case 0:
                mLeft.setText("通过");
                mRight.setText("拒绝");
                break;
            case 200:
                mLeft.setText("保存");
                mRight.setText("删除");
                break;
            case -1:
                mLeft.setText("编辑");
                mRight.setText("删除");
                break;
            case 1:
                mLeft.setText("编辑");
                mRight.setText("删除");
                break;
            case -3:
                mLeft.setText("编辑");
                mRight.setText("提交");
                break;
            case 100:
                mLeft.setText("删除");
                mRight.setText("保存");
                break;
            default:
        }
    }

    public void setOnClickListener(DoubleBottomInterface listener) {
        mListener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The buttons are told apart by id, and mListener is called without a check, so a listener
        // must be set before any tap.
        switch (v.getId()) {
            case R.id.left:
                mListener.leftClick(mStatus);
                break;
            case R.id.right:
                mListener.rightClick(mStatus);
                break;
            default:
        }
    }

    /**
     * The shared space is hidden or shown along with either button, so hiding one side also
     * removes the gap, and showing one side brings the gap back even when the other side is
     * hidden.
     */
    public void setLeftShow(int visibility) {
        mSpace.setVisibility(visibility);
        mLeft.setVisibility(visibility);
    }

    public void setRightShow(int visibility) {
        mSpace.setVisibility(visibility);
        mRight.setVisibility(visibility);
    }

    public interface DoubleBottomInterface {
        void leftClick(int status);

        void rightClick(int status);
    }

}

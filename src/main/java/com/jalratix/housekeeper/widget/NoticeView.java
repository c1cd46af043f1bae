/*
 * Each notice becomes a TextView child of the flipper, tagged with its index. The flip interval
 * and slide animations are set once in the constructor. A click looks the text up again through
 * that tag in a kept copy of the list. Calling addNotice again replaces both the children and the
 * copy, so the tags and the list stay in step.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling one-line notices: each notice is a line of text, and startFlipping() scrolls them up
 * one after the other every three seconds. A tap on a line reports its index and text.
 */
public class NoticeView extends ViewFlipper implements View.OnClickListener {

    public interface OnNoticeClickListener {
        void onNotieClick(int position, String notice);
    }

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIMATION_DURATION = 500;

    private OnNoticeClickListener onNoticeClickListener;
    private List<String> notices = new ArrayList<>();

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // The new line slides up from one full height below its place while the old one leaves
        // upward by one full height, so the lines seem to scroll up.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIMATION_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIMATION_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the shown notices with the given lines.
     */
    public void addNotice(ArrayList<String> notices) {
        // The copy keeps the indices used as tags valid even if the caller later changes its own
        // list.
        this.notices = new ArrayList<>(notices);
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // The tag holds the child's index, which onClick reads back to find its text.
            textView.setTag(i);
            textView.setOnClickListener(this);
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener onNoticeClickListener) {
        this.onNoticeClickListener = onNoticeClickListener;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer index set in addNotice, so it points into the same copied list
        // this child was built from.
        int position = (Integer) v.getTag();
        if (onNoticeClickListener != null) {
            onNoticeClickListener.onNotieClick(position, notices.get(position));
        }
    }
}

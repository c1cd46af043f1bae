/*
 * Shows a message banner as a TextView added at the top of the activity's content frame. The
 * banner slides in, schedules dismissRunnable, and after SHOW_DURATION slides out and removes
 * itself through gone. Builder keeps one banner, so showIn must cope with a banner that is already
 * attached or is part-way through sliding out.
 */
package com.jalratix.centalib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One-line message banner that slides in at the top of an activity's content and hides itself
 * after a short time. Built and shown through {@link Builder}; one builder keeps one banner, so
 * showing again replaces the text of the banner already on screen.
 */
public class StatusBarNotification extends TextView implements NotificationInterface {

    /**
     * How long the banner stays before it slides away.
     */
    private static final long SHOW_DURATION = 2000;

    /**
     * Used for both the slide in and the slide out.
     */
    private static final long ANIMATION_DURATION = 300;

    /**
     * Held in a field so removeCallbacks can cancel exactly this pending dismiss.
     */
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private StatusBarNotification(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10 dp in pixels; at a density of 3 this is 30 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        // Touches on the banner do not reach the views below it.
        setClickable(true);
    }

    private void showIn(ViewGroup container) {
        // Cancels the earlier timer, so each show gets a full SHOW_DURATION from now.
        removeCallbacks(dismissRunnable);
        Animation current = getAnimation();
        if (current != null) {
            // Detaches a running slide-out's listener, so its end cannot call gone and remove the
            // banner that is being shown again.
            current.setAnimationListener(null);
        }
        clearAnimation();
        // Only a detached banner is added and slides in; one already on screen just keeps its new
        // text.
        if (getParent() == null) {
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            // The banner moves from one of its own heights above its place down to its place.
            TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(ANIMATION_DURATION);
            startAnimation(in);
        }
        setVisibility(View.VISIBLE);
        postDelayed(dismissRunnable, SHOW_DURATION);
    }

    /**
     * Hides the banner at once.
     */
    @Override
    public void gone() {
        // Removing from the parent is what makes the next showIn add the banner again and replay
        // the slide-in.
        removeCallbacks(dismissRunnable);
        clearAnimation();
        setVisibility(View.GONE);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean isShow() {
        // The banner counts as shown only while it is both attached and visible.
        return getParent() != null && getVisibility() == View.VISIBLE;
    }

    /**
     * Slides the banner up and then hides it.
     */
    @Override
    public void dismiss() {
        removeCallbacks(dismissRunnable);
        // A banner already hidden or removed gets no second slide-out.
        if (!isShow()) {
            return;
        }
        TranslateAnimation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIMATION_DURATION);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view is removed only after the slide-out has finished.
                gone();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(out);
    }

    public static class Builder {

        private final Activity activity;
        private int textSize = 14;
        private int textColor = Color.WHITE;
        private int bgColor = Color.rgb(252, 69, 7);
        private String message;
        /**
         * Created on the first show and reused afterwards, which gives one banner per builder.
         */
        private StatusBarNotification notification;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Text size in sp.
         */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Shows the banner over the activity's content view.
         */
        public void show() {
            if (notification == null) {
                notification = new StatusBarNotification(activity);
            }
            notification.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            notification.setTextColor(textColor);
            notification.setBackgroundColor(bgColor);
            notification.setText(message);
            // The content frame is a FrameLayout, which is why showIn gives FrameLayout parameters
            // with TOP gravity.
            notification.showIn((ViewGroup) activity.findViewById(android.R.id.content));
        }
    }
}

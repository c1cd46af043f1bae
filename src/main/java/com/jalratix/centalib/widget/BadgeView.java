package com.jalratix.centalib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unread-count badge laid over the top-right corner of a target view. A count of 0 or less hides
 * the badge; with setShowCount(false) a positive count shows as a plain dot.
 */
public class BadgeView extends TextView {

    private boolean showCount = true;
    private int badgeCount;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // These are FrameLayout params, so setBadgeGravity and setBadgeMargin can cast them. A
        // FrameLayout parent keeps them, which puts the badge at the top right.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setBackground(9, Color.parseColor("#fc4507"));
        // The badge starts hidden, because a count of 0 makes it GONE.
        setBadgeCount(0);
    }

    /**
     * Round-cornered background of the given corner radius (dp) and colour.
     */
    public void setBackground(int dipRadius, int badgeColor) {
        float radius = dip2Px(dipRadius);
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        drawable.getPaint().setColor(badgeColor);
        setBackgroundDrawable(drawable);
    }

    public void setBadgeCount(int count) {
        // The count is stored even while hidden, so setShowCount can reapply it.
        badgeCount = count;
        if (count <= 0) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (showCount) {
            setPadding(dip2Px(5), dip2Px(1), dip2Px(5), dip2Px(1));
            setText(String.valueOf(count));
            // This resets any fixed size left over from showing a dot.
            setBadgeSize(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setPadding(0, 0, 0, 0);
            setText(null);
            // The dot is 8dp square, with no text or padding.
            setBadgeSize(dip2Px(8));
        }
    }

    /**
     * False shows a positive count as a dot without the number.
     */
    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
        setBadgeCount(badgeCount);
    }

    public void setBadgeGravity(int gravity) {
        // This throws if the badge's params have been replaced by a type other than FrameLayout's.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * Margins in dp.
     */
    public void setBadgeMargin(int leftDipMargin, int topDipMargin, int rightDipMargin, int bottomDipMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dip2Px(leftDipMargin), dip2Px(topDipMargin), dip2Px(rightDipMargin), dip2Px(bottomDipMargin));
        setLayoutParams(params);
    }

    /**
     * Attaches the badge to the target. A FrameLayout target takes the badge as its own child;
     * any other target is put into a new FrameLayout in its place, and the badge is added to
     * that container over it.
     */
    public void setTargetView(View target) {
        // A view can have only one parent, so the badge leaves its old parent before being added
        // again.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target instanceof FrameLayout) {
            ((FrameLayout) target).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            // The new container takes the target's index and layout params, so the parent lays it
            // out where the target was.
            int index = parentContainer.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parentContainer.removeView(target);

            FrameLayout badgeContainer = new FrameLayout(getContext());
            target.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            badgeContainer.addView(target);
            // The badge is added after the target, so it draws over it.
            badgeContainer.addView(this);
            parentContainer.addView(badgeContainer, index, targetParams);
        }
    }

    private void setBadgeSize(int size) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = size;
        params.height = size;
        setLayoutParams(params);
    }

    private int dip2Px(float dip) {
        // Rounds to the nearest pixel: 5dp at density 1.5 gives 8.
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}

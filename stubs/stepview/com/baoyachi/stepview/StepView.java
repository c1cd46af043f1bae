/*
 * Stand-in for StepView (com.baoyachi.stepview): a row of steps, each an icon on a connecting line
 * with its text below. The steps up to the current one are marked with the attention icon and the
 * completed colours, the later ones with the default icon and the uncompleted colours.
 */
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class StepView extends LinearLayout {

    private List<String> texts = new ArrayList<>();
    private int complectingPosition;
    private int completedLineColor = Color.WHITE;
    private int unCompletedLineColor = Color.LTGRAY;
    private int completedTextColor = Color.BLACK;
    private int unCompletedTextColor = Color.GRAY;
    private Drawable attentionIcon;
    private Drawable defaultIcon;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The index of the current step. */
    public StepView setStepsViewIndicatorComplectingPosition(int position) {
        complectingPosition = position;
        showSteps();
        return this;
    }

    public StepView setStepViewTexts(List<String> texts) {
        this.texts = texts;
        showSteps();
        return this;
    }

    public StepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        showSteps();
        return this;
    }

    public StepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        showSteps();
        return this;
    }

    public StepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        showSteps();
        return this;
    }

    public StepView setStepViewUnComplectedTextColor(int color) {
        unCompletedTextColor = color;
        showSteps();
        return this;
    }

    /** The icon of the steps up to the current one. */
    public StepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        showSteps();
        return this;
    }

    /** The icon of the steps after the current one. */
    public StepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        showSteps();
        return this;
    }

    private void showSteps() {
        removeAllViews();
        int lineHeight = dp(2);
        int count = texts.size();
        for (int i = 0; i < count; i++) {
            boolean reached = i <= complectingPosition;

            LinearLayout step = new LinearLayout(getContext());
            step.setOrientation(VERTICAL);
            step.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout indicator = new LinearLayout(getContext());
            indicator.setOrientation(HORIZONTAL);
            indicator.setGravity(Gravity.CENTER_VERTICAL);

            // The line into a step is reached with the step; the line out of it with the next.
            View lineIn = new View(getContext());
            lineIn.setBackgroundColor(reached ? completedLineColor : unCompletedLineColor);
            lineIn.setVisibility(i == 0 ? INVISIBLE : VISIBLE);
            indicator.addView(lineIn, new LayoutParams(0, lineHeight, 1));

            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(reached ? attentionIcon : defaultIcon);
            indicator.addView(icon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            View lineOut = new View(getContext());
            lineOut.setBackgroundColor(i + 1 <= complectingPosition ? completedLineColor : unCompletedLineColor);
            lineOut.setVisibility(i == count - 1 ? INVISIBLE : VISIBLE);
            indicator.addView(lineOut, new LayoutParams(0, lineHeight, 1));

            step.addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView text = new TextView(getContext());
            text.setText(texts.get(i));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setTextColor(reached ? completedTextColor : unCompletedTextColor);
            text.setGravity(Gravity.CENTER);
            step.addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            addView(step, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}

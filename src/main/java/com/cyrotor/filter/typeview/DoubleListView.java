/*
 * Builds a two-column filter entirely in code. A left ListView of groups takes one third of the
 * width. Beside it, a right ListView of options sits above a row with two number inputs and a
 * confirm label. mLeftCheckedPosition is the state every handler shares: checkLeft sets it and
 * reloads the right side through the left listener, while right taps and confirm only report once
 * it is not -1. Both adapters must be set through leftAdapter and rightAdapter before setLeftList
 * or any tap, because checkLeft and the click handlers read them directly.
 */
package com.cyrotor.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotor.filter.adapter.SimpleTextAdapter;
import com.cyrotor.filter.util.UIUtil;

import java.util.List;

/**
 * Two-level filter: a list of groups on the left and, on the right, the options of the checked
 * group above a custom range input (lowest and highest value, then a confirm button).
 * <p>
 * Checking a left item asks the left listener for its options (null or empty: no options) and for
 * the most digits the range inputs take. A tap on an option reports it with the checked group;
 * confirm reports the typed range with the checked group, an empty input counting as 0.
 */
public class DoubleListView<LEFTD, RIGHTD> extends LinearLayout {

    public interface OnLeftItemClickListener<LEFTD, RIGHTD> {
        /**
         * The options of the checked group.
         */
        List<RIGHTD> provideRightList(LEFTD leftAdapter, int position);

        /**
         * The most digits each range input takes for the checked group.
         */
        int provideDigitLimit(LEFTD leftAdapter, int position);
    }

    /**
     * Receives the checked group's item, the tapped option and that option's position in the right
     * list.
     */
    public interface OnRightItemClickListener<LEFTD, RIGHTD> {
        void onRightItemClick(LEFTD item, RIGHTD childItem, int position);
    }

    public interface OnConfirmClickListener<LEFTD> {
        /**
         * The range arrives as max first, then min, and each empty input counts as 0.
         */
        void onConfirmClick(LEFTD item, int max, int min);
    }

    /**
     * Set only through the chained setters leftAdapter and rightAdapter.
     */
    private SimpleTextAdapter<LEFTD> mLeftAdapter;
    private SimpleTextAdapter<RIGHTD> mRightAdapter;
    private final ListView lvLeft;
    private final ListView lvRight;
    private final EditText etMin;
    private final EditText etMax;

    private OnLeftItemClickListener<LEFTD, RIGHTD> mOnLeftItemClickListener;
    private OnRightItemClickListener<LEFTD, RIGHTD> mOnRightItemClickListener;
    private OnConfirmClickListener<LEFTD> mOnConfirmClickListener;

    /**
     * -1 means no group is checked; until checkLeft runs, right taps and confirm do nothing.
     */
    private int mLeftCheckedPosition = -1;

    public DoubleListView(Context context) {
        this(context, null);
    }

    public DoubleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);

        lvLeft = createListView(context);
        // Weight 1 here against weight 2 for the right column gives the groups one third of the
        // width.
        addView(lvLeft, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(VERTICAL);
        lvRight = createListView(context);
        right.addView(lvRight, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        // The padding is 8 dp converted to pixels and is used for every gap in the input row.
        int padding = UIUtil.dp(context, 8);
        inputRow.setPadding(padding, padding, padding, padding);
        etMin = createInput(context, "最低");
        etMax = createInput(context, "最高");
        TextView tvTo = new TextView(context);
        tvTo.setText("-");
        tvTo.setPadding(padding, 0, padding, 0);
        TextView tvConfirm = new TextView(context);
        tvConfirm.setText("确定");
        tvConfirm.setTextColor(0xFFFC4507);
        tvConfirm.setPadding(padding, padding, 0, padding);
        // Both inputs have width 0 and weight 1, so they share equally whatever the dash and the
        // confirm label leave.
        inputRow.addView(etMin, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(tvTo);
        inputRow.addView(etMax, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(tvConfirm);
        right.addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(right, new LayoutParams(0, LayoutParams.MATCH_PARENT, 2f));

        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkLeft(position);
            }
        });
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap before any group is checked is dropped, even when a listener is set.
                if (mOnRightItemClickListener != null && mLeftCheckedPosition != -1) {
                    mOnRightItemClickListener.onRightItemClick(mLeftAdapter.getItem(mLeftCheckedPosition),
                            mRightAdapter.getItem(position), position);
                }
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmClickListener != null && mLeftCheckedPosition != -1) {
                    // The argument order matches onConfirmClick(item, max, min), so the max box is
                    // read first.
                    mOnConfirmClickListener.onConfirmClick(mLeftAdapter.getItem(mLeftCheckedPosition),
                            readInput(etMax), readInput(etMin));
                }
            }
        });
    }

    /**
     * Sets the left adapter; the view takes on its item type, so the setters can be chained
     * straight after the constructor.
     */
    @SuppressWarnings("unchecked")
    public <L> DoubleListView<L, RIGHTD> leftAdapter(SimpleTextAdapter<L> leftAdapter) {
        // The cast is unchecked, so the same object comes back with only its compile-time type
        // changed. Listeners set before this call stay stored as they were.
        DoubleListView<L, RIGHTD> self = (DoubleListView<L, RIGHTD>) this;
        self.mLeftAdapter = leftAdapter;
        lvLeft.setAdapter(leftAdapter);
        return self;
    }

    /**
     * Sets the right adapter; the view takes on its item type.
     */
    @SuppressWarnings("unchecked")
    public <R> DoubleListView<LEFTD, R> rightAdapter(SimpleTextAdapter<R> rightAdapter) {
        DoubleListView<LEFTD, R> self = (DoubleListView<LEFTD, R>) this;
        self.mRightAdapter = rightAdapter;
        lvRight.setAdapter(rightAdapter);
        return self;
    }

    public DoubleListView<LEFTD, RIGHTD> onLeftItemClickListener(OnLeftItemClickListener<LEFTD, RIGHTD> listener) {
        mOnLeftItemClickListener = listener;
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> onRightItemClickListener(OnRightItemClickListener<LEFTD, RIGHTD> listener) {
        mOnRightItemClickListener = listener;
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> onConfirmClickListener(OnConfirmClickListener<LEFTD> listener) {
        mOnConfirmClickListener = listener;
        return this;
    }

    /**
     * Shows the groups with the given one checked, as if it had been tapped; -1 checks none.
     */
    public void setLeftList(List<LEFTD> list, int checkedPosition) {
        // Clearing the check first means that with checkedPosition -1, right taps and confirm stay
        // ignored for the new list.
        mLeftCheckedPosition = -1;
        lvLeft.clearChoices();
        mLeftAdapter.setList(list);
        if (checkedPosition != -1) {
            // Runs the same path as a user tap: the options reload and the inputs are emptied.
            checkLeft(checkedPosition);
        }
    }

    public ListView getLeftListView() {
        return lvLeft;
    }

    /**
     * Records the group, marks its row, then rebuilds the right side. Nothing is reported to any
     * listener here.
     */
    private void checkLeft(int position) {
        mLeftCheckedPosition = position;
        lvLeft.setItemChecked(position, true);
        // Without this, the option checked under the previous group would stay marked at the same
        // position in the new list.
        lvRight.clearChoices();
        // With no left listener, the right list and the digit limits keep their earlier values;
        // only the inputs are cleared below.
        if (mOnLeftItemClickListener != null) {
            LEFTD item = mLeftAdapter.getItem(position);
            mRightAdapter.setList(mOnLeftItemClickListener.provideRightList(item, position));
            // One filter array serves both inputs; a limit of 4, for example, lets each box hold
            // at most 9999.
            InputFilter[] filters = {new InputFilter.LengthFilter(mOnLeftItemClickListener.provideDigitLimit(item, position))};
            etMin.setFilters(filters);
            etMax.setFilters(filters);
        }
        // Both inputs are emptied on every check, so a range typed for one group never carries
        // over to another.
        etMin.setText("");
        etMax.setText("");
    }

    private static int readInput(EditText editText) {
        String text = editText.getText().toString().trim();
        // Surrounding spaces are trimmed first, so " 120 " gives 120 and blank text gives 0.
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    private static ListView createListView(Context context) {
        ListView listView = new ListView(context);
        // Single choice is what lets setItemChecked keep exactly one row checked per list.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        // A transparent selector removes the press highlight.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        return listView;
    }

    private static EditText createInput(Context context, String hint) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        // Opens a numeric keyboard, which matches the integer parsing in readInput.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setGravity(Gravity.CENTER);
        editText.setSingleLine();
        return editText;
    }
}

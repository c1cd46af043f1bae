/*
 * A labelled form row whose second text view acts as a picker. setData builds a bottom-sheet
 * dialog that lists key/value beans, and a tap on that text view opens it. Picking an item shows
 * the bean's key, stores its value as the view's tag and closes the dialog. getText and
 * getTagKeyId then read back the shown key and the stored value. setData must run before a tap can
 * open anything, because it creates the dialog and attaches the click listener.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.util.List;

public class CustomerWidget2 extends RelativeLayout implements View.OnClickListener, MyCustomerSortView.SortOnItemClickListener {

    private TextView mTextView;
    private TextView mHintTextView;
    /**
     * Created anew on each setData call and null until the first call.
     */
    private BottomSheetDialog mBottomSheetDialog;

    /**
     * Built from code, so no XML attributes are applied and the layout's own texts stay.
     */
    public CustomerWidget2(Context context) {
        super(context);
        intiView(context);
    }

    public CustomerWidget2(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public CustomerWidget2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);
    }

    private void intiView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.v1_widget_entry_2, this);
        mTextView = view.findViewById(R.id.text);
        mHintTextView = view.findViewById(R.id.text2);

    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // Index 2 is read as the title, 0 as the hint text and 1 as a flag that clears the title's
        // compound drawables.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerTwo);
        String title = typedArray.getString(2);
        String hint = typedArray.getString(0);
        boolean isIcon = typedArray.getBoolean(1, false);
        if (isIcon) {
            mTextView.setCompoundDrawables(null, null, null, null);
        }
        // getIndexCount covers only attributes set in the XML, so the loop applies the title or
        // hint only when given and leaves the layout's texts otherwise.
        int arraySize = typedArray.getIndexCount();
        for (int i = 0; i < arraySize; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 2:
                    mTextView.setText(title);
                    break;
                case 0:
                    mHintTextView.setText(hint);
                default:
                    break;
            }
        }
    }

    public void setData(List<StringKeyValueBean> list) {
        mBottomSheetDialog = new BottomSheetDialog(getContext());
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        // MyCustomerSortView gets this widget as its item listener, which is how a pick reaches
        // onItemClick.
        mBottomSheetDialog.setContentView(new MyCustomerSortView(getContext(),list,this));
        mHintTextView.setOnClickListener(this);
        setNoMoveDialog(mBottomSheetDialog);
    }
    /**
     * Reads the dialog's private mBehavior field by reflection and adds a callback that snaps the
     * sheet back to expanded whenever a drag begins, so it cannot be pulled down and closes only
     * through an outside touch or a pick. getDeclaredField looks only at the runtime class itself.
     * If the field is missing or unreadable, the stack trace is printed and the dialog is returned
     * unchanged.
     */
    private BottomSheetDialog setNoMoveDialog(BottomSheetDialog bottomSheetDialog) {
        try {
            Field mBehaviorField = bottomSheetDialog.getClass().getDeclaredField("mBehavior");
            mBehaviorField.setAccessible(true);
            final BottomSheetBehavior behavior
                    = (BottomSheetBehavior) mBehaviorField.get(bottomSheetDialog);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return bottomSheetDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the hint text view carries this listener, and setData attaches it, so the dialog
        // exists whenever this branch runs.
        if (v.getId() == R.id.text2) {
            mBottomSheetDialog.show();
        }
    }

    @Override
    public void onItemClick(int position, StringKeyValueBean bean) {
        // The key is what the user sees, and the value travels along as the tag for getTagKeyId.
        mHintTextView.setText(bean.getKey());
        mHintTextView.setTag(bean.getValue());
        mBottomSheetDialog.dismiss();
    }

    public void setText(String str){
        mHintTextView.setText(str);
    }
    public void setHintTextColor(int color){
        mHintTextView.setHintTextColor(color);
    }
    /**
     * Returns null while the text still equals the placeholder literal, otherwise the shown text.
     */
    public String getText() {
        String text = mHintTextView.getText().toString();
        return "请选择".equals(text) ? null : text;
    }

    /**
     * The tag is set only in onItemClick, so call this after an item has been picked.
     */
    public String getTagKeyId(){
        return mHintTextView.getTag().toString();
    }

}

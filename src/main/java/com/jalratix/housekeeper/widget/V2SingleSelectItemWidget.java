/*
 * Form field with a title and a select text that opens a bottom-sheet list of key-value items.
 * Picking an item shows its key and keeps its value, so getText returns the shown label and
 * getValue the hidden value. The title comes from XML. setEditStatus and setFocusable switch the
 * select text between tappable and read-only.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.BottomSheetDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;

import java.util.List;

/**
 * 下拉输入框
 */
public class V2SingleSelectItemWidget extends RelativeLayout implements View.OnClickListener, MyCustomerSortView.SortOnItemClickListener {

    private TextView mTextView;
    private TextView mSelect;
    /**
     * Set by a pick or by setValue; setText never changes it, so the shown text and this value can
     * be set out of step.
     */
    private String mValue;
    private BottomSheetDialog mBottomSheetDialog;

    public V2SingleSelectItemWidget(Context context) {
        super(context);
        intiView(context);
    }

    public V2SingleSelectItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public V2SingleSelectItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);
    }

    private void intiView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.v2_widget_put_disc_2, this);
        mTextView = (TextView) view.findViewById(R.id.text);
        mSelect = (TextView) view.findViewById(R.id.select);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Customer);
        String text = typedArray.getString(R.styleable.Customer_v_title);
        // Applies the title only when the XML gives it; otherwise the layout's text stays.
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case R.styleable.Customer_v_title:
                    mTextView.setText(text);
                    break;
            }
        }
    }


    public void setData(List<StringKeyValueBean> data) {
        mBottomSheetDialog = new BottomSheetDialog(getContext());
        // This widget is itself the item listener, so every pick lands in onItemClick below.
        mBottomSheetDialog.setContentView(new MyCustomerSortView(getContext(), data, this));
        mBottomSheetDialog.setCancelable(false);
        // Set after setCancelable(false), it lets a tap outside close the sheet without a pick,
        // which leaves the text and value as they were.
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        // setData must run before the select text can be tapped, because onClick shows the dialog
        // with no null check.
        mSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.select) {
            mBottomSheetDialog.show();
        }
    }

    @Override
    public void onItemClick(int position, StringKeyValueBean bean) {
        mSelect.setText(bean.getKey());
        mValue = bean.getValue();
        mBottomSheetDialog.dismiss();
    }

    public void setFocusable() {
        mTextView.setTextColor(getResources().getColor(android.R.color.darker_gray));
        mSelect.setTextColor(getResources().getColor(android.R.color.darker_gray));
        mSelect.setOnClickListener(null);
    }


    /**
     * 设置编辑模式可读模式
     *
     * @param visibility GONE--可读模式 VISIBLE--可编辑模式
     */
    public void setEditStatus(int visibility) {
        // Only GONE means read-only; any other value, including INVISIBLE, makes the field
        // tappable again.
        if (visibility==View.GONE) {
            mTextView.setTextColor(getResources().getColor(R.color.v_color_gray));
            mSelect.setOnClickListener(null);
        }else {
            mTextView.setTextColor(getResources().getColor(R.color.v_color_black));
            mSelect.setOnClickListener(this);
        }
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue=value;
    }

    public String getText() {
        String text =mSelect.getText().toString();
        // The placeholder string counts as no selection and yields null, matching what
        // setText(null) shows.
        if ("请选择".equals(text)) {
            return null;
        }else {
            return text;
        }
    }

    public void setText(String text) {
        // Null restores the placeholder but keeps the current text colour; any other text also
        // turns the colour black.
        if (text == null) {
            mSelect.setText("请选择");
        } else {
            mSelect.setText(text);
            mSelect.setTextColor(getResources().getColor(R.color.v_color_black));
        }
    }
}

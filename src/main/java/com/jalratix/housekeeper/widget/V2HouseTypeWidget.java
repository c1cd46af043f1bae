/*
 * Form field for a house layout made of four parts, each a text view that opens its own
 * bottom-sheet list of choices. Each data setter builds that part's dialog from key-value items
 * and makes its text view clickable. Picking an item writes the item's key into the view and
 * closes the sheet. getHouseTypeText joins the four texts with dashes and setText splits such a
 * string back; setFocusable greys the title and stops all four parts from opening.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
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
public class V2HouseTypeWidget extends RelativeLayout implements View.OnClickListener {

    private TextView mTextView;
    private TextView mShi;
    private TextView mTing;
    private TextView mWei;
    private TextView mYangTai;
    /**
     * Each dialog stays null until its matching set method receives a non-empty list.
     */
    private BottomSheetDialog mShiDialog, mTingDialog, mWeiDialog, mYangTaiDialog;

    public V2HouseTypeWidget(Context context) {
        super(context);
        intiView(context);
    }

    public V2HouseTypeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
    }

    public V2HouseTypeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
    }

    private void intiView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.v2_widget_put_disc_3, this);
        mTextView = (TextView) view.findViewById(R.id.text);
        mShi = (TextView) view.findViewById(R.id.shi);
        mTing = (TextView) view.findViewById(R.id.ting);
        mWei = (TextView) view.findViewById(R.id.wei);
        mYangTai = (TextView) view.findViewById(R.id.yangtai);
    }

    public void setShiData(List<StringKeyValueBean> data) {
        // Null or empty data returns before any listener is attached, so this part stays
        // unclickable and onClick never reaches its null dialog.
        if (data == null || data.size() <= 0) {
            return;
        }
        mShiDialog = new BottomSheetDialog(getContext());
        // The dialog is not cancelable, so it does not close on back or on an outside touch; only
        // picking an item dismisses it.
        mShiDialog.setCancelable(false);
        mShiDialog.setContentView(new MyCustomerSortView(getContext(), data, new MyCustomerSortView.SortOnItemClickListener() {
            @Override
            public void onItemClick(int position, StringKeyValueBean bean) {
                // Only the key is shown and kept; this widget stores the item's value nowhere.
                mShi.setText(bean.getKey());
                mShiDialog.dismiss();
            }
        }));
        // Calling this again replaces the dialog and re-attaches the shared click handler.
        mShi.setOnClickListener(this);
    }

    public void setTingData(List<StringKeyValueBean> data) {
        // The same rules as in setShiData apply, here for the second part.
        if (data == null || data.size() <= 0) {
            return;
        }
        mTingDialog = new BottomSheetDialog(getContext());
        mTingDialog.setCancelable(false);
        mTingDialog.setContentView(new MyCustomerSortView(getContext(), data, new MyCustomerSortView.SortOnItemClickListener() {
            @Override
            public void onItemClick(int position, StringKeyValueBean bean) {
                mTing.setText(bean.getKey());
                mTingDialog.dismiss();
            }
        }));
        mTing.setOnClickListener(this);
    }

    public void setWeiData(List<StringKeyValueBean> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        mWeiDialog = new BottomSheetDialog(getContext());
        mWeiDialog.setCancelable(false);
        mWeiDialog.setContentView(new MyCustomerSortView(getContext(), data, new MyCustomerSortView.SortOnItemClickListener() {
            @Override
            public void onItemClick(int position, StringKeyValueBean bean) {
                mWei.setText(bean.getKey());
                mWeiDialog.dismiss();
            }
        }));
        mWei.setOnClickListener(this);
    }

    public void setYangTaiData(List<StringKeyValueBean> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        mYangTaiDialog = new BottomSheetDialog(getContext());
        mYangTaiDialog.setCancelable(false);
        mYangTaiDialog.setContentView(new MyCustomerSortView(getContext(), data, new MyCustomerSortView.SortOnItemClickListener() {
            @Override
            public void onItemClick(int position, StringKeyValueBean bean) {
                mYangTai.setText(bean.getKey());
                mYangTaiDialog.dismiss();
            }
        }));
        mYangTai.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id to the matching part's dialog. Clicks arrive only from views whose
        // set method attached this handler.
        switch (view.getId()) {
            case R.id.shi:
                mShiDialog.show();
                break;
            case R.id.ting:
                mTingDialog.show();
                break;
            case R.id.wei:
                mWeiDialog.show();
                break;
            case R.id.yangtai:
                mYangTaiDialog.show();
                break;
            default:
                break;
        }
    }

    public String getHouseTypeText() {
        StringBuilder builder = new StringBuilder();
        // The parts are joined in fixed order with a dash; the texts 3, 2, 1 and 1 give "3-2-1-1".
        builder.append(mShi.getText()).append("-").append(mTing.getText()).append("-").append(mWei
                .getText()).append("-").append(mYangTai.getText());
        return builder.toString();
    }

    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            // Expects the format built by getHouseTypeText. It needs at least four dash-separated
            // parts, or reading gg[3] throws, and a part that itself contains a dash shifts the
            // split. Null or empty text leaves the views unchanged.
            String gg[] = text.split("-");
            mShi.setText(gg[0]);
            mTing.setText(gg[1]);
            mWei.setText(gg[2]);
            mYangTai.setText(gg[3]);
        }
    }

    public void setFocusable() {
        // Clearing the listeners makes all four parts read-only. A later data setter call
        // re-attaches the handler for its own part.
        mTextView.setTextColor(getResources().getColor(android.R.color.darker_gray));
        mShi.setOnClickListener(null);
        mTing.setOnClickListener(null);
        mWei.setOnClickListener(null);
        mYangTai.setOnClickListener(null);
    }

}

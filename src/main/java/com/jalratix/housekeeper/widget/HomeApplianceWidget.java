/*
 * A form row that shows a label, a tappable selector text and a RecyclerView of chosen items, and
 * that opens a bottom sheet holding a HomeElectricView for picking several items. setData builds
 * the sheet from the full option list and only then turns on the selector tap. confirm from the
 * sheet puts the picked items in this row's adapter and closes the sheet, and cancel just closes
 * it. setSelectList preloads earlier picks into that same option list, so it needs a prior
 * non-null setData. getList returns the current picks from the row's adapter.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.v1.V2HomeElectricTagListAdapter;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class HomeApplianceWidget extends RelativeLayout implements View.OnClickListener,
        HomeElectricView.MultiSelectListener {
    private HomeElectricView mHomeView;
    private BottomSheetDialog mBottomSheetDialog;
    private V2HomeElectricTagListAdapter mAdapter;

    private TextView mSelect;
    private TextView mTextView;
    /**
     * The full option list from setData; the same list object is passed to the HomeElectricView,
     * so changes made by setSelectList reach the sheet's beans as well.
     */
    private List<com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean> mList;

    public HomeApplianceWidget(Context context) {
        super(context);
        intiView(context);
    }

    public HomeApplianceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    private void intiView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.v2_widget_put_disc_7, this);
        mTextView = inflate.findViewById(R.id.text);
        mSelect = inflate.findViewById(R.id.text2);
        RecyclerView mRecyclerView = inflate.findViewById(R.id.rv);
        mAdapter = new V2HomeElectricTagListAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // Reads the Customer styleable, where position 0 holds the label text and position 1 its
        // colour, black by default. The loop applies only the attributes actually set in XML, so
        // without a text attribute the layout's own text stays.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Customer);
        String tv = typedArray.getString(0);
        int color = typedArray.getColor(1, Color.parseColor("#000000"));
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0:
                    mTextView.setText(tv);
                    break;
                case 1:
                    mTextView.setTextColor(color);
                    break;
                default:
            }
        }
    }

    public void setData(List<StringKeyValueBean> list) {
        if (list != null) {
            mList = list;
            // A new dialog and view are built on every call, replacing the earlier ones, and
            // HomeElectricView clears the flag on every option it receives.
            mBottomSheetDialog = new BottomSheetDialog(getContext());
            // Not cancelable, so the sheet closes only through cancel or confirm.
            mBottomSheetDialog.setCancelable(false);
            mHomeView = new HomeElectricView(getContext(), list, this);
            mBottomSheetDialog.setContentView(mHomeView);
            mSelect.setOnClickListener(this);
        } else {
            // A null list only clears the shown picks; a sheet and click listener from an earlier
            // non-null call stay in place.
            mAdapter.setList(null);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.text2:
                // Reached only once a non-null setData has built the dialog.
                mBottomSheetDialog.show();
                break;
            default:
        }
    }


    @Override
    public void cancel() {
        mBottomSheetDialog.dismiss();
    }

    @Override
    public void confirm(List<StringKeyValueBean> list) {
        mAdapter.setList(list);
        mBottomSheetDialog.dismiss();
    }

    /**
     * Matches options by key: each option whose key equals a key in newlist takes that entry's
     * count, content and value and is flagged, and options without a match keep their current
     * flag. For options A, B and C with newlist [B], only B is flagged, and the row shows B. The
     * updated list is then pushed back to the sheet's adapter.
     */
    public void setSelectList(List<StringKeyValueBean> newlist) {
        mAdapter.setList(newlist);
        for (StringKeyValueBean model : mList) {
            //假如包含,设置更新值
            for (StringKeyValueBean modle : newlist) {
                boolean equals = model.getKey().equals(modle.getKey());
                if (equals) {
                    model.setCount(modle.getCount());
                    model.setContent(modle.getContent());
                    model.setFlag(true);
                    model.setKey(modle.getKey());
                    model.setValue(modle.getValue());
                }
            }
        }
        mHomeView.setRecyclerData(mList);

    }

    public List<StringKeyValueBean> getList() {
        return mAdapter.getList();
    }

    public void setText(String s) {
        // Null shows the 请选择 prompt in gray; any other string, an empty one included, is shown as
        // given in black.
        if (s == null) {
            mSelect.setText("请选择");
            mSelect.setTextColor(getResources().getColor(R.color.v_color_gray));
        } else {
            mSelect.setText(s);
            mSelect.setTextColor(getResources().getColor(R.color.v_color_black));
        }
    }

    /**
     * Only View.GONE counts as read-only; any other value makes the row editable again and
     * reattaches the click listener once a non-null setData has built the dialog.
     */
    public void setEditStatus(int status) {
        if (status == View.GONE) {
            mTextView.setTextColor(getResources().getColor(R.color.v_color_gray));
            mSelect.setOnClickListener(null);
        } else {
            mTextView.setTextColor(getResources().getColor(R.color.v_color_black));
            if (mBottomSheetDialog != null) {
                mSelect.setOnClickListener(this);
            }
        }
    }

}

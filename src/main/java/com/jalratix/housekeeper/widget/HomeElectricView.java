/*
 * The content view of a multi-select bottom sheet: it lists the options in a RecyclerView and, on
 * confirm, hands back those whose flag is set. Only the constructor that takes a list and a
 * listener builds the content, and the standard view constructors leave the view empty. mHashMap
 * indexes the option beans by position, and the V2HomeElectricTagAdapter gets both the list and
 * that map. confirm reads whatever flags those beans carry at the moment of the tap.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.v1.V2HomeElectricTagAdapter;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeElectricView extends LinearLayout implements View.OnClickListener {
    private TextView mNumber;
    private RecyclerView recyclerView;
    private MultiSelectListener mListener;
    private List<StringKeyValueBean> mList;
    private V2HomeElectricTagAdapter mAdapter;
    /**
     * 设置一个hashMap，来保存item的选中状态
     */
    private HashMap<Integer, StringKeyValueBean> mHashMap = new HashMap<Integer, StringKeyValueBean>();

    public HomeElectricView(Context context) {
        super(context);
    }

    public HomeElectricView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeElectricView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeElectricView(Context context, List<StringKeyValueBean> list, MultiSelectListener listener) {
        super(context);
        mListener = listener;
        mList = list;
        // Every flag is reset to false, so the sheet opens with nothing selected whatever the
        // earlier state was; list must be non-null because its size is read directly.
        for (int i = 0; i < mList.size(); i++) {

            StringKeyValueBean stringKeyValueBean = mList.get(i);
            stringKeyValueBean.setFlag(false);
            mHashMap.put(i, stringKeyValueBean);
        }
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, then added below with width MATCH_PARENT (-1) and height
        // WRAP_CONTENT (-2).
        View inflate = LayoutInflater.from(context).inflate(R.layout.v2_widget_jia_dian_view, null, false);
        recyclerView = inflate.findViewById(R.id.rv);
        TextView mCancel = inflate.findViewById(R.id.cancel);
        TextView mConfirm = inflate.findViewById(R.id.confirm);
        mNumber = inflate.findViewById(R.id.numbers);
        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        // The numbers view is shown only when CityCodeUtil.isNanJing returns true for this
        // context.
        mNumber.setVisibility(CityCodeUtil.isNanJing(context) ? View.VISIBLE : View.GONE);
        mAdapter = new V2HomeElectricTagAdapter(context, mList, mHashMap);
        recyclerView.setAdapter(mAdapter);
        LayoutParams layoutParams = new LayoutParams(-1, -2);

        addView(inflate, layoutParams);
    }

    public void setRecyclerData(List<StringKeyValueBean> list) {
        // Only the adapter's list is replaced; mHashMap still holds the beans from construction,
        // and confirm reads only those.
        mAdapter.setList(list);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.cancel:
                // mListener is called directly, so this view must come from the constructor that
                // takes a listener.
                mListener.cancel();
                break;
            case R.id.confirm:
                List<StringKeyValueBean> checkList = new ArrayList<>();
                // HashMap does not promise any iteration order, so checkList may not follow the
                // order of the options.
                for (Integer key : mHashMap.keySet()) {
                    StringKeyValueBean modle = mHashMap.get(key);
                    if (modle.getFlag()) {
                        checkList.add(modle);
                    }
                }
                mListener.confirm(checkList);
                break;
            default:
        }
    }

    public interface MultiSelectListener {
        void cancel();

        void confirm(List<StringKeyValueBean> list);
    }

}

/*
 * A form row for house attributes: a label, a selector text, a read-only text shown in its place,
 * and a RecyclerView of the chosen items, with a MultiSelectGridView in a bottom sheet for
 * picking. Each tap on the selector rebuilds the sheet from DataFactory.houseAttrData with the
 * items now shown flagged, so the sheet matches the row. confirm stores the picked beans in the
 * inner Adapter and closes the sheet, and getValueList then returns their values. setSelectList
 * works the other way, turning stored values back into flagged beans.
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
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.v1.DataFactory;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class HouseAttrWidget extends RelativeLayout implements View.OnClickListener,
        MultiSelectGridView.MultiSelectListener {
    private BottomSheetDialog mBottomSheetDialog;
    private RecyclerView mRecyclerView;
    /**
     * Holds the chosen items shown in the row; its list feeds getValueList and decides which
     * entries getCheckList flags.
     */
    private Adapter mAdapter;

    private TextView mTextView;
    private TextView mSelect;
    private TextView mSelect2;

    public HouseAttrWidget(Context context) {
        super(context);
        intiView(context);
    }

    public HouseAttrWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiView(context);
        initAttribute(context, attrs);
    }

    public HouseAttrWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiView(context);
        initAttribute(context, attrs);
    }

    private void intiView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.v2_widget_put_disc_4, this);
        mTextView = inflate.findViewById(R.id.text);
        mSelect = inflate.findViewById(R.id.text2);
        mSelect2 = inflate.findViewById(R.id.text3);
        mRecyclerView = inflate.findViewById(R.id.rv);
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initAttribute(Context context, AttributeSet attrs) {
        // Position 0 of the Customer styleable gives the label text and position 1 its colour,
        // black by default; each is applied only when set in XML.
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

    /**
     * Makes a new dialog on every call and turns on the selector tap, so the sheet cannot open
     * until setData or setSelectList has run once.
     */
    public void setData(List<StringKeyValueBean> list) {
        mBottomSheetDialog = new BottomSheetDialog(getContext());
        MultiSelectGridView gridView = new MultiSelectGridView(getContext(), list, this);
        mBottomSheetDialog.setContentView(gridView);
        mSelect.setOnClickListener(this);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.text2:
                // The sheet is rebuilt before it is shown, so items confirmed earlier come back
                // flagged and a cancelled session leaves nothing behind.
                setData(getCheckList());
                mBottomSheetDialog.show();
                break;
            default:
        }
    }

    /**
     * Returns an empty list when nothing has been chosen, because Adapter.getList never returns
     * null.
     */
    public List<String> getValueList() {
        List<StringKeyValueBean> list = mAdapter.getList();
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            result.add(list.get(i)
                    .getValue());
        }
        return result;
    }

    /**
     * Matches values against the list DataFactory.houseAttrData returns, then flags and collects
     * each match; a value that appears twice in l adds the same bean twice, and values with no
     * option are dropped. With l = ["x"] and one option of value "x", newList holds that one bean.
     * The sheet is then built from the full list, and the row shows the matches.
     */
    public void setSelectList(List<String> l) {
        List<StringKeyValueBean> newList = new ArrayList<>();
        List<StringKeyValueBean> allList = DataFactory.houseAttrData(getContext());
        for (int i = 0; i < allList.size(); i++) {
            for (int y = 0; y < l.size(); y++) {
                String curValue = allList.get(i)
                        .getValue();
                String value = l.get(y);
                boolean equals = curValue.equals(value);
                if (equals) {
                    allList.get(i)
                            .setFlag(true);
                    newList.add(allList.get(i));
                }
            }
        }
        setData(allList);
        mAdapter.setList(newList);

    }

    /**
     * Flags each entry of the full list whose value equals the value of a shown item; the other
     * entries keep the flags the factory gave them.
     */
    private List<StringKeyValueBean> getCheckList() {
        List<StringKeyValueBean> allList = DataFactory.houseAttrData(getContext());
        List<StringKeyValueBean> adapterList = mAdapter.getList();
        if (adapterList != null) {
            for (StringKeyValueBean model : allList) {
                for (StringKeyValueBean adapterModle : adapterList) {
                    boolean equals = model.getValue()
                            .equals(adapterModle.getValue());
                    if (equals) {
                        model.setFlag(true);
                    }
                }
            }
        }
        return allList;
    }

    /**
     * Grays the label and swaps the selector for text3, so the row reads as fixed; the selector
     * keeps any listener, but it is hidden.
     */
    public void setFocusable() {
        mTextView.setTextColor(getResources().getColor(android.R.color.darker_gray));
        mSelect.setVisibility(GONE);
        mSelect2.setVisibility(VISIBLE);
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
     * Holds the tv text view of one chosen-item row.
     */
    public class DVH extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public DVH(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv);
        }
    }

    public class Adapter extends RecyclerView.Adapter<DVH> {
        private List<StringKeyValueBean> mList;

        @Override
        public DVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View motherView = LayoutInflater.from(getContext())
                    .inflate(R.layout.v2_item_multi_select_default, parent, false);
            DVH holder = new DVH(motherView);
            return holder;
        }

        @Override
        public void onBindViewHolder(DVH holder, int position) {
            // Rows show each bean's key, while getValueList returns the values.
            holder.mTextView.setText(mList.get(position)
                    .getKey());
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        public List<StringKeyValueBean> getList() {
            // When no list has been set, a new empty list is returned, so anything added to it is
            // not kept by the adapter.
            return mList == null ? new ArrayList<StringKeyValueBean>() : mList;

        }

        public void setList(List<StringKeyValueBean> list) {
            mList = list;
            notifyDataSetChanged();
        }
    }
}

/*
 * Shows a list of key/value beans as checkboxes in a RecyclerView with cancel and confirm buttons,
 * and reports the result through a MultiSelectListener. Checked state lives on each bean's flag:
 * binding reads it, a checkbox click writes it, and confirm scans the whole list for true flags.
 * Beans are changed in place, so ticks made before cancel remain on the caller's beans.
 */
package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectGridView extends LinearLayout implements View.OnClickListener{

    private Context mContext;
    private MultiSelectListener mListener;
    private List<StringKeyValueBean> mList;
    private TextView mCancel,mConfirm;


    /**
     * Keeps the list by reference; the listener must be non-null before either button is tapped.
     */
    public MultiSelectGridView(Context context,List<StringKeyValueBean> list,MultiSelectListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        mList  = list;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root's layout params from the layout file are dropped;
        // addView supplies full width and wrapped height instead.
        View view = LayoutInflater.from(context).inflate(R.layout.v2_widget_multi_select_grid_view, null, false);
        RecyclerView rv = view.findViewById(R.id.rv);
        mCancel = view.findViewById(R.id.cancel);
        mConfirm = view.findViewById(R.id.confirm);

        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        DemoAdapter demoAdapter = new DemoAdapter();
        rv.setAdapter(demoAdapter);

        LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view,linearParams);
    }

    public class DVH extends RecyclerView.ViewHolder{
        private CheckBox mCheckBox;

        public DVH(View itemView) {
            super(itemView);
            mCheckBox = itemView.findViewById(R.id.checkbox);
        }
    }

    public class DemoAdapter extends RecyclerView.Adapter<DVH>{


        @Override
        public DVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.v2_item_multi_select, parent, false);
            DVH dvh = new DVH(inflate);
            return dvh;
        }

        @Override
        public void onBindViewHolder(DVH holder, int position) {
            final StringKeyValueBean bean = mList.get(position);
            // A null flag counts as unchecked, the same rule confirm uses.
            boolean flag = bean.getFlag() == null ? false : bean.getFlag();
            holder.mCheckBox.setText(bean.getKey());
            holder.mCheckBox.setChecked(flag);
            // Set on every bind because holders are recycled; the closure holds this position's
            // bean, so a reused checkbox never writes into the bean it showed earlier.
            holder.mCheckBox.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // keep the bean in step with the checkbox after every click
                    bean.setFlag(((CheckBox) view).isChecked());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty grid.
            return mList == null ? 0 : mList.size();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.cancel:
                mListener.cancel();
                break;
            case R.id.confirm:
                // Keeps checked beans in list order: flags true, null, false pass only the first
                // bean on, and an empty list is passed when none is checked.
                List<StringKeyValueBean> list = new ArrayList<>();
                for (StringKeyValueBean model : mList){
                    boolean flag =  model.getFlag() == null ? false : model.getFlag();
                    if (flag){
                        list.add(model);
                    }
                }
                mListener.confirm(list);
                break;
        }
    }

    public interface MultiSelectListener{
        void cancel();
        void confirm(List<StringKeyValueBean> list);
    }
}

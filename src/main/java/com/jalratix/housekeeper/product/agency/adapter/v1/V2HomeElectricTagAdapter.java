/*
 * Edits a list of appliance tags in which each row has a checkbox, a free-text field and a
 * quantity field. Edits write back into the beans, and each row's checked state is recorded in a
 * position-keyed map that the caller passes in and can read later. When the city check reports
 * Nanjing, taps on the checkbox are ignored, the quantity field is shown, and a row counts as
 * selected whenever either text field is non-empty. Otherwise the checkbox alone drives the flag.
 */
package com.jalratix.housekeeper.product.agency.adapter.v1;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.List;

public class V2HomeElectricTagAdapter extends RecyclerView.Adapter<V2HomeElectricTagAdapter.DVH> {

    private Context mContext;
    private List<StringKeyValueBean> mList;
    /**
     * Shared with the caller and keyed by adapter position, so it only stays valid while the list
     * order is unchanged.
     */
    private HashMap<Integer,StringKeyValueBean> mHashMap;

    public V2HomeElectricTagAdapter(Context context, List<StringKeyValueBean> list, HashMap<Integer,StringKeyValueBean> hashMap) {
        mContext = context;
        mList = list;
        mHashMap = hashMap;
    }

    public void setList(List<StringKeyValueBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public DVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.v2_item_jia_dian, parent, false);
        return new DVH(inflate);
    }

    @Override
    public void onBindViewHolder(final DVH holder, final int position) {
        final StringKeyValueBean bean = mList.get(position);
        // The previous watcher is stored as the edit text's tag. It must be removed from both
        // fields before setText, or filling this recycled row would fire the old watcher and
        // overwrite the bean at the old position.
        if(holder.mEditText.getTag() instanceof TextWatcher){
            holder.mEditText.removeTextChangedListener((TextWatcher) holder.mEditText.getTag());
            holder.mNumber.removeTextChangedListener((TextWatcher) holder.mEditText.getTag());
        }
        holder.mEditText.setText(mList.get(position).getContent());//其他内容
        holder.mNumber.setText(mList.get(position).getCount());//数量
        TextWatcher watcher = getTextWatcher(holder, position);

        // Stored as a tag so the next bind of this holder can find it and detach it.
        holder.mEditText.setTag(watcher);
        holder.mNumber.setTag(watcher);
        holder.mEditText.addTextChangedListener(watcher);
        holder.mNumber.addTextChangedListener(watcher);

        // The quantity field is used only in Nanjing mode.
        holder.mNumber.setVisibility(CityCodeUtil.isNanJing(mContext)?View.VISIBLE:View.GONE);

        if(CityCodeUtil.isNanJing(mContext)){
            holder.mCheckBox.setBackground(mContext.getResources().getDrawable(R.drawable.v1_shape_cus_border_uncheck));
            holder.mCheckBox.setTextColor(mContext.getResources().getColor(android.R.color.black));
            String otherContent = holder.mEditText.getText().toString();
        }
        holder.mCheckBox.setText(mList.get(position).getKey());

        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // In Nanjing mode the flag comes from the text fields, so checkbox changes are not
                // stored.
                if(CityCodeUtil.isNanJing(mContext)) {//南京不处理勾选
                    return;
                }
                bean.setFlag(isChecked);
                mHashMap.put(position,bean);
            }
        });

        // On a position's first bind the bean's flag is reset to false and recorded, so the
        // checkbox below always has a map entry to read.
        if(mHashMap.get(position) == null){
            bean.setFlag(false);
            mHashMap.put(position,bean);
        }
        // The listener is already attached, so if this changes the state outside Nanjing mode, the
        // same flag is written back to the bean and map.
        holder.mCheckBox.setChecked(mHashMap.get(position).getFlag());
    }

    @NonNull
    private TextWatcher getTextWatcher(final DVH holder, final int position) {
        // Each change to either field copies both trimmed values into the bean at the bound
        // position, then recomputes the Nanjing flag.
        return new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mList.get(position).setContent(holder.mEditText.getText().toString().trim());
                mList.get(position).setCount(holder.mNumber.getText().toString().trim());

                isNanJingNumber(holder, position);
            }
        };
    }

    /**
     * The flag is true if either field has any text. For example, empty content with quantity "2"
     * gives true, and both fields empty gives false.
     */
    private void isNanJingNumber(DVH holder, int position) {
        if(CityCodeUtil.isNanJing(mContext)){
            StringKeyValueBean stringKeyValueBean = mList.get(position);
            boolean b = !TextUtils.isEmpty(holder.mEditText.getText().toString()) ||
                    !TextUtils.isEmpty(holder.mNumber.getText().toString());
            stringKeyValueBean.setFlag(b);
            mHashMap.put(position,stringKeyValueBean);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class DVH extends RecyclerView.ViewHolder {

        private final CheckBox mCheckBox;
        private final EditText mEditText;
        private final EditText mNumber;

        /**
         * Private constructor, so holders are created only by this adapter.
         */
        private DVH(View itemView) {
            super(itemView);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            mEditText = (EditText) itemView.findViewById(R.id.edit_text);
            mNumber = (EditText) itemView.findViewById(R.id.number);
        }
    }
    /**
     * Empty before/on-change callbacks, so a watcher only needs afterTextChanged.
     */
    public abstract class MyTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }
}

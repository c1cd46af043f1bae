/*
 * Shows string key-value beans as checkbox tags, checked according to each bean's flag. Taps are
 * reported to an optional listener as the position and the opposite of the flag the row was bound
 * with. The adapter never changes the beans itself, so the caller updates them and refreshes the
 * list.
 */
package com.jalratix.housekeeper.product.agency.adapter.v1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class V2SelectImageTagAdapter extends RecyclerView.Adapter<V2SelectImageTagAdapter.SVH> {

    private Context mContext;
    private List<StringKeyValueBean> mList;
    private ImageTagInterface mListener;

    public V2SelectImageTagAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<StringKeyValueBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setListener(ImageTagInterface listener) {
        mListener = listener;
    }

    @Override
    public SVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.v2_item_tag_multi_select, parent, false);
        return new SVH(view);
    }

    @Override
    public void onBindViewHolder(SVH holder, final int position) {
        StringKeyValueBean bean = mList.get(position);
        final Boolean flag = bean.getFlag();
        // A null flag counts as unchecked.
        holder.mCheckBox.setChecked(flag == null ? false : flag);
        holder.mCheckBox.setText(bean.getKey());
        // The listener is checked at bind time, so setListener must be called before rows bind, or
        // the list refreshed afterwards, for the checkboxes to become clickable.
        if (mListener != null) {
            holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Sends the state the tap asks for: a null or false flag becomes true, and
                    // true becomes false.
                    mListener.onTagItemClick(position, flag == null ? true : !flag);
                }
            });
        } else {
            holder.mCheckBox.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class SVH extends RecyclerView.ViewHolder {

        private final CheckBox mCheckBox;

        public SVH(View itemView) {
            super(itemView);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Receives the tapped position and the requested new checked state.
     */
    public interface ImageTagInterface {
        void onTagItemClick(int position, boolean flag);
    }
}

/*
 * Lists trustors in a bottom dialog, with one row per TrustorModel. Each row shows the name, the
 * type in parentheses when present, and a marker when the trustor is effective. Tapping the name
 * calls the listener with show false, and tapping the show view calls it with show true. The show
 * view appears only for users with the real-phone-number search right. A listener must be set
 * through setOnRvItemClickListener before rows are bound.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.TrustorModel;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class BottomDialogAdapter extends RecyclerView.Adapter<BottomDialogAdapter.BottomDialogVH> {

    private OnRvItemClickListener mListener;
    private List<TrustorModel> mTrustors;

    public BottomDialogAdapter(List<TrustorModel> trustors) {
        mTrustors = trustors;
    }

    @Override
    public BottomDialogVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_bottm_item, parent, false);
        return new BottomDialogVH(view);
    }

    @Override
    public void onBindViewHolder(BottomDialogVH holder, int position) {
        // Without a listener the row is not bound at all, so it keeps its inflated or recycled
        // content, and only an error is logged.
        if (mListener != null) {
            holder.setData(mTrustors.get(position), mListener);
        } else {
            Log.e("联系人列表异常", "联系人监听不可为空");
        }
    }

    @Override
    public int getItemCount() {
        // A null trustor list counts as empty.
        return mTrustors == null ? 0 : mTrustors.size();
    }

    /**
     * Returns this for chaining. Rows bound before the listener is set stay unbound until they are
     * bound again.
     */
    public BottomDialogAdapter setOnRvItemClickListener(OnRvItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public static class BottomDialogVH extends RecyclerView.ViewHolder {

        private final TextView mTvName;
        private final TextView mTvShow;

        public BottomDialogVH(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_contract_name);
            mTvShow = (TextView) itemView.findViewById(R.id.tv_contract_show);
        }

        public void setData(final TrustorModel trustor, final @NonNull OnRvItemClickListener listener) {
            String trustorType = trustor.getTrustorType();
            // For example, name "A", type "X" and isEffective "1" give "A(X) 有效"; an empty type
            // drops the parentheses, and any other isEffective value, null included, drops the
            // marker.
            String info = trustor.getTrustorName()
                    + (StringUtil.isNullOrEmpty(trustorType) ? "" : "(" + trustorType + ")")
                    + ("1".equals(trustor.getIsEffective()) ? " 有效" : "");

            mTvName.setText(info);
            mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onRvItemClick(trustor, false);
                }
            });
            mTvShow.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onRvItemClick(trustor, true);
                }
            });

            // The row's show view is visible only if PermUserUtil.hasRight grants this permission
            // key.
            mTvShow.setVisibility(PermUserUtil.hasRight("Property.RealPhoneNum.Search-All") ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * show is true for taps on the show view and false for taps on the name.
     */
    public interface OnRvItemClickListener {
        void onRvItemClick(TrustorModel trustor, boolean show);
    }
}

/*
 * Shows key-box records in a swipe list built on SwipeAdapter1: this class supplies the row layout
 * and holder type, fills each KeyBoxVH from the base class's mList, and styles the default holder
 * for the empty state. Taps on the phone number go to the SwipeItemCallback along with the
 * position and bean. The type, key status and received time fields are compared with or cut from
 * string resources, so type and key status must be non-null.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.main.adapter.SwipeAdapter1;
import com.jalratix.housekeeper.main.adapter.vh.DefVH;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.KeyBoxVH;
import com.jalratix.housekeeper.product.agency.bean.KeyListBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class KeyBoxAdapter extends SwipeAdapter1<KeyListBean, KeyBoxVH> {
    private Context                          mContext;
    private SwipeItemCallback<KeyListBean> mSwipeItemCallback;

    public KeyBoxAdapter(Context context, SwipeItemCallback<KeyListBean> swipeItemCallback) {
        super(context, swipeItemCallback);
        mContext = context;
        mSwipeItemCallback = swipeItemCallback;
    }

    @Override
    protected int userLayoutResId() {
        return R.layout.item_key_box;
    }

    @Override
    protected KeyBoxVH createUserViewHolder(View view) {
        return new KeyBoxVH(view);
    }

    /**
     * The cast holds because createUserViewHolder always makes KeyBoxVH instances for user rows.
     */
    @Override
    protected KeyBoxVH castVH(RecyclerView.ViewHolder holder) {

        return (KeyBoxVH) holder;
    }

    @Override
    public void bindUserViewHolder(KeyBoxVH holder, final int position) {
        final KeyListBean keyListBean = mList.get(position);
        // Only the first row shows the top spacer.
        holder.mViewTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // The received time is cut to its first ten characters, so any non-empty value must be at
        // least that long; empty or null shows blank text.
        holder.mAtvDate.setText(StringUtil.isNullOrEmpty(keyListBean.getReceivedTime()) ? "" : keyListBean.getReceivedTime().substring(0, 10));
        holder.mAtvIsCenta.setText(keyListBean.getType());
        holder.mAtvName.setText(keyListBean.getReceiver());
        holder.mAtvPhoneNum.setVisibility(StringUtil.isNullOrEmpty(keyListBean.getMobile()) ? View.GONE : View.VISIBLE);
        holder.mAtvPhoneNum.setText(keyListBean.getMobile());
        holder.mAtvTitle.setText(keyListBean.getKeyLocation());
        holder.mImgAI.setVisibility(keyListBean.isIsCentaBoxKey() ? View.VISIBLE : View.GONE);
        // The mask is hidden only when the type matches one of the two key-box type strings; any
        // other type shows it.
        holder.mTvMask.setVisibility((keyListBean.getType().equals(mContext.getString(R.string.key_box_type)) || keyListBean.getType().equals(mContext.getString(R.string.key_box_type_pei))) ? View.GONE : View.VISIBLE);
        // Rows whose status equals the toolbar key-box string get the in-box icon; every other
        // status gets the borrowed icon.
        holder.mImgIcon.setImageResource(keyListBean.getPropKeyStatus().equals(
                mContext.getString(R.string.toolbar_key_box)) ? R.drawable.ic_key_box_icon :
                R.drawable.ic_key_box_borrowed);
        holder.mAtvPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The callback gets the position and bean captured for this row, not read again at
                // click time.
                mSwipeItemCallback.callback(view, position, keyListBean);
            }
        });

    }

    @Override
    public void bindDefViewHolder(DefVH holder) {
        // The base binding runs first, so the settings below override it when the status is 0.
        super.bindDefViewHolder(holder);
        // 无数据时显示空钥匙提示
        if (getLoadStatus() == 0) {
            holder.mImgSwipeDef.setImageResource(R.drawable.ic_key_box_def);
            holder.mImgSwipeDef.setVisibility(View.VISIBLE);
            holder.mAtvSwipeDef.setVisibility(View.VISIBLE);
            holder.mAtvSwipeDef.setText(mContext.getString(R.string
                    .key_null_tip));
            holder.mAtvSwipeDef.setTextSize(18);
            holder.mAtvSwipeDef.setTextColor(Color.BLACK);
        }
    }
}

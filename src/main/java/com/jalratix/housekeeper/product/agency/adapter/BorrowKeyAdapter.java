/*
 * Builds rows for borrowed keys on top of SwipeAdapter1. The base class holds mList, the load
 * status and the default (empty) view. This class supplies the row layout, creates and casts its
 * holder, and fills each row's text. It forwards taps on the deliver and return buttons to the
 * swipe callback. When the load status is 0, it restyles the default view with a key-box image and
 * a tip.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.main.adapter.SwipeAdapter1;
import com.jalratix.housekeeper.main.adapter.vh.DefVH;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.BorrowKeyVH;
import com.jalratix.housekeeper.product.agency.bean.BorrowKeyBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BorrowKeyAdapter extends SwipeAdapter1<BorrowKeyBean, BorrowKeyVH> {

    private Context mContext;
    /**
     * Kept so the row buttons can report clicks directly with their view, position and bean.
     */
    private SwipeItemCallback<BorrowKeyBean> mSwipeItemCallback;

    public BorrowKeyAdapter(Context context, SwipeItemCallback<BorrowKeyBean> swipeItemCallback) {
        super(context, swipeItemCallback);
        mContext = context;
        mSwipeItemCallback = swipeItemCallback;
    }

    @Override
    protected int userLayoutResId() {
        return R.layout.item_borrow_key;
    }

    @Override
    protected BorrowKeyVH createUserViewHolder(View rootView) {
        return new BorrowKeyVH(rootView);
    }

    @Override
    protected BorrowKeyVH castVH(RecyclerView.ViewHolder holder) {
        return (BorrowKeyVH) holder;
    }

    @Override
    public void bindUserViewHolder(final BorrowKeyVH holder, final int position) {
        final BorrowKeyBean borrowKeyBO = mList.get(position);
        // Only the last row shows the bottom spacer. The date set next is cut to its first 17
        // characters, since length - (length - 17) is 17: "yyyy-MM-ddTHH:mm:ss" becomes
        // "yyyy-MM-dd  HH:mm", and a date shorter than 17 characters after the replacement makes
        // substring throw.
        holder.mViewBottom.setVisibility(position == mList.size() - 1 ? View.VISIBLE : View.GONE);
        // keep date and time up to minutes: "yyyy-MM-dd  HH:mm"
        holder.mAtvDate.setText(borrowKeyBO.getBorrowDate()
                .replace("T", "  ")
                .substring(0, borrowKeyBO.getBorrowDate()
                        .length() - (borrowKeyBO.getBorrowDate()
                        .length() - 17)));
        holder.mAtvCity.setText(borrowKeyBO.getDistrictName());
        holder.mAtvDistrict.setText(borrowKeyBO.getRegionName());
        holder.mAtvHouse.setText(borrowKeyBO.getEstateName());
        holder.mAtvBlock.setText(borrowKeyBO.getBuildingName());
        holder.mAtvHouseNum.setText(borrowKeyBO.getHouseNo());
        holder.mAtvKeyNum.setText(borrowKeyBO.getKeyNo());
        holder.mAtvBranch.setText(borrowKeyBO.getKeyLocation());

        // The isIsCentaBox flag controls the AI icon, the second divider and the deliver button
        // together.
        holder.mImgAI.setVisibility(borrowKeyBO.isIsCentaBox() ? View.VISIBLE : View.GONE);
        holder.mViewLine2.setVisibility(borrowKeyBO.isIsCentaBox() ? View.VISIBLE : View.GONE);
        holder.mAtvDeliverKey.setVisibility(borrowKeyBO.isIsCentaBox() ? View.VISIBLE : View.GONE);
        // When the deliver button is hidden, the return label gets leading spaces; otherwise it
        // has none.
        holder.mAtvReturnKey.setText(borrowKeyBO.isIsCentaBox()? "还钥匙" : "          还钥匙");

        // Both buttons call the same callback, so the receiver tells deliver from return by the
        // clicked view v.
        holder.mAtvDeliverKey.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mSwipeItemCallback.callback(v, position, borrowKeyBO);
            }
        });

        holder.mAtvReturnKey.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mSwipeItemCallback.callback(v, position, borrowKeyBO);
            }
        });
    }

    @Override
    public void bindDefViewHolder(DefVH holder) {
        super.bindDefViewHolder(holder);
        if (getLoadStatus() == 0) {
            holder.mImgSwipeDef.setImageResource(R.drawable.ic_key_box_def);
            holder.mImgSwipeDef.setVisibility(View.VISIBLE);
            holder.mAtvSwipeDef.setVisibility(View.VISIBLE);
            holder.mAtvSwipeDef.setText(mContext.getString(R.string.key_null_tip));
            holder.mAtvSwipeDef.setTextSize(18);
            holder.mAtvSwipeDef.setTextColor(0xFF000000);
        }
    }
}

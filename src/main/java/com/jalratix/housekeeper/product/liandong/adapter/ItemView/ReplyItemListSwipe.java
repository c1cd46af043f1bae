/*
 * Binds a reply row that can be swiped to reveal a delete button. loadData first fills the row
 * through the base class, then sets up the SwipeLayout so the view tagged Bottom is pulled out
 * from the right edge. The adapter gives each row two callbacks, one for the delete button and one
 * for taps on the row body. Each callback is bound to the row position at the moment its setter is
 * called.
 */
package com.jalratix.housekeeper.product.liandong.adapter.ItemView;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.EstReply;
import com.jalratix.housekeeper.product.liandong.provider.NewEstStaffProvider;
import com.daimajia.swipe.SwipeLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 新联动，话机项目列表, 有侧滑
 */

public class ReplyItemListSwipe extends AbsReplyItem {

    /**
     * Implemented by the list owner; it receives the position captured when setOnSwipeDelete was
     * last called for this row.
     */
    public interface OnSwipeDelete {
        void onDelete(int position);
    }

    public void setOnSwipeDelete(final OnSwipeDelete onSwipeDelete, final int position) {
        Button button = (Button) itemView.findViewById(R.id.delete);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to VdsAgent before the callback runs.
                VdsAgent.onClick(this, v);
                // position is a captured final value, so after items shift the adapter must call
                // the setter again for the callback to get the new index.
                onSwipeDelete.onDelete(position);
            }
        });
    }

    public ReplyItemListSwipe(View v, Context context, DrawableRequestBuilder<String> requestBuilder, NewEstStaffProvider.OnStaffClick onStaffClick) {
        super(v,context,requestBuilder, onStaffClick);
    }

    @Override
    public void loadData(EstReply reply) {
        super.loadData(reply);
        SwipeLayout swipeLayout = (SwipeLayout) ViewHolder.get(itemView, R.id.swipeLayout);
        // In PullOut mode the bottom view slides in alongside the moving surface rather than being
        // uncovered beneath it.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // findViewWithTag returns null when no child is tagged Bottom, so the row layout is
        // expected to tag the delete panel this way.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewWithTag("Bottom"));
    }

    @Override
    public void setOnReplyItemClick(final OnReplyItemClick onReplyItemClick, final int position) {
        // The tap goes on the ll_item body rather than the whole itemView, with the position fixed
        // at the time this setter runs.
        View linearLayout = ViewHolder.get(itemView, R.id.ll_item);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onReplyItemClick.click(position);
            }
        });
    }
}

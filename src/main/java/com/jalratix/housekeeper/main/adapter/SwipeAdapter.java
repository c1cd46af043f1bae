package com.jalratix.housekeeper.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.main.adapter.vh.DefVH;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a pull-to-refresh list (SwipeRecyclerView): the rows of mList, drawn by the
 * subclass, and one extra last row (DefVH) that shows the load state, e.g. the empty tip or
 * "no more". A tap on a row goes to the SwipeItemCallback with the row view, its position and its
 * item.
 *
 * <p>The list tells the adapter what it asked for: {@link #onDownRefresh()} before a pull-down
 * (the next page load replaces the rows) and {@link #onUpRefresh()} before a load-more (the next
 * page load appends). The screen then hands over the reply with one of the load methods, or
 * {@link #error()} when the request failed; each of them redraws the list.
 */
public abstract class SwipeAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Loaded, and there is nothing to show.
     */
    public static final int STATUS_EMPTY = 0;
    /**
     * A request is on its way; also the state before the first load.
     */
    public static final int STATUS_LOADING = 1;
    /**
     * Loaded, and another page can be asked for.
     */
    public static final int STATUS_MORE = 2;
    /**
     * Loaded, and everything is shown.
     */
    public static final int STATUS_NO_MORE = 3;
    /**
     * The last request failed.
     */
    public static final int STATUS_ERROR = 4;

    private static final int TYPE_USER = 0;
    private static final int TYPE_DEF = 1;

    protected Context mContext;
    /**
     * The rows; the subclasses read their items from it by position.
     */
    protected List<T> mList = new ArrayList<>();
    protected SwipeItemCallback<T> mSwipeItemCallback;

    private int mLoadStatus = STATUS_LOADING;
    /**
     * True between onUpRefresh and the next load, so that page is added after the rows shown.
     */
    private boolean mAppend;

    public SwipeAdapter(Context context, SwipeItemCallback<T> swipeItemCallback) {
        mContext = context;
        mSwipeItemCallback = swipeItemCallback;
    }

    /**
     * Layout of one row, inflated into the list.
     */
    protected abstract int userLayoutResId();

    protected abstract VH createUserViewHolder(View view);

    protected abstract VH castVH(RecyclerView.ViewHolder holder);

    public abstract void bindUserViewHolder(VH holder, int position);

    /**
     * Draws the last row for the current load state: the image hidden and the state text shown.
     * Subclasses that show their own empty tip call this first and then change the views.
     */
    public void bindDefViewHolder(DefVH holder) {
        holder.mImgSwipeDef.setVisibility(View.GONE);
        holder.mAtvSwipeDef.setVisibility(View.VISIBLE);
        // The row is reused for every state, so size and colour are reset on each bind.
        holder.mAtvSwipeDef.setTextSize(14);
        holder.mAtvSwipeDef.setTextColor(Color.parseColor("#999999"));
        switch (mLoadStatus) {
            case STATUS_EMPTY:
                holder.mAtvSwipeDef.setText("暂无数据");
                break;
            case STATUS_MORE:
                holder.mAtvSwipeDef.setText("上拉加载更多");
                break;
            case STATUS_NO_MORE:
                holder.mAtvSwipeDef.setText("没有更多了");
                break;
            case STATUS_ERROR:
                holder.mAtvSwipeDef.setText("加载失败，下拉刷新重试");
                break;
            default:
                holder.mAtvSwipeDef.setText("正在加载...");
                break;
        }
    }

    /**
     * One of the STATUS_ values.
     */
    public int getLoadStatus() {
        return mLoadStatus;
    }

    /**
     * Called by the list before a pull-down: the next page load replaces the rows.
     */
    public void onDownRefresh() {
        mAppend = false;
        mLoadStatus = STATUS_LOADING;
        notifyItemChanged(mList.size());
    }

    /**
     * Called by the list before it asks for the next page: the next page load is appended.
     */
    public void onUpRefresh() {
        mAppend = true;
        mLoadStatus = STATUS_LOADING;
        notifyItemChanged(mList.size());
    }

    /**
     * Shows a whole list in place of the rows; total is how many items there are in all, so more
     * can be loaded while fewer are shown. load(null, 0) empties the list.
     */
    public void load(List<T> list, int total) {
        mAppend = false;
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mLoadStatus = mList.isEmpty() ? STATUS_EMPTY : (mList.size() < total ? STATUS_MORE : STATUS_NO_MORE);
        notifyDataSetChanged();
    }

    /**
     * Shows one page: it replaces the rows, or is added after them when the list asked for more
     * (onUpRefresh). hasMore tells whether a further page can be asked for.
     */
    public void load(List<T> list, boolean hasMore) {
        if (!mAppend) {
            mList.clear();
        }
        mAppend = false;
        if (list != null) {
            mList.addAll(list);
        }
        mLoadStatus = mList.isEmpty() ? STATUS_EMPTY : (hasMore ? STATUS_MORE : STATUS_NO_MORE);
        notifyDataSetChanged();
    }

    /**
     * The request failed: the rows stay and the last row shows the failure.
     */
    public void error() {
        mAppend = false;
        mLoadStatus = STATUS_ERROR;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mList.size() ? TYPE_USER : TYPE_DEF;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_DEF) {
            return new DefVH(inflater.inflate(R.layout.item_swipe_def_hk, parent, false));
        }
        final VH holder = createUserViewHolder(inflater.inflate(userLayoutResId(), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The position is read at tap time; it is -1 while the list is being laid out.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mSwipeItemCallback.callback(v, position, mList.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_DEF) {
            bindDefViewHolder((DefVH) holder);
        } else {
            bindUserViewHolder(castVH(holder), position);
        }
    }
}

package com.jalratix.housekeeper.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.jalratix.housekeeper.iml.RefreshCallback;
import com.jalratix.housekeeper.main.adapter.SwipeAdapter;

/**
 * Vertical list of a {@link SwipeAdapter} that loads its data in pages through a
 * {@link RefreshCallback}.
 * <ul>
 * <li>startDownRefresh() (or a pull on the SwipeRefreshLayout the list sits in, if any) tells the
 * adapter a pull-down is coming and asks for the first page with downRefresh().</li>
 * <li>Scrolling down to the last row while the adapter says more can be loaded tells the adapter
 * a load-more is coming and asks for the next page with upRefresh(itemCount).</li>
 * <li>A request ends when the adapter shows its reply (a load or an error redraws the whole
 * list); then the pull indicator stops and refreshComplete() is called.</li>
 * </ul>
 */
public class SwipeRecyclerView extends RecyclerView implements SwipeRefreshLayout.OnRefreshListener {

    private RefreshCallback refreshCallback;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True from a request until the adapter shows its reply.
     */
    private boolean loading;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        // Only onChanged ends a request; item-range notifications do not. The adapter must
        // therefore show each reply with a full data-set change.
        @Override
        public void onChanged() {
            loadFinished();
        }
    };

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A layout manager given in XML attributes is kept; this is only the default.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls check. A list too short to scroll never asks for more by
                // itself.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * Adds a divider or other item decoration.
     */
    public void add(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter's
        // changes end a request.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a direct SwipeRefreshLayout parent is used. Its existing refresh listener is
        // replaced on every attach.
        if (getParent() instanceof SwipeRefreshLayout) {
            swipeRefreshLayout = (SwipeRefreshLayout) getParent();
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Shows the pull indicator and asks for the first page.
     */
    public void startDownRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

    /**
     * Asks for the first page.
     */
    @Override
    public void onRefresh() {
        // The adapter is told before loading is set, so a change it reports here is ignored.
        // loading is set before the callback, so a reply given synchronously inside downRefresh
        // still ends the request.
        getSwipeAdapter().onDownRefresh();
        loading = true;
        if (refreshCallback != null) {
            refreshCallback.downRefresh();
        }
    }

    private SwipeAdapter<?, ?> getSwipeAdapter() {
        return (SwipeAdapter<?, ?>) getAdapter();
    }

    private void checkLoadMore() {
        // The adapter must be a SwipeAdapter. No new page is asked for while a request is pending
        // or when the adapter reports no more data.
        if (refreshCallback == null || loading || getAdapter() == null
                || getSwipeAdapter().getLoadStatus() != SwipeAdapter.STATUS_MORE) {
            return;
        }
        int itemCount = getAdapter().getItemCount();
        // The layout manager must be a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // Asks for more once the last row is visible. The current item count is passed as the
        // offset, e.g. upRefresh(20) after 20 rows.
        if (layoutManager.findLastVisibleItemPosition() >= itemCount - 1) {
            getSwipeAdapter().onUpRefresh();
            loading = true;
            refreshCallback.upRefresh(itemCount);
        }
    }

    private void loadFinished() {
        // Changes not caused by a request here are ignored.
        if (!loading) {
            return;
        }
        loading = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (refreshCallback != null) {
            refreshCallback.refreshComplete();
        }
    }
}

package com.jalratix.centalib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

/**
 * Pull-to-refresh list. Pulling down at the top of the list and releasing past the header height
 * asks the {@link OnRefreshCallBack} for a fresh first page (downRefresh); reaching the end of the
 * list while more pages are allowed asks for the next page (upRefresh). The screen ends either
 * state with setRefresh(false) once its data has arrived.
 * <p>
 * The refresh header is drawn in the list's top padding rather than added as a header view, so
 * item positions in click callbacks are indexes into the adapter's data; the load-more footer is
 * a non-selectable footer view after the data. While scrolling the list posts a
 * {@link MeListViewEvent} with the position of the first visible item.
 */
public class MeListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * DOWN: refreshing the first page, UP: loading the next page, DONE: idle.
     */
    public enum RefreshType {
        DONE, DOWN, UP
    }

    public interface OnRefreshCallBack {
        /**
         * Pull-down: load the first page again.
         */
        void downRefresh();

        /**
         * End of list reached: load the next page.
         */
        void upRefresh();
    }

    /**
     * EventBus event: msg is the zero-based position of the first visible item.
     */
    public static class MeListViewEvent {

        private int msg;

        public MeListViewEvent(int msg) {
            this.msg = msg;
        }

        public int getMsg() {
            return msg;
        }
    }

    private OnRefreshCallBack onRefreshCallBack;
    private RefreshType refreshType = RefreshType.DONE;
    private boolean canRefreshMore;

    private final int basePaddingTop;
    private final int headerHeight;
    private final int touchSlop;
    /**
     * Height of the refresh header currently shown above the items.
     */
    private int headerShown;
    private boolean pulling;
    private float downY;
    private final Paint headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final TextView footerText;

    private int lastFirstVisible = -1;

    public MeListView(Context context) {
        this(context, null);
    }

    public MeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is the layout's top padding. setHeaderShown rewrites the top padding from it, so
        // any top padding set later is overwritten.
        basePaddingTop = getPaddingTop();
        // The header grows by half the drag, so a release needs twice this distance. At density 3
        // this is 150px, reached after 300px of drag.
        headerHeight = dp(50);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerPaint.setColor(Color.GRAY);
        headerPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        headerPaint.setTextAlign(Paint.Align.CENTER);

        // The text sits in a container so that hiding it leaves a footer row of no height.
        LinearLayout footer = new LinearLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setTextColor(Color.GRAY);
        footerText.setPadding(0, dp(12), 0, dp(12));
        footer.addView(footerText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The footer is not selectable and carries no data. It is added here, before any adapter
        // is set, as older platform versions require.
        addFooterView(footer, null, false);
        updateFooter();

        // This listener drives load-more and the scroll events. setOnScrollListener is not
        // overridden, so a caller setting its own listener replaces this one.
        super.setOnScrollListener(this);
    }

    public void setOnRefreshCallBack(OnRefreshCallBack onRefreshCallBack) {
        this.onRefreshCallBack = onRefreshCallBack;
    }

    /**
     * True shows the list as refreshing the first page; false ends any refresh or next-page load.
     * Neither calls the callback.
     */
    public void setRefresh(boolean refresh) {
        if (refresh) {
            refreshType = RefreshType.DOWN;
            setHeaderShown(headerHeight);
        } else {
            refreshType = RefreshType.DONE;
            setHeaderShown(0);
        }
        // This ends any pull in progress, so the next move has to start a new one.
        pulling = false;
        updateFooter();
    }

    /**
     * Whether reaching the end of the list asks for another page.
     */
    public void setCanRefreshMore(boolean canRefreshMore) {
        this.canRefreshMore = canRefreshMore;
        updateFooter();
    }

    /**
     * Tells the list's adapter that its data changed.
     */
    public void notifyDataSetChanged() {
        ListAdapter adapter = getAdapter();
        // The footer makes the list wrap its adapter. An adapter must be set, and the wrapped one
        // must be a BaseAdapter.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        ((BaseAdapter) adapter).notifyDataSetChanged();
    }

    private void updateFooter() {
        if (refreshType == RefreshType.UP) {
            footerText.setText("正在加载...");
            footerText.setVisibility(View.VISIBLE);
        } else if (canRefreshMore) {
            footerText.setText("加载更多");
            footerText.setVisibility(View.VISIBLE);
        } else {
            footerText.setVisibility(View.GONE);
        }
    }

    private void setHeaderShown(int height) {
        headerShown = height;
        // The header lives in the top padding. invalidate lets dispatchDraw redraw its text.
        setPadding(getPaddingLeft(), basePaddingTop + headerShown, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    private boolean isAtTop() {
        // The header space counts here: while the header shows, the first row must sit below it.
        // An empty list counts as being at the top.
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While refreshing, while loading a page, or without a callback, pulling is off and the
        // list scrolls as usual.
        if (onRefreshCallBack == null || refreshType != RefreshType.DONE) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A pull starts only from downward movement beyond touch slop that begins at the
                // top.
                if (!pulling && ev.getY() - downY > touchSlop && isAtTop()) {
                    // From here on the gesture belongs to the header, so the list's own handling
                    // of it is cancelled.
                    pulling = true;
                    // The distance restarts here, so the header grows from 0 rather than from the
                    // slop.
                    downY = ev.getY();
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    // Half the drag distance, never negative when the finger moves back up. E.g.
                    // 240px down shows 120px.
                    setHeaderShown((int) Math.max(0, (ev.getY() - downY) / 2));
                    return true;
                }
                if (!isAtTop()) {
                    // downY follows the finger while the list is not at the top, so a pull counts
                    // from the point where the top was reached.
                    downY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // Only a release past full height refreshes. A cancelled or short pull
                    // collapses the header.
                    if (headerShown >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        setRefresh(true);
                        onRefreshCallBack.downRefresh();
                    } else {
                        setHeaderShown(0);
                    }
                    // The release is consumed, so the list never sees it as a click.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the children, so its text lies in the padding above the first
        // row.
        super.dispatchDraw(canvas);
        if (headerShown <= 0) {
            return;
        }
        String text;
        if (refreshType == RefreshType.DOWN) {
            text = "正在刷新...";
        } else if (headerShown >= headerHeight) {
            text = "松开刷新";
        } else {
            text = "下拉刷新";
        }
        // Centres the text between its ascent and descent within the shown header.
        float baseline = basePaddingTop + headerShown / 2f - (headerPaint.descent() + headerPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, headerPaint);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An event is posted only when the first visible item changes, not on every scroll
        // callback.
        if (firstVisibleItem != lastFirstVisible) {
            lastFirstVisible = firstVisibleItem;
            EventBus.getDefault().post(new MeListViewEvent(firstVisibleItem));
        }
        // The footer is the last row, so it being visible means the end of the data is reached.
        int dataCount = totalItemCount - getFooterViewsCount();
        // dataCount > 0 keeps an empty list from asking for a next page.
        if (dataCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && canRefreshMore && refreshType == RefreshType.DONE && onRefreshCallBack != null) {
            // Marked at once so further scroll callbacks do not ask again; the request itself is
            // made after the current layout pass.
            refreshType = RefreshType.UP;
            post(new Runnable() {
                @Override
                public void run() {
                    updateFooter();
                    onRefreshCallBack.upRefresh();
                }
            });
        }
    }

    private int dp(float dp) {
        // Truncates, not rounds: 50dp at density 1.5 gives 75.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}

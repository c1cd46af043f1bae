package com.jalratix.housekeeper.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.adapter.MoreAppAdapter;
import com.jalratix.housekeeper.main.api.AppConfigRelationApi;
import com.jalratix.housekeeper.main.bean.HomeConfig2xBean;
import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;
import com.jalratix.housekeeper.utils.MoreAppHelper;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;

/**
 * Full-screen quick menu of the main screen's "+" button: the apps the user keeps on the home
 * screen, four to a row above a close button at the bottom. A tap on an app opens it the same way
 * as on the home screen and closes the menu.
 */
public class MoreWindow extends PopupWindow {

    private static final int COLUMNS = 4;

    private final Activity mActivity;
    private MoreAppAdapter mMoreAppAdapter;
    private ImageView mClose;

    public MoreWindow(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    /**
     * Builds the menu's views; must be called once before showMoreWindow.
     */
    public void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Nearly opaque white (alpha 0xF2) over the whole window.
        setBackgroundDrawable(new ColorDrawable(0xF2FFFFFF));

        FrameLayout root = new FrameLayout(mActivity);

        final RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, COLUMNS));
        mMoreAppAdapter = new MoreAppAdapter(mActivity);
        recyclerView.setAdapter(mMoreAppAdapter);
        // The item's own click opens the app; the menu closes right after that click.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only an ACTION_UP over an item counts as an item tap. Returning false leaves the
                // event to the item, so its own click opens the app. Posting the dismiss lets that
                // click finish before the menu closes.
                if (e.getActionMasked() == MotionEvent.ACTION_UP && rv.findChildViewUnder(e.getX(), e.getY()) != null) {
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
                return false;
            }
        });
        FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // Keeps the grid above the close button's area. The close button itself is 48dp tall with
        // at least 16dp below it.
        listParams.bottomMargin = dp(80);
        root.addView(recyclerView, listParams);

        mClose = new ImageView(mActivity);
        mClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClose.setScaleType(ImageView.ScaleType.CENTER);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(mClose, new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        // A tap on the empty area closes the menu too.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
    }

    /**
     * Shows the menu over the whole window with the current home apps. When none are stored (the
     * old UI has no home grid that stores them), they are fetched and stored as the new UI's home
     * grid does.
     *
     * @param anchor       any view of the activity's window
     * @param bottomMargin extra space in pixels below the close button
     */
    public void showMoreWindow(View anchor, int bottomMargin) {
        // Refilled on every show, so the menu reflects home apps changed since it was last shown.
        mMoreAppAdapter.setAllAppList(MoreAppHelper.getHomeApp(mActivity));
        // When nothing is stored, the menu is still shown at once, and the grid fills when the
        // reply arrives.
        if (mMoreAppAdapter.getItemCount() == 0) {
            MyVolley.getRequestQueue().add(new GsonRequest(new AppConfigRelationApi(mActivity, new ResponseListener() {
                @Override
                public void response(Object o) {
                    // Stored first and then read back through the helper, so the menu shows the
                    // same list the home screen reads.
                    MoreAppHelper.saveHomeApp(mActivity, (ArrayList<AppConfigRelation>) ((HomeConfig2xBean) o).getResult());
                    mMoreAppAdapter.setAllAppList(MoreAppHelper.getHomeApp(mActivity));
                }

                @Override
                public void responseError(VolleyError error) {
                    Toast toast = Toast.makeText(mActivity, R.string.toast_home_app_fail, Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                }
            })));
        }
        // The margin is recomputed on each show: 16dp plus the caller's pixels. At density 2 with
        // bottomMargin 100, that is 32 + 100 = 132 px.
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) mClose.getLayoutParams();
        closeParams.bottomMargin = dp(16) + bottomMargin;
        mClose.setLayoutParams(closeParams);
        // The window is match-parent in both directions, so it covers the whole window; the anchor
        // only supplies the window to show over.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private int dp(float dp) {
        // The cast truncates toward zero: 16dp at density 1.33 gives 21 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mActivity.getResources().getDisplayMetrics());
    }
}

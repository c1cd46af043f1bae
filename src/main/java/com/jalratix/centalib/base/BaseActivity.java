/*
 * Abstract base for the app's screens. onCreate locks the screen to portrait, takes the shared
 * Volley queue and builds the error banner. It then inflates the layout from setLayoutId and calls
 * initView, in that order. Subclasses send requests through request and get results through the
 * ResponseListener methods; by default an error hides the loading dialog and shows a banner. The
 * class also offers toolbar setup, one reusable loading dialog and toast, a network check, and a
 * filter that drops fast repeated taps.
 */
package com.jalratix.centalib.base;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.custom.RequestApi;
import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.R;
import com.jalratix.centalib.provider.NetWorkProvider;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.centalib.util.SystemUtil;
import com.jalratix.centalib.widget.StatusBarNotification;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public abstract class BaseActivity extends AppCompatActivity implements ResponseListener {

    /**
     * Static, so it affects the toolbar setup of every activity created after it is changed.
     */
    public static boolean changeToolbar = false;
    protected Toolbar mToolbar;
    protected AlertDialog loadingDialog;
    protected RequestQueue mRequestQueue;

    /**
     * Reused banner shown for load errors and for a missing network.
     */
    protected StatusBarNotification.Builder errorBuilder;

    protected Toast toast;

    protected String cityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mRequestQueue = MyVolley.getRequestQueue();
        // errorBuilder exists before initView, which may already call networkUnenable.
        errorBuilder = new StatusBarNotification.Builder(this)
                .setTextSize(14)
                .setBgColor(Color.rgb(252, 69, 7));
        setContentView(setLayoutId());
        initView();
    }

    /**
     * Every call overwrites the resources' configuration with default values (for example a font
     * scale of 1), so changes such as a larger system font do not reach this app's layouts.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    protected abstract int setLayoutId();

    protected abstract void initView();

    /**
     * Must run before the title overloads and setDisplayHomeAsUpEnabled, which need the support
     * action bar and, when changeToolbar is set, mToolbar.
     */
    protected void setToolbar(int toolbarId) {
        mToolbar = (Toolbar) findViewById(toolbarId);
        setSupportActionBar(mToolbar);
        if (changeToolbar) {
            mToolbar.setBackgroundResource(R.drawable.tool_bar_line);
            mToolbar.setTitleTextColor(Color.parseColor("#333333"));
        }
    }


    protected void setToolbar(int resourseId, boolean enableBack) {
        String title = getString(resourseId);
        setToolbar(title, enableBack);
    }

    protected void setToolbar(String title, boolean enableBack) {
        // Does nothing until setToolbar(int) has installed an action bar.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(enableBack);
            if (changeToolbar && enableBack) {
                mToolbar.setNavigationIcon(R.drawable.new_back);
            }
        }
    }


    protected void setDisplayHomeAsUpEnabled(boolean enableBack) {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enableBack);
            // Unlike setToolbar(String, boolean), this sets the custom back icon whenever
            // changeToolbar is true, even if enableBack is false.
            if (changeToolbar) {
                mToolbar.setNavigationIcon(R.drawable.new_back);
            }
        }
    }


    protected void setmToolbarTitle(String title) {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    protected void request(RequestApi requestApi) {
        mRequestQueue.add(new GsonRequest(requestApi));
    }


    @Override
    public void response(Object object) {

    }

    @Override
    public void responseError(VolleyError volleyError) {
        cancelLoadingDialog();

        errorBuilder.setMessage(getString(R.string.load_error));
        errorBuilder.show();
    }


    @Override
    protected void onDestroy() {
        Glide.get(this).clearMemory();
        // Cancels requests still queued whose tag is this activity's class name, so their
        // responses do not arrive after the screen is gone.
        mRequestQueue.cancelAll(getClass().getName());
        super.onDestroy();
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The home (up) button closes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    protected void loadingDialog() {
        loadingDialog("");
    }

    protected void loadingDialog(String msg) {
        loadingDialog(msg, false);
    }

    /**
     * Creates the dialog lazily. An empty message keeps the dialog's current text, and backk
     * decides whether the back key may dismiss it.
     */
    protected void loadingDialog(String msg, boolean backk) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!TextUtils.isEmpty(msg)) {
            loadingDialog.setMessage(msg);
        }

        loadingDialog.setCancelable(backk);

        // Skips showing the dialog when it is already on screen, so repeated calls do not stack.
        if(!loadingDialog.isShowing())
        VdsAgent.showDialog(loadingDialog);

    }

    /**
     * Drops the instance after cancelling, so the next loadingDialog call builds a fresh dialog
     * with its default text.
     */
    protected void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * Reuses one Toast, so a new message replaces the text on screen instead of queuing behind the
     * previous one.
     */
    protected void toast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }else {
            toast.setText(msg);
            VdsAgent.showToast(toast);

        }
    }

    protected void toast(@StringRes int magId) {

        if(toast==null){
            toast = Toast.makeText(getApplicationContext(), getResources().getString(magId), Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }else{
            toast.setText(getResources().getString(magId));
            VdsAgent.showToast(toast);

        }
    }

    protected boolean checkNetWork() {
        return checkNetWork(true);
    }

    /**
     * Reads the shared NetWorkProvider.netWorkEnable flag. Passing false only reports the state,
     * without showing the banner.
     */
    protected boolean checkNetWork(boolean toast) {
        if (NetWorkProvider.netWorkEnable) {
            return true;
        }
        if (toast) {
            networkUnenable();
        }
        return false;
    }

    protected void networkUnenable() {
        errorBuilder.setMessage(getString(R.string.network_unenable));
        errorBuilder.show();
    }


    /**
     * A null view is ignored.
     */
    protected void hideSoftInPut(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When SystemUtil.isFastClick reports a tap that came too soon, the down event is
        // consumed; the rest of that gesture is still dispatched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (SystemUtil.isFastClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}

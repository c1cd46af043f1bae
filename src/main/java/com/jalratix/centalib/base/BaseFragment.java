/*
 * Abstract base for the app's fragments. onCreateView inflates the layout from getLayoutId.
 * onActivityCreated takes the shared Volley queue, keeps the root view, builds the error banner,
 * runs initView and then notifies the FragmentPrepared callback. Requests, the loading dialog,
 * toasts and the network check work as in BaseActivity. The lifecycle and visibility overrides
 * forward each event to VdsAgent after calling super.
 */
package com.jalratix.centalib.base;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.custom.RequestApi;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.R;
import com.jalratix.centalib.provider.NetWorkProvider;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.centalib.widget.StatusBarNotification;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

@Instrumented
public abstract class BaseFragment extends Fragment implements ResponseListener {

    protected View view;

    protected RequestQueue mRequestQueue;
    protected StatusBarNotification.Builder errorBuilder;
    /**
     * Optional callback fired once initView has finished. To be notified, it must be set before
     * onActivityCreated runs.
     */
    protected FragmentPrepared fragmentPrepared;
    private AlertDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    public void setFragmentPrepared(FragmentPrepared fragmentPrepared) {
        this.fragmentPrepared = fragmentPrepared;
    }

    public interface FragmentPrepared {
        void fragmentPrepared();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment manager adds the returned view
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRequestQueue = MyVolley.getRequestQueue();
        // getView is valid here because onCreateView has already returned the inflated layout.
        view = getView();
        // errorBuilder exists before initView and the prepared callback, which may already call
        // networkUnenable or responseError.
        errorBuilder = new StatusBarNotification.Builder(getActivity())
                .setTextSize(14)
                .setBgColor(Color.rgb(252, 69, 7));
        initView();
        prepared();
    }

    protected void prepared() {
        if (fragmentPrepared != null) {
            fragmentPrepared.fragmentPrepared();
        }
    }

    /**
     * Empty hook. Subclasses override it to react to a FragNotify kind together with its value.
     */
    public void notify(FragNotify fragNotify, Object value) {


    }

    protected void request(RequestApi requestApi) {
        mRequestQueue.add(new GsonRequest(requestApi));
    }


    @Override
    public void response(Object object) {

    }

    @Override
    public void responseError(VolleyError volleyError) {
        cancelLoadingDiloag();

        errorBuilder.setMessage(getString(R.string.load_error));
        errorBuilder.show();
    }


    protected void loadingDialog() {
        // Passes null, which TextUtils.isEmpty treats as empty, so the dialog's current text is
        // kept.
        loadingDialog(null);
    }

    protected void loadingDialog(String msg) {
        loadingDialog(msg, false);
    }

    protected void loadingDialog(String msg, boolean backk) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }

        if (!TextUtils.isEmpty(msg)) {
            loadingDialog.setMessage(msg);
        }

        loadingDialog.setCancelable(backk);
        // Shows the dialog on every call, even when it is already visible.
        VdsAgent.showDialog(loadingDialog);

    }

    protected void cancelLoadingDiloag() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }


    /**
     * Creates a new Toast for each message, unlike BaseActivity, which reuses one.
     */
    protected void toast(String msg) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);

    }


    protected boolean checkNetWork() {
        return checkNetWork(true);
    }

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
     * Requires a non-null view and an attached fragment, because both view and getActivity() are
     * used without checks.
     */
    protected void hideSoftInPut(View view) {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

}

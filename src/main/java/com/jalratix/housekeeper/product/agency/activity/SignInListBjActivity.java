/*
 * Lists check-in entries fetched by SignInListApi and opens the one the user taps. appendEvents
 * sets the title and click listener and sends the request; response stores the result in mResult
 * and binds it to the ListView. onItemClick reads the same mResult: the first row opens the map
 * screen SignInMapBJActivity, and every other row is copied into a UrlConfig, checked by
 * WebViewFilterUtil for permission and opened in WebViewActivity with the full URL it builds.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.AbsWebViewFilter;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.adapter.SignInBjAdapter;
import com.jalratix.housekeeper.main.api.SignInListApi;
import com.jalratix.housekeeper.main.bean.HomeConfig2xBean;
import com.jalratix.housekeeper.main.bean.UrlConfig;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;
import com.jalratix.housekeeper.utils.WebViewFilterUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SignInListBjActivity extends AgencyActivity implements AdapterView.OnItemClickListener {
    private ListView mListView;
    /**
     * Filled by response and read by onItemClick by position, so the clicked row matches the
     * element shown by the adapter.
     */
    private List<AppConfigRelation> mResult;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sign_in_list_bj;
    }

    /**
     * Convenience launcher; it needs only a Context and passes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SignInListBjActivity.class));
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        mListView = (ListView) findViewById(R.id.lv);
    }

    @Override
    protected void appendEvents() {
        setToolbar(getString(R.string.sign_in_map_list), true);
        mListView.setOnItemClickListener(this);
        // The list request is sent here rather than in initView, after the listener is attached.
        aRequest(new SignInListApi(this, this));
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        if (obj instanceof HomeConfig2xBean) {
            HomeConfig2xBean bean = (HomeConfig2xBean) obj;
            // The result replaces the list on every reply and a new adapter is bound to it.
            mResult = bean.getResult();
            mResult.size();
            SignInBjAdapter adapter = new SignInBjAdapter(mResult);
            mListView.setAdapter(adapter);
        }
    }

    @Override
    protected void tipAction() {
        super.tipAction();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

        // Position 0 is fixed to the built-in map screen; all later positions are treated as
        // configured web pages.
        AppConfigRelation appConfigRelation = mResult.get(position);
        if (position != 0) {
            // The permission filter works on UrlConfig, so the fields it needs are copied over
            // from the list entry.
            UrlConfig urlConfig = new UrlConfig();
            urlConfig.setConfigId(appConfigRelation.getConfigId());
            urlConfig.setTitle(appConfigRelation.getTitle());
            urlConfig.setDescription(appConfigRelation.getDescription());
            urlConfig.setIconUrl(appConfigRelation.getIconUrl());
            urlConfig.setJumpContent(appConfigRelation.getJumpContent());
            urlConfig.setJumpType(appConfigRelation.getJumpType());

            /*
            跳转URL
             */
            WebViewFilterUtil webViewFilterUtil = new WebViewFilterUtil();
            AbsWebViewFilter absWebViewFilter = webViewFilterUtil;
            boolean havePermission = absWebViewFilter.havePermissionAccess(urlConfig);
            // Without permission only a toast is shown and no page opens.
            if (!havePermission) {
                Toast toast = Toast.makeText(this, "抱歉，您没有相关权限！", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
                return;
            }
            // The full URL comes from the filter and is passed to WebViewActivity under the
            // "WEB_URL" extra.
            String url = absWebViewFilter.getFullUrl(urlConfig, this);
            WLog.p("页面地址",url);
            startActivity(new Intent(this, WebViewActivity.class).putExtra("WEB_URL", url));

        } else {
            SignInMapBJActivity.start(this);
        }
    }
}

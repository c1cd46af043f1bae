package com.jalratix.housekeeper.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.AbsWebViewFilter;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.api.HomeInputApi;
import com.jalratix.housekeeper.main.bean.Function;
import com.jalratix.housekeeper.main.bean.HomeInputBean;
import com.jalratix.housekeeper.main.bean.UrlConfig;
import com.jalratix.housekeeper.sqlitemodel.HomeInputInfo;
import com.jalratix.housekeeper.utils.WebViewFilterUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * Horizontal row of home input entries (location Home_Event): icon and title of each entry. A tap
 * opens the entry like a home app does: jump type 1 opens its web page, jump type 2 the native
 * screen of its function code.
 */
public class HomeInputAdapter extends RecyclerView.Adapter<HomeInputAdapter.HomeInputViewHolder> implements ResponseListener {

    private Context mContext;
    private List<HomeInputInfo> mList;

    public HomeInputAdapter(Context context) {
        mContext = context;
        // The request is asynchronous, so the row stays empty until the reply arrives.
        MyVolley.getRequestQueue().add(new GsonRequest(new HomeInputApi(context, this)));
    }

    @Override
    public HomeInputViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_input_hk, parent, false);
        return new HomeInputViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeInputViewHolder holder, int position) {
        // Binding happens only after a 200 reply has set mList, since before that the count is
        // zero.
        HomeInputInfo homeInputInfo = mList.get(position);
        holder.mTitle.setText(homeInputInfo.getTitle());
        HomeCategorHelper.setImageResource(holder.mImage, homeInputInfo.getIconUrl());
    }

    @Override
    public int getItemCount() {
        // Zero items until the first successful reply sets mList.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void response(Object o) {
        if (o instanceof HomeInputBean) {
            HomeInputBean homeInputBean = (HomeInputBean) o;
            // Only a successful reply replaces the entries; a null result leaves the row empty.
            if (homeInputBean.getRCode() == 200) {
                mList = homeInputBean.getResult();
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void responseError(VolleyError error) {
    }

    /**
     * The server sends the jump type as a number or as its text; anything else counts as 0, which
     * opens nothing.
     */
    private static int jumpTypeOf(HomeInputInfo homeInputInfo) {
        Object jumpType = homeInputInfo.getJumpType();
        if (jumpType instanceof Number) {
            // A JSON number may arrive as a Double; for example, 1.0 gives 1.
            return ((Number) jumpType).intValue();
        }
        try {
            // Text such as "2" or "2.0" gives 2; a null becomes "null", fails to parse and gives
            // 0.
            return (int) Double.parseDouble(String.valueOf(jumpType));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public class HomeInputViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView mImage;
        public TextView mTitle;

        public HomeInputViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.img_home_input);
            mTitle = (TextView) itemView.findViewById(R.id.tv_home_input);
            itemView.setOnClickListener(this);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // getAdapterPosition is -1 while the list is being laid out; such a tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            HomeInputInfo homeInputInfo = mList.get(position);
            // The jump content arrives as a JSON text, e.g. {"HttpUrl":"..."} or {Function:"130"}.
            String jumpContent = String.valueOf(homeInputInfo.getJumpContent());
            switch (jumpTypeOf(homeInputInfo)) {
                case 1://网页
                    UrlConfig urlConfig = new UrlConfig();
                    // The entry is copied into a UrlConfig so that the same permission check and
                    // URL building as home apps apply.
                    urlConfig.setConfigId(homeInputInfo.getConfigId());
                    urlConfig.setTitle(homeInputInfo.getTitle());
                    urlConfig.setDescription(homeInputInfo.getDescription());
                    urlConfig.setIconUrl(homeInputInfo.getIconUrl());
                    urlConfig.setJumpContent(jumpContent);
                    urlConfig.setJumpType(1);
                    AbsWebViewFilter webViewFilter = new WebViewFilterUtil();
                    // Without access only a toast is shown and nothing opens.
                    if (!webViewFilter.havePermissionAccess(urlConfig)) {
                        // The application context is used so the toast does not hold on to the
                        // screen.
                        Toast toast = Toast.makeText(mContext.getApplicationContext(), "抱歉，您没有相关权限！", Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                        break;
                    }
                    String pageUrl = webViewFilter.getFullUrl(urlConfig, mContext);
                    mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("WEB_URL", pageUrl));
                    break;
                case 2://原生
                    // The jump content must parse as a Function; Gson throws on text that is not
                    // JSON.
                    Function function = new Gson().fromJson(jumpContent, Function.class);
                    HomeCategorHelper.JumpActivity(mContext, function, homeInputInfo.getTitle());
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * HomeCategorAdapter shows the home grid of app entries and opens the matching page when one is
 * tapped. Constructing it starts a chain of requests. The home-config response seeds stored home
 * apps when none are stored. getHomeAppList then loads the stored list into mList, adding a "更多"
 * entry if needed, and getAllAppList requests the full app list. That second response, handled by
 * this class as the listener, syncs mList with the full list and saves it back. mList must be set
 * before the full-list response arrives, which the call order in the first response ensures.
 */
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.request.GsonRequest;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.AbsWebViewFilter;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.api.AppConfigRelationApi;
import com.jalratix.housekeeper.main.api.MoreAppAllApi;
import com.jalratix.housekeeper.main.bean.Function;
import com.jalratix.housekeeper.main.bean.HomeConfig2xBean;
import com.jalratix.housekeeper.main.bean.UrlConfig;
import com.jalratix.housekeeper.product.agency.activity.InformationShareWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.MyShopWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.TransactionProgressWebViewActivity;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;
import com.jalratix.housekeeper.utils.MoreAppHelper;
import com.jalratix.housekeeper.utils.WebViewFilterUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeCategorAdapter extends RecyclerView.Adapter<HomeCategorAdapter.HomeCategorViewHolder> implements ResponseListener {

    private Context mContext;
    /**
     * Home entries currently shown. They are null until the first response is handled, so
     * getItemCount returns 0 until then.
     */
    private List<AppConfigRelation> mList;
    /**
     * Full app list from the latest all-apps response. isContains reads it.
     */
    private List<AppConfigRelation> mAllAPPList;

    public HomeCategorAdapter(Context context) {
        mContext = context;
        getHomeList();
    }

    /**
     * 请求首页配置，内存里没有首页APP时把接口数据保存到内存
     */
    private void getHomeList() {
        //通过API获取首页APP
        AppConfigRelationApi mAppConfigRelationApi = new AppConfigRelationApi(mContext, new ResponseListener() {
            @Override
            public void response(Object o) {
                // The server result is stored only when nothing is stored yet, so a stored user
                // order is not overwritten by later responses.
                HomeConfig2xBean mHomeConfig2xBean = (HomeConfig2xBean) o;
                List<AppConfigRelation> result = mHomeConfig2xBean.getResult();
                //获取首页APP（内存）
                ArrayList<AppConfigRelation> mHomeList = MoreAppHelper.getHomeApp(mContext);
                //如果内存里的APP数量为0，则把data存到内存里
                if (mHomeList.size() == 0) {
                    MoreAppHelper.saveHomeApp(mContext, (ArrayList<AppConfigRelation>) result);
                }
                //加载首页APP列表
                getHomeAppList();
                //查看是否有新的APP
                getAllAppList();
                HomeCategorAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void responseError(VolleyError error) {
                // On failure mList stays null and the grid remains empty.
                Toast toast = Toast.makeText(mContext, R.string.toast_home_app_fail,
                        Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
            }
        });
        MyVolley.getRequestQueue().add(new GsonRequest(mAppConfigRelationApi));
    }

    /**
     * 把“更多”这个APP入口存到首页APP列表
     */
    private void getHomeAppList() {
        ArrayList<AppConfigRelation> mList = MoreAppHelper.getHomeApp(mContext);
        boolean hasMore = false;
        // The "更多" entry is matched by title only. It is added once, at the end of the list.
        for (AppConfigRelation item : mList) {
            if ("更多".equals(item.getTitle())) {
                hasMore = true;
            }
        }
        if (!hasMore) {
            mList.add(new AppConfigRelation("更多", 0, "2022-12-04T15:48:23", 2, "Home", "{Function:\"123456\"}", "022",
                    "2017-12-04T15:49:14.527", "https://app.example//icon//gd.png", 16, "", "更多", 4));
        }
        // The list is not saved here. It is saved after the all-apps response at the end of
        // response.
        this.mList = mList;
        HomeCategorAdapter.this.notifyDataSetChanged();
    }

    /**
     * 获取所有的APP列表
     */
    private void getAllAppList() {
        MoreAppAllApi mMoreAppAllApi = new MoreAppAllApi(mContext, this);
        MyVolley.getRequestQueue().add(new GsonRequest(mMoreAppAllApi));
    }

    @Override
    public HomeCategorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_categor, parent, false);
        HomeCategorViewHolder homeCategorViewHolder = new HomeCategorViewHolder(view);
        return homeCategorViewHolder;
    }


    @Override
    public void onBindViewHolder(HomeCategorViewHolder holder, int position) {
        holder.mHomeCategor.setText(mList.get(position).getTitle());
        AppConfigRelation mAppConfigRelation = mList.get(position);
        // Only the icon frame value "new" shows the badge.
        boolean mNewIconStatus = mAppConfigRelation.getIconFrame().equals("new");
        holder.mNewIcon.setVisibility(mNewIconStatus ? View.VISIBLE : View.GONE);
        HomeCategorHelper.setImageResource(holder.mHomeCategorImage, mAppConfigRelation.getIconUrl());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class HomeCategorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_categor_image)
        public ImageView mHomeCategorImage;
        @BindView(R.id.home_categor)
        public TextView mHomeCategor;
        @BindView(R.id.home_categor_new)
        public ImageView mNewIcon;

        private String mTitle;

        public HomeCategorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.home_categor_item})
        public void onViewClicked() {
            try {
                // getAdapterPosition picks the tapped entry from mList. Any exception during
                // lookup or jump is printed, and the tap is then ignored.
                AppConfigRelation mJumpBean = mList.get(getAdapterPosition());
                UrlConfig mUrlConfig = new UrlConfig();
                mUrlConfig.setConfigId(mJumpBean.getConfigId());
                mUrlConfig.setTitle(mJumpBean.getTitle());
                mUrlConfig.setDescription(mJumpBean.getDescription());
                mUrlConfig.setIconUrl(mJumpBean.getIconUrl());
                mUrlConfig.setJumpContent(mJumpBean.getJumpContent());
                mUrlConfig.setJumpType(mJumpBean.getJumpType());
                switch (mJumpBean.getJumpType()) {
                    // Jump type 1 opens a web page after the filter's permission check. If the
                    // check fails, a toast is shown and nothing opens.
                    case 1://网页
                        AbsWebViewFilter webViewFilter = new WebViewFilterUtil();
                        if (!webViewFilter.havePermissionAccess(mUrlConfig)) {
                            //没有权限
                            Toast toast = Toast.makeText(mContext.getApplicationContext(), "抱歉，您没有相关权限！", Toast.LENGTH_SHORT);
                            VdsAgent.showToast(toast);
                            break;
                        }
                        String pageUrl = webViewFilter.getFullUrl(mUrlConfig, mContext);
                        WLog.p("页面地址", pageUrl);

                        // The description chooses the screen: ShareNews, MyStore and HouseInfo
                        // each have their own screen, a title containing 交易进度 has its own screen,
                        // and everything else goes to the general web view.
                        if (mUrlConfig.getDescription().equals("ShareNews")) {//行业分享详情页面
                            mContext.startActivity(new Intent(mContext, InformationShareWebViewActivity.class).putExtra("INFORMATION_SHARE_URL", pageUrl));
                        } else if (mUrlConfig.getDescription().equals("MyStore")) {//我的店铺
                            Intent intent = new Intent(mContext, MyShopWebViewActivity.class);
                            String userCode = PermUserUtil.getIdentify().getUserNo();
                            // The store page URL ends with the current user's number, added here
                            // to the full page URL.
                            String useUrl = pageUrl + userCode;
                            intent.putExtra("MY_SHOP_SHARE_URL", useUrl);
                            intent.putExtra("MY_SHOP_TITLE", "我的店铺");
                            mContext.startActivity(intent);
                        }  else if (mUrlConfig.getDescription().equals("HouseInfo")) {//房产咨询
                            Intent intent =  new Intent(mContext, MyShopWebViewActivity.class);
                            intent.putExtra("MY_SHOP_SHARE_URL", pageUrl);
                            intent.putExtra("MY_SHOP_TITLE", "房产咨询");
                            mContext.startActivity(intent);
                        }  else if(mUrlConfig.getTitle().contains("交易进度")){
                            mContext.startActivity(new Intent(mContext, TransactionProgressWebViewActivity.class).putExtra("WEB_URL", pageUrl));
                        }  else {
                            mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("WEB_URL", pageUrl));
                        }

                        break;
                    // Jump type 2 opens a native screen. The entry's jump content is parsed as
                    // JSON into a Function, which is passed on with the title. Other jump types do
                    // nothing.
                    case 2://原生
                        Gson gson = new Gson();
                        Function function = gson.fromJson(mList.get(getAdapterPosition()).getJumpContent(), Function.class);
                        mTitle = mList.get(getAdapterPosition()).getTitle();
                        HomeCategorHelper.JumpActivity(mContext, function,mTitle);
                        break;
                    default:
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void response(Object o) {
        HomeConfig2xBean mHomeConfig2xBean = (HomeConfig2xBean) o;
        // The full list is saved first. The three passes below then change mList in place.
        mAllAPPList = mHomeConfig2xBean.getResult();
        MoreAppHelper.saveAllApp(mContext, (ArrayList<AppConfigRelation>) mAllAPPList);
        //1.删除已限制权限的APP
        for (int i = 0; i < mList.size(); i++) {
            AppConfigRelation mItemApp = mList.get(i);
            // Entries with no title match in the full list are removed, except "更多". Stepping i
            // back stops the next entry, which shifts into slot i, from being skipped. For
            // example, in [A,B,C] with B missing, C is checked next at index 1.
            if (!isContains(mItemApp) && !mItemApp.getTitle().equals("更多")) {
                mList.remove(mItemApp);
                i--;
                HomeCategorAdapter.this.notifyDataSetChanged();
            }
        }
        //2.有变动的APP刷新
        for (AppConfigRelation appConfigRelation : mAllAPPList) {
            for (int i = 0; i < mList.size(); i++) {
                // An entry with a matching title is swapped for the fresh object at the same
                // index, so the order stays the same while the data is updated.
                if (appConfigRelation.getTitle().equals(mList.get(i).getTitle())) {
                    mList.remove(i);
                    mList.add(i, appConfigRelation);
                }
            }
        }
        //3.把新APP放在首页
        for (AppConfigRelation appConfigRelation : mAllAPPList) {
            // isHomeApp reads the current mList, so an app added earlier in this loop is not added
            // a second time.
            if (appConfigRelation.getIconFrame().equals("new") && !isHomeApp(appConfigRelation)) {
                // New apps are put first. Below 12 entries the list grows. At exactly 12, the
                // entry at size−2 (index 10, just before the last slot) is dropped first, so the
                // size stays 12. Above 12, nothing is added.
                if (mList.size() < 12) {
                    mList.add(0, appConfigRelation);
                } else if (mList.size() == 12) {   //先去掉“更多”前的最后一个APP，然后加上新的APP
                    mList.remove(mList.size() - 2);
                    mList.add(0, appConfigRelation);
                }
            }
        }
        // The synced list becomes the stored home list, so the next getHomeAppList loads it.
        MoreAppHelper.saveHomeApp(mContext, (ArrayList<AppConfigRelation>) mList);
        HomeCategorAdapter.this.notifyDataSetChanged();
    }

    @Override
    public void responseError(VolleyError error) {
        Toast toast = Toast.makeText(mContext, R.string.toast_home_all_fail,
                Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
    }

    /**
     * 判断所有APP里是否包含APP
     */
    private boolean isContains(AppConfigRelation bean) {
        // Entries are matched by title, not by id.
        for (AppConfigRelation appConfigRelation : mAllAPPList) {
            if (appConfigRelation.getTitle().equals(bean.getTitle())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断首页APP里是否包含APP
     */
    private boolean isHomeApp(AppConfigRelation bean) {
        // Checks the live mList, including entries added during the same response.
        for (AppConfigRelation appConfigRelation : mList) {
            if (appConfigRelation.getTitle().equals(bean.getTitle())) {
                return true;
            }
        }
        return false;
    }
}

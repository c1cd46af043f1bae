/*
 * Handles a tap on one module tile by choosing a destination from the module's jump type. For jump
 * type 1, it builds a UrlConfig from the module, checks access through WebViewFilterUtil, builds
 * the full URL and picks a web view activity from the description or title. For jump type 2, it
 * parses the jump content as a Function and passes it to HomeCategorHelper. Any other jump type
 * does nothing. The module is looked up in the shared list by the current adapter position at
 * click time.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.jalratix.housekeeper.main.adapter.HomeCategorHelper;
import com.jalratix.housekeeper.main.bean.Function;
import com.jalratix.housekeeper.main.bean.UrlConfig;
import com.jalratix.housekeeper.main.bean.WorkModuleBean;
import com.jalratix.housekeeper.product.agency.activity.InformationShareWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.MyShopWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.TransactionProgressWebViewActivity;
import com.jalratix.housekeeper.product.agency.api.TransactionLogApi;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.jalratix.housekeeper.utils.WebViewFilterUtil;
import com.google.gson.Gson;

import java.util.List;

public class ToolViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.home_categor_new)
    public ImageView mNewIcon;
    @BindView(R.id.home_categor_image)
    public ImageView mHomeCategorImage;
    @BindView(R.id.home_categor)
    public TextView mHomeCategor;
    /**
     * The context starts every activity and shows the toast, so it must be able to start
     * activities.
     */
    private Context mContext;
    /**
     * This is the same list the owning adapter displays, so positions in it match adapter
     * positions.
     */
    private List<WorkModuleBean> mToolList;
    /**
     * Set only on a jump-type-2 click and passed to HomeCategorHelper as the title of the opened
     * screen.
     */
    private String mTitle;

    public ToolViewHolder(Context mContext, View itemView, List<WorkModuleBean> toolList) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mToolList = toolList;
        this.mContext = mContext;
    }

    /**
     * Called through the click listener set up by ToolViewHolder_ViewBinding on the
     * home_categor_item view.
     */
    @OnClick(R.id.home_categor_item)
    public void onViewClicked() {
        try {
            // getAdapterPosition returns the holder's current position. If it is out of range for
            // the list, get throws and the catch below absorbs the exception, so the tap does
            // nothing.
            final WorkModuleBean moduleBean = mToolList.get(getAdapterPosition());
            // The UrlConfig copies every routing field, because the permission check and URL
            // builder take a UrlConfig rather than the module bean.
            UrlConfig urlConfig = new UrlConfig();
            urlConfig.setConfigId(moduleBean.getConfigId());
            urlConfig.setTitle(moduleBean.getTitle());
            urlConfig.setDescription(moduleBean.getDescription());
            urlConfig.setIconUrl(moduleBean.getIconUrl());
            urlConfig.setJumpContent(moduleBean.getJumpContent());
            urlConfig.setJumpType(moduleBean.getJumpType());
            // Only the values 1 and 2 are handled; any other value leaves this method without
            // action.
            int jumpType = moduleBean.getJumpType();
            if (jumpType == 1) {//URL


                // The same filter instance does both the access check and the URL build, so both
                // see the same UrlConfig.
                AbsWebViewFilter webViewFilter = new WebViewFilterUtil();
                //权限控制
                boolean access = webViewFilter.havePermissionAccess(urlConfig);
                // When access is denied, a short toast explains why and nothing is opened.
                if (!access) {
                    Toast.makeText(mContext.getApplicationContext(), "抱歉，您没有相关权限！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every URL-type branch below uses this full URL; only the MyStore branch changes
                // it further.
                String url = webViewFilter.getFullUrl(urlConfig, mContext);

                WLog.p("页面地址", url);

                //判断信息分享活动
                if (urlConfig.getDescription().equals("ShareNews")) {
                    // The description is compared by exact equals. A null description would throw,
                    // and the outer catch would swallow the exception.
                    mContext.startActivity(new Intent(mContext, InformationShareWebViewActivity.class)
                            .putExtra("INFORMATION_SHARE_URL", url));
                }
                //我的店铺活动
                else if (urlConfig.getDescription().equals("MyStore")) {
                    Intent intentshop = new Intent(mContext, MyShopWebViewActivity.class);
                    // The user number is appended directly with no separator. For example, a full
                    // URL ending in "id=" and user number 88 becomes "id=88".
                    String userNo = PermUserUtil.getIdentify().getUserNo();
                    url = url + userNo;
                    intentshop.putExtra("MY_SHOP_SHARE_URL", url);
                    intentshop.putExtra("MY_SHOP_TITLE", "我的店铺");
                    mContext.startActivity(intentshop);
                }else if (urlConfig.getDescription().equals("HouseInfo")){
                    // House-info pages reuse the shop web view activity with their own title
                    // extra.
                    Intent hoseInfo = new Intent(mContext, MyShopWebViewActivity.class);
                    hoseInfo.putExtra("MY_SHOP_SHARE_URL", url);
                    hoseInfo.putExtra("MY_SHOP_TITLE", "房产咨询");
                    mContext.startActivity(hoseInfo);
                } else {
                    //普通WebView
                    if (urlConfig.getTitle().contains("交易进度")) {
                        // This is a title substring match, so any module whose title contains this
                        // phrase opens the transaction-progress activity.
                        mContext.startActivity(new Intent(mContext, TransactionProgressWebViewActivity.class).putExtra("WEB_URL", url));

                    } else {
                        // Only this plain web view branch also sends a log request after starting
                        // the activity.
                        mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                                .putExtra("WEB_URL", url));
                        // The user id and department id of the current identity are sent with the
                        // log request.
                        Identify identify = PermUserUtil.getIdentify();
                        // Both callbacks are empty, so the result of the log request does not
                        // affect the opened page.
                        TransactionLogApi transactionLogApi = new TransactionLogApi(mContext, new ResponseListener<Object>() {
                            @Override
                            public void response(Object response) {
                            }

                            @Override
                            public void responseError(VolleyError e) {
                            }
                        });

                        transactionLogApi.setUserKeyId(identify.getUId());
                        transactionLogApi.setDeptKeyId(identify.getDepartId());
                        // The request goes onto the shared Volley queue and runs asynchronously
                        // after the activity has been started.
                        MyVolley.getRequestQueue().add(new GsonRequest(transactionLogApi));
                    }

                }


            } else if (jumpType == 2) {

                // The jump content must be a JSON object matching Function. Malformed JSON throws,
                // and the outer catch absorbs it, so nothing is opened.
                Function function = new Gson().fromJson(mToolList.get(this.getAdapterPosition()).getJumpContent(), Function.class);
                mTitle = mToolList.get(this.getAdapterPosition()).getTitle();
                HomeCategorHelper.JumpActivity(mContext, function, mTitle);

            }
        } catch (Exception e) {
            // Every failure in the click path ends here and is only printed; no error reaches the
            // user.
            e.printStackTrace();
        }
    }


}

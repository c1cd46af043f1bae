/*
 * Backs a RecyclerView grid of configured apps. setAllAppList supplies the rows, and
 * onBindViewHolder shows each row's title, icon and an optional 'new' badge. A tap copies the row
 * into a UrlConfig and opens a web page activity, or, for JSON-described targets, the screen that
 * HomeCategorHelper.JumpActivity chooses. Binding and click handling share mList, so a click reads
 * whatever row is at the holder's current adapter position.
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

import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.AbsWebViewFilter;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.bean.Function;
import com.jalratix.housekeeper.main.bean.UrlConfig;
import com.jalratix.housekeeper.product.agency.activity.InformationShareWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.MyShopWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.TransactionProgressWebViewActivity;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;
import com.jalratix.housekeeper.utils.WebViewFilterUtil;
import com.google.gson.Gson;

import java.util.List;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MoreAppViewHolder> {
    private Context mContext;
    /**
     * Null until setAllAppList runs, and getItemCount treats null as empty. The reference is
     * stored as given, so outside edits to the list appear only after another notify.
     */
    private List<AppConfigRelation> mList;

    public MoreAppAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the whole data set and redraws every row. Passing null empties the grid.
     */
    public void setAllAppList(List<AppConfigRelation> list){
        this.mList= list;

        notifyDataSetChanged();
    }

    @Override
    public MoreAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_categor, parent, false);
        return new MoreAppViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MoreAppViewHolder holder, int position) {
        holder.mHomeCategor.setText(mList.get(position).getTitle());

        AppConfigRelation app = mList.get(position);
        setNewSymbol(app,holder);

        HomeCategorHelper.setImageResource(holder.mHomeCategorImage,app.getIconUrl());
    }

    /**
     * 最新图标
     */
    private void setNewSymbol(AppConfigRelation app,MoreAppViewHolder holder){
        // Only the exact, case-sensitive frame value 'new' shows the badge. Any other value hides
        // it with GONE, so it takes no space in the layout.
        boolean newSymbolVisible =  app.getIconFrame().equals("new") ? true : false;
        /** 设置最新图标是否显示 */
        holder.mNewIcon.setVisibility(newSymbolVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Non-static so the click handler can reach the adapter's mList and mContext.
     */
    public class MoreAppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_categor)
        public TextView mHomeCategor;
        @BindView(R.id.home_categor_image)
        public ImageView mHomeCategorImage;
        @BindView(R.id.home_categor_new)
        public ImageView mNewIcon;

        public MoreAppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.home_categor_item)
        public void onViewClicked() {
            try {
                // The position is read at click time so the row matches the current data. On a
                // detached holder getAdapterPosition returns NO_POSITION (-1), get throws, and the
                // catch below ends the click.
                AppConfigRelation appConfig = mList.get(getAdapterPosition());
                UrlConfig urlConfig = new UrlConfig();
                urlConfig.setConfigId(appConfig.getConfigId());
                urlConfig.setTitle(appConfig.getTitle());
                urlConfig.setDescription(appConfig.getDescription());
                urlConfig.setIconUrl(appConfig.getIconUrl());
                urlConfig.setJumpContent(appConfig.getJumpContent());
                urlConfig.setJumpType(appConfig.getJumpType());
                // Jump type 1 opens a web page and 2 parses the jump content as JSON. Any other
                // value matches no case and the tap does nothing.
                int jumpType = appConfig.getJumpType();
                switch (jumpType) {
                    case 1:
                        AbsWebViewFilter webViewFilter = new WebViewFilterUtil();
                        // The permission check runs before the URL is built. On refusal only a
                        // short toast shows and no screen opens.
                        if (!webViewFilter.havePermissionAccess(urlConfig)) {
                            Toast.makeText(mContext.getApplicationContext(), "抱歉，您没有相关权限！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String urlJump = webViewFilter.getFullUrl(urlConfig, mContext);
                        WLog.p("页面地址", urlJump);
                        // The description is compared exactly to pick a dedicated activity. A null
                        // description throws into the catch below.
                        if (urlConfig.getDescription().equals("ShareNews")) {
                            mContext.startActivity(new Intent(mContext, InformationShareWebViewActivity.class).putExtra("INFORMATION_SHARE_URL", urlJump));
                            return;
                        } else if (urlConfig.getDescription().equals("MyStore")) {
                            Intent myShopIntent = new Intent(mContext, MyShopWebViewActivity.class);
                            String userNo = PermUserUtil.getIdentify().getUserNo();
                            // The user number is appended directly to the full URL, with no
                            // separator added.
                            urlJump = urlJump + userNo;
                            myShopIntent.putExtra("MY_SHOP_SHARE_URL", urlJump);
                            myShopIntent.putExtra("MY_SHOP_TITLE", "我的店铺");
                            mContext.startActivity(myShopIntent);
                            return;
                        } else if (urlConfig.getDescription().equals("HouseInfo")) {
                            Intent hoseInfo = new Intent(mContext, MyShopWebViewActivity.class);
                            hoseInfo.putExtra("MY_SHOP_SHARE_URL", urlJump);
                            hoseInfo.putExtra("MY_SHOP_TITLE", "房产咨询");
                            mContext.startActivity(hoseInfo);
                            return;
                        } else {
                            // A title containing this text opens the transaction progress screen.
                            // Every other page opens in the plain WebViewActivity.
                            if (urlConfig.getTitle().contains("交易进度")) {
                                mContext.startActivity(new Intent(mContext, TransactionProgressWebViewActivity.class).
                                        putExtra("WEB_URL", urlJump));
                                return;
                            }
                            mContext.startActivity(new Intent(mContext, WebViewActivity.class).
                                    putExtra("WEB_URL", urlJump));
                        }
                        break;
                    case 2:
                        // Gson turns the row's jump content into a Function.
                        // HomeCategorHelper.JumpActivity then uses it, together with the row
                        // title, to decide which screen to start.
                        Function function = new Gson().fromJson(mList.get(getAdapterPosition()).getJumpContent(), Function.class);
                        String mTitle = mList.get(getAdapterPosition()).getTitle();
                        HomeCategorHelper.JumpActivity(mContext, function,mTitle);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

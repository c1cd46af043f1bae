/*
 * Lists the current staff member's online sell or rent ads in a pull-to-refresh list, and lets the
 * user bump selected ads or take one offline. The intent extra "sale_manager_intent" (1 sell, 2
 * rent) sets the title, the search post type and the adapter type. Every server reply arrives in
 * response(), which tells search pages, per-ad refresh results and take-offline results apart by
 * bean class. Search pages come 10 at a time: a down refresh replaces list and an up refresh
 * appends to it. The refresh menu item opens SelectMode, where taps build estIdList. Confirming
 * sends one RefreshApi request per id and counts successes until they match refreshSum.
 */
package com.jalratix.housekeeper.product.ads.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.ads.adapter.SaleManagerAdapter;
import com.jalratix.housekeeper.product.ads.api.RefreshApi;
import com.jalratix.housekeeper.product.ads.api.SearchApi;
import com.jalratix.housekeeper.product.ads.api.SetOffLineApi;
import com.jalratix.housekeeper.product.ads.bean.RefreshBean;
import com.jalratix.housekeeper.product.ads.bean.Search;
import com.jalratix.housekeeper.product.ads.bean.SearchBean;
import com.jalratix.housekeeper.product.ads.constant.ADSStaffNo;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SaleManagerSellActivity extends AgencyActivity implements MeListView.OnRefreshCallBack, AdapterView.OnItemClickListener, View.OnClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Holds the extra read in initView: 1 means sell, 2 means rent, and 0 (the default) sets
     * neither a title nor a post type.
     */
    private int intentFlag;
    /**
     * Number of per-ad refresh requests sent by the last confirm; response() compares refreshCount
     * against it.
     */
    private int refreshSum;
    private int refreshCount;
    private MeListView mMeListView;
    /**
     * True while SelectMode is open; item taps then toggle selection instead of opening the detail
     * screen.
     */
    private boolean refresh;
    /**
     * Decides whether the select-all label toggles to select every row or to clear the selection.
     */
    private boolean selectAll;
    private LinearLayout ll_sale_manager_select;
    private TextView tv_sale_manager_select_all;
    private TextView tv_sale_manager_select_size;
    private ImageButton ib_sale_manager_confirm;
    private ImageView iv_sale_manager_sell_nodata;
    private SelectMode selectMode = new SelectMode();
    private ActionMode actionMode;
    /**
     * Decides in response() whether a search page replaces list (DOWN) or is appended to it (UP).
     */
    private MeListView.RefreshType refreshType=MeListView.RefreshType.DOWN;
    private SearchApi searchApi;
    private RefreshApi refreshApi;
    private List<Search> list=new ArrayList<>();
    private SaleManagerAdapter saleManagerAdapter;
    /**
     * Stays 0 unless intentFlag is 1 or 2; it is copied into the adapter only when the adapter is
     * first built.
     */
    private int type=0;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * Post ids of the selected rows, kept alongside the adapter's selectedItems positions and sent
     * one by one on confirm.
     */
    private List<String> estIdList=new ArrayList<>();
    /**
     * Intent extra keys read by the detail screen.
     */
    public static final String EST_YTPE="est-type";
    public static final String ESTID="est-id";
    public static final String ADV_ID="adv-id";
    public static final String EST_UNIT_SHELL_PRICE="est-unit-shell-price";
    private SetOffLineApi setOffLineApi;
    private String shareUrl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sale_manager_sell;
    }

    @Override
    protected void initView() {
        drawableRequestBuilder = Glide.with(this)
                .fromString()
                .centerCrop()
                .crossFade();

        searchApi=new SearchApi(this,this);
        refreshApi=new RefreshApi(this,this);
        setOffLineApi=new SetOffLineApi(this,this);

        // A missing extra gives 0, so the default branch leaves the search without a post type.
        intentFlag = getIntent().getIntExtra("sale_manager_intent",0);
        setToolbar(R.id.sale_manager_toolbar);
        switch (intentFlag){
            case 1:
                setToolbar(R.string.sale_manager_sell,true);
                searchApi.setPosttype("s");
                break;
            case 2:
                setToolbar(R.string.sale_manager_rent,true);
                searchApi.setPosttype("r");
                break;
            default:
                break;
        }

        mMeListView = (MeListView) findViewById(R.id.mMeListView);
        tv_sale_manager_select_size = (TextView) findViewById(R.id.tv_sale_manager_select_size);
        tv_sale_manager_select_all = (TextView) findViewById(R.id.tv_sale_manager_select_all);
        ib_sale_manager_confirm = (ImageButton) findViewById(R.id.ib_sale_manager_confirm);
        ll_sale_manager_select = (LinearLayout) findViewById(R.id.ll_sale_manager_select);
        iv_sale_manager_sell_nodata = (ImageView) findViewById(R.id.iv_sale_manager_sell_nodata);

        tv_sale_manager_select_all.setOnClickListener(this);
        ib_sale_manager_confirm.setOnClickListener(this);
        mMeListView.setOnRefreshCallBack(this);
        mMeListView.setOnItemClickListener(this);
        mMeListView.setOnItemLongClickListener(this);

        // Staff number and online status are set once; later loads change only the page index.
        searchApi.setStaffno(ADSStaffNo.getStaffNo());
        searchApi.setPoststatus("online");
        // This only shows the loading indicator; the first search is sent by onResume through
        // downRefresh.
        mMeListView.setRefresh(true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sale_manager_sell, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.sale_manager_refresh:
                // The adapter exists only after the first search reply, so select mode cannot open
                // before data has loaded.
                if (saleManagerAdapter!=null){
                    actionMode = startSupportActionMode(selectMode);
                    refresh=true;
                    saleManagerAdapter.setRefresh(refresh);
                    ll_sale_manager_select.setVisibility(View.VISIBLE);

                    // The bottom margin equals the select bar's height, so the bar shown below the
                    // list does not cover its last rows.
                    FrameLayout.LayoutParams select_layout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    select_layout.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.action_item_heightddd));
                    mMeListView.setLayoutParams(select_layout);
                    saleManagerAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
       // Every item, including home and refresh, still goes to the superclass, and its result is
       // reported to the analytics agent.
       boolean result= super.onOptionsItemSelected(item);

       VdsAgent.handleClickResult(new Boolean(result));
       return result;
    }

    @Override
    public void downRefresh() {
        reset();
    }

    @Override
    public void upRefresh() {
        refreshType= MeListView.RefreshType.UP;
        // Works out the next page from how many rows are loaded, at 10 per page: 20 rows gives
        // page 20/10+1 = 3, and 25 rows also gives page 3 because of integer division.
        searchApi.setPageindex(list.size()/10+1);
        request();
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (refresh) {
            String estid = saleManagerAdapter.getItem(position).getPostId();
            // Positions are stored as Long, so the cast makes contains and remove match the stored
            // value.
            if (saleManagerAdapter.selectedItems.contains((long)position)) {
                estIdList.remove(estid);
                saleManagerAdapter.selectedItems.remove((long)position);
            } else {
                estIdList.add(estid);
                saleManagerAdapter.selectedItems.add((long)position);
            }
            // The label switches to cancel-all only when every loaded row is selected, for example
            // 10 of 10.
            if (estIdList.size()==list.size()) {
                tv_sale_manager_select_all.setText("取消全选");
                selectAll = true;
            }else{
                tv_sale_manager_select_all.setText("全选");
                selectAll = false;
            }
            tv_sale_manager_select_size.setText(""+estIdList.size());
            saleManagerAdapter.notifyDataSetChanged();
        } else {
            Intent intent=new Intent();
            intent.setClass(this,SaleDetailActivity.class);
            // The detail screen gets the post id, advert key id, sell/rent flag and unit price of
            // the tapped row.
            intent.putExtra(ESTID,list.get(position).getPostId());     //房源id
            intent.putExtra(ADV_ID,list.get(position).getAdvertKeyid());     //广告id
            intent.putExtra(EST_YTPE,intentFlag);     //租售类型 1是售房 2是租房
            intent.putExtra(EST_UNIT_SHELL_PRICE,list.get(position).getUnitSellPrice());     //单价
            startActivity(intent);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ib_sale_manager_confirm:
                // Confirming with nothing selected only shows a toast and leaves select mode open.
                if (estIdList.size() == 0) {
                    toast("请选择您需要刷新的房源");
                } else {
                    //刷新
                    tv_sale_manager_select_all.setText("全选");
                    selectAll=true;
                    // The target and the counter are set before any request is sent, so each
                    // success reply counts toward this batch.
                    refreshSum=estIdList.size();
                    refreshCount=0;
                    // Must run before actionMode.finish(), because onDestroyActionMode clears
                    // estIdList.
                    resetRefresh();
                    actionMode.finish();
                }
                break;
            case R.id.tv_sale_manager_select_all:
                if (selectAll) {
                    tv_sale_manager_select_all.setText("全选");
                    // Passing the set to its own removeAll empties it.
                    saleManagerAdapter.selectedItems.removeAll(saleManagerAdapter.selectedItems);
                    saleManagerAdapter.notifyDataSetChanged();
                    estIdList.clear();
                    tv_sale_manager_select_size.setText("0");
                    selectAll = false;
                } else {
                    tv_sale_manager_select_all.setText("取消全选");
                    estIdList.clear();
                    // Selects every row the adapter reports, so estIdList is rebuilt from scratch
                    // and holds each id once.
                    for (int i = 0; i < saleManagerAdapter.getCount(); i++) {
                        String estid = saleManagerAdapter.getItem(i).getPostId();
                        saleManagerAdapter.selectedItems.add((long)i);
                        estIdList.add(estid);
                    }
                    tv_sale_manager_select_size.setText(""+estIdList.size());
                    saleManagerAdapter.notifyDataSetChanged();
                    selectAll=true;
                }
                break;
        }
    }



    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // The dialog's only entry takes the pressed ad offline, so the index in which is never
        // read; position is final so the listener can use it.
        new AlertDialog.Builder(this)
                .setTitle("请选择")
                .setItems(new String[]{"下架"}, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        List<String> keyids=new ArrayList<String>();
                          // The offline request is keyed by the advert key id, not the post id
                          // used for refresh.
                          keyids.add(list.get(position).getAdvertKeyid());
                          setOffLineApi.setPostid(keyids);
                          requestSetOffLine();
                    }
                })
                .setNegativeButton("取消",null)
                .show();
        return true;
    }

    @Override
    public void response(Object obj) {
        // Any reply, whatever its type, stops the pull indicator.
        mMeListView.setRefresh(false);
        if(obj instanceof SearchBean){
            SearchBean searchBean= (SearchBean) obj;
            List<Search> searchList=searchBean.getSearchList();
            // A null or empty page becomes an empty list; only a down refresh shows the
            // no-listings toast.
            if (searchList == null || searchList.size() == 0) {
                searchList=new ArrayList();
                switch (refreshType) {
                    case DOWN:
                        toast("暂无房源记录");
                        break;
                    case UP:
                        break;
                }
            }
            // A page shorter than 10 means no more pages, so loading more is turned off; a full
            // page of exactly 10 leaves it on.
            if (searchList.size() < 10) {
                mMeListView.setCanRefreshMore(false);
                } else {
                    mMeListView.setCanRefreshMore(true);
                }

            // A down refresh scrolls to the top and discards the old rows before the new page is
            // added.
            if (refreshType== MeListView.RefreshType.DOWN){
                    mMeListView.smoothScrollToPosition(0);
                    list.clear();
               }
            // Each new page resets the select-all label and flag to the select-everything state.
            tv_sale_manager_select_all.setText("全选");
            selectAll=false;
            list.addAll(searchList);
            // The adapter is built once, with list as its data; later pages only change list and
            // notify the view.
            if (saleManagerAdapter==null){
                switch (intentFlag){
                    case 1:
                        type=1;
                        break;
                    case 2:
                        type=2;
                        break;
                    default:
                        break;
                }
                saleManagerAdapter=new SaleManagerAdapter(this,list,type,drawableRequestBuilder);
                mMeListView.setAdapter(saleManagerAdapter);
            }else{
                mMeListView.notifyDataSetChanged();
            }
        }else if (obj instanceof RefreshBean){
            RefreshBean refreshBean= (RefreshBean) obj;
            // Only status 200 counts. With 3 ads sent, 2 successes and 1 failure leave
            // refreshCount at 2, so the completion toast and reload do not happen for that batch.
            if (refreshBean.getStatus()==200){
                refreshCount++;
                if (refreshCount==refreshSum){
                    toast("房源刷新完毕");
                    mMeListView.setRefresh(true);
                    // Reloads page 1 so the refreshed ads show their new order.
                    reset();
                }
            }else{
                toast(refreshBean.getStatusMessage());
            }
        }else if (obj instanceof SimpleBean){
            // A take-offline reply that passes the base check reloads from page 1 and shows a
            // success toast.
            if(checkResponseData(obj)){
                downRefresh();
                toast("下架成功");
            }
        }
    }


    /**
     * Goes back to page 1 in DOWN mode; with no network it only stops the indicator and keeps the
     * current rows.
     */
    private void reset() {
            refreshType = MeListView.RefreshType.DOWN;
            searchApi.setPageindex(1);
            if (checkNetWork()){
                 request();
            }else{
                mMeListView.setRefresh(false);
            }

    }

    private void request() {
       aRequest(searchApi);
    }

    @Override
    protected void appendEvents() {

    }

    private void requestRefresh() {
        refreshApi.setStaffno(ADSStaffNo.getStaffNo());
        aRequest(refreshApi);
    }

    /**
     * The shared refreshApi gets each selected id in turn, with a request sent right after each id
     * is set.
     */
    private void resetRefresh() {
        for (int i=0;i<estIdList.size();i++){
            refreshApi.setPostid(estIdList.get(i));
            requestRefresh();
    }
    }

    private void requestSetOffLine() {
        aRequest(setOffLineApi);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 every time the screen resumes, including the first start
        // and returning from the detail screen.
        downRefresh();
    }
    @Override
    public void responseError(VolleyError error) {
        super.responseError(error);
        // The base class handles the error first, then the pull indicator is stopped.
        mMeListView.setRefresh(false);
    }

    /**
     * Callback for the multi-select action mode; it puts a sell or rent header in the mode bar and
     * restores the normal list when the mode ends.
     */
    private class SelectMode implements ActionMode.Callback {


        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            switch (intentFlag){
                case 1:
                    // With an intentFlag other than 1 or 2 no custom view is set, but the mode
                    // still opens.
                    ViewGroup sell = (ViewGroup) LayoutInflater.from(SaleManagerSellActivity.this).inflate(R.layout.mode_sale_manager_sell, null);
                    mode.setCustomView(sell);
                    break;
                case 2:
                    ViewGroup rent = (ViewGroup) LayoutInflater.from(SaleManagerSellActivity.this).inflate(R.layout.mode_sale_manager_rent, null);
                    mode.setCustomView(rent);
                    break;
                default:
                    break;
            }
            return true;
        }
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs whether the mode is closed by the user or by confirm's actionMode.finish(). It
            // hides the select bar, removes the list margin and clears both selection stores.
            ll_sale_manager_select.setVisibility(View.GONE);
            refresh=false;
            selectAll=true;
            FrameLayout.LayoutParams select_layout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            select_layout.setMargins(0, 0, 0,0);
            mMeListView.setLayoutParams(select_layout);
            saleManagerAdapter.setRefresh(refresh);
            saleManagerAdapter.selectedItems.removeAll(saleManagerAdapter.selectedItems);
            saleManagerAdapter.notifyDataSetChanged();
            estIdList.clear();
            tv_sale_manager_select_size.setText("0");
            tv_sale_manager_select_all.setText("全选");
            selectAll=true;
        }
    }

}

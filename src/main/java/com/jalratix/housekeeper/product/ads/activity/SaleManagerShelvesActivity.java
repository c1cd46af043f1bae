/*
 * Shows a pager with two tabs, a sell fragment and a rent fragment, and sends them the agent's ad
 * quota loaded from the server. Titles come from a string array and are matched by index to
 * fragmentList, sell first. The quota reply pushes the remaining ad count and the admin permission
 * flag into both fragments through notify. Each fragment's callback forwards an int to the other
 * fragment as DATA.
 */
package com.jalratix.housekeeper.product.ads.activity;

import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MenuItem;

import com.jalratix.centalib.base.BaseFragment;
import com.jalratix.centalib.base.FragNotify;
import com.jalratix.centalib.widget.PagerSlidingTabStrip;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.ads.api.AgentQuotaApi;
import com.jalratix.housekeeper.product.ads.bean.AgentQuota;
import com.jalratix.housekeeper.product.ads.constant.ADSStaffNo;
import com.jalratix.housekeeper.product.ads.fragment.RentFragment;
import com.jalratix.housekeeper.product.ads.fragment.SellFragment;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.utils.MyPagerAdapterUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SaleManagerShelvesActivity extends AgencyActivity {

    private ViewPager vp_sale_manager_shelves_viewPager;
    private PagerSlidingTabStrip tabs_sale_manager_shelves;

    /**
     * Last remaining ad count read from the quota reply.
     */
    private int surpluss;

    private AgentQuotaApi agentQuotaApi;

    private List<BaseFragment> fragmentList;

    private MyPagerAdapterUtil adapter;
    private String[] titles;
    /**
     * Both fragments are created with the activity, so the callbacks in initView can point them at
     * each other.
     */
    private SellFragment sellFragment=new SellFragment();
    private RentFragment rentFragment=new RentFragment();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sale_manager_shelves;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
       // The API object must exist before request() is called a few lines below.
       agentQuotaApi=new AgentQuotaApi(this,this);
       getSupportActionBar().setDisplayShowTitleEnabled(false);
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vp_sale_manager_shelves_viewPager= (ViewPager) findViewById(R.id.vp_sale_manager_shelves_viewPager);
        tabs_sale_manager_shelves= (PagerSlidingTabStrip) findViewById(R.id.tabs);

        tabs_sale_manager_shelves.setTabTextColor(0xFFCFCFCF);

        // Array order must match fragmentList order: sell at index 0 and rent at index 1.
        titles=getResources().getStringArray(R.array.shelvesTitle);

        request();

        fragmentList=new ArrayList<>();
        fragmentList.add(sellFragment);
        fragmentList.add(rentFragment);

        // When the sell fragment reports a new int, the rent fragment gets it as DATA; the rent
        // callback below does the reverse.
        sellFragment.setCallback(new SellFragment.Callback() {
            @Override
            public void getInt(int i) {
                rentFragment.notify(FragNotify.DATA,i);
            }
        });

        rentFragment.setCallback(new RentFragment.Callback() {
            @Override
            public void getInt(int i) {
                sellFragment.notify(FragNotify.DATA,i);
            }
        });

        adapter=new MyPagerAdapterUtil(getSupportFragmentManager(),titles,fragmentList);
        vp_sale_manager_shelves_viewPager.setAdapter(adapter);
        // Converts 4dp to pixels for the current screen; at a density of 2.0 this gives 8px
        // between pages.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        vp_sale_manager_shelves_viewPager.setPageMargin(pageMargin);
        tabs_sale_manager_shelves.setViewPager(vp_sale_manager_shelves_viewPager);
        // Every method of this listener is empty, so page changes set off nothing here.
        tabs_sale_manager_shelves.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()){
            // Home closes the screen and reports true to analytics without calling the superclass.
            case android.R.id.home:
                finish();
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            default:
                break;
        }
        boolean result = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(result));
        return result;
    }

    @Override
    protected void appendEvents() {

    }

    @Override
    public void response(Object obj) {
        // Replies that fail the base class check are dropped, so the fragments keep whatever they
        // had.
        if (!checkResponseData(obj)){
            return;
        }
        if (obj instanceof AgentQuota){
            AgentQuota agentQuota=(AgentQuota)obj;
            surpluss=agentQuota.getCountPropertyAd();
            sellFragment.notify(FragNotify.DATA,surpluss);
            rentFragment.notify(FragNotify.DATA,surpluss);
            // The permission flag goes out as STATUS, between the two DATA notices.
            sellFragment.notify(FragNotify.STATUS,agentQuota.isAdmPermission());
            rentFragment.notify(FragNotify.STATUS,agentQuota.isAdmPermission());
            // DATA is sent again after STATUS with the same count, so the last notice each
            // fragment gets is the count.
            sellFragment.notify(FragNotify.DATA,agentQuota.getCountPropertyAd());
            rentFragment.notify(FragNotify.DATA,agentQuota.getCountPropertyAd());
        }
    }

    private void request() {
        agentQuotaApi.setStaffNo(ADSStaffNo.getStaffNo());
        // With no network, no request is sent and the fragments get no quota.
        if (checkNetWork(false)) {
            aRequest(agentQuotaApi);
        }
    }
}

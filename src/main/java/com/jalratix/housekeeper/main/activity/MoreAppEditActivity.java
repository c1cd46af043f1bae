/*
 * Lets the user edit the set of home apps: the top grid shows the current home apps, the bottom
 * grid lists all apps, and taps move entries between them. Both adapters are built from the same
 * homeList reference loaded through MoreAppHelper. Each tap handler refreshes the bottom grid
 * after it changes the home list. Pressing finish saves myAdapter's list through MoreAppHelper,
 * posts a CloseMoreAppEvent on the default EventBus and closes the screen.
 */
package com.jalratix.housekeeper.main.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.RecyclerViewItemOnClickListener;
import com.jalratix.housekeeper.main.adapter.AllAppAdapter;
import com.jalratix.housekeeper.main.adapter.HomeAppEditAdapter;
import com.jalratix.housekeeper.main.event.CloseMoreAppEvent;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.MoreAppHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MoreAppEditActivity extends AgencyActivity {

    private RecyclerView mychannelsRV;
    private RecyclerView recommendchannelsRV;
    private HomeAppEditAdapter myAdapter;
    private TextView mFinish;
    private AllAppAdapter recommendAdapter;
    private TextView tv_more_edit_title;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_more_app_edit;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mychannelsRV = (RecyclerView) findViewById(R.id.mychannels_list);
        recommendchannelsRV = (RecyclerView) findViewById(R.id.recommendchannels_list);
        mFinish = (TextView) findViewById(R.id.more_app_edit_finish);
        tv_more_edit_title = (TextView)findViewById(R.id.tv_more_edit_title);
        // When CityCodeUtil picks the newer view, the title and finish text switch to the dark
        // colour.
        if(CityCodeUtil.isLoadNewView(this)){
            tv_more_edit_title.setTextColor(ContextCompat.getColor(this,R.color.black_dark));
            mFinish.setTextColor(ContextCompat.getColor(this,R.color.black_dark));
        }
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The list is saved first, so the stored home apps are already updated when the
                // event is posted and the activity finishes.
                MoreAppHelper.saveHomeApp(MoreAppEditActivity.this, myAdapter.getHomeList());
                EventBus.getDefault().post(new CloseMoreAppEvent(getString(R.string.event_msg_finish)));
                finish();
            }
        });

        ArrayList<AppConfigRelation> homeList = MoreAppHelper.getHomeApp(this);
        ArrayList<AppConfigRelation> allList = MoreAppHelper.getAllApp(this);

        // The home grid gets its own RecyclerView and drag support, so its entries can be
        // reordered. Both grids use four columns per row.
        myAdapter = new HomeAppEditAdapter(MoreAppEditActivity.this,homeList,mychannelsRV);

        myAdapter.setOnItemClickListener(homeAppItemClickListener);
        myAdapter.setItemDragEnable();
        GridLayoutManager myGridLayoutManager = new GridLayoutManager(MoreAppEditActivity.this, 4);
        mychannelsRV.setLayoutManager(myGridLayoutManager);
        mychannelsRV.setAdapter(myAdapter);
        // The all-apps adapter also receives homeList, which is why every change to the home list
        // is followed by notifyDataSetChanged on this adapter.
        recommendAdapter = new AllAppAdapter(MoreAppEditActivity.this,allList,homeList,recommendchannelsRV);

        recommendAdapter.setOnItemClickListener(allAppItemClickListener);

        GridLayoutManager recommendGridLayoutManager = new GridLayoutManager(MoreAppEditActivity.this, 4);
        recommendchannelsRV.setLayoutManager(recommendGridLayoutManager);
        recommendchannelsRV.setAdapter(recommendAdapter);
    }


    /**
     * Removes a tapped home entry unless its icon frame is "new" or the removal would leave fewer
     * than three. With 4 entries a normal item is removed, leaving 3. With 3 entries the first
     * test fails and the second shows the keep-at-least-3 toast. A "new" item fails both tests and
     * gets the toast_more_app_delete toast.
     */
    private RecyclerViewItemOnClickListener homeAppItemClickListener = new RecyclerViewItemOnClickListener() {
        @Override
        public void onItemClick(View v, Object dataObject, int position) {
            AppConfigRelation model = (AppConfigRelation) dataObject;
            if (!model.getIconFrame().equals("new") && myAdapter.getHomeList().size() > 3) {
                myAdapter.removeCahnnel(position);
                recommendAdapter.notifyDataSetChanged();
            } else if (!model.getIconFrame().equals("new") && myAdapter.getHomeList().size() < 4) {
                VdsAgent.showToast(Toast.makeText(getApplicationContext(), "至少保留3个模块", Toast.LENGTH_SHORT));
            } else {
                VdsAgent.showToast(Toast.makeText(getApplicationContext(), R.string.toast_more_app_delete, Toast.LENGTH_SHORT));
            }
        }
    };

    /**
     * Adds a tapped entry from the all-apps grid to the home list. An entry with a title already
     * in the list only shows toast_app_edit_only. The size test allows an add while the list holds
     * 10 or fewer, so the list can reach 11; at 11 the toast_app_edit_max toast shows instead.
     */
    private RecyclerViewItemOnClickListener allAppItemClickListener = new RecyclerViewItemOnClickListener() {
        @Override
        public void onItemClick(View v, Object dataObject, int position) {
            AppConfigRelation model= (AppConfigRelation) dataObject;
            if(isContains(model)){
                VdsAgent.showToast(Toast.makeText(getApplicationContext(), R.string.toast_app_edit_only, Toast.LENGTH_SHORT));
                return;
            }
            if(myAdapter.getHomeList().size()>10){
                VdsAgent.showToast(Toast.makeText(getApplicationContext(),R.string.toast_app_edit_max, Toast.LENGTH_SHORT));
            }else {
                myAdapter.addChannel((AppConfigRelation) dataObject);
            }
            recommendAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Linear scan that compares titles with equals, so two entries with the same title count as
     * the same app whatever their other fields hold.
     */
    private boolean isContains(AppConfigRelation app){
        ArrayList<AppConfigRelation> homeList = myAdapter.getHomeList();
        int size = homeList.size();
        for(int i = 0;i<size;i++ ){
            if(homeList.get(i).getTitle().equals(app.getTitle())){
                return true;
            }
        }
        return false;
    }
    @Override
    protected void appendEvents() {

    }
}

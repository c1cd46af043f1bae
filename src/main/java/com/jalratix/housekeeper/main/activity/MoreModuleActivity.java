/*
 * Shows app configurations grouped into tabs over a ViewPager, with one MoreModuleFragment per
 * group. initView starts ModuleTask, which reads BaseConfig rows with ConfigType "0" through
 * LitePal in doInBackground, drops groups without app configs, and builds the tab titles and
 * fragments. onPostExecute then attaches the pager adapter and the tab strip.
 */
package com.jalratix.housekeeper.main.activity;

import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalratix.centalib.base.BaseFragment;
import com.jalratix.centalib.widget.PagerSlidingTabStrip;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.main.fragment.MoreModuleFragment;
import com.jalratix.housekeeper.sqlitemodel.BaseConfig;
import com.jalratix.housekeeper.utils.MyPagerAdapterUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.crud.DataSupport;

public class MoreModuleActivity extends HkBaseActivity implements View.OnClickListener {

    private PagerSlidingTabStrip pagerSlidingTabStrip;
    private ViewPager vp_infomation;
    private List<BaseConfig> baseConfigs = new ArrayList<>();
    private MyPagerAdapterUtil myPagerAdapterUtil;
    private List<String> titleLits = new ArrayList<>();
    private List<BaseFragment> fragmentList;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_more_module;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setDisplayHomeAsUpEnabled(true);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // ARGB colour for the tab text: white with alpha 0x4c, which is 76 of 255, about 30%.
        pagerSlidingTabStrip.setTabTextColor(0x4cffffff);
        vp_infomation = (ViewPager) findViewById(R.id.vp_infomation);
        //查询数据库获取数据
        new ModuleTask().execute();
    }


    class ModuleTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // The value "0" is bound to the ConfigType placeholder, and the matching rows are
            // appended to baseConfigs.
            baseConfigs.addAll(DataSupport.where("ConfigType = ?","0").find(BaseConfig.class));
            // getAppConfigList is called before getAppConfigs is read. Groups whose getAppConfigs
            // is then null or empty are removed through the iterator, so every tab built below has
            // at least one item.
            for (Iterator<BaseConfig> iterator = baseConfigs.iterator(); iterator.hasNext(); ){
                BaseConfig baseConfig = iterator.next();
                baseConfig.getAppConfigList();
                if (baseConfig.getAppConfigs() == null || baseConfig.getAppConfigs().size() == 0) {
                    iterator.remove();
                }
            }
            // Titles are collected in list order, which is the same order the fragments are built
            // below, so tab i labels page i.
            for (Iterator<BaseConfig> iterator = baseConfigs.iterator(); iterator.hasNext(); ){
                BaseConfig baseConfig = iterator.next();
                titleLits.add(baseConfig.getTitle());

                baseConfig.getAppConfigList();

            }
            fragmentList = new ArrayList<>();
            for(BaseConfig baseConfig : baseConfigs){
                MoreModuleFragment moreModuleFragment = new MoreModuleFragment();
                moreModuleFragment.setList(baseConfig.getAppConfigs());
                fragmentList.add(moreModuleFragment);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs after doInBackground has filled titleLits and fragmentList. The pager gets its
            // adapter before the tab strip is attached to it.
            myPagerAdapterUtil = new MyPagerAdapterUtil(getSupportFragmentManager(), titleLits, fragmentList);
            vp_infomation.setAdapter(myPagerAdapterUtil);
            pagerSlidingTabStrip.setViewPager(vp_infomation);
        }
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // Only img_close finishes the screen; clicks on other views are only reported to VdsAgent.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.img_close) {
            finish();
        }
    }
}

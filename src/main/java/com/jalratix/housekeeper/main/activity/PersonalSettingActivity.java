/*
 * Lets the user replace one personal home-screen module (config type 1) with another from the same
 * pool. ModuleTask reads the saved CustomConfig rows and the BaseConfig groups from LitePal off
 * the main thread. It flattens each non-empty group's AppConfigs into the grid list. Tapping a
 * module not already in use overwrites the CustomConfig row chosen by ITEM_POSITION, then returns
 * RESULT_OK and closes.
 */
package com.jalratix.housekeeper.main.activity;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.main.adapter.PersonalSettingAdapter;
import com.jalratix.housekeeper.sqlitemodel.AppConfig;
import com.jalratix.housekeeper.sqlitemodel.BaseConfig;
import com.jalratix.housekeeper.sqlitemodel.CustomConfig;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 个人模块设置
 */

public class PersonalSettingActivity extends HkBaseActivity {
    private GridView gv_more_module;
    private PersonalSettingAdapter personalSettingAdapter;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * Flattened AppConfigs from every non-empty group, in group order; this is the grid's data.
     */
    private List<AppConfig> list = new ArrayList<>();
    /**
     * The saved type-1 CustomConfig rows; changePos indexes into this list to pick the row that is
     * overwritten.
     */
    private List<CustomConfig> customConfigs = new ArrayList<>();
    private List<BaseConfig> baseConfigs = new ArrayList<>();
    /**
     * JumpContent values of modules already saved; a tapped module whose JumpContent is in here is
     * ignored.
     */
    private List<String> configs = new ArrayList<>();
    /**
     * Index of the saved module to replace, taken from the intent's ITEM_POSITION and defaulting
     * to 0.
     */
    private int changePos;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_setting;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("个人模块", true);
        gv_more_module = (GridView) findViewById(R.id.gv_more_module);
        gv_more_module.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                AppConfig appConfig = personalSettingAdapter.getItem(position);
                // Only modules not already saved can be chosen; tapping one that is already in use
                // does nothing.
                if(!configs.contains(appConfig.getJumpContent())){
                    ContentValues values = new ContentValues();
                    values.put("configId", appConfig.getConfigId());
                    values.put("title", appConfig.getTitle());
                    values.put("description", appConfig.getDescription());
                    values.put("iconUrl", appConfig.getIconUrl());
                    values.put("jumpType", appConfig.getJumpType());
                    values.put("jumpContent", appConfig.getJumpContent());
                    // The new row is always shown on the home screen and keeps config type 1, so
                    // it stays in this personal set.
                    values.put("homeShow", true);
                    values.put("configType", 1);
                    // Matches the row by the JumpContent of the module at changePos and overwrites
                    // every field with the tapped module's values.
                    DataSupport.updateAll(CustomConfig.class, values, "JumpContent = ?", customConfigs.get(changePos).getJumpContent());
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        drawableRequestBuilder = Glide.with(this).fromString().fitCenter().crossFade();
        personalSettingAdapter = new PersonalSettingAdapter(list, configs ,drawableRequestBuilder);
        gv_more_module.setAdapter(personalSettingAdapter);
        changePos = getIntent().getIntExtra("ITEM_POSITION", 0);
        // The load runs after the adapter is attached, so the grid starts empty and fills when
        // onPostExecute runs.
        new ModuleTask().execute();
    }

    class ModuleTask extends AsyncTask<Void, Void, Void>{
        private final List<AppConfig> loaded = new ArrayList<>();
        private final List<String> loadedConfigs = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            // The lists are filled on a background thread; the adapter's lists get the results
            // only in onPostExecute, before notifyDataSetChanged.
            customConfigs.addAll(DataSupport.where("ConfigType = ?", "1").find(CustomConfig.class));
            for (CustomConfig customConfig :customConfigs) {
                loadedConfigs.add(customConfig.getJumpContent());
            }
            baseConfigs.addAll(DataSupport.where("ConfigType = ?", "1").find(BaseConfig.class));
            Iterator<BaseConfig> iterator = baseConfigs.iterator();
            while(iterator.hasNext()){
                BaseConfig baseConfig = iterator.next();
                // getAppConfigList is called for each group before getAppConfigs is read.
                baseConfig.getAppConfigList();
                // Groups with no modules are removed, so neither they nor their modules reach the
                // grid.
                if(baseConfig.getAppConfigs() == null || baseConfig.getAppConfigs().size() == 0){
                    iterator.remove();
                }
            }
            // Modules are added group by group, keeping each group's own order.
            for (BaseConfig baseConfig : baseConfigs) {
                for (AppConfig appConfig : baseConfig.getAppConfigs()) {
                    loaded.add(appConfig);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread; both lists were passed to the adapter's constructor in
            // initView, and the change is then notified.
            configs.addAll(loadedConfigs);
            list.addAll(loaded);
            personalSettingAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Lets the user replace one public home-screen module (config type 0) with another from the pool.
 * The flow is the same as the personal settings screen, with a spinner added that filters the grid
 * by group. ModuleTask loads saved CustomConfig rows and non-empty BaseConfig groups off the main
 * thread. It builds the flattened module list plus one shortened spinner title per group, and
 * onPostExecute attaches the spinner adapter only after the titles are complete.
 */
package com.jalratix.housekeeper.main.activity;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.main.adapter.PublicSettingAdapter;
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
 * 公共模块设置
 */

public class PublicSettingActivity extends HkBaseActivity {
    private GridView gv_more_module;
    private PublicSettingAdapter publicSettingAdapter;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private AppCompatSpinner asp_reply;
    private List<AppConfig> list = new ArrayList<>();
    private List<CustomConfig> customConfigs = new ArrayList<>();
    private List<BaseConfig> baseConfigs = new ArrayList<>();
    private List<String> configs = new ArrayList<>();
    /**
     * Spinner labels: index 0 is the all-modules entry, and index i is the title of
     * baseConfigs.get(i - 1).
     */
    private List<String> titles = new ArrayList<>();
    private int changePos;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_public_setting;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        // The toolbar's own title is hidden and the spinner labels are shown instead.
        setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        asp_reply = (AppCompatSpinner) findViewById(R.id.asp_reply);
        asp_reply.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            @Instrumented
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemSelected(this, parent, view, position, id);
                // Position 0 clears the filter with an empty string; any other position filters by
                // that group's configId. Position 2, for example, filters by the id of
                // baseConfigs.get(1).
                if (position != 0) {
                    publicSettingAdapter.getFilter().filter(String.valueOf(baseConfigs.get(position - 1).getConfigId()));
                } else {
                    publicSettingAdapter.getFilter().filter("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        gv_more_module = (GridView) findViewById(R.id.gv_more_module);
        gv_more_module.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                AppConfig appConfig = publicSettingAdapter.getItem(position);
                // A tapped module that is already saved is ignored; otherwise it replaces the
                // saved row at changePos.
                if (!configs.contains(appConfig.getJumpContent())) {
                    ContentValues values = new ContentValues();
                    values.put("configId", appConfig.getConfigId());
                    values.put("title", appConfig.getTitle());
                    values.put("description", appConfig.getDescription());
                    values.put("iconUrl", appConfig.getIconUrl());
                    values.put("jumpType", appConfig.getJumpType());
                    values.put("jumpContent", appConfig.getJumpContent());
                    values.put("homeShow", true);
                    // Keeps type 0 so the replacement stays in the public set.
                    values.put("configType", 0);
                    // Overwrites the saved row whose JumpContent equals that of customConfigs at
                    // changePos.
                    DataSupport.updateAll(CustomConfig.class, values, "JumpContent = ?", customConfigs.get(changePos).getJumpContent());
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        drawableRequestBuilder = Glide.with(this).fromString().fitCenter().crossFade();

        publicSettingAdapter = new PublicSettingAdapter(list, configs, drawableRequestBuilder);
        gv_more_module.setAdapter(publicSettingAdapter);

        // Added before ModuleTask runs so that the group titles, added in the background, follow
        // it and line up with position - 1 in the spinner listener.
        titles.add("全部模块");
        changePos = getIntent().getIntExtra("ITEM_POSITION", 0);
        new ModuleTask().execute();
    }

    class ModuleTask extends AsyncTask<Void, Void, Void> {
        private final List<AppConfig> loaded = new ArrayList<>();
        private final List<String> loadedConfigs = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            // Filled straight into the activity's list; changePos indexes into it when a module is
            // tapped.
            customConfigs.addAll(DataSupport.where("ConfigType = ?", "0").find(CustomConfig.class));
            for (CustomConfig customConfig : customConfigs) {
                loadedConfigs.add(customConfig.getJumpContent());
            }
            baseConfigs.addAll(DataSupport.where("ConfigType = ?", "0").find(BaseConfig.class));
            Iterator<BaseConfig> iterator = baseConfigs.iterator();
            while(iterator.hasNext()){
                BaseConfig baseConfig = iterator.next();
                baseConfig.getAppConfigList();
                // Dropping empty groups here keeps titles and baseConfigs the same length, so
                // spinner positions map to the right group.
                if(baseConfig.getAppConfigs() == null || baseConfig.getAppConfigs().size() == 0){
                    iterator.remove();
                }
            }
            for (BaseConfig baseConfig : baseConfigs) {
                StringBuilder stringBuilder = new StringBuilder(baseConfig.getTitle());
                // Titles longer than four characters are cut to four and "..." is added; "ABCDEF"
                // becomes "ABCD...", while "ABCD" is left as it is.
                if (stringBuilder.length() > 4) {
                    stringBuilder.delete(4, stringBuilder.length());
                    stringBuilder.append("...");
                }
                titles.add(stringBuilder.toString());
                for (AppConfig appConfig : baseConfig.getAppConfigs()) {
                    loaded.add(appConfig);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            configs.addAll(loadedConfigs);
            list.addAll(loaded);
            publicSettingAdapter.notifyDataSetChanged();
            // The spinner adapter is built only after loading, so it sees the full title list.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(PublicSettingActivity.this, R.layout.toolbar_spinner_text, titles);
            adapter.setDropDownViewResource(R.layout.toolbar_spinner_dropdown_item);
            asp_reply.setAdapter(adapter);
            // Selects the all-modules entry without animating the change.
            asp_reply.setSelection(0, false);
        }
    }
}

/*
 * Shows the home-screen module configuration as two grids, public and personal, filled from
 * CustomConfig rows stored through LitePal. initView binds each grid's adapter to a list field and
 * starts ModuleTask. The task reads every row off the main thread, splits the rows by config type,
 * and on the UI thread replaces the contents of the shared lists and refreshes both adapters.
 * Tapping a cell opens the matching editor with the tapped position. An OK result for request code
 * 100 sets HOME_CONFIG and runs the task again so the grids show the edits.
 */
package com.jalratix.housekeeper.main.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.widget.FixGridView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.main.adapter.MainPersonalAdapter;
import com.jalratix.housekeeper.main.adapter.MainPublicAdapter;
import com.jalratix.housekeeper.sqlitemodel.CustomConfig;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 功能：首页模块设置
 */

public class IndexSettingActivity extends HkBaseActivity {
    /**
     * Intent extra key under which both editors receive the index of the tapped grid cell.
     */
    public static final String ITEM_POSITION = "ITEM_POSITION";

    private FixGridView fgv_main_public;
    private FixGridView fgv_main_personal;
    private MainPublicAdapter mainPublicAdapter;
    private MainPersonalAdapter mainPersonalAdapter;
    /**
     * These list instances are the ones passed to the adapters, so they must be changed in place
     * with clear and addAll. If they were reassigned, the adapters would go on drawing the old
     * lists.
     */
    private List<CustomConfig> publicList = new ArrayList<>();
    private List<CustomConfig> personalList = new ArrayList<>();
    private DrawableRequestBuilder<String> drawableRequestBuilder;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_index_setting;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("首页模块配置", true);
        fgv_main_public = (FixGridView) findViewById(R.id.fgv_main_public);
        fgv_main_personal = (FixGridView) findViewById(R.id.fgv_main_personal);

        fgv_main_public.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                VdsAgent.onItemClick(this, adapterView, view, position, l);
                // The position indexes the public grid, which is backed by publicList, so it
                // matches that list's order at the time of the tap. Request code 100 is the value
                // onActivityResult checks.
                startActivityForResult(new Intent(IndexSettingActivity.this, PublicSettingActivity.class).putExtra(ITEM_POSITION, position), 100);

            }
        });

        fgv_main_personal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                VdsAgent.onItemClick(this, adapterView, view, position, l);
                startActivityForResult(new Intent(IndexSettingActivity.this, PersonalSettingActivity.class).putExtra(ITEM_POSITION, position), 100);

            }
        });


        // A single fitCenter, crossFade Glide builder is shared by both adapters to load their
        // images.
        drawableRequestBuilder = Glide.with(this).fromString()
                .fitCenter()
                .crossFade();


        mainPublicAdapter = new MainPublicAdapter(publicList, drawableRequestBuilder);
        fgv_main_public.setAdapter(mainPublicAdapter);

        mainPersonalAdapter = new MainPersonalAdapter(personalList, drawableRequestBuilder);
        fgv_main_personal.setAdapter(mainPersonalAdapter);

        // Both lists start empty, so the grids stay blank until this first load finishes.
        new ModuleTask().execute();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result, or any other request code, leaves the lists and the flag untouched.
        if (resultCode == RESULT_OK && requestCode == 100) {
            SprfUtil.setBoolean(this, "HOME_CONFIG", true);
            new ModuleTask().execute();
        }

    }


    /**
     * description：从数据库读取模块配置，按公共/个人分组
     * <p>
     */
    class ModuleTask extends AsyncTask<Void, Void, Void> {
        /**
         * The task fills its own buffers on the background thread, so the adapter-backed lists are
         * only changed in onPostExecute on the UI thread.
         */
        private final List<CustomConfig> loadedPublic = new ArrayList<>();
        private final List<CustomConfig> loadedPersonal = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {
            List<CustomConfig> customConfigs = DataSupport.findAll(CustomConfig.class);
            for (CustomConfig customConfig : customConfigs) {
                // Only type 0 counts as public, and every other value goes to personal. For
                // example, rows with types 0, 1 and 2 give one public cell and two personal cells.
                if (customConfig.getConfigType() == 0) {
                    loadedPublic.add(customConfig);
                } else {
                    loadedPersonal.add(customConfig);
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Clearing first keeps each reload after an edit from appending duplicate cells.
            publicList.clear();
            personalList.clear();
            publicList.addAll(loadedPublic);
            personalList.addAll(loadedPersonal);
            mainPublicAdapter.notifyDataSetChanged();
            mainPersonalAdapter.notifyDataSetChanged();
        }
    }

}

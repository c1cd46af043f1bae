/*
 * Lets the user pick an auto-lock delay of 1 to 5 minutes from a list. The stored index under
 * "LOCK_TIME_CHOOSE" (default 0) preselects a row. Clicks only change the in-memory choice.
 * Leaving by the toolbar home button or the back key writes the index, its millisecond value and
 * its label, and sets RESULT_OK.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.SetLockTimeAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SettingLockTimeActivity extends AgencyActivity {
    private ListView lv_locktime;
    private SetLockTimeAdapter adapter;
    /**
     * resourse and time are parallel lists: the same index gives a label and its delay in
     * milliseconds.
     */
    private List<String> resourse = new ArrayList<>();
    private List<Integer> time=new ArrayList<>();
    /**
     * Index into both lists. It must stay within 0–4 for saveDataAndBack to read a value.
     */
    private int choose;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lock_time;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("自动锁定", true);
        // Read before the lists are filled in appendEvents and applied there with setShowIndex.
        // The default 0 selects the 1-minute row.
        choose= SprfUtil.getInt(this,"LOCK_TIME_CHOOSE",0);
        lv_locktime = (ListView) findViewById(R.id.lv_locktime);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == android.R.id.home) {
            saveDataAndBack();
            // Saving first sets RESULT_OK before the back navigation, so the caller receives the
            // result.
            onBackPressed();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
    @Override
    protected void appendEvents() {

        resourse.add("1分钟");
        resourse.add("2分钟");
        resourse.add("3分钟");
        resourse.add("4分钟");
        resourse.add("5分钟");

        // For example, index 2 gives 3*60*1000 = 180000 ms, paired with the label "3分钟".
        time.add(1*60*1000);
        time.add(2*60*1000);
        time.add(3*60*1000);
        time.add(4*60*1000);
        time.add(5*60*1000);

        adapter = new SetLockTimeAdapter(resourse);
        lv_locktime.setAdapter(adapter);
        adapter.setShowIndex(choose);
        lv_locktime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);

                // Only moves the highlight and choose; nothing is stored until the user leaves.
                adapter.setShowIndex(i);
                adapter.notifyDataSetChanged();
                choose=i;

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveDataAndBack();
            // The back key is consumed here and the activity finished directly, after the same
            // save as the home button.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void saveDataAndBack(){
        SprfUtil.setInt(this,"LOCK_TIME_CHOOSE",choose);
        // Stores the raw index for preselection plus the derived milliseconds and label, so
        // readers need not rebuild the lists.
        SprfUtil.setInt(this,"LOCK_TIME",time.get(choose));
        SprfUtil.setString(this,"LOCK_TIME_TEXT",resourse.get(choose));
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
    }
}

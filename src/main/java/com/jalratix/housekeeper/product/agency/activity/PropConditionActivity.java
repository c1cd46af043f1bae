/*
 * Shows the saved search conditions as a list and lets the user rename one, toggle it as the
 * default, make it the default and close, delete it, or clear them all. Each action changes the
 * adapter's in-memory list, redraws it, and applies the same change to stored data through
 * PropConditionUtil, which finds records by alias. Many actions set RESULT_OK, so the screen that
 * opened this one can reload its conditions. The list view found in initView must exist before
 * appendEvents attaches the adapter.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.PropConditionAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.util.PropConditionUtil;
import com.jalratix.housekeeper.sqlitemodel.PropCondition;

import java.util.List;

public class PropConditionActivity extends AgencyActivity implements AdapterView.OnItemClickListener {
    private ListView lv_prop_condition;
    /**
     * Holds the only in-memory copy of the list. Every handler reads and changes conditions
     * through getSource(), so positions from clicks index into this list.
     */
    private PropConditionAdapter propConditionAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_prop_condition;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("所有搜索条件", true);

        lv_prop_condition = (ListView) findViewById(R.id.lv_prop_condition);
    }

    @Override
    protected void appendEvents() {
        // The conditions are loaded once here. Later edits change this list directly instead of
        // reloading it from storage.
        List<PropCondition> result = PropConditionUtil.getAll();

        // The adapter is kept in a field so the dialog handlers below can reach its list and
        // redraw it.
        lv_prop_condition.setAdapter(propConditionAdapter = new PropConditionAdapter(result));
        lv_prop_condition.setOnItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_prop_condition, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        if (item.getItemId() == R.id.menu_clear_condition) {
            new AlertDialog.Builder(this).setMessage("确定要清空所有搜索条件？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Storage is cleared first. The adapter's own list is then emptied so
                            // the screen matches without a reload.
                            PropConditionUtil.clearAll();
                            propConditionAdapter.getSource().clear();
                            propConditionAdapter.notifyDataSetChanged();
                            // The result carries ACTION_UPDATE_CONDITION so the caller can tell
                            // that the conditions changed.
                            setResult(Activity.RESULT_OK, new Intent().setAction(ACTION_UPDATE_CONDITION));

                            toast("已清空！");
                        }
                    }).setNegativeButton("取消", null).show();
        }

        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        final PropCondition condition = propConditionAdapter.getSource().get(position);

        // The second option's label follows the clicked condition's state. The handler checks the
        // same flag, so the label matches what a tap does.
        String setDefaultLable = "设为默认";

        if (condition.isDefault()) {
            setDefaultLable = "取消默认";
        }

        // The dialog passes the tapped index as "which": 0 renames, 1 toggles the default, 2 makes
        // this the default and closes, 3 deletes.
        String[] options = {"修改搜索名", setDefaultLable, "设为默认并立即查询", "删除"};

        new AlertDialog.Builder(this).setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        showUpdateAlias(position);
                        break;
                    case 1:
                        if (!condition.isDefault()) {
                            // At most one condition should be the default. Only the first default
                            // found in memory is cleared before this one is marked.
                            for (PropCondition item : propConditionAdapter.getSource()) {
                                if (item.isDefault()) {
                                    item.setDefault(false);
                                    break;
                                }
                            }

                            condition.setDefault(true);
                            propConditionAdapter.notifyDataSetChanged();
                            String alias = condition.getAlias();

                            // Storage gets the same change: every stored default is cleared, then
                            // the one with this alias is set.
                            PropConditionUtil.cancelAllDefault();
                            PropConditionUtil.setDefaultByAlias(alias);
                        } else {
                            // Turning off the current default leaves no default condition.
                            condition.setDefault(false);
                            propConditionAdapter.notifyDataSetChanged();
                            String alias = condition.getAlias();

                            PropConditionUtil.cancelDefaultByAlias(alias);

                            setResult(Activity.RESULT_OK, new Intent().setAction(ACTION_UPDATE_CONDITION));
                        }

                        break;
                    case 2:
                        // If the condition is already the default, the switch is skipped and the
                        // screen just closes with a result.
                        if(!condition.isDefault()) {
                            for (PropCondition item : propConditionAdapter.getSource()) {
                                if (item.isDefault()) {
                                    item.setDefault(false);
                                    break;
                                }
                            }

                            condition.setDefault(true);
                            propConditionAdapter.notifyDataSetChanged();
                            String alias = condition.getAlias();

                            PropConditionUtil.cancelAllDefault();
                            PropConditionUtil.setDefaultByAlias(alias);
                        }

                        // This result has no action, unlike the others, so the caller can tell it
                        // apart from a plain update.
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();

                        break;
                    case 3:
                        int pos = position;
                        // The alias is read before removal, because the list entry is gone once it
                        // is removed and storage deletes by alias.
                        String itemAlias = propConditionAdapter.getSource().get(pos).getAlias();

                        propConditionAdapter.getSource().remove(pos);
                        propConditionAdapter.notifyDataSetChanged();

                        PropConditionUtil.deleteByAlias(itemAlias);
                        break;
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Opens a custom dialog to rename the condition at the given position. It changes the list
     * entry and the stored record together.
     */
    private void showUpdateAlias(int position) {
        final int pos = position;
        View updateConditionLayout = LayoutInflater.from(this).inflate(R.layout.alert_update_condition_alias, null);

        AppCompatTextView btn_alert_ok = (AppCompatTextView) updateConditionLayout.findViewById(R.id.btn_alert_ok);
        AppCompatTextView btn_alert_cancel = (AppCompatTextView) updateConditionLayout.findViewById(R.id.btn_alert_cancel);
        final AppCompatEditText aet_condition_name = (AppCompatEditText) updateConditionLayout.findViewById(R.id.aet_condition_alias);

        aet_condition_name.setText(propConditionAdapter.getSource().get(pos).getAlias());
        // Puts the cursor after the current alias so the user can keep typing.
        aet_condition_name.setSelection(aet_condition_name.length());

        // The dialog is kept in a final local so the button listeners can dismiss it. The layout's
        // own buttons are used instead of dialog buttons.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(updateConditionLayout).show();

        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spaces at either end are trimmed, so input made only of spaces counts as empty
                // and is rejected below.
                String newAlias = aet_condition_name.getText().toString().trim();

                if (TextUtils.isEmpty(newAlias)) {
                    toast("为方便您区分搜索条件，请输入搜索条件别名");
                    return;
                }

                // Aliases serve as keys in storage, so a name that is already saved is refused.
                // The dialog stays open for another try.
                if (PropConditionUtil.isExistConditionAlias(newAlias)) {
                    toast("为方便您区分搜索条件，请不要保存重复的别名");
                    return;
                }

                PropCondition propCondition = propConditionAdapter.getSource().get(pos);
                // The old alias must be read before it is overwritten, because storage finds the
                // record to rename by that value.
                String oldAlias = propCondition.getAlias();

                propCondition.setAlias(newAlias);

                propConditionAdapter.notifyDataSetChanged();

                PropConditionUtil.updateAliasByCurAlias(oldAlias, newAlias);

                dialog.dismiss();

                setResult(Activity.RESULT_OK, new Intent().setAction(ACTION_UPDATE_CONDITION));
            }
        });

        btn_alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Both this screen and its caller read this action string to mark a changed-conditions result.
     */
    public static String ACTION_UPDATE_CONDITION = "ACTION_UPDATE_CONDITION";
}

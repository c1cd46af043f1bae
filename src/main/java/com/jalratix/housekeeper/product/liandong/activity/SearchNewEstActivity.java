/*
 * Searches estates by name and returns the chosen one's id and title to the caller as ID_EST and
 * TITLE_EST. Search results and stored history are both held as SearchModel rows with estType 3,
 * each list feeding its own SearchAdapter in its own ListView. History is read from the LitePal
 * database in HistoryTask, and picking an item saves it back through InsertTask, which keeps at
 * most 10 entries per estType. Which of the two lists or the empty-state image is visible depends
 * on whether results and history are present, and is recomputed after each history load and each
 * search response.
 */
package com.jalratix.housekeeper.product.liandong.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.adapter.SearchAdapter;
import com.jalratix.housekeeper.product.liandong.api.NewEstSearchApi;
import com.jalratix.housekeeper.product.liandong.bean.EstListBean;
import com.jalratix.housekeeper.product.liandong.bean.Estate;
import com.jalratix.housekeeper.sqlitemodel.SearchModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

public class SearchNewEstActivity extends LdBaseActivity {

    /**
     * Current search results; lv_search's adapter reads this same list, so it is changed in place
     * and then notified.
     */
    private List<SearchModel> list = new ArrayList<>();
    /**
     * Stored history, newest first, shared in the same way with historyAdapter.
     */
    private List<SearchModel> historyList = new ArrayList<>();
    private SearchView searchView;
    private SearchAdapter searchAdapter;
    private SearchAdapter historyAdapter;
    private ImageView img_default_list;
    private ListView lv_search;
    private ListView lv_history;
    private NewEstSearchApi newEstSearchApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_new_est;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("", true);
        img_default_list = (ImageView) findViewById(R.id.img_default_list);

        lv_search = (ListView) findViewById(R.id.lv_search);
        searchAdapter = new SearchAdapter(list);
        lv_search.setAdapter(searchAdapter);
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                SearchModel searchModel = list.get(position);
                Intent intent = new Intent();
                intent.putExtra("ID_EST", searchModel.getSearchId());
                intent.putExtra("TITLE_EST", searchModel.getTitle());
                setResult(RESULT_OK, intent);
                finish();

                // finish() only schedules the close, so the history insert still starts after the
                // result has been set.
                insertDB(searchModel);
            }
        });

        lv_history = (ListView) findViewById(R.id.lv_history);
        View view = getLayoutInflater().inflate(R.layout.layout_clear_history, null);
        LinearLayout ll_history = (LinearLayout) view.findViewById(R.id.ll_history);
        ll_history.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AlertDialog dialog = new AlertDialog.Builder(SearchNewEstActivity.this)
                        .setMessage("清空搜索历史？")
                        .setPositiveButton("取消", null)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // Deletes every stored SearchModel row, whatever its estType, then
                                // reloads so the history list and empty state refresh.
                                DataSupport.deleteAll(SearchModel.class);
                                new HistoryTask().execute();
                            }
                        })
                        .create();
                dialog.show();
            }
        });

        // The footer holding the clear-history action is added before setAdapter.
        lv_history.addFooterView(view);

        historyAdapter = new SearchAdapter(historyList);
        lv_history.setAdapter(historyAdapter);
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                SearchModel searchModel = historyList.get(position);
                Intent intent = new Intent();
                intent.putExtra("ID_EST", searchModel.getSearchId());
                intent.putExtra("TITLE_EST", searchModel.getTitle());
                setResult(RESULT_OK, intent);
                finish();
                insertDB(searchModel);
            }
        });

        // Created once; each submitted query only changes its search key before the request is
        // sent.
        newEstSearchApi = new NewEstSearchApi(this, this);
        new HistoryTask().execute();
    }

    private void request() {
        request(newEstSearchApi);
    }

    @Override
    public void response(Object obj) {
        // Every response dismisses the loading dialog and hides the empty-state image, even one
        // that is not an EstListBean.
        cancelLoadingDialog();
        img_default_list.setVisibility(View.GONE);
        if (obj instanceof EstListBean) {
            EstListBean estListBean = (EstListBean) obj;
            List<Estate> temp = estListBean.getList();
            list.clear();
            // With no results the old list is cleared and a toast is shown, while the list
            // visibility is left unchanged.
            if (temp == null || temp.size() == 0) {
                toast("没有搜索到结果");
            } else {
                for (Estate estate : temp) {
                    SearchModel searchModel = new SearchModel();
                    searchModel.setSearchId(estate.getEstId());
                    searchModel.setTitle(estate.getEstName());
                    searchModel.setModDate(System.currentTimeMillis());
                    // Marks the rows as estType 3 so that a picked row is stored in the same
                    // history category that HistoryTask reads.
                    searchModel.setEstType(3);
                    list.add(searchModel);
                }
                lv_search.setVisibility(View.VISIBLE);
                lv_history.setVisibility(View.GONE);
            }
            searchAdapter.notifyDataSetChanged();
        }
    }

    private void insertDB(SearchModel key) {
        new InsertTask().execute(key);
    }

    /**
     * Reloads estType 3 history ordered by modDate descending, then picks the visible view:
     * results take priority over history, and the empty-state image appears only when both lists
     * are empty.
     */
    class HistoryTask extends AsyncTask<Void, Void, Void> {

        private List<SearchModel> temp;

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread and only loads the rows. The list backing historyAdapter is
            // updated and the adapter notified in onPostExecute.
            temp = DataSupport.where("estType = ?", "3")
                    .order("modDate desc").find(SearchModel.class);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            historyList.clear();
            if (temp != null) {
                historyList.addAll(temp);
            }
            historyAdapter.notifyDataSetChanged();
            img_default_list.setVisibility(View.GONE);
            // For example, with 3 history rows and no current results the history list is shown;
            // with results it stays hidden behind them.
            if (historyList.size() > 0) {
                historyAdapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    lv_search.setVisibility(View.VISIBLE);
                    lv_history.setVisibility(View.GONE);
                } else {
                    lv_search.setVisibility(View.GONE);
                    lv_history.setVisibility(View.VISIBLE);
                }
                searchAdapter.notifyDataSetChanged();
            } else {
                if (list.size() > 0) {
                    lv_search.setVisibility(View.VISIBLE);
                    lv_history.setVisibility(View.GONE);
                } else {
                    lv_search.setVisibility(View.GONE);
                    lv_history.setVisibility(View.GONE);
                    img_default_list.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Moves a picked entry to the top of history: removes older rows with the same searchId, saves
     * a fresh copy stamped with the current time, then trims the history.
     */
    class InsertTask extends AsyncTask<SearchModel, Void, Void> {

        @Override
        protected Void doInBackground(SearchModel... params) {
            SearchModel historyModels = params[0];

            //先删除重复的
            DataSupport.deleteAll(SearchModel.class, "searchId = ?", historyModels.getSearchId());

            SearchModel model = new SearchModel();
            model.setSearchId(historyModels.getSearchId());
            model.setTitle(historyModels.getTitle());
            model.setEstType(historyModels.getEstType());
            // The fresh modDate makes this entry the newest, so it leads the history order and
            // survives the trim below.
            model.setModDate(System.currentTimeMillis());
            model.save();

            SQLiteDatabase sqdb = Connector.getWritableDatabase();
            // Keeps only the 10 most recent rows of this estType by modDate; for example, with 11
            // rows the oldest one is removed.
            sqdb.execSQL("delete from searchmodel where estType = '"
                    + historyModels.getEstType()
                    + "' and searchId not in (select searchId from searchmodel where estType = '"
                    + historyModels.getEstType()
                    + "' order by modDate desc limit 10)");

            return null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_new_est, menu);
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        // Keeps the search field expanded in the toolbar instead of showing only an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入楼盘名");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty queries are ignored, so no request and no loading dialog.
                if (!TextUtils.isEmpty(query)) {
                    loadingDialog("搜索中...");
                    newEstSearchApi.setSearchKey(query);
                    request();
                }
                // Returning false leaves SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the query drops the results and reloads history, which brings back the
                // history list or the empty state.
                if (TextUtils.isEmpty(newText)) {
                    list.clear();
                    new HistoryTask().execute();
                }
                return false;
            }
        });
        return true;
    }
}

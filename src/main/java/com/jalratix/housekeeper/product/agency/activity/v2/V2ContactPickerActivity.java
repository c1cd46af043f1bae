/*
 * Contact picker: lists the contacts from ContactHelper in ContactAdapter and uses a side index
 * bar to jump between sections. Each edit of the search box starts a background SearchTask that
 * matches the query against each contact's name or pinyin name. The task then switches the list to
 * searchAdapter, or back to the full list when the query is empty. Tapping a contact looks up one
 * of its phone numbers, returns the name and number under result code 10001 and finishes.
 */
package com.jalratix.housekeeper.product.agency.activity.v2;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.widget.contactpicker.Contact;
import com.jalratix.housekeeper.widget.contactpicker.ContactAdapter;
import com.jalratix.housekeeper.widget.contactpicker.ContactHelper;
import com.jalratix.housekeeper.widget.contactpicker.QuickIndexBar;
import com.jalratix.housekeeper.widget.contactpicker.SearchContactAdapter;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class V2ContactPickerActivity extends AgencyActivity implements AdapterView.OnItemClickListener, QuickIndexBar.OnIndexChangeListener, TextWatcher {

    private ListView mListView;

    private QuickIndexBar mSideBar;
    private TextView mCenterText;
    private EditText mEditText;
    private TextView mNoText;

    /**
     * The full contact list behind adapter; item positions in the unfiltered view index into it.
     */
    private List<Contact> list = new ArrayList<>();
    /**
     * Backs searchAdapter; it is cleared and refilled only in SearchTask.onPostExecute, on the
     * main thread.
     */
    private List<Contact> filterList = new ArrayList<>();
    private ArrayAdapter<Contact> adapter;
    private ArrayAdapter<Contact> searchAdapter;
    private SectionIndexer mIndexer;
    /**
     * Written by doInBackground and read by onPostExecute of the same task; true when the trimmed
     * query is non-empty.
     */
    private boolean searchMode;
    /**
     * The most recently started search, kept so the next keystroke can cancel it if it has not
     * finished.
     */
    private SearchTask searchTask;

    @Override
    protected int setLayoutId() {
        return R.layout.v1_act_contact_picker;
    }

    @Override
    protected void initView() {
        mListView = (ListView) findViewById(R.id.lv_contact);
        mSideBar = (QuickIndexBar) findViewById(R.id.qib);
        mCenterText = (TextView) findViewById(R.id.tv_center);
        mEditText = (EditText) findViewById(R.id.et_search);
        mNoText = (TextView) findViewById(R.id.tv_no_contact);
    }

    @Override
    protected void appendEvents() throws WriterException {
        setToolbar(R.id.toolbar);
        setToolbar("读取通讯录", true);
        list = ContactHelper.getContactArray(this);
        mIndexer = ContactHelper.getSectionIndexer();

        adapter = new ContactAdapter(this, R.layout.v1_list_item, list, mIndexer);
        searchAdapter = new SearchContactAdapter(this, R.layout.v1_list_item, this.filterList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mSideBar.setOnIndexChangeListener(this);
        mEditText.addTextChangedListener(this);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // the position refers to whichever list the shown adapter is backed by
        Contact c = parent.getAdapter() == searchAdapter ? filterList.get(position) : list.get(position);
        Intent i = new Intent();
        i.putExtra("contact_name", c.getName());
        // The phone number is looked up by the contact's phone id at tap time, not taken from the
        // Contact object.
        i.putExtra("contact_phone", getnumber(c.getPhoneId()));
        //设置返回数据
        this.setResult(10001, i);
        finish();
    }
    /**
     * Queries the phone data rows whose contact_id equals id and collects each NUMBER value in row
     * order. The cursor is closed before one number is picked.
     */
    private String getnumber(String id) {
        ArrayList<String> numberarray = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{id}, null);
        while (cursor.moveToNext()) {
            String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            numberarray.add(phoneNumber);
        }
        cursor.close();
        String phone = getFirstPhoneNumber(numberarray);
        return phone;
    }


    /**
     * Prefers the first number that starts with "1" and is exactly 13 characters, spaces included.
     * For example, "138 0000 0000" has 13 characters and is returned as "13800000000". Otherwise
     * the first number is returned with its spaces removed.
     */
    private String getFirstPhoneNumber(ArrayList<String> numberarray) {
        for (int i = 0; i < numberarray.size(); i++) {
            if (numberarray.get(i).startsWith("1") && numberarray.get(i).length() == 13) {
                return numberarray.get(i).replace(" ", "");
            }
        }
        return numberarray.get(0).replace(" ", "");
    }
    @Override
    public void onIndexChange(int iIndex) {
        // Maps the touched index-bar section to a row in the full list and scrolls there.
        int pos = this.mIndexer.getPositionForSection(iIndex);
        this.mListView.setSelection(pos);

        // The section letter is shown in a center overlay until onActionUp hides it.
        this.mCenterText.setText(QuickIndexBar.INDEX_ARRAYS[iIndex]);
        this.mCenterText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActionUp() {
        this.mCenterText.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the query is lowercased; pinyin names are compared exactly as stored.
        String searchString = s.toString().trim().toLowerCase(Locale.US);

        if (this.searchTask != null && this.searchTask.getStatus() != AsyncTask.Status.FINISHED) {
            // A cancelled AsyncTask does not run onPostExecute, so a slower, older search cannot
            // overwrite the results of the latest query.
            this.searchTask.cancel(true);
        }

        this.searchTask = new SearchTask();
        this.searchTask.execute(new String[]{searchString});
    }

    class SearchTask extends AsyncTask<String, Void, Void> {

        /**
         * Each task has its own result list, so a cancelled task's matches never reach filterList.
         */
        private final List<Contact> results = new ArrayList<>();

        @Override
        protected Void doInBackground(String... params) {
            // Matches are collected into this task's own list; filterList, the list behind
            // searchAdapter, is only changed on the main thread in onPostExecute.

            searchMode = params[0].length() > 0;

            // An empty query collects no matches and leads onPostExecute to restore the full list.
            if (searchMode) {
                for (Contact contact : list) {
                    int pos1 = contact.getName().toLowerCase(Locale.US).indexOf(params[0]);
                    int pos2 = contact.getPinyinName().indexOf(params[0]);
                    // Substring match: a query such as "zh" matches any contact whose lowercased
                    // name or pinyin name contains "zh".
                    if (pos1 > -1 || pos2 > -1) {
                        results.add(contact);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            filterList.clear();
            filterList.addAll(results);
            // filterList is replaced and the change is reported before any adapter swap, so
            // searchAdapter never shows stale rows.
            searchAdapter.notifyDataSetChanged();
            if (searchMode) {
                if (filterList.size() > 0) {
                    mNoText.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    mListView.setAdapter(searchAdapter);
                } else {
                    mListView.setVisibility(View.GONE);
                    mNoText.setVisibility(View.VISIBLE);
                }
                // The index bar is hidden in search mode because its sections map only to
                // positions in the full list.
                mSideBar.setVisibility(View.GONE);
            } else {
                mNoText.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                // An empty query restores the full adapter and the index bar.
                mListView.setAdapter(adapter);
                mSideBar.setVisibility(View.VISIBLE);
            }
        }
    }
}

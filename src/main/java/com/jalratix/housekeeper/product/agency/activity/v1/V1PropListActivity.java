/*
 * Shows a property list whose fragment is chosen by the TAG_PROP_TYPE intent extra, with a toolbar
 * search field and a clear/speech icon wired to that fragment. initView reads the extras, builds
 * the custom toolbar, resets a stored filter flag and creates the fragment with any passed
 * keyword. appendEvents uses those fields, so it must run after initView: it checks a menu
 * permission for types 1, 3 and 5, finishing on denial, and otherwise registers listeners and adds
 * the fragment. Searches are launched through the fragment, and the fragment reports the resulting
 * keyword back through onGetKeyWord, which switches the icon mode.
 */
package com.jalratix.housekeeper.product.agency.activity.v1;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.PropSearchActivity;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.SysParamBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 房源列表
 */

public class V1PropListActivity extends AgencyActivity implements View.OnClickListener, V1AbsPropertyFragment.ResultListener {

    /**
     * Search field in the custom toolbar; holds either the current keyword or the hint text, and a
     * click opens PropSearchActivity.
     */
    private AppCompatTextView atv_proplist_search;

    private FrameLayout fl_prop_list;

    /**
     * Icon whose tag, "clear" or "speech", decides what a click on it does.
     */
    private ImageView img_proplist_title_clear;

    /**
     * Read from TAG_PROP_TYPE; picks the fragment class in initView and the permission check in
     * appendEvents.
     */
    private int propType;

    /**
     * Created in initView and added to fl_prop_list in appendEvents; every search, refresh and
     * filter action goes through it.
     */
    private V1AbsPropertyFragment fragment_propertyList;

    private SysParamBean sysBean;

    /**
     * Sent with both search launches; because they start from the fragment, the result is
     * delivered to the fragment's onActivityResult, not this activity's.
     */
    private static final int SEARCH_CONDITION_REQUSET_CODE = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.v1_activity_pulic_estlist;
    }

    @Override
    protected void initView() {
        // Bundle.getInt returns 0 when the key is absent, which falls through to the collection
        // fragment below.
        propType = getIntent().getExtras().getInt("TAG_PROP_TYPE");
        String keyWord = getIntent().getExtras().getString("TAG_PROP_KEYWORD");
        String keyWord_type = getIntent().getExtras().getString("TAG_PROP_KEYWORD_TYPE");

        setToolbar(R.id.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The toolbar's title is replaced by this custom view, so the search field and icon are
        // looked up inside it rather than in the activity layout.
        View toobarTitle = getLayoutInflater().inflate(R.layout.toolbar_proplist_title, null);
        getSupportActionBar().setCustomView(toobarTitle);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        atv_proplist_search = (AppCompatTextView) toobarTitle.findViewById(R.id.atv_proplist_search);
        img_proplist_title_clear = (ImageView) toobarTitle.findViewById(R.id.img_proplist_title_clear);

        fl_prop_list = (FrameLayout) findViewById(R.id.fl_prop_list);

        // Stored filter flag is reset to false each time the list opens.
        SprfUtil.setBoolean(this,"PROP_FILTER_STATUS_TAG",false);

        // Any type other than 1 or 3, including 5, gets the collection fragment.
        if (propType == 1) {

            //房源类型 : 所有房源
            fragment_propertyList = new V1PublicProperFragment();
        } else if (propType == 3) {

            //房源类型 : 我的分享
            fragment_propertyList = new V1MyContributeFragment();
        } else {

            //房源类型 : 我的收藏
            fragment_propertyList = new V1CollectionFragment();
        }
        fragment_propertyList.setPropType(propType);
        // The keyword type is passed only together with a keyword, and may itself be null.
        if (keyWord != null) {

            fragment_propertyList.setKeyWord(keyWord);
            fragment_propertyList.setKeyWord_type(keyWord_type);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_est_list, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The super result is ignored; this method returns true for every item, and only the
        // filter item is forwarded to the fragment.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.menu_filter) {

            fragment_propertyList.toFilter();
        }

        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        switch (v.getId()) {

            case R.id.img_proplist_title_clear:
                // The tag is set only by showClear and showSpeech. If neither has run before the
                // first click, the tag is null and the click opens speech search.
                if ("clear".equals(img_proplist_title_clear.getTag())) {
                    // Clearing restores the hint, drops keyword, keyword type and house number,
                    // reloads the list, then switches the icon so the next click opens speech
                    // search.
                    atv_proplist_search.setText(getResources().getString(R.string.proplist_search_hint));
                    fragment_propertyList.setKeyWord(null);
                    fragment_propertyList.setKeyWord_type(null);
                    fragment_propertyList.setHouseNum(null);
                    fragment_propertyList.downRefresh();
                    showSpeech();
                } else {

                    Intent speech = new Intent(this, PropSearchActivity.class);
                    // ISSPEECH set to true is the only difference from the plain search launch
                    // below.
                    speech.putExtra(PropSearchActivity.ISSPEECH, true);
                    fragment_propertyList.startActivityForResult(speech, SEARCH_CONDITION_REQUSET_CODE);
                }

                break;

            case R.id.atv_proplist_search:
                Intent intent = new Intent(this, PropSearchActivity.class);
                fragment_propertyList.startActivityForResult(intent, SEARCH_CONDITION_REQUSET_CODE);
                break;
        }
    }

    //listener
    @Override
    public void onGetKeyWord(String keyWord) {

        // Both null and empty keywords end up showing the hint and the speech icon.
        atv_proplist_search.setText(keyWord);
        if (!TextUtils.isEmpty(keyWord)) {

            showClear();

        } else {

            atv_proplist_search.setText(getResources().getString(R.string.proplist_search_hint));
            showSpeech();
        }
    }

    @Override
    protected void appendEvents() {

        // Types 1, 3 and 5 each need their own menu permission; on denial the early return keeps
        // listeners and the fragment from being attached.
        if (propType == 3 && !PermUserUtil.hasMenuPermisstion("Property.my-sharing")) {
            toast("抱歉，您没有相关权限！");
            finish();
            return;
        }

        if (propType == 1 && !PermUserUtil.hasMenuPermisstion("Property.war-zone")) {
            toast("抱歉，您没有相关权限！");
            finish();
            return;
        }

        if (propType == 5 && !PermUserUtil.hasMenuPermisstion("Property.my-favorite")) {
            toast("抱歉，您没有相关权限！");
            finish();
            return;
        }

        img_proplist_title_clear.setOnClickListener(this);
        atv_proplist_search.setOnClickListener(this);
        fragment_propertyList.setResultListener(this);
        // The fragment is attached only after every permission check has passed.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fl_prop_list, fragment_propertyList);
        ft.commit();
    }

    /**
     * Sets the tag value onClick tests for, together with the matching icon.
     */
    private void showClear() {
        img_proplist_title_clear.setTag("clear");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_clear);
    }

    private void showSpeech() {

        img_proplist_title_clear.setTag("speech");
        img_proplist_title_clear.setImageResource(R.drawable.ic_action_voice);
    }

}

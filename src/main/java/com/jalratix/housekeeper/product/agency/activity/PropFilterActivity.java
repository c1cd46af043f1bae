/*
 * Drives a "more filters" screen for property searches: it reads the current criteria from the
 * launching Intent, shows them as tag groups and range fields, and returns the edited criteria as
 * the activity result. initView binds the views and asks the presenter which optional sections to
 * show. appendEvents then reads the extras, hides the sale or rent range by trade type and, after
 * a 100 ms delay, builds one adapter per group from system parameters with the incoming values
 * preselected. Taps change adapter selections, the reset item clears them, and the confirm item
 * packs all seven selections and seven text fields into a result Intent under the same keys it
 * read.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.widget.FixGridView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.MoreFilterAdapter;
import com.jalratix.housekeeper.product.agency.adapter.MoreFilterFlowLayoutAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.widget.FlowLayout;
import com.jalratix.housekeeper.widget.TagFlowLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view as well as the item and tag click listener. getResponseListener
 * returns this, so the superclass must already implement ResponseListener, because this class does
 * not declare it.
 */
public class PropFilterActivity extends AgencyActivity implements AdapterView.OnItemClickListener,
        TagFlowLayout.OnTagClickListener, IPropFilterView {
    /**
     * Extra keys used in both directions: appendEvents reads them from the launching Intent and
     * submit writes them into the result Intent. The seven group keys carry string lists, and the
     * range and numbering keys carry single strings.
     */
    public static final String ROOM_TYPE = "ROOM_TYPE";
    public static final String PROP_STATUS = "PROP_STATUS";
    public static final String PROP_SITUATION = "PROP_SITUATION";
    public static final String DIRECTION = "DIRECTION";
    public static final String PROP_TAG = "PROP_TAG";
    public static final String BUILDING_TYPE = "BUILDING_TYPE";
    public static final String PROP_LEVEL = "PROP_LEVEL";
    public static final String PROP_NUMBERING = "PROP_NUMBERING";
    public static final String IS_CREDENTIALS = "IS_CREDENTIALS";// 已有四证
    public static final String SQUARE_FROM = "SQUARE_FROM";
    public static final String SQUARE_TO = "SQUARE_TO";
    public static final String SALE_FROM = "SALE_FROM";
    public static final String SALE_TO = "SALE_TO";
    public static final String RENT_FROM = "RENT_FROM";
    public static final String RENT_TO = "RENT_TO";

    /**
     * Read as an int with default -1. Only the values 4 and 5 hide a range block, so a missing
     * extra leaves both the sale and the rent fields visible.
     */
    public static final String TRADETYPE = "TradeType";
    /**
     * 是否已登记委托（深圳）
     */
    public static final String HASREGISTERTRUSTS_SZ = "4310c009-88bd-4c0d-a97b-5d2eca2a3b65";
    public static final String HASREGISTERTRUSTS = "HASREGISTERTRUSTS";
    /**
     * 是否有视频
     */
    public static final String IS_VIDEO = "91fa2b53-3ddc-40c6-8784-609f1b40f97e";
    /**
     * 委托试客
     */
    public static final String ENTRUSTED_TRIAL = "Entrusted_Trial";

    public static final String SELECT_LABEL = "SELECT_LABEL";

    private LinearLayout ll_content_root;

    /**
     * Each of these six flow layouts is paired with one MoreFilterFlowLayoutAdapter and gets its
     * own anonymous tag listener in appendEvents. The level grid below uses a MoreFilterAdapter
     * and routes its taps through onItemClick instead.
     */
    private TagFlowLayout gv_morefilter_room_type, gv_morefilter_prop_status, gv_morefilter_prop_situation,
            gv_morefilter_direction,
            gv_morefilter_prop_tag, gv_morefilter_building_type;
    private FixGridView gv_morefilter_prop_level;

    private LinearLayout ll_morefilter_prop_level,
            ll_morefilter_prop_number; // 是否
    // 显示楼盘等级 楼盘编号

    private AppCompatEditText aet_morefilter_building_square_from, aet_morefilter_building_square_to,
            aet_morefilter_sale_from, aet_morefilter_sale_to, aet_morefilter_rent_from, aet_morefilter_rent_to, aet_morefilter_prop_number;
    private AppCompatTextView atv_square_meterOrfoot;
    private LinearLayout ll_rent_area;
    private LinearLayout ll_sale_area;

    /**
     * Built in initView with this activity as both context and view. It decides level and
     * numbering visibility, the area unit text, the level and tag item lists, and whether the
     * default status is applied.
     */
    private AbsPropFilterPresenter propFilterPresenter;
    /**
     * adapter
     */

    private MoreFilterFlowLayoutAdapter roomTypeAdapter,
            propStatusAdapter, propSituationAdapter, directionAdapter,
            propTagAdapter,
            buildingTypeAdapter;
    private MoreFilterAdapter propLevelAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_est_filter;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("更多筛选",true);// 筛选


        propFilterPresenter = (AbsPropFilterPresenter) PresenterCreator.create(this, this, AbsPropFilterPresenter.class);
        ll_content_root = (LinearLayout) findViewById(R.id.ll_content_root);

        gv_morefilter_room_type = (TagFlowLayout) findViewById(R.id.gv_morefilter_room_type);
        gv_morefilter_prop_status = (TagFlowLayout) findViewById(R.id.gv_morefilter_prop_status);
        gv_morefilter_prop_situation = (TagFlowLayout) findViewById(R.id.gv_morefilter_prop_situation);
        gv_morefilter_direction = (TagFlowLayout) findViewById(R.id.gv_morefilter_direction);
        gv_morefilter_prop_tag = (TagFlowLayout) findViewById(R.id.gv_morefilter_prop_tag);
        gv_morefilter_building_type = (TagFlowLayout) findViewById(R.id.gv_morefilter_building_type);
        gv_morefilter_prop_level = (FixGridView) findViewById(R.id.gv_morefilter_prop_level);
        ll_morefilter_prop_level = (LinearLayout) findViewById(R.id.ll_morefilter_prop_level);
        ll_morefilter_prop_number = (LinearLayout) findViewById(R.id.ll_morefilter_prop_number);
        if (!propFilterPresenter.canShowPropLevel()) {
            ll_morefilter_prop_level.setVisibility(View.GONE);
        }
        // 是否显示楼盘编号
        if (propFilterPresenter.isPropNumberSearch()) {
            ll_morefilter_prop_number.setVisibility(View.VISIBLE);
        }

        // 面积等
        aet_morefilter_building_square_from = (AppCompatEditText) findViewById(R.id.aet_morefilter_building_square_from);
        aet_morefilter_building_square_to = (AppCompatEditText) findViewById(R.id.aet_morefilter_building_square_to);
        aet_morefilter_sale_from = (AppCompatEditText) findViewById(R.id.aet_morefilter_sale_from);
        aet_morefilter_sale_to = (AppCompatEditText) findViewById(R.id.aet_morefilter_sale_to);
        aet_morefilter_rent_from = (AppCompatEditText) findViewById(R.id.aet_morefilter_rent_from);
        aet_morefilter_rent_to = (AppCompatEditText) findViewById(R.id.aet_morefilter_rent_to);
        atv_square_meterOrfoot = (AppCompatTextView) findViewById(R.id.atv_square_meterOrfoot);
        aet_morefilter_prop_number = (AppCompatEditText) findViewById(R.id.aet_morefilter_prop_number);
        // The unit label beside the area range comes from the presenter, so the same fields accept
        // either unit.
        atv_square_meterOrfoot.setText(propFilterPresenter.getSquareMeterOrfoot());

        // 隐藏面积
        ll_sale_area = (LinearLayout) findViewById(R.id.ll_sale_area);
        ll_rent_area = (LinearLayout) findViewById(R.id.ll_rent_area);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more_filter, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.menu_reset:
                reset();
                break;
            case R.id.menu_confirm:
                submit();
                break;
        }
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    @Override
    protected void appendEvents() {
        long t0 = System.currentTimeMillis();

        // 获取传过来的筛选条件
        Intent data = getIntent();

        // For example, a value of 4 hides the sale block so only rent bounds can be entered, and 5
        // hides the rent block.
        int tradeType = data.getIntExtra(TRADETYPE, -1);// 根据交易类型判断是否显示租盘 售盘

        // Each list except the status list is null when its extra is absent; these lists are
        // handed to the adapters below as their initial selection.
        ArrayList<String> filter_roomtype = data.getStringArrayListExtra(ROOM_TYPE);
        ArrayList<String> propStatusExtra = data.getStringArrayListExtra(PROP_STATUS);
        // Replaced with an empty list when absent so the runnable can append the default status
        // value to it. It is declared final because the anonymous Runnable captures it.
        final ArrayList<String> filter_propstatus = propStatusExtra != null ? propStatusExtra
                : new ArrayList<String>();
        ArrayList<String> filter_propsituation = data.getStringArrayListExtra(PROP_SITUATION);
        ArrayList<String> filter_direction = data.getStringArrayListExtra(DIRECTION);
        ArrayList<String> filter_proptag = data.getStringArrayListExtra(PROP_TAG);
        ArrayList<String> filter_buildingtype = data.getStringArrayListExtra(BUILDING_TYPE);
        ArrayList<String> filter_leveltype = data.getStringArrayListExtra(PROP_LEVEL);

        // These may be null. TextView.setText treats null as empty text, so absent bounds show as
        // blank fields in the runnable.
        String filter_squarefrom = data.getStringExtra(SQUARE_FROM);
        String filter_squareto = data.getStringExtra(SQUARE_TO);
        String filter_salefrom = data.getStringExtra(SALE_FROM);
        String filter_saleto = data.getStringExtra(SALE_TO);
        String filter_rentfrom = data.getStringExtra(RENT_FROM);
        String filter_rentto = data.getStringExtra(RENT_TO);
        String filter_numberNo = data.getStringExtra(PROP_NUMBERING);

        long t1 = System.currentTimeMillis();

        switch (tradeType) {
            case 4: // 出租
                ll_sale_area.setVisibility(View.GONE);
                break;
            case 5: // 出售
                ll_rent_area.setVisibility(View.GONE);
                break;
        }

        // Each group's listener passes the tapped position to its own adapter's addSelect and
        // redraws with notifyDataChanged. The adapter field is read at tap time, so it refers to
        // the adapter created by the runnable. Returning true marks the tap as handled.
        gv_morefilter_room_type.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                roomTypeAdapter.addSelect(position);
                roomTypeAdapter.notifyDataChanged();
                return true;
            }
        });

        gv_morefilter_prop_status.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                propStatusAdapter.addSelect(position);
                propStatusAdapter.notifyDataChanged();
                return true;
            }
        });

        gv_morefilter_prop_situation.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                propSituationAdapter.addSelect(position);
                propSituationAdapter.notifyDataChanged();
                return true;
            }
        });

        gv_morefilter_direction.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                directionAdapter.addSelect(position);
                directionAdapter.notifyDataChanged();
                return true;
            }
        });

        gv_morefilter_prop_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                propTagAdapter.addSelect(position);
                propTagAdapter.notifyDataChanged();
                return true;
            }
        });

        gv_morefilter_building_type.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                buildingTypeAdapter.addSelect(position);
                buildingTypeAdapter.notifyDataChanged();
                return true;
            }
        });

        gv_morefilter_prop_level.setOnItemClickListener(this);
        // loading对话框
        ll_content_root.setVisibility(View.GONE);
        loadingDialog();

        // The Handler binds to the looper of the thread calling appendEvents and runs the body 100
        // ms later on that same thread, which is where the views are touched.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // 设置数据 要先设置之后再设置选中 不然选中无效
                SysParamModel entity_roomType = AgencySysParamUtil.getSysParamByTypeId(PropFilterActivity.this,
                        25);
                SysParamModel entity_propStatus = AgencySysParamUtil.getSysParamByTypeId(PropFilterActivity.this,
                        75);
                SysParamModel entity_propSituation = AgencySysParamUtil.getSysParamByTypeId(PropFilterActivity.this,
                        24);
                SysParamModel entity_direction = AgencySysParamUtil.getSysParamByTypeId(PropFilterActivity.this,
                        8);
                SysParamModel entity_propTag = AgencySysParamUtil.getSysParamByTypeId(PropFilterActivity.this,
                        27);
                SysParamModel entity_buildingType = AgencySysParamUtil.getSysParamByTypeId(PropFilterActivity.this,
                        4);

                List<SelectItemDto> levelData = propFilterPresenter.getPropLevelList();
                List<SelectItemDto> propTagList = propFilterPresenter.getPropTagList(entity_propTag);

                List<SelectItemDto> items = entity_propStatus.getItems();
                // A missing preference counts as true. The default status is therefore added only
                // when the presenter's isSelectEffective is true and the stored flag has not been
                // set to false.
                boolean tag = SprfUtil.getBoolean(PropFilterActivity.this, "PROP_FILTER_STATUS_TAG", true);
                if (propFilterPresenter.isSelectEffective() && tag) {// 默认选中“有效”状态
                    // The loop does not stop at the first match, so the value of every item whose
                    // text equals the status label is appended.
                    for (SelectItemDto model : items) {
                        if (model.getItemText().equals("有效")) {
                            // The list is empty if the caller sent no PROP_STATUS extra; if the
                            // value is already present it gets added a second time.
                            filter_propstatus.add(model.getItemValue()); // 添加选中状态
                        }
                    }
                }
                // Each adapter receives its full item list together with the incoming values as
                // its initial selection. The situation and level adapters get false as the first
                // argument, while the other five get true.
                roomTypeAdapter = new MoreFilterFlowLayoutAdapter<>(true, entity_roomType.getItems(), filter_roomtype);
                propStatusAdapter = new MoreFilterFlowLayoutAdapter<>(true, entity_propStatus.getItems(),
                        filter_propstatus);
                propSituationAdapter = new MoreFilterFlowLayoutAdapter<>(false, entity_propSituation.getItems(),
                        filter_propsituation);
                directionAdapter = new MoreFilterFlowLayoutAdapter<>(true, entity_direction.getItems(),
                        filter_direction);
                propTagAdapter = new MoreFilterFlowLayoutAdapter<>(true, propTagList, filter_proptag);
                buildingTypeAdapter = new MoreFilterFlowLayoutAdapter<>(true, entity_buildingType.getItems(),
                        filter_buildingtype);
                propLevelAdapter = new MoreFilterAdapter(false, levelData, filter_leveltype);

                // Adapters are attached only after they exist with their selections in place,
                // which the comment above this block requires for the preselection to show.
                gv_morefilter_room_type.setAdapter(roomTypeAdapter);
                gv_morefilter_prop_status.setAdapter(propStatusAdapter);
                gv_morefilter_prop_situation.setAdapter(propSituationAdapter);
                gv_morefilter_direction.setAdapter(directionAdapter);
                gv_morefilter_prop_tag.setAdapter(propTagAdapter);
                gv_morefilter_building_type.setAdapter(buildingTypeAdapter);
                gv_morefilter_prop_level.setAdapter(propLevelAdapter);

                // 赋值
                aet_morefilter_building_square_from.setText(filter_squarefrom);
                aet_morefilter_building_square_to.setText(filter_squareto);
                aet_morefilter_sale_from.setText(filter_salefrom);
                aet_morefilter_sale_to.setText(filter_saleto);
                aet_morefilter_rent_from.setText(filter_rentfrom);
                aet_morefilter_rent_to.setText(filter_rentto);
                aet_morefilter_prop_number.setText(filter_numberNo);

                // Revealing the content and cancelling the dialog come last so the user never sees
                // groups without their adapters.
                ll_content_root.setVisibility(View.VISIBLE);
                cancelLoadingDialog();
            }
        }, 100);

    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        onblur();
        if (parent.getId() == R.id.gv_morefilter_prop_level) {
            propLevelAdapter.addSelect(position);
            propLevelAdapter.notifyDataSetChanged();
        }
    }



    /**
     * 重置
     */
    private void reset() {
        // 清空所有数据
        roomTypeAdapter.clearSelected();
        propStatusAdapter.clearSelected();
        propSituationAdapter.clearSelected();
        directionAdapter.clearSelected();
        propTagAdapter.clearSelected();
        buildingTypeAdapter.clearSelected();
        propLevelAdapter.clearSelected();

        roomTypeAdapter.notifyDataChanged();
        propStatusAdapter.notifyDataChanged();
        propSituationAdapter.notifyDataChanged();
        directionAdapter.notifyDataChanged();
        propTagAdapter.notifyDataChanged();
        buildingTypeAdapter.notifyDataChanged();
        propLevelAdapter.notifyDataSetChanged();

        // The trade type visibility is left as it is; only the text in the seven fields is
        // emptied.
        aet_morefilter_building_square_from.setText("");
        aet_morefilter_building_square_to.setText("");
        aet_morefilter_sale_from.setText("");
        aet_morefilter_sale_to.setText("");
        aet_morefilter_rent_from.setText("");
        aet_morefilter_rent_to.setText("");
        aet_morefilter_prop_number.setText("");
    }

    /**
     * 提交 关闭
     */
    private void submit() {
        // Each list holds whatever getCheckItemCollections returns for that group and is stored
        // under the same key appendEvents read it from.
        ArrayList<String> roomType = roomTypeAdapter.getCheckItemCollections();
        ArrayList<String> propStatus = propStatusAdapter.getCheckItemCollections();
        ArrayList<String> propSituation = propSituationAdapter.getCheckItemCollections();
        ArrayList<String> direction = directionAdapter.getCheckItemCollections();
        ArrayList<String> propTag = propTagAdapter.getCheckItemCollections();
        ArrayList<String> buildingType = buildingTypeAdapter.getCheckItemCollections();
        ArrayList<String> levelType = propLevelAdapter.getCheckItemCollections();
        Intent intent = new Intent();
        intent.putStringArrayListExtra(ROOM_TYPE, roomType);
        intent.putStringArrayListExtra(PROP_STATUS, propStatus);
        intent.putStringArrayListExtra(PROP_SITUATION, propSituation);
        intent.putStringArrayListExtra(DIRECTION, direction);
        intent.putStringArrayListExtra(PROP_TAG, propTag);
        intent.putStringArrayListExtra(BUILDING_TYPE, buildingType);
        intent.putStringArrayListExtra(PROP_LEVEL, levelType);
        // The text is trimmed before the emptiness check, so a field holding only spaces counts as
        // empty. For example, " 120 " is sent as "120", while "   " becomes "" and then null.
        String squareFrom = aet_morefilter_building_square_from.getText().toString().trim();
        String squareTo = aet_morefilter_building_square_to.getText().toString().trim();
        String saleFrom = aet_morefilter_sale_from.getText().toString().trim();
        String saleTo = aet_morefilter_sale_to.getText().toString().trim();
        String rentFrom = aet_morefilter_rent_from.getText().toString().trim();
        String rentTo = aet_morefilter_rent_to.getText().toString().trim();
        String propNumbering = aet_morefilter_prop_number.getText().toString().trim();

        // Empty bounds are sent as null rather than an empty string, so a caller reading them with
        // getStringExtra gets null both for a blank field and for a missing key.
        if (TextUtils.isEmpty(squareFrom)) {
            squareFrom = null;
        }
        if (TextUtils.isEmpty(squareTo)) {
            squareTo = null;
        }
        if (TextUtils.isEmpty(saleFrom)) {
            saleFrom = null;
        }
        if (TextUtils.isEmpty(saleTo)) {
            saleTo = null;
        }
        if (TextUtils.isEmpty(rentFrom)) {
            rentFrom = null;
        }
        if (TextUtils.isEmpty(rentTo)) {
            rentTo = null;
        }
        if (TextUtils.isEmpty(propNumbering)) {
            propNumbering = null;
        }
        intent.putExtra(SQUARE_FROM, squareFrom);
        intent.putExtra(SQUARE_TO, squareTo);
        intent.putExtra(SALE_FROM, saleFrom);
        intent.putExtra(SALE_TO, saleTo);
        intent.putExtra(RENT_FROM, rentFrom);
        intent.putExtra(RENT_TO, rentTo);
        intent.putExtra(PROP_NUMBERING, propNumbering);

        propLevelAdapter.getCheckItemLabels();

        // The result reaches the launching activity with RESULT_OK, and finish closes this screen
        // right after.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 输入框移除焦点
     */
    private void onblur() {
        // Clearing focus here runs before a grid selection changes, which takes the cursor out of
        // the six range fields.
        aet_morefilter_building_square_from.clearFocus();
        aet_morefilter_building_square_to.clearFocus();
        aet_morefilter_sale_from.clearFocus();
        aet_morefilter_sale_to.clearFocus();
        aet_morefilter_rent_from.clearFocus();
        aet_morefilter_rent_to.clearFocus();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (view.getId() == R.id.gv_morefilter_room_type) {
            roomTypeAdapter.addSelect(position);
            roomTypeAdapter.notifyDataChanged();
        }
        return false;
    }
}

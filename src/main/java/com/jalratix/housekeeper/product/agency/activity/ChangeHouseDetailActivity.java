/*
 * Loads one property's editable details with PropDetailEditApi once the events are attached, fills
 * the form from the returned PropDetailEditBean, and sends the edited values back with
 * EditPropInfoApi from the commit menu item. Both requests go through aRequest with this activity
 * as listener, so response() tells them apart by the type of bean it receives. The presenter
 * judges the two edit rights from the loaded bean. Those rights decide which inputs are enabled
 * and whether the commit item is offered. Direction and usage are kept as item key ids apart from
 * their shown text, and only the ids are sent.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.EditPropInfoApi;
import com.jalratix.housekeeper.product.agency.api.PropDetailEditApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.PropDetailEditBean;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.TrustTypeEnum;
import com.jalratix.housekeeper.product.agency.constant.AgencySysParamType;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsChangeHouseDetailPresenter;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.views.IChangeHouseDetailView;
import com.jalratix.housekeeper.utils.PresenterCreator;

import java.util.List;

/**
 * 房源编辑
 * Edits the basic facts (areas, direction, usage) and the asking prices of one property (extras
 * "TAG_KEYID" and the trust type "TAG_PROP_TYPE"). Each group is editable only with the matching
 * right; the areas stay read-only while the property's area is locked. On a successful save the
 * result is RESULT_OK and the screen closes.
 */
public class ChangeHouseDetailActivity extends AgencyActivity implements IChangeHouseDetailView {

    /**
     * Created in initView through PresenterCreator; it judges the edit rights of the loaded bean.
     */
    private AbsChangeHouseDetailPresenter presenter;

    /**
     * Key id read once in initView and used by both the load request and the save request.
     */
    private String keyId;
    private int trustType;
    /**
     * Null until the load response arrives; setEditable, the options menu and commit all depend on
     * it being set.
     */
    private PropDetailEditBean propDetailEditBean;

    private LinearLayout ll_change_house_sale;
    private LinearLayout ll_change_house_rent;
    private AppCompatEditText aet_change_house_sale_price;
    private AppCompatEditText aet_change_house_rent_price;
    private AppCompatEditText aet_change_house_square;
    private AppCompatEditText aet_change_house_square_use;
    private AppCompatTextView atv_change_house_direction;
    private AppCompatTextView atv_change_house_usage;

    /**
     * Values of the chosen direction and usage items, not their text: filled from the bean,
     * replaced by the picker dialog and sent on save.
     */
    private String houseDirectionKeyId;
    private String propertyUsageKeyId;

    /**
     * Set only in showDetail; both stay false before the load, which keeps the commit item hidden.
     */
    private boolean canModifyBase;
    private boolean canModifyTrans;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_house_detail;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("编辑房源", true);
        keyId = getIntent().getStringExtra("TAG_KEYID");
        // A missing type extra gives 0, which then decides the section visibility through isSale
        // and isRent.
        trustType = getIntent().getIntExtra("TAG_PROP_TYPE", 0);
        presenter = PresenterCreator.create(this, this, AbsChangeHouseDetailPresenter.class);

        ll_change_house_sale = (LinearLayout) findViewById(R.id.ll_change_house_sale);
        ll_change_house_rent = (LinearLayout) findViewById(R.id.ll_change_house_rent);
        aet_change_house_sale_price = (AppCompatEditText) findViewById(R.id.aet_change_house_sale_price);
        aet_change_house_rent_price = (AppCompatEditText) findViewById(R.id.aet_change_house_rent_price);
        aet_change_house_square = (AppCompatEditText) findViewById(R.id.aet_change_house_square);
        aet_change_house_square_use = (AppCompatEditText) findViewById(R.id.aet_change_house_square_use);
        atv_change_house_direction = (AppCompatTextView) findViewById(R.id.atv_change_house_direction);
        atv_change_house_usage = (AppCompatTextView) findViewById(R.id.atv_change_house_usage);

        // The sale price belongs to sale trusts and the rent price to rent trusts; a combined trust
        // shows both.
        ll_change_house_sale.setVisibility(isSale(trustType) ? View.VISIBLE : View.GONE);
        ll_change_house_rent.setVisibility(isRent(trustType) ? View.VISIBLE : View.GONE);
        // Every input starts disabled, so nothing can be edited before the rights are known from
        // the load response.
        setEditable(false, false);
    }

    @Override
    protected void appendEvents() {
        atv_change_house_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog(AgencySysParamType.DIRECTION, atv_change_house_direction);
            }
        });
        atv_change_house_usage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog(AgencySysParamType.PROP_USETYPE, atv_change_house_usage);
            }
        });

        // The detail load starts after both pickers are wired, and the loading dialog covers it
        // until response() runs.
        PropDetailEditApi api = new PropDetailEditApi(this, this);
        api.setKeyId(keyId);
        aRequest(api);
        loadingDialog();
    }

    /**
     * True for a sale trust and for each of the three combined types; e.g. RENT gives false here,
     * so the sale-price row is hidden.
     */
    private static boolean isSale(int type) {
        return type == TrustTypeEnum.SALE || type == TrustTypeEnum.BOTH
                || type == TrustTypeEnum.RENTBOTH || type == TrustTypeEnum.SALEBOTH;
    }

    private static boolean isRent(int type) {
        return type == TrustTypeEnum.RENT || type == TrustTypeEnum.BOTH
                || type == TrustTypeEnum.RENTBOTH || type == TrustTypeEnum.SALEBOTH;
    }

    /**
     * Basic facts follow the base-information right, prices the transaction-information right; a
     * locked area is never editable.
     */
    private void setEditable(boolean base, boolean trans) {
        // Before the load the bean is null, so only the base right counts; once loaded, a locked
        // square disables both area fields even with the base right.
        boolean squareEditable = base && (propDetailEditBean == null || !propDetailEditBean.isLockSquare());
        aet_change_house_square.setEnabled(squareEditable);
        aet_change_house_square_use.setEnabled(squareEditable);
        atv_change_house_direction.setEnabled(base);
        atv_change_house_usage.setEnabled(base);
        aet_change_house_sale_price.setEnabled(trans);
        aet_change_house_rent_price.setEnabled(trans);
    }

    /**
     * Lists the valid items of a system parameter type; the picked item's value is kept in the
     * matching key id and its text shown in the view.
     */
    private void showSelectDialog(final int paramType, final AppCompatTextView target) {
        // Only the valid items, sorted by AgencySysParamUtil, are offered, so a clicked index
        // refers to this filtered list and not to the raw parameter items.
        final List<SelectItemDto> items = AgencySysParamUtil.selectItemDtoSortValid(
                AgencySysParamUtil.getSysParamByTypeId(this, paramType).getItems());
        String[] texts = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            texts[i] = items.get(i).getItemText();
        }
        new AlertDialog.Builder(this).setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes items directly, since texts was built from items in the same
                // order.
                SelectItemDto item = items.get(which);
                target.setText(item.getItemText());
                // Any type other than DIRECTION is taken as usage, so this dialog serves just
                // these two pickers.
                if (paramType == AgencySysParamType.DIRECTION) {
                    houseDirectionKeyId = item.getItemValue();
                } else {
                    propertyUsageKeyId = item.getItemValue();
                }
            }
        }).show();
    }

    /**
     * Text of the item of a system parameter type whose value is keyId, or "" when none matches.
     */
    private String getSysParamText(int paramType, String keyId) {
        // A missing key id shows an empty label instead of failing on equals.
        if (keyId == null) {
            return "";
        }
        // All items are searched, not only the valid ones the picker lists, so a stored value that
        // is no longer offered still shows its text.
        for (SelectItemDto item : AgencySysParamUtil.getSysParamByTypeId(this, paramType).getItems()) {
            if (keyId.equals(item.getItemValue())) {
                return item.getItemText();
            }
        }
        return "";
    }

    private void showDetail(PropDetailEditBean bean) {
        // The bean is stored before setEditable runs so that the square lock can be read from it.
        propDetailEditBean = bean;
        houseDirectionKeyId = bean.getHouseDirectionKeyId();
        propertyUsageKeyId = bean.getPropertyUsageKeyId();
        aet_change_house_sale_price.setText(bean.getSalePrice());
        aet_change_house_rent_price.setText(bean.getRentPrice());
        aet_change_house_square.setText(bean.getSquare());
        aet_change_house_square_use.setText(bean.getSquareUse());
        atv_change_house_direction.setText(getSysParamText(AgencySysParamType.DIRECTION, houseDirectionKeyId));
        atv_change_house_usage.setText(getSysParamText(AgencySysParamType.PROP_USETYPE, propertyUsageKeyId));

        // The rights are read after the fields are filled and then applied; e.g. base false and
        // trans true leaves only the two price fields enabled.
        canModifyBase = presenter.canMidifyBaseInfo(bean);
        canModifyTrans = presenter.canModifyTransInfo(bean);
        setEditable(canModifyBase, canModifyTrans);
        if (!canModifyBase && !canModifyTrans) {
            toast("您无权限编辑该房源");
        }
        // Rebuilds the menu so onCreateOptionsMenu can now add the commit item.
        invalidateOptionsMenu();
    }

    private void commit() {
        EditPropInfoApi api = new EditPropInfoApi(this, this);
        api.setKeyId(keyId);
        api.setTrustType(trustType);
        // Every field is sent trimmed whether or not it is visible or enabled, so a hidden or
        // disabled field goes back with the text the load put in it.
        api.setSquare(aet_change_house_square.getText().toString().trim());
        api.setSquareUse(aet_change_house_square_use.getText().toString().trim());
        api.setSalePrice(aet_change_house_sale_price.getText().toString().trim());
        api.setRentPrice(aet_change_house_rent_price.getText().toString().trim());
        api.setHouseDirectionKeyId(houseDirectionKeyId);
        api.setPropertyUsageKeyId(propertyUsageKeyId);
        // The property right nature is not edited here; the loaded value is sent back as is, which
        // needs the bean, and the menu guard ensures it is loaded.
        api.setPropertyRightNatureKeyId(propDetailEditBean.getPropertyRightNatureKeyId());
        api.setMobileRequest(true);
        aRequest(api);
        loadingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Offered once the details are loaded and the user may change at least one group.
        if (propDetailEditBean != null && (canModifyBase || canModifyTrans)) {
            getMenuInflater().inflate(R.menu.menu_commit, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_commit) {
            commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
        // The base class handles the response first; a response that fails this check neither
        // fills the form nor closes the screen.
        if (!checkResponseData(obj)) {
            return;
        }
        // The load result is tested first; any other AgencyBean is treated as the result of the
        // save.
        if (obj instanceof PropDetailEditBean) {
            showDetail((PropDetailEditBean) obj);
        } else if (obj instanceof AgencyBean) {
            toast("修改成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Context and listener for the presenter are both this activity.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }
}

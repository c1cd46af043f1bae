/*
 * Loads one property's editable facts into input and picker widgets and sends the edited values
 * back. appendEvents reads the intent extras, asks the presenter for the two edit rights and
 * starts the detail request. response() hands the loaded V2EditHouseBean to showDetail, which
 * fills the widgets, locks the fields the rights forbid and rebuilds the menu. The commit item
 * appears only once that bean is stored and at least one right holds, so commit() can fall back on
 * the stored house type. A later AgencyBean answer ends the screen.
 */
package com.jalratix.housekeeper.product.agency.activity.v2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.v1.DataFactory;
import com.jalratix.housekeeper.product.agency.api.V2EditHouseApi;
import com.jalratix.housekeeper.product.agency.api.V2EditHouseCommitApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.PropDetailEditBean;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.jalratix.housekeeper.product.agency.bean.TrustTypeEnum;
import com.jalratix.housekeeper.product.agency.bean.V2EditHouseBean;
import com.jalratix.housekeeper.product.agency.bean.V2EditHouseReqBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsChangeHouseDetailPresenter;
import com.jalratix.housekeeper.product.agency.views.IChangeHouseDetailView;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.widget.HouseAttrWidget;
import com.jalratix.housekeeper.widget.V2HouseTypeWidget;
import com.jalratix.housekeeper.widget.V2SingleSelectItemWidget;
import com.jalratix.housekeeper.widget.v2InputItemWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑房源（新版）
 * Loads the editable facts of one property (extra "TAG_KEYID") and saves them with the trust type
 * passed as text in "TAG_PROPERTY_TYPE". The responsible person "ChiefKeyId" and department
 * "TraderDepartmentKeyId" passed by the detail screen decide, through the edit rights, whether the
 * basic facts and the prices may be changed. On a successful save the result is RESULT_OK.
 */
public class V2EditHouseActivity extends AgencyActivity implements IChangeHouseDetailView {

    /**
     * Created in appendEvents; here it only decides the two edit rights.
     */
    private AbsChangeHouseDetailPresenter presenter;

    private String mKeyId;
    private int mTrustType;
    /**
     * Null until the detail arrives; onCreateOptionsMenu relies on this to hide the commit item
     * before then.
     */
    private V2EditHouseBean mEditHouseBean;
    /**
     * Base-information right: building area, usable area, orientation, house type and attributes.
     */
    private boolean mCanModifyBase;
    /**
     * Transaction right: sale and rent prices and both assessments.
     */
    private boolean mCanModifyTrans;

    private v2InputItemWidget mSalePrice;
    private v2InputItemWidget mRentPrice;
    private v2InputItemWidget mSquare;
    private v2InputItemWidget mSquareUse;
    private v2InputItemWidget mPropertyAssess;
    private v2InputItemWidget mPropertySaleAssess;
    private V2SingleSelectItemWidget mTowards;
    private V2HouseTypeWidget mHouseType;
    private HouseAttrWidget mHouseAttr;

    @Override
    protected int setLayoutId() {
        return R.layout.v2_act_edit_house;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("编辑房源", true);
        mSalePrice = (v2InputItemWidget) findViewById(R.id.sale_price);
        mRentPrice = (v2InputItemWidget) findViewById(R.id.rent_price);
        mSquare = (v2InputItemWidget) findViewById(R.id.square);
        mSquareUse = (v2InputItemWidget) findViewById(R.id.square_use);
        mPropertyAssess = (v2InputItemWidget) findViewById(R.id.property_assess);
        mPropertySaleAssess = (v2InputItemWidget) findViewById(R.id.property_sale_assess);
        mTowards = (V2SingleSelectItemWidget) findViewById(R.id.towards);
        mHouseType = (V2HouseTypeWidget) findViewById(R.id.house_type);
        mHouseAttr = (HouseAttrWidget) findViewById(R.id.house_attr);

        // Each input row gets its title and unit here; the two assessments have no unit.
        setTitles(mSalePrice, "售价", "万");
        setTitles(mRentPrice, "租价", "元/月");
        setTitles(mSquare, "建筑面积", "㎡");
        setTitles(mSquareUse, "使用面积", "㎡");
        setTitles(mPropertyAssess, "房源评估", "");
        setTitles(mPropertySaleAssess, "出售评估", "");
        ((TextView) mTowards.findViewById(R.id.text)).setText("朝向");
        ((TextView) mHouseType.findViewById(R.id.text)).setText("户型");
        ((TextView) mHouseAttr.findViewById(R.id.text)).setText("户型属性");
    }

    /**
     * Writes the title into the widget's text label and the unit into its text2 label.
     */
    private void setTitles(View widget, String title, String unit) {
        ((TextView) widget.findViewById(R.id.text)).setText(title);
        ((TextView) widget.findViewById(R.id.text2)).setText(unit);
    }

    @Override
    protected void appendEvents() {
        mKeyId = getIntent().getStringExtra("TAG_KEYID");
        // Parsed once here; it picks which price rows are visible and is sent unchanged with the
        // save.
        mTrustType = Integer.parseInt(getIntent().getStringExtra("TAG_PROPERTY_TYPE"));
        presenter = PresenterCreator.create(this, this, AbsChangeHouseDetailPresenter.class);

        // The rights are checked against the person and department the detail screen passed.
        PropDetailEditBean owner = new PropDetailEditBean();
        owner.setPropertyChiefKeyId(getIntent().getStringExtra("ChiefKeyId"));
        owner.setPropertyChiefDepartmentKeyId(getIntent().getStringExtra("TraderDepartmentKeyId"));
        // Both rights are known before the request starts, so showDetail can apply them whenever
        // the answer comes.
        mCanModifyBase = presenter.canMidifyBaseInfo(owner);
        mCanModifyTrans = presenter.canModifyTransInfo(owner);

        // The sale price belongs to sale trusts and the rent price to rent trusts; a combined trust
        // shows both.
        mSalePrice.setVisibility(isSale(mTrustType) ? View.VISIBLE : View.GONE);
        mRentPrice.setVisibility(isRent(mTrustType) ? View.VISIBLE : View.GONE);
        mSalePrice.numberLimit(1);
        mRentPrice.numberLimit(1);
        mSquare.numberLimit(1);
        mSquareUse.numberLimit(1);
        mPropertyAssess.numberLimit(1);
        mPropertySaleAssess.numberLimit(1);
        // The picker lists are set before the detail request, so showDetail can match the loaded
        // values against them.
        mTowards.setData(DataFactory.towardsData(this));
        mHouseType.setShiData(DataFactory.howRoomData(this));
        mHouseType.setTingData(DataFactory.howSittingRoomData(this));
        mHouseType.setWeiData(DataFactory.howToiletData(this));
        mHouseType.setYangTaiData(DataFactory.howBalconyData(this));

        // The answer comes back through response(), since this activity is the request's listener.
        V2EditHouseApi api = new V2EditHouseApi(this, this);
        api.setKeyId(mKeyId);
        aRequest(api);
        loadingDialog();
    }

    /**
     * True for SALE and the three combined types; RENT alone gives false.
     */
    private static boolean isSale(int type) {
        return type == TrustTypeEnum.SALE || type == TrustTypeEnum.BOTH
                || type == TrustTypeEnum.RENTBOTH || type == TrustTypeEnum.SALEBOTH;
    }

    /**
     * True for RENT and the three combined types; SALE alone gives false.
     */
    private static boolean isRent(int type) {
        return type == TrustTypeEnum.RENT || type == TrustTypeEnum.BOTH
                || type == TrustTypeEnum.RENTBOTH || type == TrustTypeEnum.SALEBOTH;
    }

    /**
     * Called from response() with the loaded detail; it stores the bean first so the menu check
     * and commit() can use it.
     */
    private void showDetail(V2EditHouseBean bean) {
        mEditHouseBean = bean;
        mSalePrice.setText(bean.getSalePrice());
        mRentPrice.setText(bean.getRentPrice());
        mSquare.setText(bean.getSquare());
        mSquareUse.setText(bean.getSquareUse());
        mPropertyAssess.setText(bean.getPropertyAssess());
        mPropertySaleAssess.setText(bean.getPropertySaleAssess());

        mTowards.setValue(bean.getHouseDirectionKeyId());
        // Finds the label for the orientation id in the same list given to the picker. With
        // duplicate values the last match wins, and with no match the label is set to null.
        String towardsText = null;
        for (StringKeyValueBean item : DataFactory.towardsData(this)) {
            if (item.getValue() != null && item.getValue().equals(bean.getHouseDirectionKeyId())) {
                towardsText = item.getKey();
            }
        }
        mTowards.setText(towardsText);

        // The house type is held as "rooms-halls-toilets-balconies", e.g. "2-1-1-0".
        String houseType = bean.getHouseType();
        // split drops trailing empty parts. For example, "2-1-1-0" gives four parts and is shown,
        // while "2-1-1-" gives three and leaves the widget as it was.
        if (!TextUtils.isEmpty(houseType) && houseType.split("-").length >= 4) {
            mHouseType.setText(houseType);
        }
        List<String> attrs = bean.getPropertyAttributeKeyIds();
        // A missing attribute list becomes an empty one, so the widget always receives a list.
        mHouseAttr.setSelectList(attrs == null ? new ArrayList<String>() : attrs);

        // Basic facts follow the base-information right and the prices the transaction right; a
        // locked area is never editable.
        if (!mCanModifyBase || bean.isIsLockSquare()) {
            // setFocusable() is the call used here to lock a field. The areas are locked when the
            // base right is missing or the loaded record has its area locked.
            mSquare.setFocusable();
            mSquareUse.setFocusable();
        }
        if (!mCanModifyBase) {
            mTowards.setFocusable();
            mHouseType.setFocusable();
            mHouseAttr.setFocusable();
        }
        if (!mCanModifyTrans) {
            mSalePrice.setFocusable();
            mRentPrice.setFocusable();
            mPropertyAssess.setFocusable();
            mPropertySaleAssess.setFocusable();
        }
        // With neither right the user is told, and onCreateOptionsMenu will add no commit item.
        if (!mCanModifyBase && !mCanModifyTrans) {
            toast("您无权限编辑该房源");
        }
        // Rebuilds the menu so onCreateOptionsMenu sees the stored bean and can now add the commit
        // item.
        invalidateOptionsMenu();
    }

    /**
     * Reached only from the commit item, which exists only after the detail is loaded, so
     * mEditHouseBean is set. Every field is sent; locked ones carry the values showDetail put in
     * them.
     */
    private void commit() {
        V2EditHouseReqBean req = new V2EditHouseReqBean();
        req.setKeyId(mKeyId);
        req.setTrustType(mTrustType);
        req.setSalePrice(mSalePrice.getText());
        req.setRentPrice(mRentPrice.getText());
        req.setSquare(mSquare.getText());
        req.setSquareUse(mSquareUse.getText());
        req.setHouseDirectionKeyId(mTowards.getValue());
        // A house type with any part left unpicked keeps the loaded value.
        String houseType = mHouseType.getHouseTypeText();
        // For example, "3--1-0" contains "--" and "-1-1-0" starts with "-", so both send the
        // loaded house type instead, while "3-2-1-0" is sent as picked.
        req.setHouseType(houseType.startsWith("-") || houseType.endsWith("-") || houseType.contains("--")
                ? mEditHouseBean.getHouseType() : houseType);
        // Only the assessments go through toText; the prices and areas are passed as the widgets
        // return them.
        req.setPropertyAssess(toText(mPropertyAssess.getText()));
        req.setPropertySaleAssess(toText(mPropertySaleAssess.getText()));
        req.setPropertyAttributeKeyIds(mHouseAttr.getValueList());

        V2EditHouseCommitApi api = new V2EditHouseCommitApi(this, this);
        api.setReq(req);
        aRequest(api);
        loadingDialog();
    }

    /**
     * Whole numbers go out without ".0", e.g. 150.0 becomes "150"; null stays null.
     */
    private static String toText(Double value) {
        if (value == null) {
            return null;
        }
        // Infinity equals its own floor, so it is excluded here and printed by String.valueOf. NaN
        // fails the equality and is printed the same way. 150.5 is not whole and stays "150.5".
        if (value == Math.floor(value) && !Double.isInfinite(value)) {
            return String.valueOf(value.longValue());
        }
        return String.valueOf(value);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Offered once the details are loaded and the user may change at least one group.
        if (mEditHouseBean != null && (mCanModifyBase || mCanModifyTrans)) {
            // menu_commit supplies the action_commit item that onOptionsItemSelected turns into
            // commit().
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
        // super.response runs first; an answer that fails checkResponseData is dropped without
        // touching the screen.
        if (!checkResponseData(obj)) {
            return;
        }
        // A V2EditHouseBean is the loaded detail. Any other AgencyBean is taken as the save's
        // answer, which returns RESULT_OK to the caller and closes the screen.
        if (obj instanceof V2EditHouseBean) {
            showDetail((V2EditHouseBean) obj);
        } else if (obj instanceof AgencyBean) {
            toast("修改成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Returns this activity as the context and, below, as the response listener that the view
     * interface asks for.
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

/*
 * Menu screen for listing management that opens only for users with the "Advert" menu permission.
 * Its three entries open the sell list or the rent list (both the same activity, told apart by an
 * int extra) or the shelves screen.
 */
package com.jalratix.housekeeper.product.ads.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SaleManagerActivity extends HkBaseActivity implements View.OnClickListener {
    private LinearLayout ll_sale_manager_sell, ll_sale_manager_rent, ll_sale_manager_shelves;
    /**
     * Extra key carrying SALE_MANAGER_SELL or SALE_MANAGER_RENT to SaleManagerSellActivity.
     */
    public static final String SALE_MANAGER_INTENT = "sale_manager_intent";
    public static final int SALE_MANAGER_SELL = 1;
    public static final int SALE_MANAGER_RENT = 2;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sale_manager;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar(R.string.sale_manager, true);
        // Without the permission the screen shows a message and finishes. The views are never
        // bound, so no click listeners are set.
        if (!PermUserUtil.hasMenuPermisstion("Advert")) {
            toast("抱歉，您没有相关权限！");
            finish();
        } else {
            ll_sale_manager_sell = ((LinearLayout) findViewById(R.id.ll_sale_manager_sell));
            ll_sale_manager_rent = ((LinearLayout) findViewById(R.id.ll_sale_manager_rent));
            ll_sale_manager_shelves = ((LinearLayout) findViewById(R.id.ll_sale_manager_shelves));
            ll_sale_manager_sell.setOnClickListener(this);
            ll_sale_manager_rent.setOnClickListener(this);
            ll_sale_manager_shelves.setOnClickListener(this);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_sale_manager_sell:
                Intent intentSell = new Intent();
                intentSell.setClass(this, SaleManagerSellActivity.class);
                intentSell.putExtra(SALE_MANAGER_INTENT, SALE_MANAGER_SELL);
                startActivity(intentSell);
                break;
            case R.id.ll_sale_manager_rent:
                Intent intentRent = new Intent();
                intentRent.setClass(this, SaleManagerSellActivity.class);
                intentRent.putExtra(SALE_MANAGER_INTENT, SALE_MANAGER_RENT);
                startActivity(intentRent);
                break;
            // The shelves screen gets no extra.
            case R.id.ll_sale_manager_shelves:
                Intent intentShelves = new Intent();
                intentShelves.setClass(this, SaleManagerShelvesActivity.class);
                startActivity(intentShelves);
                break;
            default:
                break;
        }
    }
}

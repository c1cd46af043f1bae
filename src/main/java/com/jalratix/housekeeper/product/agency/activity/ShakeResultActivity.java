/*
 * Lists the public listings or public customers found by a shake and opens a detail screen for the
 * tapped row. The TAG_SHAKE extra selects the mode: "EST" means listings, and any other value
 * means customers. initView reads that extra, and appendEvents and onItemClick depend on it having
 * run first. appendEvents parses the JSON from TAG_SHAKE_RESULT_DATA with Gson into the adapter.
 * When a customer detail returns OK, that customer is removed from the list.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ShakeResultAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.PublicCustomerModel;
import com.jalratix.housekeeper.product.agency.bean.PublicCustomerRespBean;
import com.jalratix.housekeeper.product.agency.bean.PublicEstateModel;
import com.jalratix.housekeeper.product.agency.bean.PublicEstateRespBean;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Iterator;

/**
 * 摇一摇公盘公客结果
 */
public class ShakeResultActivity extends AgencyActivity implements AdapterView.OnItemClickListener {

    /**
     * Extra key under which the tapped listing's trust type is passed to ShakeEstInfoActivity.
     */
    public static final String TRUSTTPYE = "TRUSTTPYE";
    private ListView mlv_shake_list;
    private ShakeResultAdapter shakeResultAdapter = null;

    /**
     * Request codes that tell onActivityResult which detail screen is returning.
     */
    private final int CUSTOMER_RESULTCODE = 110;
    private final int EST_RESULTCODE = 120;

    private String tag;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_shake_result;
    }

    @Override
    protected void initView() {
        // getExtras() and the tag are used without null checks, so this screen must be started
        // with TAG_SHAKE set.
        tag = getIntent().getExtras().getString("TAG_SHAKE");
        setToolbar(R.id.toolbar);
        mlv_shake_list = (ListView) findViewById(R.id.mlv_shake_list);

        if (tag.equals("EST")) {
            setToolbar("摇出的公盘", true);
        } else {
            setToolbar("摇出的公客", true);
        }
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

        if (tag.equals("EST")) {

            Intent intent = new Intent(this, ShakeEstInfoActivity.class);

            // position indexes the adapter's list directly, so the list must have no header rows
            // for the offsets to match.
            intent.putExtra("TAG_KEYID", ((PublicEstateModel) shakeResultAdapter.getPublicEstateModels().get(position)).getKeyId());

            intent.putExtra(TRUSTTPYE, ((PublicEstateModel) shakeResultAdapter.getPublicEstateModels().get(position)).getTrustType());

            startActivityForResult(intent, EST_RESULTCODE);

        } else {

            Intent intent = new Intent(this, ShakeCustomerInfoActivity.class);

            intent.putExtra("TAG_KEYID", ((PublicCustomerModel) shakeResultAdapter.getPublicCustomers().get(position)).getKeyId());
            intent.putExtra("TAG_CONTACT_NAME", ((PublicCustomerModel) shakeResultAdapter.getPublicCustomers().get(position)).getCustomerName());

            startActivityForResult(intent, CUSTOMER_RESULTCODE);
        }
    }

    @Override
    protected void appendEvents() {
        String data = getIntent().getStringExtra("TAG_SHAKE_RESULT_DATA");
        // The same tag picks the bean type for parsing, so the list's data type always matches the
        // branch onItemClick will take.
        if (tag.equals("EST")) {
            PublicEstateRespBean publicEstateRespBean = new Gson().fromJson(data, PublicEstateRespBean.class);
            shakeResultAdapter = new ShakeResultAdapter(publicEstateRespBean.getPublicEstates());
        } else {
            PublicCustomerRespBean publicCustomerRespBean = new Gson().fromJson(data, PublicCustomerRespBean.class);
            // In customer mode the adapter is built with the boolean constructor and filled
            // afterwards, while in listing mode it is built from the listings directly.
            shakeResultAdapter = new ShakeResultAdapter(true);
            shakeResultAdapter.setPublicCustomers(publicCustomerRespBean.getPublicCustomers());
        }

        mlv_shake_list.setAdapter(shakeResultAdapter);
        mlv_shake_list.setOnItemClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CUSTOMER_RESULTCODE:

                    String keyid = data.getStringExtra("TAG_KEYID");

                    // The match is removed through the list, not the iterator. The break right
                    // after it keeps the loop from advancing the iterator over the changed list.
                    Iterator<PublicCustomerModel> iterator = shakeResultAdapter.getPublicCustomers().iterator();
                    while (iterator.hasNext()) {
                        PublicCustomerModel model = iterator.next();
                        if (model.getKeyId().equals(keyid)) {
                            shakeResultAdapter.getPublicCustomers().remove(model);
                            break;
                        }
                    }

                    break;

                default:
                    break;
            }
            // The refresh runs for any OK result, including a returning listing detail, which
            // falls through the default case.
            shakeResultAdapter.notifyDataSetChanged();
        }
    }
}

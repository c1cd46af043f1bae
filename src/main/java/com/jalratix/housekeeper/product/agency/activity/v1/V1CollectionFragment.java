/*
 * Shows a property list from V1AbsPropertyFragment gated on the "Property.my-favorite" menu
 * permission. A long press on a row asks for confirmation. On confirm, it sends a
 * FavoritePropCancelApi request for that row's key id and removes the row locally at once. A
 * normal tap opens V1PropDetailActivity with the row's details as intent extras.
 */
package com.jalratix.housekeeper.product.agency.activity.v1;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.product.agency.api.FavoritePropCancelApi;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class V1CollectionFragment extends V1AbsPropertyFragment {


    @Override
    protected void prePared() {

    }

    @Override
    protected boolean click(int i) {
        return false;
    }

    @Override
    public boolean havePer() {
        // The result follows the permission check directly: true only when "Property.my-favorite"
        // is granted.
        if (!PermUserUtil.hasMenuPermisstion("Property.my-favorite")) {
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(String id) {

    }

    @Override
    protected void appendEvents() {
        super.appendEvents();
        // The trade-type button starts on the first entry of tradeArr.
        btnTradeType.setText(tradeArr[0]);

        WLog.p("收藏添加事件");
        mlv_prop.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long l) {
                WLog.p("收藏里长按了");
                new AlertDialog.Builder(getActivity()).
                        setTitle("取消收藏").
                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialogInterface, int i) {
                                VdsAgent.onClick(this, dialogInterface, i);
                                //调用取消收藏的接口
                                FavoritePropCancelApi api = new FavoritePropCancelApi(getActivity(), V1CollectionFragment.this);
                                // The item must be read before the row is removed below; removing
                                // first would shift later rows and send the wrong key id.
                                PropertyModel propertyModel = (PropertyModel) mlv_prop.getAdapter().getItem(position);
                                String keyID = propertyModel.getKeyId();
                                api.setKeyId(keyID);
                                aRequest(api);
                                // The row is dropped without waiting for the request's result, so
                                // the list shrinks even if the cancel request fails.
                                propListAdapter.getSource().remove(position);
                                mlv_prop.notifyDataSetChanged();
                            }
                        }).setNegativeButton("取消", null).show();
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public void itemClick(int i) {
        //跳转到物业详情
        PropertyModel propertyModel = (PropertyModel) mlv_prop.getAdapter().getItem(i);
        String keyID = propertyModel.getKeyId();
        Intent intent = new Intent(getActivity(), V1PropDetailActivity.class);
        intent.putExtra("TAG_PROPERTY_KEYID", keyID);
        intent.putExtra("TAG_SHANRE_TITLE", propertyModel.getEstateName());
        intent.putExtra("TAG_PROPERTY_TITLE", propertyModel.getEstateName() + propertyModel.getBuildingName());
        intent.putExtra("TAG_PROPERTY_TYPE", propertyModel.getTrustType());
        intent.putExtra("TAG_TAKETOSEECOUNT", propertyModel.getTakeToSeeCount());//带看数量
        if (!TextUtils.isEmpty(propertyModel.getPhotoPath())) {
            // Adds a width query to the photo path, e.g. "p.jpg" becomes "p.jpg?width=200"; an
            // empty or null path sends "" instead.
            intent.putExtra("TAG_PROP_PHOTO", propertyModel.getPhotoPath() + "?width=200");
        } else {
            intent.putExtra("TAG_PROP_PHOTO", "");
        }
        onItemClick(keyID);
        // Request code 3 is the code any result from the detail screen arrives with.
        startActivityForResult(intent, 3);
    }
}

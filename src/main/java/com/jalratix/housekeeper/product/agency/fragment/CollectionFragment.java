/*
 * Lists favorited properties through the AbsPropertyFragment list. A tap opens
 * V1PropDetailActivity with the item's details as extras. A long press asks for confirmation,
 * sends FavoritePropCancelApi and removes the row locally. CancelFavEvent messages from EventBus
 * also remove rows; the fragment subscribes in initView and unsubscribes in onDestroy, so those
 * two calls must stay paired.
 */
package com.jalratix.housekeeper.product.agency.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.main.event.CancelFavEvent;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.api.FavoritePropCancelApi;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionFragment extends AbsPropertyFragment {
    /**
     * Registration happens after super.initView() so the list views exist before any event can
     * touch the adapter.
     */
    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void prePared() {

    }

    @Override
    protected boolean click(int id) {
        return false;
    }

    @Override
    public void itemClick(int position) {
        // Reads the item at the tapped position from the list's current adapter.
        PropertyModel item = (PropertyModel) mlv_prop.getAdapter().getItem(position);
        String keyid = item.getKeyId();
        Intent intent;
        // Either branch of the city check opens V1PropDetailActivity.
        if (CityCodeUtil.isLoadNewView(getActivity())) {
            intent = new Intent(getActivity(), V1PropDetailActivity.class);
        } else {
            intent = new Intent(getActivity(), V1PropDetailActivity.class);
        }
        intent.putExtra("TAG_PROPERTY_KEYID", keyid);
        intent.putExtra("TAG_SHANRE_TITLE", item.getEstateName());
        intent.putExtra("TAG_PROPERTY_TITLE", item.getEstateName() + item.getBuildingName());
        intent.putExtra("TAG_PROPERTY_TYPE", item.getTrustType());
        intent.putExtra("TAG_TAKETOSEECOUNT", item.getTakeToSeeCount());
        // A non-empty photo path gets a width parameter, so "a.jpg" becomes "a.jpg?width=200". A
        // null or empty path is passed as "".
        if (!TextUtils.isEmpty(item.getPhotoPath())) {
            intent.putExtra("TAG_PROP_PHOTO", item.getPhotoPath() + "?width=200");
        } else {
            intent.putExtra("TAG_PROP_PHOTO", "");
        }
        onItemClick(keyid);
        // Request code 3 routes the detail screen's result back to this fragment.
        startActivityForResult(intent, 3);
    }

    @Override
    public boolean havePer() {
        // The fragment is available only when the user holds the "Property.my-favorite" menu
        // permission.
        if (!PermUserUtil.hasMenuPermisstion("Property.my-favorite")) {
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(String id) {

    }

    /**
     * Runs on the main thread because it changes the adapter's source list and redraws it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelFav(CancelFavEvent event) {
        // 移除数据
        propListAdapter.getSource().remove(event.getMsg());
        propListAdapter.notifyDataSetChanged();
    }


    @Override
    protected void appendEvents() {
        super.appendEvents();
        // The trade-type button starts on the first entry of tradeArr.
        btnTradeType.setText(tradeArr[0]);

        WLog.p("收藏添加事件");
        mlv_prop.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view,
                                           final int position, long id) {
                // Returning true from this listener consumes the long press, so the normal item
                // tap does not also open the detail screen.
                WLog.p("收藏里长按了");
                new AlertDialog.Builder(getActivity())
                        .setTitle("取消收藏")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // This fragment is the response listener for the cancel request.
                                FavoritePropCancelApi favoritePropCancelApi = new FavoritePropCancelApi(getActivity(), CollectionFragment.this);
                                // The item is looked up again by the captured position when the
                                // dialog is confirmed.
                                PropertyModel item = (PropertyModel) mlv_prop.getAdapter().getItem(position);
                                String mKeyId = item.getKeyId();
                                favoritePropCancelApi.setKeyId(mKeyId);
                                aRequest(favoritePropCancelApi);
                                // The row is removed right after the request is queued, before any
                                // reply, so the list changes whether or not the server accepts it.
                                propListAdapter.getSource().remove(position);
                                mlv_prop.notifyDataSetChanged();

                            }

                        })
                        .setNegativeButton("取消", null)
                        .show();
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy(); without this, the EventBus would keep a reference
        // to the destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

}

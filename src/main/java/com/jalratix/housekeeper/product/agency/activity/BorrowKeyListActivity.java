/*
 * Lists the keys the current user has borrowed in a pull-to-refresh view and lets the user deliver
 * or return each one. appendEvents builds a list request from the logged-in identity and sends it,
 * and each pull-down refresh sends that same request object again. A tap on an item's deliver or
 * return button goes to onItemClick, but when CityCodeUtil.isGuangZhou is true a key-detail
 * request runs first, and the action proceeds only if its box switch is 1. Returning a box key
 * opens a map screen; returning any other key asks for confirmation and then posts a return
 * request. A successful return, or an OK result from either launched screen, refreshes the list.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.RefreshCallback;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.main.adapter.SwipeAdapter;
import com.jalratix.housekeeper.product.agency.adapter.BorrowKeyAdapter;
import com.jalratix.housekeeper.product.agency.api.BorrowKeyListApi;
import com.jalratix.housekeeper.product.agency.api.CommentBorrowOrReturnKeyApi;
import com.jalratix.housekeeper.product.agency.api.KeyDetailGZApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.BorrowKeyBean;
import com.jalratix.housekeeper.product.agency.bean.BorrowKeyListBO;
import com.jalratix.housekeeper.product.agency.bean.KeyDetailBean;
import com.jalratix.housekeeper.product.agency.bean.KeyDetailGZBO;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.widget.SwipeRecyclerView;

import java.util.ArrayList;

public class BorrowKeyListActivity extends AgencyActivity {
    private SwipeRecyclerView mSwipeRecyclerView;

    private BorrowKeyListApi mBorrowKeyListApi;

    private BorrowKeyAdapter mBorrowKeyAdapter;
    /**
     * Latest list from the server; onItemClick reads it by adapter position, so it has to match
     * what the adapter is showing.
     */
    private ArrayList<BorrowKeyBean> mBorrowkeyBos;

    private CommentBorrowOrReturnKeyApi mCommentBorrowOrReturnKeyApi;
    /**
     * Item picked for a plain (non-box) return, set in onItemClick before the confirmation dialog
     * and read later by requestBorrowOrReturn and checkRight.
     */
    private BorrowKeyBean mBorrowKeyBO;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_borrow_key_list;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar(getString(R.string.toolbar_my_borrow_key), true);
        mSwipeRecyclerView = (SwipeRecyclerView) findViewById(R.id.swipeRecyclerView);
        mSwipeRecyclerView.setRefreshCallback(refreshCallback());
        mSwipeRecyclerView.setAdapter(swipeAdapter());
        mSwipeRecyclerView.startDownRefresh();
        // When the server sets the flag on a return, the list is refreshed so it matches the
        // server; otherwise the server's error message is shown.
        mCommentBorrowOrReturnKeyApi = new CommentBorrowOrReturnKeyApi(this, new ResponseListener() {
            @Override
            public void response(Object bean) {
                AgencyBean agencyBo = (AgencyBean) bean;
                if (agencyBo.getFlag()) {
                    mSwipeRecyclerView.startDownRefresh();
                } else {
                    showErrorTip(agencyBo.getErrorMsg());
                }
            }

            @Override
            public void responseError(VolleyError error) {
                showErrorTip(error.toString());
            }
        });
    }

    @Override
    protected void appendEvents() {
        mBorrowKeyListApi = new BorrowKeyListApi(this, new ResponseListener() {
            @Override
            public void response(Object bean) {
                BorrowKeyListBO borrowKeyListBO = (BorrowKeyListBO) bean;
                mBorrowkeyBos = borrowKeyListBO.getResp();
                // Without the Search-All right the adapter gets an empty load (null, 0) even when
                // the server returned items, so the list shows nothing.
                if (PermUserUtil.hasRight("Property.Key.Search-All")) {
                    mBorrowKeyAdapter.load(mBorrowkeyBos, mBorrowkeyBos.size());
                } else {
                    mBorrowKeyAdapter.load(null, 0);
                }
            }

            @Override
            public void responseError(VolleyError error) {
                mBorrowKeyAdapter.error();
            }
        });
        // The borrower id and the user id are both set to the current user's uid.
        mBorrowKeyListApi.setBrrowPersonKeyId(PermUserUtil.getIdentify().getUId());
        mBorrowKeyListApi.setDeptKeyId(PermUserUtil.getIdentify().getDepartId());
        mBorrowKeyListApi.setUserKeyId(PermUserUtil.getIdentify().getUId());
        mBorrowKeyListApi.setEmployeeNo(PermUserUtil.getIdentify().getUserNo());
        // This request is built only once, here; downRefresh sends the same object again with the
        // same parameters.
        request(mBorrowKeyListApi);
    }

    protected RefreshCallback refreshCallback() {
        return new RefreshCallback() {
            @Override
            public void downRefresh() {
                // If the list request has not been built yet, a refresh sends nothing.
                if (null != mBorrowKeyListApi) {
                    request(mBorrowKeyListApi);
                }
            }

            @Override
            public void upRefresh(int currPage) {
            }
        };
    }

    private void requestBorrowOrReturn() {
        // false marks this as a return rather than a borrow; both key ids come from mBorrowKeyBO,
        // so that field must be set before this runs.
        mCommentBorrowOrReturnKeyApi.setBorrow(false);
        mCommentBorrowOrReturnKeyApi.setPropertyBorrowKeyId(mBorrowKeyBO.getBorrwKeyId());
        mCommentBorrowOrReturnKeyApi.setPropertyKeyKeyId(mBorrowKeyBO.getProKeyKeyId());
        mCommentBorrowOrReturnKeyApi.setEmployeeNo(PermUserUtil.getIdentify().getUserNo());
        mCommentBorrowOrReturnKeyApi.setUserKeyId(PermUserUtil.getIdentify().getUId());
        mCommentBorrowOrReturnKeyApi.setDeptKeyId(PermUserUtil.getIdentify().getDepartId());
        request(mCommentBorrowOrReturnKeyApi);
    }

    private void operateCheck() {
        // The cancel button has a null listener, so it only dismisses the dialog; only the confirm
        // button sends the return.
        new AlertDialog.Builder(BorrowKeyListActivity.this)
                .setMessage(getString(R.string.return_key_tip))
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestBorrowOrReturn();
                    }
                })
                .show();
    }

    protected SwipeAdapter swipeAdapter() {
        mBorrowKeyAdapter = new BorrowKeyAdapter(this, new SwipeItemCallback<BorrowKeyBean>() {
            @Override
            public void callback(final View view, final int position, final BorrowKeyBean borrowKeyBO) {
                // On the Guangzhou path the loading dialog is shown just after the key-detail
                // request is queued and is closed by either callback; on an error it only closes,
                // with no message and no action.
                if (CityCodeUtil.isGuangZhou(BorrowKeyListActivity.this)) {
                    KeyDetailGZApi api = new KeyDetailGZApi(BorrowKeyListActivity.this, new ResponseListener() {
                        @Override
                        public void response(Object bean) {
                            cancelLoadingDialog();
                            KeyDetailGZBO mKeyDetailGZBO = (KeyDetailGZBO) bean;
                            // Only a switch value of 1 lets the tapped action go ahead; any other
                            // value, such as 0, shows the key-box-closed tip instead.
                            if (mKeyDetailGZBO.getCentaBoxSwitch() == 1) {
                                onItemClick(view, position, borrowKeyBO);
                            } else {
                                switchTip();
                            }
                        }

                        @Override
                        public void responseError(VolleyError error) {
                            cancelLoadingDialog();
                        }
                    });
                    api.setDeptKeyId(PermUserUtil.getIdentify().getDepartId());
                    api.setUserKeyId(PermUserUtil.getIdentify().getUId());
                    api.setPropertyKeyKeyId(borrowKeyBO.getProKeyKeyId());
                    api.setKeyNo(borrowKeyBO.getKeyNo());
                    request(api);
                    loadingDialog();
                } else {
                    onItemClick(view, position, borrowKeyBO);
                }
            }
        });
        return mBorrowKeyAdapter;
    }

    private void switchTip() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.key_box_close_deliver)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // only dismisses the dialog
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens are started with request code 100, but only the result code is checked, so
        // an OK result from either one triggers a refresh.
        if (resultCode == RESULT_OK) {
            mSwipeRecyclerView.startDownRefresh();
        }
    }

    private void onItemClick(View view, int position, final BorrowKeyBean borrowKeyBO) {
        // The id of the tapped view picks the action; a view that is neither the deliver button
        // nor the return button does nothing.
        if (view.getId() == R.id.atv_deliver_key) {
            // The key id and key number passed on are read from the stored list at the tapped
            // position, not from the bean handed to this method.
            startActivityForResult(new Intent(this, DeliverKeyActivity.class)
                    .putExtra("KEY_BOX_KEYID", mBorrowkeyBos.get(position).getProKeyKeyId())
                    .putExtra("KEY_BOX_KEYNO", mBorrowkeyBos.get(position).getKeyNo()), 100);
        } else if (view.getId() == R.id.atv_return_key) {             //归还钥匙
            // For a box key, a KeyDetailBean is filled from the item, with its status fixed to the
            // borrowed string, and handed to the map screen instead of sending a return request
            // here.
            if (borrowKeyBO.isIsCentaBox()) { //还箱子的钥匙
                KeyDetailBean keyDetailBean = new KeyDetailBean();
                keyDetailBean.setBoxLatitude(borrowKeyBO.getBoxLatitude());
                keyDetailBean.setBoxLongitude(borrowKeyBO.getBoxLongitude());
                keyDetailBean.setPropKeyStatus(getString(R.string.key_borrowed));
                keyDetailBean.setKeyLocation(borrowKeyBO.getKeyLocation());
                keyDetailBean.setBoxNo(borrowKeyBO.getBoxNo());
                keyDetailBean.setProKeyNo(borrowKeyBO.getKeyNo());
                keyDetailBean.setProKeyKeyId(borrowKeyBO.getProKeyKeyId());
                keyDetailBean.setCellNo(borrowKeyBO.getCellNo());
                startActivityForResult(new Intent(this, KeyBoxMapActivity.class).putExtra("KEY_BOX_DETAIL_OBJECT", keyDetailBean), 100);
            } else {
                // For other keys the item is stored first, because the dialog's confirm handler
                // reads it through requestBorrowOrReturn.
                mBorrowKeyBO = borrowKeyBO;
                operateCheck();
            }
        }
    }


    /**
     * Rights are tested from broadest to narrowest, and the first one the user holds decides the
     * result. For the department right, the result is true when the borrowing department equals
     * the user's department or is in the agency permission's department list. For example, a user
     * in department A may return a key borrowed by department B when B is in that list. The self
     * right needs the borrower's id to equal the user's uid. Holding none of these rights gives
     * false, and the method reads mBorrowKeyBO, so that field must already be set.
     */
    private boolean checkRight() { //检验权限
        if (PermUserUtil.hasRight("Property.Key.Return-All")) {//所有钥匙都能归还
            return true;
        } else if (PermUserUtil.hasRight("Property.Key.Return-MyDepartment")) {//本部门借的钥匙可以归还
            return PermUserUtil.getIdentify().getDepartId().equals(mBorrowKeyBO.getBorrowDepartmentKeyId())
                    || PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(mBorrowKeyBO.getBorrowDepartmentKeyId());
        } else if (PermUserUtil.hasRight("Property.Key.Return-MySelf")) {//自己借的钥匙可以归还
            return PermUserUtil.getIdentify().getUId().equals(mBorrowKeyBO.getBorrowPersonKeyId());
        } else if (PermUserUtil.hasRight("Property.Key.Return-None")) {//都不能归还
            return false;
        }
        return false;
    }

}

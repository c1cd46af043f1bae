/*
 * Shows the details of one property key and lets the user borrow it, return it, borrow it for a
 * peer, deliver it, or open a map of its box. appendEvents always sends a key detail request, and
 * in Guangzhou also a switch request. The two replies are joined through mSwitchPending and
 * mDataPending, so setData runs once the switch is known. setData fills the views, then JudgeState
 * picks the visible panel and buttons from the key status, isIsCentaBoxKey, the CENTABOXSWITCH
 * preference and checkRight. A successful borrow or return, or a RESULT_OK from a launched screen,
 * runs initView and appendEvents again to rebuild the screen from fresh data.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.SystemUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.CommentBorrowOrReturnKeyApi;
import com.jalratix.housekeeper.product.agency.api.KeyDetailApi;
import com.jalratix.housekeeper.product.agency.api.KeyDetailGZApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.KeyDetailBO;
import com.jalratix.housekeeper.product.agency.bean.KeyDetailBean;
import com.jalratix.housekeeper.product.agency.bean.KeyDetailGZBO;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BorrowAndReturnActivity extends AgencyActivity {
    /**
     * Key shown on screen; replaced by each successful detail reply and read by every click
     * handler, setData, JudgeState and checkRight.
     */
    private KeyDetailBean mKeyDetailBean;
    /**
     * Kept from the last Guangzhou switch reply; only its getCentaBoxSwitch value is used, and
     * that is copied into the preference.
     */
    private KeyDetailGZBO mKeyDetailGZBO;
    /**
     * Rebuilt on every initView call, so a reload after a successful operation creates a new
     * instance from inside the old one's listener.
     */
    private CommentBorrowOrReturnKeyApi mCommentBorrowOrReturnKeyApi;
    /**
     * True while a Guangzhou switch reply is still awaited; onSwitchLoaded clears it on either a
     * reply or an error.
     */
    private boolean mSwitchPending;
    /**
     * True when the detail reply arrived while the switch was pending, telling onSwitchLoaded that
     * it must call setData.
     */
    private boolean mDataPending;

    private AppCompatTextView mAtvIsCenta;
    private AppCompatTextView mAtvName;
    private AppCompatTextView mAtvPhoneNum;
    private AppCompatTextView mAtvTitle;
    private AppCompatTextView mAtvDate;
    private AppCompatTextView mAtvOperatePhoneNum;
    private AppCompatTextView mAtvBorrowPerson;
    private AppCompatTextView mAtvBorrowDepartment;
    private AppCompatTextView mAtvBorrowDetail;
    private AppCompatTextView mAtvPeerTitle1;
    private AppCompatTextView mAtvPeer1;
    private AppCompatTextView mAtvPeerPhoneNum1;
    private AppCompatTextView mAtvPeerTitle;
    private AppCompatTextView mAtvPeer;
    private AppCompatTextView mAtvPeerPhoneNum;
    private AppCompatTextView mAtvCentaBorrowDetailTitle;

    private ImageView mImgAi;
    private TextView mTvMask;
    private ImageView mImgIcon;
    private ImageView mImgLeft;
    private ImageView mImgRight;
    private ConstraintLayout mClItem;
    private RelativeLayout mRlType1;
    private RelativeLayout mRlType2;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_borrow_and_return;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        // The KEY_BOX_STATE extra is required, because a missing extra gives null and the equals
        // call below would throw.
        String temp = getIntent().getStringExtra("KEY_BOX_STATE");
        // Equal to toolbar_key_box means the key is in the box, so the borrow title is shown.
        // Because the title comes from the launch extra, it stays the same when initView runs
        // again after an operation.
        setToolbar(getString(temp.equals(getString(R.string.toolbar_key_box)) ?
                R.string.toolbar_borrow_key : R.string.toolbar_return_key), true);

        // Must run before the listeners below are attached, since they use the fields it assigns.
        findView();
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mImageLeftClick();
            }
        });
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mImageRightClick();
            }
        });

        // Each phone view dials whatever text setData last put in it, so the number always matches
        // the displayed key.
        mAtvPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                SystemUtil.call_dial(BorrowAndReturnActivity.this, mAtvPhoneNum.getText().toString());
            }
        });
        mAtvOperatePhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                SystemUtil.call_dial(BorrowAndReturnActivity.this, mAtvOperatePhoneNum.getText().toString());
            }
        });

        mAtvPeerPhoneNum1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                SystemUtil.call_dial(BorrowAndReturnActivity.this, mAtvPeerPhoneNum1.getText().toString());
            }
        });
        mAtvPeerPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                SystemUtil.call_dial(BorrowAndReturnActivity.this, mAtvPeerPhoneNum.getText().toString());
            }
        });

        // On a true flag the screen is rebuilt through initView and appendEvents. The toast is
        // then chosen from mKeyDetailBean's status: in box gives the borrow-success text, anything
        // else the return-success text.
        mCommentBorrowOrReturnKeyApi = new CommentBorrowOrReturnKeyApi(this, new ResponseListener() {
            @Override
            public void response(Object response) {
                AgencyBean agencyBean = (AgencyBean) response;
                if (agencyBean.getFlag()) {
                    initView();
                    appendEvents();
                    String temp = mKeyDetailBean.getPropKeyStatus().equals(getString(R.string.toolbar_key_box))
                            ? "借钥成功" : "还钥成功";
                    toast(temp);
                } else {
                    showErrorTip(agencyBean.getErrorMsg());
                }
            }

            @Override
            public void responseError(VolleyError volleyError) {
                // Network failures show the raw VolleyError text instead of a server message.
                showErrorTip(volleyError.toString());
            }
        });
    }

    /**
     * Box keys open KeyBoxMapActivity with the whole bean under request code 100, and other keys
     * go to the confirmation dialog. A RESULT_OK from the map screen reloads the page through
     * onActivityResult.
     */
    private void mImageLeftClick() {
        if (mKeyDetailBean.isIsCentaBoxKey()) {
            startActivityForResult(new Intent(BorrowAndReturnActivity.this, KeyBoxMapActivity.class)
                    .putExtra("KEY_BOX_DETAIL_OBJECT", mKeyDetailBean), 100);//查看地图
        } else {
            operateCheck();
        }
    }

    /**
     * Informational only: its confirm button just dismisses the dialog. setData shows it for
     * KEY_BOX_IS launches when the stored switch is off.
     */
    private void switchTip() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.key_box_close_deliver)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                    }
                })
                .show();
    }

    /**
     * In-box keys open PeerBorrowKeyActivity with the whole bean. Otherwise DeliverKeyActivity
     * gets only the key id and number. Both use request code 100 so that RESULT_OK reloads the
     * screen.
     */
    private void mImageRightClick() {
        if (mKeyDetailBean.getPropKeyStatus().equals(getString(R.string.toolbar_key_box))) {
            startActivityForResult(new Intent(BorrowAndReturnActivity.this, PeerBorrowKeyActivity.class)
                    .putExtra("KEY_BOX_DETAIL_OBJECT", mKeyDetailBean), 100);                         //代借
        } else {
            startActivityForResult(new Intent(BorrowAndReturnActivity.this, DeliverKeyActivity.class)
                    .putExtra("KEY_BOX_KEYID", mKeyDetailBean.getProKeyKeyId())
                    .putExtra("KEY_BOX_KEYNO", mKeyDetailBean.getProKeyNo()), 100);                         //托运
        }

    }

    /**
     * Not cancelable, so back cannot dismiss it; its only button closes the activity, which is why
     * it is used when the detail cannot be loaded.
     */
    protected void showErrorTipFinish(String error) {
        new AlertDialog.Builder(this).setMessage(error).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                finish();
            }
        }).setCancelable(false).show();
    }


    /**
     * Binds every view field from activity_borrow_and_return; mClItem is the view with id include
     * and is made visible once a detail reply arrives.
     */
    private void findView() {
        mImgAi = findViewById(R.id.img_ai);
        mTvMask = findViewById(R.id.tv_mask);
        mImgIcon = findViewById(R.id.img_icon);
        mAtvName = findViewById(R.id.atv_name);
        mAtvDate = findViewById(R.id.atv_date);
        mAtvTitle = findViewById(R.id.atv_title);
        mAtvIsCenta = findViewById(R.id.atv_is_centa);
        mAtvPhoneNum = findViewById(R.id.atv_phone_num);
        mClItem = findViewById(R.id.include);
        mRlType1 = findViewById(R.id.rl_type1);
        mAtvBorrowPerson = findViewById(R.id.atv_borrow_person);
        mAtvBorrowDepartment = findViewById(R.id.atv_borrow_department);
        mAtvOperatePhoneNum = findViewById(R.id.atv_operate_phone_num);
        mAtvPeerTitle1 = findViewById(R.id.atv_peer_title1);
        mAtvPeer1 = findViewById(R.id.atv_peer1);
        mAtvPeerPhoneNum1 = findViewById(R.id.atv_peer_phone_num1);
        mRlType2 = findViewById(R.id.rl_type2);
        mAtvBorrowDetail = findViewById(R.id.atv_borrow_detail);
        mAtvCentaBorrowDetailTitle = findViewById(R.id.atv_centa_borrow_detail_title);
        mAtvPeerTitle = findViewById(R.id.atv_peer_title);
        mAtvPeer = findViewById(R.id.atv_peer);
        mAtvPeerPhoneNum = findViewById(R.id.atv_peer_phone_num);
        mImgLeft = findViewById(R.id.img_left);
        mImgRight = findViewById(R.id.img_right);
    }

    /**
     * The message depends on the key status, as in the toolbar title. Cancel has no listener and
     * only dismisses; confirm sends the request.
     */
    private void operateCheck() {
        new AlertDialog.Builder(BorrowAndReturnActivity.this)
                .setMessage(getString(mKeyDetailBean.getPropKeyStatus().equals(getString(R.string.toolbar_key_box))
                        ? R.string.borrow_key_tip : R.string.return_key_tip))
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        requestBorrowOrReturn();
                    }
                })
                .show();
    }

    /**
     * The borrow flag is true when the key is in the box, and false means return. Key ids come
     * from the loaded bean; employee, user and department ids come from the current identity.
     */
    private void requestBorrowOrReturn() {
        mCommentBorrowOrReturnKeyApi.setBorrow(mKeyDetailBean.getPropKeyStatus().equals(
                getString(R.string.toolbar_key_box)));
        mCommentBorrowOrReturnKeyApi.setPropertyBorrowKeyId(mKeyDetailBean.getBorrowKeyId());
        mCommentBorrowOrReturnKeyApi.setPropertyKeyKeyId(mKeyDetailBean.getProKeyKeyId());
        mCommentBorrowOrReturnKeyApi.setEmployeeNo(PermUserUtil.getIdentify().getUserNo());
        mCommentBorrowOrReturnKeyApi.setUserKeyId(PermUserUtil.getIdentify().getUId());
        mCommentBorrowOrReturnKeyApi.setDeptKeyId(PermUserUtil.getIdentify().getDepartId());
        request(mCommentBorrowOrReturnKeyApi);
    }

    /**
     * Resets both join flags on every call, so a reload after an operation starts a fresh pairing
     * of the two replies.
     */
    @Override
    protected void appendEvents() {
        // The Guangzhou switch result is cached in preferences under CENTABOXSWITCH. If the detail
        // reply arrives first, setData waits until the switch reply or its error has arrived.
        mSwitchPending = CityCodeUtil.isGuangZhou(this);
        // Cleared so a detail reply from an earlier load cannot trigger setData for this one.
        mDataPending = false;
        KeyDetailGZApi keyDetailGZApi = new KeyDetailGZApi(this, new ResponseListener() {
            @Override
            public void response(Object response) {
                mKeyDetailGZBO = (KeyDetailGZBO) response;
                // Only a value of exactly 1 counts as switched on; any other value stores false.
                boolean mGZSwitch = mKeyDetailGZBO.getCentaBoxSwitch() == 1;
                SprfUtil.setBoolean(BorrowAndReturnActivity.this, "CENTABOXSWITCH", mGZSwitch);
                onSwitchLoaded();
            }

            @Override
            public void responseError(VolleyError volleyError) {
                // On error the stored preference keeps its earlier value, or the false default,
                // but setData is still released so the screen does not stay empty.
                onSwitchLoaded();
            }
        });
        // Configured in every city but sent only in Guangzhou. Elsewhere mSwitchPending is false,
        // so JudgeState reads whatever switch value was stored before, defaulting to false.
        keyDetailGZApi.setDeptKeyId(PermUserUtil.getIdentify().getDepartId());
        keyDetailGZApi.setUserKeyId(PermUserUtil.getIdentify().getUId());
        keyDetailGZApi.setPropertyKeyKeyId(getIntent().getStringExtra("KEY_BOX_KEYID"));
        keyDetailGZApi.setKeyNo(getIntent().getStringExtra("KEY_BOX_KEYNO"));
        if (CityCodeUtil.isGuangZhou(this)){
            request(keyDetailGZApi);
        }

        KeyDetailApi keyDetailApi = new KeyDetailApi(this, new ResponseListener() {
            @Override
            public void response(Object response) {
                // Shown on every detail reply, including a false flag, before the error dialog
                // appears.
                mClItem.setVisibility(View.VISIBLE);
                KeyDetailBO mKeyDetailBO = (KeyDetailBO) response;
                if (mKeyDetailBO.getFlag()) {
                    mKeyDetailBean = mKeyDetailBO.getKeyDetailBean();
                    // Example: in Guangzhou, if the detail reply comes first, mDataPending becomes
                    // true and the later switch reply calls setData. If the switch reply comes
                    // first, mSwitchPending is already false and setData runs here.
                    if (mSwitchPending) {
                        mDataPending = true;
                    } else {
                        setData();
                    }
                } else {
                    showErrorTipFinish(mKeyDetailBO.getErrorMsg());
                }
            }

            @Override
            public void responseError(VolleyError volleyError) {
                // Load failures show a generic message and close the screen after confirmation.
                showErrorTipFinish(getString(R.string.load_error));
            }
        });
        keyDetailApi.setPropertyKeyKeyId(getIntent().getStringExtra("KEY_BOX_KEYID"));
        keyDetailApi.setEmployeeNo(PermUserUtil.getIdentify().getUserNo());
        keyDetailApi.setUserKeyId(PermUserUtil.getIdentify().getUId());
        keyDetailApi.setDeptKeyId(PermUserUtil.getIdentify().getDepartId());
        request(keyDetailApi);
    }

    /**
     * Runs once per switch reply or error. It calls setData only when the detail has been parked,
     * and it clears mDataPending first so a repeated call cannot render twice.
     */
    private void onSwitchLoaded() {
        mSwitchPending = false;
        if (mDataPending) {
            mDataPending = false;
            setData();
        }
    }

    private void setData() {
        mAtvIsCenta.setText(mKeyDetailBean.getType());
        mAtvName.setText(mKeyDetailBean.getReceiver());
        mAtvPhoneNum.setText(mKeyDetailBean.getMobile());
        mAtvTitle.setText(mKeyDetailBean.getKeyLocation());
        // Keeps the first ten characters, e.g. a yyyy-MM-ddTHH:mm:ss value becomes yyyy-MM-dd. A
        // shorter string would throw StringIndexOutOfBoundsException.
        mAtvDate.setText(mKeyDetailBean.getReceivedTime().substring(0, 10));

        mImgAi.setVisibility(mKeyDetailBean.isIsCentaBoxKey() ? View.VISIBLE : View.GONE);
        // The mask is hidden only for the key_box_type and key_box_type_pei types and shown for
        // every other type.
        mTvMask.setVisibility((mKeyDetailBean.getType().equals(getString(R.string.key_box_type)) ||
                mKeyDetailBean.getType().equals(getString(R.string.key_box_type_pei))) ? View.GONE : View.VISIBLE);
        mAtvPhoneNum.setVisibility(StringUtil.isNullOrEmpty(mKeyDetailBean.getMobile()) ? View.GONE : View.VISIBLE);
        mImgIcon.setImageResource(mKeyDetailBean.getPropKeyStatus().equals(getString(R.string.toolbar_key_box)) ?
                R.drawable.ic_key_box_icon : R.drawable.ic_key_box_borrowed);

        mAtvBorrowPerson.setText(mKeyDetailBean.getBorrowPersonName());
        mAtvBorrowDepartment.setText(mKeyDetailBean.getBorrowDeptName());
        mAtvOperatePhoneNum.setText(mKeyDetailBean.getBorrowPersonMobile());

        // With no peer borrower name, department or user, the peer row shows none, and only for
        // box keys. Otherwise it joins name, department and user with three spaces, and shows the
        // phone view only when a peer mobile exists.
        if (StringUtil.isNullOrEmpty(mKeyDetailBean.getConnoisseurBorrowUser()) &&
                StringUtil.isNullOrEmpty(mKeyDetailBean.getConnoisseurBorrowDept()) &&
                StringUtil.isNullOrEmpty(mKeyDetailBean.getConnoisseurName())) {
            mAtvPeerTitle1.setVisibility(mKeyDetailBean.isIsCentaBoxKey() ? View.VISIBLE : View.GONE);
            mAtvPeer1.setVisibility(mKeyDetailBean.isIsCentaBoxKey() ? View.VISIBLE : View.GONE);
            mAtvPeer1.setText("无");
            mAtvPeerPhoneNum1.setVisibility(View.GONE);
        } else {
            mAtvPeerTitle1.setVisibility(View.VISIBLE);
            mAtvPeer1.setVisibility(View.VISIBLE);
            mAtvPeerPhoneNum1.setVisibility(StringUtil.isNullOrEmpty(mKeyDetailBean.getConnoisseurBorrowMobile()) ?
                    View.GONE : View.VISIBLE);
            mAtvPeer1.setText(mKeyDetailBean.getConnoisseurName() + "   "
                    + mKeyDetailBean.getConnoisseurBorrowDept() + "   "
                    + mKeyDetailBean.getConnoisseurBorrowUser());
            mAtvPeerPhoneNum1.setText(mKeyDetailBean.getConnoisseurBorrowMobile());
        }

        // An empty description is replaced by the none text so the row is never blank.
        mAtvBorrowDetail.setText(StringUtil.isNullOrEmpty(mKeyDetailBean.getProDescription())
                ? "无" : mKeyDetailBean.getProDescription());

        // Same peer rule as above, applied to the unsuffixed peer views.
        if (StringUtil.isNullOrEmpty(mKeyDetailBean.getConnoisseurBorrowUser()) &&
                StringUtil.isNullOrEmpty(mKeyDetailBean.getConnoisseurBorrowDept()) &&
                StringUtil.isNullOrEmpty(mKeyDetailBean.getConnoisseurName())) {
            mAtvPeerTitle.setVisibility(mKeyDetailBean.isIsCentaBoxKey() ? View.VISIBLE : View.GONE);
            mAtvPeer.setVisibility(mKeyDetailBean.isIsCentaBoxKey() ? View.VISIBLE : View.GONE);
            mAtvPeer.setText("无");
            mAtvPeerPhoneNum.setVisibility(View.GONE);
        } else {
            mAtvPeerTitle.setVisibility(View.VISIBLE);
            mAtvPeer.setVisibility(View.VISIBLE);
            mAtvPeerPhoneNum.setVisibility(StringUtil.isNullOrEmpty(mKeyDetailBean.getConnoisseurBorrowMobile()) ?
                    View.GONE : View.VISIBLE);
            mAtvPeer.setText(mKeyDetailBean.getConnoisseurName() + "   "
                    + mKeyDetailBean.getConnoisseurBorrowDept() + "   "
                    + mKeyDetailBean.getConnoisseurBorrowUser());
            mAtvPeerPhoneNum.setText(mKeyDetailBean.getConnoisseurBorrowMobile());
        }

        // JudgeState runs after the fields are filled because it reads the same bean plus the
        // stored switch. The switch tip needs both the KEY_BOX_IS extra and a stored switch of
        // false.
        JudgeState();
        if (getIntent().getBooleanExtra("KEY_BOX_IS", false)){
            if (!SprfUtil.getBoolean(BorrowAndReturnActivity.this, "CENTABOXSWITCH", false)){
                switchTip();
            }
        }
    }

    /**
     * Picks which panel shows, mRlType2 with action buttons or mRlType1 without them, and which
     * buttons are visible, from key status, box-key flag, switch and rights.
     */
    private void JudgeState() {
        boolean switchOpen = SprfUtil.getBoolean(BorrowAndReturnActivity.this, "CENTABOXSWITCH", false);
        if (mKeyDetailBean.getPropKeyStatus().equals(getString(R.string.toolbar_key_box))) { //在钥匙柜
            mRlType1.setVisibility(View.GONE);
            mRlType2.setVisibility(View.VISIBLE);
            // In the box: peer borrow appears only for a box key with the switch on. Self borrow
            // is hidden only for a box key with the switch off. Example: an ordinary key shows
            // just the left button with ic_detail_borrow_key.
            mImgRight.setVisibility(mKeyDetailBean.isIsCentaBoxKey() && switchOpen ? View.VISIBLE : View.GONE);
            mImgRight.setImageResource(R.drawable.ic_bt_peer_borrow);
            mImgLeft.setVisibility(mKeyDetailBean.isIsCentaBoxKey() && !switchOpen ? View.GONE : View.VISIBLE);
            mImgLeft.setImageResource(mKeyDetailBean.isIsCentaBoxKey() ?
                    R.drawable.ic_bt_self_borrow : R.drawable.ic_detail_borrow_key);

            mAtvCentaBorrowDetailTitle.setVisibility(mKeyDetailBean.isIsCentaBoxKey() ? View.VISIBLE : View.GONE);
            mAtvBorrowDetail.setTextColor(mKeyDetailBean.isIsCentaBoxKey() ? getResources().getColor(R.color.black_medium)
                    : getResources().getColor(R.color.black_dark));
            // Box keys use size 13 with black_medium and show the extra detail title; ordinary
            // keys use size 14 with black_dark.
            mAtvBorrowDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, mKeyDetailBean.isIsCentaBoxKey() ? 13 : 14);

        } else {//钥匙不在柜
            if (mKeyDetailBean.isIsCentaBoxKey()){
                // A borrowed box key offers return and deliver only when the switch is on and the
                // current user is the recorded borrower. Everyone else gets the read-only panel.
                if (switchOpen && mKeyDetailBean.getBorrowPersonKeyId().equals(PermUserUtil.getIdentify().getUId())){
                    mRlType1.setVisibility(View.GONE);
                    mRlType2.setVisibility(View.VISIBLE);
                    mImgLeft.setImageResource(R.drawable.ic_detail_return_key);
                    mImgRight.setImageResource(R.drawable.ic_detail_deliver_key);
                    mImgLeft.setVisibility(View.VISIBLE);
                    mImgRight.setVisibility(View.VISIBLE);
                    mAtvCentaBorrowDetailTitle.setVisibility(View.VISIBLE);
                    mAtvBorrowDetail.setTextColor(getResources().getColor(R.color.black_medium));
                    mAtvBorrowDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                } else {
                    mRlType1.setVisibility(View.VISIBLE);
                    mRlType2.setVisibility(View.GONE);
                    mImgLeft.setVisibility(View.GONE);
                    mImgRight.setVisibility(View.GONE);
                }
            } else {
                // A borrowed ordinary key offers only a return button, and only when checkRight
                // allows it; deliver is never shown for ordinary keys.
                if (checkRight()) {
                    mRlType1.setVisibility(View.GONE);
                    mRlType2.setVisibility(View.VISIBLE);
                    mImgLeft.setImageResource(R.drawable.ic_detail_common_return_key);
                    mImgLeft.setVisibility(View.VISIBLE);
                    mImgRight.setVisibility(View.GONE);
                    mAtvCentaBorrowDetailTitle.setVisibility(View.GONE);
                    mAtvBorrowDetail.setTextColor(getResources().getColor(R.color.black_dark));
                    mAtvBorrowDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    mRlType1.setVisibility(View.VISIBLE);
                    mRlType2.setVisibility(View.GONE);
                    mImgLeft.setVisibility(View.GONE);
                    mImgRight.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts. RESULT_OK reloads everything, while a cancelled screen leaves
        // the current view unchanged.
        if (resultCode == Activity.RESULT_OK) {
            initView();
            appendEvents();
        }
    }

    //是否有借还权限
    private boolean checkRight() {
        // Rights are checked from broadest to narrowest, and the first one held decides.
        // Return-MyDepartment passes when the borrower's department is the user's own department
        // or is in the permitted department id list. Return-MySelf passes only for the borrower.
        // Return-None or no right gives false.
        if (PermUserUtil.hasRight("Property.Key.Return-All")) {
            return true;
        } else if (PermUserUtil.hasRight("Property.Key.Return-MyDepartment")) {
            return PermUserUtil.getIdentify().getDepartId().equals(mKeyDetailBean.getBorrowDepartmentKeyId()) ||
                    PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(mKeyDetailBean.getBorrowDepartmentKeyId());
        } else if (PermUserUtil.hasRight("Property.Key.Return-MySelf")) {
            return PermUserUtil.getIdentify().getUId().equals(mKeyDetailBean.getBorrowPersonKeyId());
        } else if (PermUserUtil.hasRight("Property.Key.Return-None")) {
            return false;
        } else
            return false;
    }
}

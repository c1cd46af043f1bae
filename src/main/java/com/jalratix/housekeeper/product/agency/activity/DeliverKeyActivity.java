/*
 * Runs a key handover screen in one of two modes, chosen by the intent's "KEY_BOX_DELIVER_FLAG"
 * extra. In give mode it builds a QR code from the key's extras and waits. In receive mode it
 * reads a scanned JSON payload, rejects it once 30 minutes old, and loads the DeliverKeyApi
 * request that the receive button sends. appendEvents first checks a permission and the
 * "CENTABOXSWITCH" preference; a failure shows a dialog that cannot be cancelled and whose button
 * finishes the activity. Each show*State method calls hideAll and then reveals one group of views,
 * so only one state is on screen. Success comes from the API response or from a push message of
 * type 260 received while the screen is resumed.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.notification.JPushNotificationHelper;
import com.jalratix.housekeeper.product.agency.api.DeliverKeyApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.sqlitemodel.AgencyMassage;
import com.jalratix.housekeeper.utils.ZXingUtil;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交付钥匙
 * 1.生成交付二维码
 * 2.接收钥匙
 * 3.成功提醒
 */
public class DeliverKeyActivity extends AgencyActivity implements JPushNotificationHelper.NotifycationListener {
    private AppCompatTextView mAtvBtCancelReceive;
    private ImageView mImgIcon;//扫码结果图标
    private AppCompatTextView mAtvBtReceive;
    private AppCompatTextView mAtvBtSucc;
    private AppCompatTextView mAtvQR;//交付二维码标题
    private AppCompatTextView mAtvReceiveTip;//扫码结果提示
    private AppCompatTextView mAtvScanTip;//扫码结果提示
    private AppCompatTextView mAtvKeyNum;//钥匙编号
    private AppCompatTextView mAtvSuccTip;//成功提示
    private AppCompatTextView mAtvSuccKeyID;//成功钥匙ID
    private ImageView mImgQrcode;//二维码
    private AppCompatTextView mAtvTip;
    private AppCompatTextView mAtvTip1;
    /**
     * True when this screen receives a key and false when it gives one; showSuccState, the success
     * button and ScanIllegalTip all branch on it.
     */
    private boolean mIsReceive;
    private boolean mIsRightQRCode;

    private DeliverKeyApi mDeliverKeyApi;
    /**
     * Cached preference flag; when false, a blocking dialog is raised and no receive request is
     * prepared.
     */
    private boolean mIsCentaBoxOpen;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_deliver_key;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar(getString(R.string.toolbar_deliver_key), true);

        mImgIcon = (ImageView) findViewById(R.id.img_icon);
        mAtvQR = (AppCompatTextView) findViewById(R.id.atv_QR);
        mAtvScanTip = (AppCompatTextView) findViewById(R.id.atv_scan_tip);
        mAtvReceiveTip = (AppCompatTextView) findViewById(R.id.atv_receive_tip);
        mAtvKeyNum = (AppCompatTextView) findViewById(R.id.atv_key_num);
        mAtvSuccTip = (AppCompatTextView) findViewById(R.id.atv_succ_tip);
        mAtvSuccKeyID = (AppCompatTextView) findViewById(R.id.atv_succ_key_id);
        mImgQrcode = (ImageView) findViewById(R.id.img_qrcode);
        mAtvBtReceive = (AppCompatTextView) findViewById(R.id.atv_bt_receive);
        mAtvBtSucc = (AppCompatTextView) findViewById(R.id.atv_bt_succ);
        mAtvBtCancelReceive = (AppCompatTextView) findViewById(R.id.atv_bt_cancel_receive);
        mAtvTip = (AppCompatTextView) findViewById(R.id.atv_tip);
        mAtvTip1 = (AppCompatTextView) findViewById(R.id.atv_tip1);

        // One listener serves every receive request: it always dismisses the loading dialog,
        // switches to the success state when the bean's flag is true, and otherwise shows the
        // server message or the VolleyError text. The key, employee and sender fields are set on
        // this object in requestReceive.
        mDeliverKeyApi = new DeliverKeyApi(this, new ResponseListener() {
            @Override
            public void response(Object response) {
                cancelLoadingDialog();
                AgencyBean result = (AgencyBean) response;
                if (result.getFlag()) {
                    showSuccState();
                } else {
                    showErrorTip(result.getErrorMsg());
                }
            }

            @Override
            public void responseError(VolleyError error) {
                cancelLoadingDialog();
                showErrorTip(error.toString());
            }
        });

        //按钮接收钥匙
        mAtvBtReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                loadingDialog();//请求接口之前显示正在加载框
                request(mDeliverKeyApi);
            }
        });
        //按钮取消
        mAtvBtCancelReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        //按钮成功
        mAtvBtSucc.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // In give mode the screen reports RESULT_OK and closes. In receive mode it opens
                // the borrowed-key list with request code 100, and onActivityResult then closes
                // this screen.
                if (!mIsReceive){
                    setResult(RESULT_OK);
                    finish();
                }else{
                    startActivityForResult(new Intent(DeliverKeyActivity.this,BorrowKeyListActivity.class),100);
                }
            }
        });

    }

    @Override
    protected void tipAction() {
        finish();
    }

    @Override
    protected void appendEvents() {
        // Without this right, the return skips all setup, so no QR code is drawn and no request is
        // prepared; the dialog's only button closes the screen.
        if (!PermUserUtil.hasRight("Property.Key.Search-All")) {//判断权限
            new AlertDialog.Builder(this).setMessage(getString(R.string.key_box_scan_permission_tip)).setPositiveButton("好", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    finish();
                }
            }).setCancelable(false).show();
            return;
        }
        // Defaults to false, so a missing extra means give mode.
        mIsReceive = getIntent().getBooleanExtra("KEY_BOX_DELIVER_FLAG", false);//判断交付还是接收
        // Only checks that the payload is non-empty; whether it parses as JSON is found out later,
        // in requestReceive.
        mIsRightQRCode = !StringUtil.isNullOrEmpty(getIntent().getStringExtra("KEY_BOX_DELIVER_KEY_JSON"));//接收二维码的json
        mIsCentaBoxOpen = SprfUtil.getBoolean(this, "CENTABOXSWITCH", false);
        if (mIsReceive){
            if (!mIsRightQRCode) ScanIllegalTip(false);//如果是接收二维码 并且json为空 报错
        }
        if (!mIsCentaBoxOpen) ScanIllegalTip(true);
        if (!mIsReceive) {//如果是交付钥匙
            showQRState();
            creatQR();
        } else {//接收钥匙
            showReceiveState();
            // Request fields are loaded only when a payload exists and the box switch is on. In
            // the other cases a dialog raised above closes the screen.
            if (mIsRightQRCode && mIsCentaBoxOpen) requestReceive();
        }
    }

    /**
     * With isTip true it shows the box-closed message, which differs between receive and give
     * mode; with false it shows the scan-limit message. Either dialog finishes the activity on
     * confirm.
     */
    private void ScanIllegalTip(boolean isTip) {
        new AlertDialog.Builder(this).setMessage(getString(isTip ? (mIsReceive ? R.string.key_box_close :R.string.key_box_close_deliver ): R.string.key_box_scan_limit_tip)).setPositiveButton("好", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                finish();
            }
        }).setCancelable(false).show();
    }

    private void showQRState() {
        hideAll();
        mAtvQR.setVisibility(View.VISIBLE);
        mAtvScanTip.setVisibility(View.VISIBLE);
        mImgQrcode.setVisibility(View.VISIBLE);
        mAtvTip.setVisibility(View.VISIBLE);
        mAtvTip1.setVisibility(View.VISIBLE);
    }

    private void showReceiveState() {
        hideAll();
        mImgIcon.setVisibility(View.VISIBLE);
        mAtvReceiveTip.setVisibility(View.VISIBLE);
        mAtvBtReceive.setVisibility(View.VISIBLE);
        mAtvBtCancelReceive.setVisibility(View.VISIBLE);
        mAtvKeyNum.setVisibility(View.VISIBLE);
    }

    //这里只有交付成功和接收成功 状态不一样
    private void showSuccState() {
        hideAll();
        mAtvSuccTip.setText(getString(mIsReceive ? R.string.key_deliver_receiver_succ : R.string.key_deliver_give_succ));
        mImgIcon.setImageResource(R.drawable.ic_deliver_ok);
        mImgIcon.setVisibility(View.VISIBLE);
        mAtvSuccTip.setVisibility(View.VISIBLE);
        // The key number line appears only in give mode; in receive mode only the tip, icon and
        // button are shown.
        mAtvSuccKeyID.setVisibility(mIsReceive ? View.GONE : View.VISIBLE);
        mAtvBtSucc.setVisibility(View.VISIBLE);
    }

    /**
     * Every state method starts here. A view added to the layout must also be hidden here, or it
     * stays visible across state changes.
     */
    private void hideAll() {
        mImgIcon.setVisibility(View.GONE);
        mAtvQR.setVisibility(View.GONE);
        mAtvScanTip.setVisibility(View.GONE);
        mAtvReceiveTip.setVisibility(View.GONE);
        mAtvSuccTip.setVisibility(View.GONE);
        mAtvSuccKeyID.setVisibility(View.GONE);
        mImgQrcode.setVisibility(View.GONE);
        mAtvBtReceive.setVisibility(View.GONE);
        mAtvBtSucc.setVisibility(View.GONE);
        mAtvBtCancelReceive.setVisibility(View.GONE);
        mAtvTip.setVisibility(View.GONE);
        mAtvTip1.setVisibility(View.GONE);
        mAtvKeyNum.setVisibility(View.GONE);
    }

    /**
     * Packs the key number, key ID, sender employee number, the action name and a creation
     * timestamp into JSON. It appends that JSON, unencoded, after "urlParams=" on the domain URL
     * and renders the result as a QR bitmap with a logo.
     */
    private void creatQR() {
        String keyId = getIntent().getStringExtra("KEY_BOX_KEYID");
        String keyNo = getIntent().getStringExtra("KEY_BOX_KEYNO");
        ZXingUtil zXingUtil = new ZXingUtil();
        String url = "";
        try {
            JSONObject object = new JSONObject();
            object.put("PropKeyNo", keyNo);
            // Milliseconds since the epoch; the receiving device reads this value back in
            // requestReceive for its 30-minute expiry check.
            object.put("CreateQRTime", System.currentTimeMillis());
            object.put("PropKeyKeyId", keyId);
            object.put("SendEmpNo", PermUserUtil.getIdentify().getUserNo());
            object.put("Action","TransferKey");
            url =ApiDomainUtil.getApiDomainUtil().getAPlusDomain(this)+"/Home/MobileAplus?urlParams="+object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            mImgQrcode.setImageBitmap(zXingUtil.createCode(url, BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_qcode_logo)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the payload read from the scanned code. A JSONException from malformed JSON or a
     * missing field is only printed, which leaves the API fields unset while the receive view
     * stays up.
     */
    private void requestReceive() {
        String json = getIntent().getStringExtra("KEY_BOX_DELIVER_KEY_JSON");
        try {
            JSONObject object = new JSONObject(json);
            System.out.println(object.getLong("CreateQRTime") + 1000 * 30 * 60);
            System.out.println(System.currentTimeMillis());
            //如果当前时间大于QR码过期时间 就提示 二维码已过期
            if (object.getLong("CreateQRTime") + 1000 * 30 * 60 < System.currentTimeMillis()) {
                new AlertDialog.Builder(this).setMessage(getString(R.string.qrcode_invalid)).setPositiveButton("好", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        finish();
                    }
                }).setCancelable(false).show();
                // Hides the receive button so an expired code cannot send a request with unset
                // fields while the dialog is up.
                mAtvBtReceive.setVisibility(View.GONE);
            } else {
                mAtvKeyNum.setText(String.format(Locale.CHINA,"钥匙编号：%s",object.getString("PropKeyNo")));
                mAtvSuccKeyID.setText(String.format(Locale.CHINA,"钥匙编号：%s",object.getString("PropKeyNo")));
                // The key ID and sender come from the payload; the receiving employee is the
                // logged-in user.
                mDeliverKeyApi.setPropertyKeyKeyId(object.getString("PropKeyKeyId"));
                mDeliverKeyApi.setEmployeeNo(PermUserUtil.getIdentify().getUserNo());
                mDeliverKeyApi.setSendEmpNo(object.getString("SendEmpNo"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only BorrowKeyListActivity is started for a result, so its return, whatever the result code,
     * closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on resume and removed on pause, keyed by this class, so push messages reach
        // this screen only while it is in the foreground.
        JPushNotificationHelper.addNotifycationListener(getClass(), this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        JPushNotificationHelper.removeNotifycationListener(getClass());
    }

    @Override
    public void pushNotify(Object message) {
        // Casts without a type check; the helper is expected to pass AgencyMassage objects to its
        // listeners.
        AgencyMassage m = (AgencyMassage) message;
        if (m.getType() == 260) {
            showSuccState();
        }
    }
}

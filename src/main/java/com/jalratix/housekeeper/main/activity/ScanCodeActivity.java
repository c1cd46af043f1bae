/*
 * Runs a barcode scanner screen and routes whatever it decodes to another screen, closing itself
 * afterwards. Each resume starts the scanner view, asking for camera permission first on newer
 * Android versions, and each pause stops it. A decoded result that carries a URI is routed by
 * substring to a key-box hand-over screen, a property detail screen or a general web view. A
 * result without a URI goes to a default result screen. Rejected or unparseable scans are reported
 * back to the scanner view through closeError(false).
 */
package com.jalratix.housekeeper.main.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.cyrotor.scancodelibrary.OnScannerCompletionListener;
import com.cyrotor.scancodelibrary.ScanParse;
import com.cyrotor.scancodelibrary.ScanResult;
import com.cyrotor.scancodelibrary.ScannerView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.DeliverKeyActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.utils.URLUtil;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public class ScanCodeActivity extends AgencyActivity implements OnScannerCompletionListener {
    private ScannerView mScannerView;
    /**
     * Set only in initView, so it stays false below API 23 and openCameraAuth then starts scanning
     * without a runtime permission check.
     */
    private boolean mIsCamera;// 是否为6.0改版
    private CheckBox mTobLight;
    /**
     * keyBox and propDetail are substrings matched against the scanned URI in
     * jumpAssignViewOrWebView.
     */
    private String keyBox = "TransferKey";
    private String propDetail = "home/share";

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopScan in onPause, so the camera runs only while the screen is in the
        // foreground.
        openCameraAuth();
    }

    private void openCameraAuth() {
        if (mIsCamera) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Scanning is not started on this path, so it begins only from a later call once
                // the permission is granted.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            } else {
                mScannerView.startScan();
            }
        } else {
            mScannerView.startScan();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.stopScan();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_scan_code;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        // Must run first because it assigns mScannerView and mTobLight, which the listener setup
        // below dereferences.
        findViews();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mIsCamera = true;
        }
        mScannerView.setOnScannerCompletionListener(this);
        mTobLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTobLight.setText("关灯");
                } else {
                    mTobLight.setText("照亮");
                }
                // The checkbox state drives the torch, and its label flips between two texts to
                // match.
                mScannerView.toggleLight(isChecked);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void findViews() {
        setToolbar(R.id.toolbar);
        setToolbar("二维码", true);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.new_white);

        mScannerView = (ScannerView) findViewById(R.id.scanner_view);
        mTobLight = (CheckBox) findViewById(R.id.tlb_light);
        mTobLight.setText("照亮");
    }

    @Override
    protected void appendEvents() {

    }

    @Override
    public void OnScannerCompletion(Result rawResult, ParsedResult parsedResult,
                                    Bitmap barcode) {
        // Missing raw or parsed data is treated as a failed scan, and the activity stays open.
        if (rawResult == null || parsedResult == null) {
            mScannerView.closeError(false);
            return;
        }

        ScanResult scanResult = ScanParse.control(parsedResult);
        // 跳转mUri地址
        final String uri = scanResult.getUri();
        if (scanResult.isResultNull()) {
            mScannerView.closeError(false);
            return;
        } else if (!StringUtil.isNullOrEmpty(uri)) {
            // The URI case is checked before the empty case, so the default result screen is used
            // only when no URI was extracted.
            jumpAssignViewOrWebView(uri);
            return;
        } else if (StringUtil.isNullOrEmpty(uri)) {
            jumpScanDef(scanResult);
            return;
        }
    }

    private void jumpAssignViewOrWebView(String uri) {
        // The order matters: a URI containing both substrings is routed to the key box, and any
        // URI matching neither opens as a web page.
        if (uri.contains(keyBox)) {
            jumpKeyBox(uri);
        } else if (uri.contains(propDetail)) {
            jumpPropDetail(uri);
        } else {
            jumpWebView(uri);
        }
    }

    private void jumpScanDef(ScanResult scanResult) {
        Intent intent = new Intent();
        intent.setClass(this, ScanDefaultResActivity.class);
        intent.putExtra("SCAN_RESULT", scanResult);
        startActivity(intent);
        finish();
    }

    /**
     * 交易钥匙盒跳转
     *
     * @param uri
     */
    private void jumpKeyBox(String uri) {
        Intent intent = new Intent();
        intent.setClass(this, DeliverKeyActivity.class);
        // Only the text between the first and any second "urlParams=" is forwarded, e.g.
        // "a/TransferKey?urlParams={...}" passes "{...}". With no marker the split has one
        // element, so the scan is rejected.
        String[] params = uri.split("urlParams=");
        if (params.length < 2) {
            mScannerView.closeError(false);
            return;
        }
        intent.putExtra("KEY_BOX_DELIVER_KEY_JSON", params[1]);
        intent.putExtra("KEY_BOX_DELIVER_FLAG", true);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转房源详情
     *
     * @param uri
     */
    private void jumpPropDetail(String uri) {
        Intent intent = new Intent();
        intent.setClass(this, V1PropDetailActivity.class);
        // The URI is decoded before splitting. The key id is the value of the first query
        // parameter, e.g. "h/home/share?id=42&x=1" gives parts[1] "id=42&x=1", then "id=42", then
        // "42".
        String[] parts = com.jalratix.housekeeper.utils.URLUtil.decode(uri).split("\\?");
        String str = parts.length > 1 ? parts[1].split("&")[0] : "";
        String[] pair = str.split("=");
        // With no "?" the string is empty and splits to one element. A first parameter without "="
        // also has one element. In both cases the scan is rejected instead of indexing past the
        // array.
        if (pair.length < 2) {
            mScannerView.closeError(false);
            return;
        }
        String keyId = pair[1];
        intent.putExtra("TAG_PROPERTY_KEYID", keyId);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转一般网页
     *
     * @param uri
     */
    private void jumpWebView(String uri) {
        Intent intent = new Intent();
        intent.setClass(this, WebViewActivity.class);
        intent.putExtra("WEB_URL", uri);
        // The same request code is matched in onActivityResult.
        startActivityForResult(intent, 0x3E9);
        finish();
    }

    /**
     * 6.0 权限申请
     */
    @Override
    public void OnCameraAuthorization(boolean isOpean) {
        // Only a refusal is handled: the activity shows a toast and closes, because scanning
        // cannot proceed without the camera.
        if (!isOpean) {
            toast("请在设置-权限中允许访问相机");
            finish();
        }
    }

    private void ScanIllegalTip(boolean isDeliverKey) {
        new AlertDialog.Builder(this)
                .setMessage(getString(isDeliverKey ? R.string.key_box_close
                        : R.string.key_box_scan_limit_tip))
                .setPositiveButton("好", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setCancelable(false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the web view request are handled. One result code closes the screen,
        // another keeps it open with closeError(false), and the remaining listed code plus any
        // other code keep it open with closeError(true).
        switch (requestCode) {
            case 0x3E9:
                switch (resultCode) {
                    case 0x3EA:
                        mScannerView.closeError(true);
                        finish();
                        break;
                    case 0x3EB:
                        mScannerView.closeError(false);
                        break;
                    case 0x3EC:
                    default:
                        mScannerView.closeError(true);
                        break;
                }
                break;
        }
    }

}

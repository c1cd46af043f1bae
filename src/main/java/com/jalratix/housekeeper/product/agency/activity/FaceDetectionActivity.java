package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.fragment.MyListFragment;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.util.ConUtil;

import java.util.HashMap;

/**
 * 人脸检测页面（人脸采集 / 人脸登录）
 * <p>
 * Face collection when the "FACE_COLLECTION" extra is present (Mine tab); otherwise face login
 * (e.g. "FACE_VERIFY_TAG" from the gesture lock screen). The liveness check needs the Megvii
 * licence, checked as at start-up (InitActivity): the cached licence, else one fetched for this
 * device's UUID. Without a licence the screen tells the user and stops there; a face login goes
 * back to the gesture lock screen, which finished itself when face login was chosen. A finished
 * detection goes on to FaceCollectSucActivity, which uploads (collection) or verifies (login) the
 * face.
 */
public class FaceDetectionActivity extends AgencyActivity {

    private boolean isVerification;
    private TextView tvTip;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_face_detection;
    }

    @Override
    protected void initView() {
        // Only the presence of FACE_COLLECTION is checked; its value is the key again.
        isVerification = !getIntent().hasExtra(MyListFragment.FACE_COLLECTION);
        setToolbar(R.id.toolbar);
        // No up button: leaving goes through leave(), so a face login falls back to the lock.
        setToolbar(isVerification ? "人脸识别登录" : "人脸采集", false);
        tvTip = (TextView) findViewById(R.id.tv_face_detection_tip);
    }

    @Override
    protected void appendEvents() {
        checkLicense();
    }

    /**
     * description：人脸识别授权
     * <p>
     * The cached licence is used when there is one; otherwise a licence is asked for over the
     * network on a thread, as InitActivity does, and the cache is checked again.
     */
    private void checkLicense() {
        final LivenessLicenseManager licenseManager = new LivenessLicenseManager(this);
        if (licenseManager.checkCachedLicense()) {
            startDetection();
            return;
        }
        tvTip.setText("正在获取人脸识别授权...");
        loadingDialog("正在获取人脸识别授权...");
        // The UUID is read on the main thread before the worker thread starts.
        final String uuid = ConUtil.getUUIDString(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager manager = new Manager(FaceDetectionActivity.this);
                manager.registerLicenseManager(licenseManager);
                // The result is read back from the cache rather than from this call, so one check
                // serves both the cached and the fetched case.
                manager.takeLicenseFromNetwork(uuid);
                // The outcome is handled on the main thread because it updates views and starts
                // activities.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancelLoadingDialog();
                        // The user may have left while the licence was asked for.
                        if (isFinishing()) {
                            return;
                        }
                        if (licenseManager.checkCachedLicense()) {
                            startDetection();
                        } else {
                            licenseRefused();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Without a licence no liveness check can be made, so no face is collected or verified.
     */
    private void licenseRefused() {
        tvTip.setText("人脸识别授权失败");
        toast("人脸识别授权失败，暂时无法使用人脸识别");
        leave();
    }

    /**
     * Liveness detection. The Megvii liveness detector that would run here (and hand its result to
     * {@link #onDetectionFinished}) is not part of this build, only its licence manager, so no
     * detection can be made.
     */
    private void startDetection() {
        tvTip.setText("人脸识别组件不可用");
        toast("人脸识别组件不可用");
        leave();
    }

    /**
     * Hands a finished detection to FaceCollectSucActivity: the detector's result (JSON), its
     * delta and its images ("image_best", "image_env").
     */
    private void onDetectionFinished(String result, String delta, HashMap<String, byte[]> images) {
        // The image map goes into the Intent as a Serializable extra.
        startActivity(new Intent(this, FaceCollectSucActivity.class)
                .putExtra("isVerification", isVerification)
                .putExtra("result", result)
                .putExtra("delta", delta)
                .putExtra("images", images));
        // Finished so that Back from the next screen does not return to detection.
        finish();
    }

    /**
     * Leaves without a detection. A face login returns to the gesture lock screen, as the lock must
     * stay on: with the start tag it was opened with (as FaceCollectSucActivity hands it back), so
     * the right gesture opens the main screen, and marked as coming from face detection, so it
     * keeps the gesture tries left.
     */
    private void leave() {
        if (isVerification) {
            // Only a face login goes back to the lock screen. A collection simply closes.
            startActivity(new Intent(this, UnLockingActivity.class)
                    .putExtra(UnLockingActivity.UNLOCKINGACTIVITY_TAG, UnLockingActivity.UNLOCKINGACTIVITY_TAG)
                    .putExtra("FACE_DETECTION", true));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 makes a held Back key leave only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

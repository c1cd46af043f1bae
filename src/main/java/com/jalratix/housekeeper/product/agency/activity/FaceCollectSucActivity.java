/*
 * Shows the face images captured by the detection screen and either uploads the environment image
 * as the staff member's face or, when launched for verification, submits both images for a face
 * check. initView reads the "isVerification" extra. In verification mode it hides the preview bar
 * and info panel, starts a processing animation, loads the images from the intent extras and sends
 * the verification request at once. appendEvents loads the images and wires the back, retake and
 * upload controls. Both requests are signed the same way, and response routes the reply by the
 * same flag; every outcome finishes this screen.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.MainActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1MainActivity;
import com.jalratix.housekeeper.product.agency.api.StaffFaceVerificationApi;
import com.jalratix.housekeeper.product.agency.api.StaffUploadFaceImageApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.SSOBeanRespDo;
import com.jalratix.housekeeper.product.agency.bean.StaffFaceVerificationReqDo;
import com.jalratix.housekeeper.product.agency.bean.StaffUploadFaceImageReqDo;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.MD5;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//人脸采集成功界面--（上传成功界面）
public class FaceCollectSucActivity extends AgencyActivity {
    private Button mBtnUploadFaceImage;
    private ImageView mIvFaceCollectBack, mIvCameraChange, face_handle_during, mIvFaceImage;
    private TextView mTvAgainPhoto, tv_login_status;
    /**
     * Set once in initView; it decides which request is sent and how response reads the reply.
     */
    private boolean isVerification;

    /**
     * Delta string taken from the detection extras and passed unchanged into the verification
     * request.
     */
    private String mDelta;
    /**
     * Assigned by getFaceCollectionImage only when an entry exists and is non-empty; otherwise the
     * earlier value stays, which is null at first.
     */
    private byte[] mImageBest, mImageEnv;
    /**
     * Created only in verification mode, and stopped by faceVerification on either server outcome.
     */
    private AnimationDrawable faceProcessingAnim;
    //重新拍照返回requestCode
    private static final int REQ_AGAIN_FACE_DETECTION = 300;
    //人脸验证
    private StaffFaceVerificationApi mStaffFaceVerificationApi;
    private StaffFaceVerificationReqDo mStaffFaceVerificationReqDo;
    //人脸上传
    private StaffUploadFaceImageApi mStaffUploadFaceImageApi;
    private StaffUploadFaceImageReqDo mStaffUploadFaceImageReqDo;
    private RelativeLayout mRlFaceCollectionBar;
    private LinearLayout mLlFaceCollectionInfo;
    private LinearLayout ll_face_during;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_face_collection_suc;
    }

    @Override
    protected void initView() {
        mIvFaceCollectBack = findViewById(R.id.iv_face_collect_back);
        mIvFaceImage = findViewById(R.id.iv_face_image);
        mBtnUploadFaceImage = findViewById(R.id.btn_upload_face_image);
        mTvAgainPhoto = findViewById(R.id.tv_again_photo);
        mIvCameraChange = findViewById(R.id.iv_camera_change);
        mRlFaceCollectionBar = findViewById(R.id.rl_face_collection_bar);
        mLlFaceCollectionInfo = findViewById(R.id.ll_face_collection_info);
        face_handle_during = findViewById(R.id.face_handle_during);
        ll_face_during = findViewById(R.id.ll_face_during);
        tv_login_status = findViewById(R.id.tv_login_status);
        tv_login_status.setVisibility(View.GONE);
        // Read first because every later step in setup, and the branch in response, depends on it.
        isVerification = getIntent().getExtras().getBoolean("isVerification");
        if (isVerification) {
            mRlFaceCollectionBar.setVisibility(View.GONE);
            mLlFaceCollectionInfo.setVisibility(View.GONE);
            ll_face_during.setVisibility(View.VISIBLE);
            // The cast needs the drawable resource to be a frame animation; starting it plays the
            // frames on face_handle_during.
            faceProcessingAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.face_handle_animation);//获取对象
            face_handle_during.setImageDrawable(faceProcessingAnim);
            faceProcessingAnim.start();//开始播放动画
            // The images must be loaded before the request is built, since faceVerificationClick
            // encodes mImageBest and mImageEnv.
            getFaceCollectionImage();
            faceVerificationClick();
        }

    }

    @Override
    protected void appendEvents() {
        // Runs in both modes; in verification mode it parses the same extras again and reassigns
        // the same values.
        getFaceCollectionImage();
        //返回采集人脸图片
        mIvFaceCollectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //再拍一张 重新拍摄人脸图片
        mTvAgainPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts detection with REQ_AGAIN_FACE_DETECTION and then closes this screen
                // straight away.
                startActivityForResult(new Intent(FaceCollectSucActivity.this, FaceDetectionActivity.class), REQ_AGAIN_FACE_DETECTION);
                finish();

            }
        });
        //上传人脸照片
        mBtnUploadFaceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                uploadFaceImageClick();
            }
        });

    }

    /**
     * 上传照片
     */
    private void uploadFaceImageClick() {
        mStaffUploadFaceImageApi = new StaffUploadFaceImageApi(this, this);
        mStaffUploadFaceImageReqDo = new StaffUploadFaceImageReqDo();
        // Only the environment image is uploaded; mImageBest is not part of this request.
        String faceImageBase64String = Base64.encodeToString(mImageEnv, Base64.DEFAULT);//上传的人脸图片转码
        String staffNo = SprfUtil.getString(this, "STAFF_NO", "");//经纪人编号
        String cityCode = SprfUtil.getString(this, "CITY_CODE", "");//城市代码
        String callOn = DateUtil.getCurrentTime();
        // The signature is the MD5 of city code + staff number + "Face" + call time + a fixed
        // suffix; for city "A", staff "7" and time T it hashes "A7Face" + T + the suffix. The same
        // callOn value is sent with the request, so the signed fields match the sent ones.
        String sign = MD5.md5(cityCode + staffNo + "Face" + callOn + "YOUR_SIGN_SALT");//签名规则
        // The stored city code is sent in the company code field.
        mStaffUploadFaceImageReqDo.setmCompanyCode(cityCode);
        mStaffUploadFaceImageReqDo.setmStaffCode(staffNo);
        mStaffUploadFaceImageReqDo.setmAppCode("Face");
        mStaffUploadFaceImageReqDo.setmCallOn(callOn);
        mStaffUploadFaceImageReqDo.setmFaceImg(faceImageBase64String);
        mStaffUploadFaceImageReqDo.setmSign(sign);
        mStaffUploadFaceImageApi.setStaffUploadFaceImageReqDo(mStaffUploadFaceImageReqDo);
        // aRequest sends the request and the reply arrives through response, which closes the
        // loading dialog opened just after.
        aRequest(mStaffUploadFaceImageApi);
        loadingDialog();
    }

    /**
     * 人脸验证
     */
    private void faceVerificationClick() {
        mStaffFaceVerificationApi = new StaffFaceVerificationApi(FaceCollectSucActivity.this, this);
        mStaffFaceVerificationReqDo = new StaffFaceVerificationReqDo();
        String faceImageBestBase64String = Base64.encodeToString(mImageBest, Base64.DEFAULT);//最佳人脸图片转码,用于人脸验证
        // Both images are encoded here, the best image and the environment image, and sent with
        // the delta.
        String faceImageBestEnv64String = Base64.encodeToString(mImageEnv, Base64.DEFAULT);//环境人脸图片转码,用于人脸验证
        String staffNo = SprfUtil.getString(FaceCollectSucActivity.this, "STAFF_NO", "");//经纪人编号
        String cityCode = SprfUtil.getString(FaceCollectSucActivity.this, "CITY_CODE", "");//城市代码
        String callOn = DateUtil.getCurrentTime();
        String sign = MD5.md5(cityCode + staffNo + "Face" + callOn + "YOUR_SIGN_SALT");//签名规则
        mStaffFaceVerificationReqDo.setmAppCode("Face");
        mStaffFaceVerificationReqDo.setmCompanyCode(cityCode);
        mStaffFaceVerificationReqDo.setmCallOn(callOn);
        mStaffFaceVerificationReqDo.setImageBest(faceImageBestBase64String);
        mStaffFaceVerificationReqDo.setImageEnv(faceImageBestEnv64String);
        mStaffFaceVerificationReqDo.setmDelta(mDelta);
        mStaffFaceVerificationReqDo.setmStaffCode(staffNo);

        mStaffFaceVerificationReqDo.setmSign(sign);
        mStaffFaceVerificationApi.setStaffFaceVerificationReqDo(mStaffFaceVerificationReqDo);
        // No loading dialog is opened on this path; the animation started in initView stays on
        // screen until faceVerification stops it.
        aRequest(mStaffFaceVerificationApi);
    }

    @Override
    public void response(Object obj) {
        // Called on every reply, including in verification mode where no dialog was opened.
        cancelLoadingDialog();
        //人脸验证接口：1.成功，2.失败-1，3.其他
        if (isVerification) {
            // Replies of any other type are ignored and the screen stays as it is.
            if (obj instanceof SSOBeanRespDo) {
                final SSOBeanRespDo ssoBeanRespDo = (SSOBeanRespDo) obj;
                faceVerification(ssoBeanRespDo);

            }
        } else {
            //上传人脸图片接口
            if (obj instanceof SSOBeanRespDo) {

                final SSOBeanRespDo ssoUploadimage = (SSOBeanRespDo) obj;
                // The result is turned into a string so uploadFaceImage can compare it with the
                // text forms of zero.
                uploadFaceImage(ssoUploadimage.getResult().toString());

            }
        }

    }

    private void faceVerification(SSOBeanRespDo ssoBeanRespDo) {
        // A local flag is checked before the server result; when it is false the dialog is shown
        // whatever the reply said, and the animation is not stopped.
        boolean faceCollectSuc = SprfUtil.getBoolean(this, "FACE_COLLECT_SUC", false);
        if (!faceCollectSuc) {
            //未采集人脸
            showFaceNotCollectedDialog();
            return;
        }
        // Success needs resultNo 0 and a result equal to 1 after the cast to double, so the result
        // is expected as a Double. Example: resultNo 0 with result 1.0 opens a main screen;
        // resultNo 0 with result 0.0 shows the failure dialog.
        if (ssoBeanRespDo.getResultNo() == 0 && (double) ssoBeanRespDo.getResult() == 1) {
            toast("验证成功");
            faceProcessingAnim.stop();
            Intent intent;
            // CityCodeUtil.isLoadNewView decides which of the two main screens is opened after a
            // successful check.
            if (CityCodeUtil.isLoadNewView(this)) {
                intent = new Intent(this, MainActivity.class);

            } else {
                intent = new Intent(this, V1MainActivity.class);
            }
            startActivity(intent);
            finish();
        } else {
            faceProcessingAnim.stop();
            showFaceVerifyDialog();
        }
    }

    private void uploadFaceImage(String uploadResult) {
        // Both "0" and "0.0" count as failure, since a numeric result held as a double prints as
        // "0.0"; any other text counts as success. Both branches close the screen.
        if ("0".equals(uploadResult) || "0.0".equals(uploadResult)) {
            toast("上传失败");
            finish();
        } else {
            toast("上传成功");
            finish();
        }
    }


    /**
     * 未采集人脸图片
     */
    private void showFaceNotCollectedDialog() {
        // Inflated with no parent, since the view becomes the dialog's content.
        View view = LayoutInflater.from(this).inflate(R.layout.face_not_collected_dialog, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        Button mBtnToCollect = view.findViewById(R.id.btn_to_collect);
        mBtnToCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens detection with the FACE_VERIFY_TAG extra and closes this screen, so the
                // user must collect a face before verifying again.
                startActivity(new Intent(FaceCollectSucActivity.this, FaceDetectionActivity.class)
                        .putExtra("FACE_VERIFY_TAG", "PktApplication"));
                finish();
            }
        });
        // Not cancelable, so the button is the only way out of the dialog.
        dialog.setCancelable(false);

        dialog.show();
    }

    private void showFaceVerifyDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.face_verify_fail_dialog, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        Button gesture = view.findViewById(R.id.btn_gesture_login);
        Button again = view.findViewById(R.id.btn_again_login);
        gesture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default "null" string marks that no gesture password is stored; in that case
                // the user goes to set one, otherwise to the unlock screen with dialogs turned
                // off.
                if (SprfUtil.getString(FaceCollectSucActivity.this, "LOCK_PASSWORD", "null").equals("null")) {
                    //设置手势密码
                    startActivity(new Intent(FaceCollectSucActivity.this, SetGestureLockActivity.class).putExtra("MainActivity", "MainActivity"));
                    finish();
                } else {
                    //输入手势密码
                    startActivity(new Intent(FaceCollectSucActivity.this, UnLockingActivity.class).putExtra("MainActivity", "MainActivity").putExtra("NotShowDialog", true));
                    finish();
                }
            }
        });
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying opens detection without the FACE_VERIFY_TAG extra used by the
                // not-collected dialog.
                startActivity(new Intent(FaceCollectSucActivity.this, FaceDetectionActivity.class));
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reads the images from this activity's intent extras. If the "result" string does not parse
     * as JSON, everything after the parse is skipped and the fields keep their previous values.
     */
    private void getFaceCollectionImage() {
        mIvCameraChange.setVisibility(View.GONE);
        //获取最佳人脸图片
        Bundle bundle = getIntent().getExtras();
        bundle.getBoolean("isVerification");
        final String resultOBJ = bundle.getString("result");
        try {
            //校验采集结果是否为合法JSON
            new JSONObject(resultOBJ);
            String delta = bundle.getString("delta");

            mDelta = delta;
            // The images extra is cast to a map of name to raw image bytes; only the "image_best"
            // and "image_env" keys are read.
            Map<String, byte[]> images = (Map<String, byte[]>) bundle.getSerializable("images");
            if (images.containsKey("image_best")) {
                byte[] bestImg = images.get("image_best");
                if (bestImg != null && bestImg.length > 0) {
                    this.mImageBest = bestImg;
                }

            }

            if (images.containsKey("image_env")) {
                byte[] envImg = images.get("image_env");
                if (envImg != null && envImg.length > 0) {
                    this.mImageEnv = envImg;
                    // The preview shows the environment image, decoded from its bytes into a
                    // bitmap.
                    Bitmap envBitMap = BitmapFactory.decodeByteArray(envImg, 0, envImg.length);
                    mIvFaceImage.setImageBitmap(envBitMap);


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful retake reloads; getFaceCollectionImage reads this activity's own
        // intent extras, and data is not read.
        if (requestCode == REQ_AGAIN_FACE_DETECTION && resultCode == RESULT_OK) {//再拍一张
            getFaceCollectionImage();
        }
    }
}

/*
 * Fetches two share entries for one property through MoreShareApi. It shows each entry's QR image
 * and URL, and lets the user enlarge a QR, save it as a JPEG on long press, copy a URL, or open
 * ShareActivity with a prepared link. Intent extras read in initView feed both the request in
 * setListApi and the link built in share(). response() decodes the QR strings into the base64Data
 * and bitmap fields, which the click and long-press handlers read later. The image listeners are
 * attached only in response(), and only for entries that have a URL.
 */
package com.jalratix.housekeeper.product.agency.activity.v2;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.centaim.util.RcBitmapUtils;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.agency.api.v2.MoreShareApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.v2.MoreShareBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.widget.CustomImageDialog;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MoreShareActivity extends AgencyActivity implements View.OnClickListener, View.OnLongClickListener {

    private MoreShareApi moreShareApi;
    private ImageView mImageView;
    private ImageView mImageView2;
    private TextView mUrl;
    private TextView mUrl2;
    private TextView mCopyUrl;
    private TextView mWeChatCopyUrl;
    private TextView mShare;
    private String keyId;
    private String share_title;
    private String photo_url;
    /**
     * Holds the payload after the first comma of each QR string. It stays null until a response
     * carrying a comma arrives, and onClick checks for null before opening the dialog.
     */
    private String base64Data1;
    private String base64Data2;
    private TextView save;
    private TextView save2;
    /**
     * Stays null until decoded in response(). savePicture turns a null bitmap into a toast instead
     * of a write.
     */
    private Bitmap bitmap;
    private Bitmap bitmap2;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_more_share;
    }

    @Override
    protected void initView() {
        mImageView =  findViewById(R.id.image);
        mImageView2 =  findViewById(R.id.image2);
        mUrl =  findViewById(R.id.url);
        mUrl2 =  findViewById(R.id.url2);
        mCopyUrl =  findViewById(R.id.copy_url);
        mWeChatCopyUrl =  findViewById(R.id.wechat_copy_url);
        mShare =  findViewById(R.id.share);
        save = findViewById(R.id.save);
        save2 = findViewById(R.id.save2);
        // keyId is sent with the API request and also embedded in the share link. share_title and
        // photo_url are used only by share().
        keyId = getIntent().getStringExtra("TAG_PROPERTY_KEYID");
        share_title= getIntent().getStringExtra("TAG_SHANRE_TITLE");
        photo_url = getIntent().getStringExtra("TAG_PROP_PHOTO");

        mShare.setOnClickListener(this);
        mCopyUrl.setOnClickListener(this);
        mWeChatCopyUrl.setOnClickListener(this);

    }

    @Override
    protected void appendEvents() throws WriterException {
        setToolbar(R.id.toolbar);
        setToolbar("更多分享", true);
        setListApi();
    }
    private void setListApi(){
        moreShareApi=new MoreShareApi(this,this);
        moreShareApi.setKeyId(keyId);
        aRequest(moreShareApi);
    }

    @Override
    public void response(Object response) {
        super.response(response);
        if (response instanceof MoreShareBean) {
            MoreShareBean moreShareBean = (MoreShareBean) response;
            // Entry 0 drives the first image, URL and copy label, and entry 1 drives the second
            // set. The list must hold at least two entries, each with a non-null QR string, or the
            // get and split calls below throw.
            List<MoreShareBean.ResultBean> results=moreShareBean.getResult();
            // QR code data arrives as "prefix,base64"
            String base64Data0 = results.get(0).getQRCodeImgBase64();
            String[] base64Array1 = base64Data0.split(",");
            // A value shaped "header,payload" splits into two parts and only part 1 is decoded.
            // Without a comma the length is 1, the image stays empty and base64Data1 stays null.
            if (base64Array1.length >= 2) {
                base64Data1 = base64Array1[1];
                bitmap = RcBitmapUtils.getBitmapFromBase64(base64Data1);
                mImageView.setImageBitmap(bitmap);
            }

            String base64Data3 = results.get(1).getQRCodeImgBase64();
            String[] base64Array2 = base64Data3.split(",");
            if (base64Array2.length >= 2) {
                base64Data2 = base64Array2[1];
                bitmap2 = RcBitmapUtils.getBitmapFromBase64(base64Data2);
                mImageView2.setImageBitmap(bitmap2);
            }
            // A non-empty URL enables tap-to-enlarge and long-press-to-save on the image. An empty
            // URL leaves the image without listeners, hides the save label, greys out and disables
            // the copy label, and shows a placeholder text instead.
            if (!TextUtils.isEmpty(results.get(0).getUrl())) {
                mUrl.setText(results.get(0).getUrl());
                mCopyUrl.setTextColor(getResources().getColor(R.color.black_dark));
                mImageView.setOnClickListener(this);
                mImageView.setOnLongClickListener(this);
            } else {
                mUrl.setText("该房源还未发布任何广告");
                save.setVisibility(View.GONE);
                mCopyUrl.setClickable(false);
                mCopyUrl.setTextColor(getResources().getColor(R.color.black_light));
            }
            if(!TextUtils.isEmpty(results.get(1).getUrl())){
                mUrl2.setText(results.get(1).getUrl());
                mWeChatCopyUrl.setTextColor(getResources().getColor(R.color.black_dark));
                mImageView2.setOnClickListener(this);
                mImageView2.setOnLongClickListener(this);
            }else {
                mUrl2.setText("该房源还未发布任何广告");
                save2.setVisibility(View.GONE);
                mWeChatCopyUrl.setClickable(false);
                mWeChatCopyUrl.setTextColor(getResources().getColor(R.color.black_light));
            }

        }
    }




    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The image ids only arrive here after response() attached this listener for an entry with
        // a URL.
        switch (v.getId()) {
            case R.id.image:
                if(base64Data1!=null) {
                    CustomImageDialog customImageDialog = new CustomImageDialog(this, base64Data1);
                    customImageDialog.show();
                }
                break;
            case R.id.image2:
                if(base64Data2!=null){
                    CustomImageDialog customImageDialog2 = new CustomImageDialog(this, base64Data2);
                    customImageDialog2.show();
                }
                break;
            case R.id.copy_url:
                // Copies whatever text the label currently shows. The success toast appears only
                // when that text is non-empty.
                ClipboardManager myClipboard1 = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
                myClipboard1.setText(mUrl.getText().toString());
                if (!TextUtils.isEmpty(mUrl.getText().toString())) {
                    toast("复制成功");
                }
                break;
            case R.id.wechat_copy_url:
                ClipboardManager myClipboard2 = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
                myClipboard2.setText(mUrl2.getText().toString());
                if (!TextUtils.isEmpty(mUrl2.getText().toString())) {
                    toast("复制成功");
                }
                break;
            case R.id.share:
                share();
                break;
            default:
                break;

        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so Android does not also deliver a click that
        // would open the dialog. File names come from the current millis, e.g. 1234567890123 gives
        // "1234567890123.jpg", so saves a millisecond apart do not overwrite each other.
        switch (v.getId()) {
            case R.id.image:
                Long mill = System.currentTimeMillis();
                savePicture(bitmap, mill+".jpg");
                break;
            case R.id.image2:
                Long mill2 = System.currentTimeMillis();
                savePicture(bitmap2, mill2+".jpg");
                break;
            default:
                break;
        }
        return true;
    }

    private void share(){

        // The current user's id from PermUserUtil goes into the link as staffKeyid.
        String staffKeyid = PermUserUtil.getIdentify().getUId();

        // Builds "<A-plus domain>/home/share?keyid=K&staffKeyid=S&from=singlemessage". The values
        // are appended as-is, without URL encoding.
        StringBuffer strPreview = new StringBuffer();
        strPreview.append(ApiDomainUtil.getApiDomainUtil().getAPlusDomain(MoreShareActivity.this) + "/home/share?");
        strPreview.append("keyid=" + keyId);
        strPreview.append("&staffKeyid=" + staffKeyid);
        strPreview.append("&from=singlemessage");

        ShareBean shareBean = new ShareBean();

        // Wraps the title in corner brackets, e.g. "Flat" becomes "【Flat】". That wrapped form
        // fills both content fields, while title_weixin gets the bare title.
        StringBuilder sb = new StringBuilder();
        sb.append("【");
        sb.append(share_title);
        sb.append("】");

        shareBean.setTitle_weixin(share_title);
        shareBean.setContent_weixin(sb.toString());
        shareBean.setContent(sb.toString());
        shareBean.setImgUrl(photo_url);
        shareBean.setPageUrl(strPreview.toString());
        // ShareActivity receives the bean under "SHARE_PARAM" and the flag true under
        // "SHARE_PARAM_WEIXIN".
        startActivity(new Intent(this, ShareActivity.class).putExtra("SHARE_PARAM", shareBean).putExtra("SHARE_PARAM_WEIXIN", true));

    }


    /**
     * Writes the bitmap as a JPEG at quality 90 into Pictures/jalratix on external storage. A null
     * bitmap only shows a toast and writes nothing.
     */
    public void savePicture(Bitmap bm, String fileName) {
        if (bm == null) {
            toast("没有图片");
            return;
        }
        String foder = getJalratixCacheDir();
        File myCaptureFile = new File(foder, fileName);
        try {
            // FileOutputStream truncates an existing file, so an earlier file with the same name
            // is replaced. On IOException the success toast is skipped, but the media scan below
            // is still sent.
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
            toast(R.string.save_success);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // let the gallery pick up the new file
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(myCaptureFile)));
    }

    private String getJalratixCacheDir() {
        // The path resolves to <external storage root>/Pictures/jalratix. A failed mkdirs is only
        // logged and the path is still returned, so the later write fails with an IOException that
        // savePicture catches.
        File pictureDir = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES), "jalratix");
        if (!pictureDir.exists() && !pictureDir.mkdirs()) {
            Log.e("jalratix", "Unable to create external directory");
        }
        return pictureDir.getAbsolutePath();
    }
}

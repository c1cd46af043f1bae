package com.jalratix.housekeeper.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.agency.activity.ImageShareActivity;
import com.jalratix.housekeeper.product.agency.constant.ConstantWEIXIN;
import com.jalratix.housekeeper.utils.MySprfUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 分享页面
 * <p>
 * Share sheet for the ShareBean under "SHARE_PARAM": WeChat friends, WeChat moments (only when
 * "WeChatFriendsCircle" is true) and other apps (not when "SHARE_PARAM_WEIXIN" limits the share to
 * WeChat, nor for a picture). With "BITMAP_SHARE" the picture ImageShareActivity saved as
 * cache/pics/&lt;BITMAP_RESOURCE&gt;_zy is shared instead of the page link. A WeChat share ends
 * here once WeChat has the request; WeChat's answer goes to WXEntryActivity, which reads the share
 * kind stored here (IMAGE_SHARE_CIRCLE / IMAGE_SHARE_FRIEND / ONLY_SHARE, SHARE_KEY_ID).
 */
public class ShareActivity extends HkBaseActivity implements View.OnClickListener {

    private static final String SHARE_PARAM = "SHARE_PARAM";
    private static final String SHARE_PARAM_WEIXIN = "SHARE_PARAM_WEIXIN";
    private static final String WECHAT_FRIENDS_CIRCLE = "WeChatFriendsCircle";
    private static final String BITMAP_SHARE = "BITMAP_SHARE";
    private static final String BITMAP_RESOURCE = "BITMAP_RESOURCE";
    /**
     * Edge of the small picture sent with a link, in pixels.
     */
    private static final int THUMB_SIZE = 150;

    private ShareBean shareBean;
    private boolean isBitmapShare;
    private String bitmapResource;
    private IWXAPI api;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_share_sheet;
    }

    @Override
    protected void initView() {
        // All three share paths read shareBean, so callers must always put SHARE_PARAM.
        shareBean = (ShareBean) getIntent().getSerializableExtra(SHARE_PARAM);
        boolean onlyWeixin = getIntent().getBooleanExtra(SHARE_PARAM_WEIXIN, false);
        boolean friendsCircle = getIntent().getBooleanExtra(WECHAT_FRIENDS_CIRCLE, false);
        isBitmapShare = getIntent().getBooleanExtra(BITMAP_SHARE, false);
        // Read only when BITMAP_SHARE is true; it names the cached picture file.
        bitmapResource = getIntent().getStringExtra(BITMAP_RESOURCE);
        // The property whose picture is shared; WXEntryActivity logs the share under it.
        String propertyKeyId = getIntent().getStringExtra(ImageShareActivity.PROPERTY_KEYID);
        // Left unchanged when absent, so a key stored by an earlier share stays stored.
        if (!TextUtils.isEmpty(propertyKeyId)) {
            MySprfUtil.setString("SHARE_KEY_ID", propertyKeyId);
        }

        // Registered before any button can be tapped, since every WeChat send goes through this
        // api.
        api = WXAPIFactory.createWXAPI(this, ConstantWEIXIN.WEIXIN_APP_ID, false);
        api.registerApp(ConstantWEIXIN.WEIXIN_APP_ID);

        TextView tvFriend = (TextView) findViewById(R.id.tv_share_sheet_friend);
        TextView tvCircle = (TextView) findViewById(R.id.tv_share_sheet_circle);
        TextView tvOther = (TextView) findViewById(R.id.tv_share_sheet_other);
        TextView tvCancel = (TextView) findViewById(R.id.tv_share_sheet_cancel);
        tvCircle.setVisibility(friendsCircle ? View.VISIBLE : View.GONE);
        // Other apps get only text and link, so a picture share is offered to WeChat alone.
        tvOther.setVisibility(onlyWeixin || isBitmapShare ? View.GONE : View.VISIBLE);
        tvFriend.setOnClickListener(this);
        tvCircle.setOnClickListener(this);
        tvOther.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_share_sheet_friend:
                shareToWeixin(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.tv_share_sheet_circle:
                shareToWeixin(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.tv_share_sheet_other:
                shareToOther();
                break;
            case R.id.tv_share_sheet_cancel:
                finish();
                break;
        }
    }

    /**
     * Stores the share kind for WXEntryActivity, then sends the picture, or the page link with
     * the ShareBean's picture as its small image once that has loaded (without it when it can't
     * be loaded).
     */
    private void shareToWeixin(final int scene) {
        // Any scene other than moments counts as a friend share below.
        boolean circle = scene == SendMessageToWX.Req.WXSceneTimeline;
        // A picture share is told apart by where it went; a link share is a plain share.
        MySprfUtil.setBoolean("IMAGE_SHARE_CIRCLE", isBitmapShare && circle);
        MySprfUtil.setBoolean("IMAGE_SHARE_FRIEND", isBitmapShare && !circle);
        MySprfUtil.setBoolean("ONLY_SHARE", !isBitmapShare);

        if (isBitmapShare) {
            // Must match where ImageShareActivity writes: cache/pics on external storage, named
            // <BITMAP_RESOURCE>_zy.
            File picture = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/cache/pics", bitmapResource + "_zy");
            // ImageShareActivity writes the picture on a background thread, so it may not be
            // there yet.
            if (!picture.exists()) {
                toast("图片正在生成，请稍后再试");
                return;
            }
            WXImageObject imageObject = new WXImageObject();
            imageObject.imagePath = picture.getAbsolutePath();
            WXMediaMessage message = new WXMediaMessage(imageObject);
            // A picture share takes its title from the plain content, not the WeChat text.
            message.title = shareBean.getContent();
            send(message, scene);
            return;
        }

        // A link share takes its title and description from the WeChat-specific fields.
        final WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(shareBean.getPageUrl()));
        message.title = shareBean.getTitle_weixin();
        message.description = shareBean.getContent_weixin();
        // With no picture URL the link goes at once, without a small image.
        if (TextUtils.isEmpty(shareBean.getImgUrl())) {
            send(message, scene);
            return;
        }
        // The dialog covers the image load, and both Glide callbacks close it before sending.
        loadingDialog();
        // Loaded at THUMB_SIZE by THUMB_SIZE, that is 150 by 150 pixels, to keep the thumb data
        // small.
        Glide.with(this).load(shareBean.getImgUrl()).asBitmap()
                .into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        cancelLoadingDialog();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // JPEG at quality 85 keeps the thumb bytes small.
                        resource.compress(Bitmap.CompressFormat.JPEG, 85, out);
                        message.thumbData = out.toByteArray();
                        send(message, scene);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        cancelLoadingDialog();
                        // A failed load still shares the link, just without a small image.
                        send(message, scene);
                    }
                });
    }

    private void send(WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = scene;
        // The sheet closes only once WeChat has the request; on false it stays open so the user
        // can retry.
        if (api.sendReq(req)) {
            finish();
        } else {
            toast("分享失败");
        }
    }

    /**
     * Hands the text and the page link to an app the user picks.
     */
    private void shareToOther() {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, shareBean.getTitle_weixin())
                .putExtra(Intent.EXTRA_TEXT, shareBean.getContent() + " " + shareBean.getPageUrl());
        // Closes as soon as the chooser starts; the outcome is not waited for.
        startActivity(Intent.createChooser(intent, "分享到"));
        finish();
    }
}

/*
 * Shows four web pages in a ViewPager, each an ImageShareFragment that loads the image-share URL
 * with a JSON query built from the logged-in staff identity, the property key id and a page type.
 * Save and share clicks first read a title/content JSON from the current page's
 * getPropertyComment() script and post it to CheckWordsLegalityApi. Only when the response flag is
 * true is the current WebView drawn into a bitmap on a worker thread: saving writes a JPEG under
 * Pictures/jalratix and logs a share record, while sharing writes the image under cache/pics and
 * opens ShareActivity with the same timestamp. currentPosition is the shared state that page
 * changes, the previous/next buttons, notifyState, every capture and the lifecycle callbacks all
 * use to pick the fragment.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.constant.BaseApiDomainUtil;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.agency.adapter.WebPagerAdapter;
import com.jalratix.housekeeper.product.agency.api.CheckWordsLegalityApi;
import com.jalratix.housekeeper.product.agency.api.CheckWordsLegalityModel;
import com.jalratix.housekeeper.product.agency.api.PropertyShareLogApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.CheckWordsBean;
import com.jalratix.housekeeper.product.agency.bean.CheckWordsLegalityBean;
import com.jalratix.housekeeper.product.agency.fragment.ImageShareFragment;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.jalratix.housekeeper.utils.MySprfUtil;
import com.jalratix.photoselector.util.ToastUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Relies on AgencyActivity for the setLayoutId, initView and appendEvents hooks and for the toast,
 * loadingDialog, cancelLoadingDialog and aRequest helpers used throughout.
 */
public class ImageShareActivity extends AgencyActivity {
    private LinearLayout mSaveLayout;
    private TextView mShareImage;
    private TextView mSaveImage;
    /**
     * Index of the page on screen, from 0 to adapter.getCount() - 1. It is updated by
     * onPageSelected and by the previous/next buttons, and read by every step that fetches the
     * current fragment.
     */
    private int currentPosition = 0;
    private ViewPager mViewPager;
    private RelativeLayout mNextPage;
    private RelativeLayout mLastPage;
    private WebPagerAdapter adapter;
    /**
     * Share type sent to shareLog each time a save starts.
     */
    private static final int SAVE_TYPE_ID = 99;
    public static final int SHARE_TYPE_ID = 98;
    private String propertyKeyId;
    /**
     * Intent extra key: initView reads the property id under it, and shareToFriends forwards the
     * id to ShareActivity under the same key.
     */
    public static final String PROPERTY_KEYID = "prop_keyid";
    /**
     * These three tags are handed to checkLegality and compared with equals once the check passes;
     * any tag other than onlySave or shareAndSave results in a share only.
     */
    private String onlyShare = "ONLYSHARE";
    private String onlySave = "ONLYSAVE";
    private String shareAndSave = "SHAREANDSAVE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before any WebView is created, so it comes before super.onCreate. Without it,
        // WebView on Lollipop and later draws only the visible part of the page, and viewShot
        // would capture a clipped image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void appendEvents() {
        final String imgShareRootUrl = ApiDomainUtil.getApiDomainUtil().getImageShareUrl(this);
        adapter = new WebPagerAdapter(getSupportFragmentManager());
        // Page types are added in the order 4, 1, 2, 3, so index 0 shows type "4" and index 3
        // shows type "3".
        adapter.addFragment(new ImageShareFragment(processUrlWithParams(imgShareRootUrl,"4")));
        adapter.addFragment(new ImageShareFragment(processUrlWithParams(imgShareRootUrl,"1")));
        adapter.addFragment(new ImageShareFragment(processUrlWithParams(imgShareRootUrl,"2")));
        adapter.addFragment(new ImageShareFragment(processUrlWithParams(imgShareRootUrl,"3")));
        mViewPager.setAdapter(adapter);
        // A limit of 4 is at least the page count, so every fragment keeps its WebView loaded
        // while the user switches pages.
        mViewPager.setOffscreenPageLimit(4);

        mSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
                @Instrumented
            public void onClick(View view) {VdsAgent.onClick(this, view);


                // Closes any soft keyboard that was opened by editing inside the web page before
                // the check starts.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }


                checkLegality(onlySave);
            }
        });

        mShareImage.setOnClickListener(new View.OnClickListener() {
            @Override
                @Instrumented
            public void onClick(View view) {VdsAgent.onClick(this, view);


                // "保存" (save) leads to shareAndSave and "不保存" (don't save) leads to onlyShare; if
                // the dialog is dismissed without a button, no check runs.
                AlertDialog.Builder builder = new AlertDialog.Builder(ImageShareActivity.this);
                builder.setMessage("是否分享同时保存本地");
                builder.setTitle("提示");
                builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                        @Instrumented
                    public void onClick(DialogInterface dialog, int which) {VdsAgent.onClick(this, dialog, which);

                        dialog.dismiss();
                        checkLegality(shareAndSave);
                    }
                });

                builder.setNegativeButton("不保存", new DialogInterface.OnClickListener() {
                    @Override
                        @Instrumented
                    public void onClick(DialogInterface dialog, int which) {VdsAgent.onClick(this, dialog, which);

                        dialog.dismiss();
                        checkLegality(onlyShare);
                    }
                });

                AlertDialog ad = builder.create();
                ad.show();

                // getButton only returns the buttons once show() has created them, so the colours
                // are set after showing.
                Button btnPos = ad.getButton(AlertDialog.BUTTON_POSITIVE);
                Button btnNeg = ad.getButton(AlertDialog.BUTTON_NEGATIVE);

                btnPos.setTextColor(Color.RED);
                btnNeg.setTextColor(Color.BLACK);
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("NewApi")
            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition in step with swipes, and then updates the buttons for the
                // new page.
                currentPosition = position;
                notifyState(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mNextPage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
                @Instrumented
            public void onClick(View view) {VdsAgent.onClick(this, view);

                // Pre-increment moves the index before the pager is told, and onPageSelected later
                // writes the same value. notifyState makes this button non-clickable on the last
                // page, which stops the index from going past the end.
                mViewPager.setCurrentItem(++currentPosition, true);
                notifyState(currentPosition);
            }
        });

        mLastPage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
                @Instrumented
            public void onClick(View view) {VdsAgent.onClick(this, view);
                // Mirror of the next button. notifyState disables this one on page 0, so the index
                // never drops below zero.
                mViewPager.setCurrentItem(--currentPosition, true);
                notifyState(currentPosition);
            }
        });
        // The pager opens on page 0, where there is no previous page.
        mLastPage.setClickable(false);

    }



    /**
     * Returns url + "?urlParams=" + the Gson JSON of the parameters, with no URL encoding. For
     * example, pageType "1" gives ...?urlParams={"staffNo":...,"pageType":"1"}. Gson leaves out
     * null fields by default, so a missing stored phone (default null) drops the staffPhone key.
     * propertyKeyId comes from the field that initView fills, so it is only present if initView
     * ran first.
     */
    private String processUrlWithParams(String url, String pageType) {
        Identify identify = PermUserUtil.getIdentify();
        BaseApiDomainUtil doMain = ApiDomainUtil.getApiDomainUtil();
        String staffImage = doMain.getStaffPhotoUrl(this, identify.getUserNo());
        String phone = SprfUtil.getString(this, "SHENZHEN_MOBILE", null);

        ImageShareUrlParams params = new ImageShareUrlParams();
        params.setStaffNo(identify.getUserNo());
        params.setStaffName(identify.getUName());
        params.setStaffImage(staffImage);
        params.setStaffPhone(phone);
        params.setDepartName(identify.getDepartName());
        params.setPropertyKeyId(propertyKeyId);
        params.setPageType(pageType);

        Gson gson = new Gson();
        String paramJson = gson.toJson(params);

        String s = url + "?urlParams=" + paramJson;
        WLog.p("imageShareUrl", s);
        return s;
    }

    /**
     * Gson bean whose field names become the JSON keys in urlParams; only the setters are used in
     * this file.
     */
    class ImageShareUrlParams {
        private String staffNo;
        private String staffName;
        private String staffImage;
        private String staffPhone;
        private String departName;
        private String propertyKeyId;
        private String pageType;

        public String getStaffNo() {
            return staffNo;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getStaffImage() {
            return staffImage;
        }

        public void setStaffImage(String staffImage) {
            this.staffImage = staffImage;
        }

        public String getStaffPhone() {
            return staffPhone;
        }

        public void setStaffPhone(String staffPhone) {
            this.staffPhone = staffPhone;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getPropertyKeyId() {
            return propertyKeyId;
        }

        public void setPropertyKeyId(String propertyKeyId) {
            this.propertyKeyId = propertyKeyId;
        }

        public String getPageType() {
            return pageType;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }
    }

    /**
     * Reads the page's title and content, rejects the action when either is null or empty, and
     * sends the text to the legality API. The response flag then decides whether the save and/or
     * share that the tag asks for actually runs. Both branches below end in the same response
     * handling.
     */
    private void checkLegality(final String tag) {

        final ImageShareFragment fragment = (ImageShareFragment) adapter.getItem(currentPosition);

        // KitKat and later get the script result through an evaluateJavascript callback. Older
        // versions route it through a JS alert that is caught in onJsAlert.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final ValueCallback<String> mValueCallback = new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                    CheckWordsLegalityModel checkWordsLegalityModel = new CheckWordsLegalityModel();
                    // strip the surrounding quotes and escape characters of the JS result
                    String deletedChar = value.substring(1, value.length() - 1);
                    // First removes literal backslash-n pairs, then every remaining backslash. For
                    // example, "{\"title\":\"A\",\"content\":\"B\"}" becomes
                    // {"title":"A","content":"B"}, which Gson can parse into CheckWordsBean.
                    String result = deletedChar.replaceAll("\\\\n", "");
                    String replaceString = result.replaceAll("\\\\", "");

                    Gson gson = new Gson();
                    CheckWordsBean checkWordsBean = gson.fromJson(replaceString, CheckWordsBean.class);
                    String content = checkWordsBean.getContent();
                    String title = checkWordsBean.getTitle();

                    // Stops here when either field is missing, so no request is sent and nothing
                    // is saved or shared.
                    if (title == null || content == null||title.equals("")||content.equals(""))
                    {
                        toast("房源描述或标题为空");
                        return;
                    }
                    checkWordsLegalityModel.setTitle(value);
                    final CheckWordsLegalityApi api = new CheckWordsLegalityApi(ImageShareActivity.this, new ResponseListener() {
                        @Override
                        public void response(Object o) {
                            CheckWordsLegalityBean checkWordsLegalityBean = (CheckWordsLegalityBean) o;

                            // A true flag runs the tagged action (shareAndSave starts the save
                            // first, then the share). Otherwise the server's error message is
                            // shown and nothing is captured.
                            if (checkWordsLegalityBean.getFlag()) {
                                if (onlySave.equals(tag)){
                                    save_click();
                                } else if (shareAndSave.equals(tag)){
                                    save_click();
                                    shareToFriends();
                                }else{
                                    shareToFriends();
                                }
                            } else {
                                toast(checkWordsLegalityBean.getErrorMsg());
                            }
                        }

                        // On this path a network error produces no message, so the click appears
                        // to do nothing.
                        @Override
                        public void responseError(VolleyError volleyError) {

                        }
                    });
                    api.setCheckWordsLegalityModel(checkWordsLegalityModel);
                    aRequest(api);
                }
            };
            // The loaded page must define getPropertyComment(); the callback receives its return
            // value as a JSON-encoded string.
            fragment.getWebView().evaluateJavascript("javascript:getPropertyComment()", mValueCallback);
        } else {
            fragment.getWebView().loadUrl("javascript:alert(getPropertyComment())");

            WebView webView = fragment.getWebView();
            WebChromeClient webChromeClient = new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                    CheckWordsLegalityModel checkWordsLegalityModel = new CheckWordsLegalityModel();
                    String deletedChar = message.substring(1, message.length() - 1);
                    String result1 = deletedChar.replaceAll("\\\\n", "");
                    String replaceString = result1.replaceAll("\\\\", "");


                    Gson gson = new Gson();
                    CheckWordsBean checkWordsBean = gson.fromJson(replaceString, CheckWordsBean.class);


                    String content = checkWordsBean.getContent();
                    String title = checkWordsBean.getTitle();

                    if (title == null || content == null||title.equals("")||content.equals("")){
                        Log.e("CheckWordsBean", title + "||" + content);
                        ToastUtil.showToast(ImageShareActivity.this, "房源描述或标题为空");
                        // confirm() closes the page's alert. Returning true below means the
                        // WebView shows no dialog of its own.
                        result.confirm();
                    } else {
                        // Sends the cleaned JSON rather than the raw alert message.
                        checkWordsLegalityModel.setTitle(replaceString);
                        final CheckWordsLegalityApi api = new CheckWordsLegalityApi(ImageShareActivity.this, new ResponseListener() {
                            @Override
                            public void response(Object o) {
                                CheckWordsLegalityBean checkWordsLegalityBean = (CheckWordsLegalityBean) o;

                                if (checkWordsLegalityBean.getFlag()) {
                                    if (onlySave.equals(tag)){
                                        save_click();
                                    } else if (shareAndSave.equals(tag)){
                                        save_click();
                                        shareToFriends();
                                    }else{
                                        shareToFriends();
                                    }
                                } else {
                                    toast(checkWordsLegalityBean.getErrorMsg());
                                }
                            }

                            @Override
                            public void responseError(VolleyError volleyError) {
                                Log.e("ImageshareActivity","error" + volleyError);
                            }
                        });
                        api.setCheckWordsLegalityModel(checkWordsLegalityModel);
                        aRequest(api);
                        // The alert is confirmed right after the request is queued, without
                        // waiting for the response.
                        result.confirm();
                    }
                    return true;
                }
            };
            if (!(webView instanceof WebView)) {
                webView.setWebChromeClient(webChromeClient);
            } else {
                VdsAgent.setWebChromeClient((WebView) webView, webChromeClient);
            }
        }


    }

    /**
     * Sets the colour and clickability of the previous/next buttons for a page index. Index 0
     * disables previous and shows the save bar, the last index disables next, and any other index
     * enables both. Index 0 is tested before count - 1, so with a single page the first-page state
     * wins.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void notifyState(int position) {

        // A position of 404 greys and disables both buttons and hides the save bar.
        if (position == 404) {
            mLastPage.setBackgroundColor(getResources().getColor(R.color.gray_c7c7c7));
            mNextPage.setBackgroundColor(getResources().getColor(R.color.gray_c7c7c7));
            mLastPage.setClickable(false);
            mNextPage.setClickable(false);
            mSaveLayout.setVisibility(View.GONE);

        } else if (position == 0) {
            mSaveLayout.setVisibility(View.VISIBLE);
            mLastPage.setBackgroundColor(getResources().getColor(R.color.gray_c7c7c7));
            mLastPage.setClickable(false);

            mNextPage.setBackgroundColor(getResources().getColor(R.color.dark_gray));
            mNextPage.setClickable(true);

        } else if (position == adapter.getCount() - 1) {
            // Reads the fragment at currentPosition rather than position. Every caller passes the
            // current index, so the two agree.
            ImageShareFragment fragment = (ImageShareFragment) adapter.getItem(currentPosition);
            fragment.getWebView().requestDisallowInterceptTouchEvent(false);
            mLastPage.setBackgroundColor(getResources().getColor(R.color.dark_gray));
            mNextPage.setBackgroundColor(getResources().getColor(R.color.gray_c7c7c7));
            mLastPage.setClickable(true);
            mNextPage.setClickable(false);
        } else {
            mLastPage.setBackgroundColor(getResources().getColor(R.color.dark_gray));
            mNextPage.setBackgroundColor(getResources().getColor(R.color.dark_gray));
            mLastPage.setClickable(true);
            mNextPage.setClickable(true);
        }
    }

    /**
     * Starts a save of the current page as an image. The loading dialog shown here is closed by
     * the worker's result on both the failure and the success path.
     */
    private void save_click() {

        final ImageShareFragment fragment = (ImageShareFragment) adapter.getItem(currentPosition);

        // Removes focus from the page's active element before the capture starts.
        fragment.getWebView().loadUrl("javascript:document.activeElement.blur();");

        loadingDialog("保存中...");

        // The share record is sent before capture, so it is logged even when the capture later
        // fails.
        shareLog(SAVE_TYPE_ID);

        // Bounded queue of 128 tasks. Each save builds its own pool and submits one task to it.
        ThreadPoolExecutor mExecuter = new ThreadPoolExecutor(
                2,
                4,
                0L,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(128)
        );

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ImageShareFragment fragment = (ImageShareFragment) adapter.getItem(currentPosition);
                WebView webView = fragment.getWebView();
                Bitmap bitmap = viewShot(webView);
                // viewShot returns null when the page has no measurable size yet or the bitmap
                // cannot be allocated, which is reported as still loading.
                if (bitmap == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cancelLoadingDialog();
                            toast("正在加载中，稍等片刻...");
                        }
                    });

                } else {
                    long time = System.currentTimeMillis();
                    // File name is the millisecond time plus "_zy.jpg", for example 123_zy.jpg.
                    String fileName = time + "_zy.jpg";
                    savePicture(bitmap, fileName);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cancelLoadingDialog();
                            toast("截图完成！");
                        }
                    });
                }
            }
        };
        mExecuter.execute(runnable);

    }

    /**
     * Starts the capture in the background and opens ShareActivity at once, without waiting for
     * the write. The receiver gets the same time as "BITMAP_RESOURCE" and has to find
     * <external>/cache/pics/<time>_zy, the file that shareLocalBitmap writes.
     */
    private void shareToFriends() {

        Long time = System.currentTimeMillis();

        shareLocalBitmap(time);
        ShareBean shareBean = new ShareBean();
        shareBean.setContent("A+分享");

        startActivity(new Intent(ImageShareActivity.this, ShareActivity.class)
                .putExtra("BITMAP_SHARE", true).putExtra("SHARE_PARAM", shareBean)
                .putExtra(ImageShareActivity.PROPERTY_KEYID,propertyKeyId)
                .putExtra("BITMAP_RESOURCE", time + "")
                .putExtra("WeChatFriendsCircle", true));
    }

    /**
     * Fire-and-forget log of a share action with the user's and department's ids; both success and
     * error responses are ignored.
     */
    private void shareLog(int shareType) {

        final Identify identify = PermUserUtil.getIdentify();
        PropertyShareLogApi api = new PropertyShareLogApi(ImageShareActivity.this, new ResponseListener() {

            @Override
            public void response(Object o) {
            }

            @Override
            public void responseError(VolleyError volleyError) {

            }
        });

        api.setPropertyKeyId(propertyKeyId);
        api.setDepartKeyId(identify.getDepartId());
        api.setUserKeyId(identify.getUId());
        api.setShareType(shareType);

        aRequest(api);
    }

    /**
     * Renders a view at its full content size into a new bitmap, or returns null. It returns null
     * when the view is null, buildDrawingCache throws, the measured size is zero, allocation fails
     * twice, or drawing throws.
     */
    public Bitmap viewShot(View view) {
        WLog.p("ceshi-shot", "进来");
        if (view == null) {
            return null;
        }

        view.setDrawingCacheEnabled(false);
        boolean flag = false;
        try {
            view.buildDrawingCache();
        } catch (Exception e) {
            flag = true;
        }
        if (flag) {
            return null;
        }
        // UNSPECIFIED in both directions lets the WebView report its whole content size instead of
        // its on-screen size, so the bitmap covers the full page.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = widthMeasureSpec;

        view.measure(widthMeasureSpec, heightMeasureSpec);

        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {

        } else {
            return null;
        }

        Bitmap bitmap = null;
        try {
            // ARGB_8888 takes 4 bytes per pixel; for example, 1080 x 5000 pixels needs about 21.6
            // MB, which is why allocation is retried once after System.gc().
            bitmap = Bitmap.createBitmap(
                    view.getMeasuredWidth(),
                    view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888
            );

        } catch (OutOfMemoryError e) {
            System.gc();
            try {
                bitmap = Bitmap.createBitmap(
                        view.getMeasuredWidth(),
                        view.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888
                );

            } catch (OutOfMemoryError e1) {
                return null;
            }

        }

        try {
            Canvas canvas = new Canvas(bitmap);
            Paint p = new Paint();
            canvas.drawBitmap(bitmap, 0.0F, bitmap.getHeight(), p);
            // Draws the view onto the canvas that wraps the new bitmap; any exception turns the
            // result into null.
            view.draw(canvas);
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the Pictures/jalratix folder. A null bitmap
     * only shows a toast and returns.
     */
    public void savePicture(Bitmap bm, String fileName) {
        if (bm == null) {
            Toast toast = Toast.makeText(this, "savePicture null !", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast((Toast) toast);
            }
            return;
        }
        String myCaptureFilePath = getJalratixCacheDir();
        File myCaptureFile = new File(myCaptureFilePath, fileName);
        try {
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }

            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the file so that it appears in the gallery. This
        // broadcast is also sent when the write threw an IOException.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(myCaptureFile)));

    }

    /**
     * Captures the current page on its own pool and writes it through saveBitmapToLocal as
     * "<time>_zy", with no extension. Success is not reported to the UI; only a failed capture
     * shows a toast.
     */
    private void shareLocalBitmap(final Long time) {
        ThreadPoolExecutor mExecuter = new ThreadPoolExecutor(
                2,
                4,
                0L,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(128)
        );

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ImageShareFragment fragmentContent = (ImageShareFragment) adapter.getItem(currentPosition);

                WebView web = fragmentContent.getWebView();
                Bitmap bitmap = viewShot(web);
                if (bitmap == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cancelLoadingDialog();
                            toast("正在加载中，稍等片刻...");
                        }
                    });

                } else {
                    saveBitmapToLocal(time + "_zy", bitmap);
                }
            }
        };
        mExecuter.execute(runnable);

    }

    /**
     * Returns <external storage>/Pictures/jalratix. It creates the folder if missing, and returns
     * the path even when creation fails (only logged).
     */
    private String getJalratixCacheDir() {
        File pictureFile = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        File jalratixFile = new File(pictureFile, "jalratix");
        if (!jalratixFile.exists() && !jalratixFile.mkdirs()) {
            Log.e("jalratix", "Unable to create external directory");
        }
        return jalratixFile.getAbsolutePath();
    }

    /**
     * Static JPEG writer at quality 100 into <external storage>/cache/pics/<picName>, creating the
     * folder first. For example, "123_zy" ends up at .../cache/pics/123_zy. Any exception is only
     * printed.
     */
    public static void saveBitmapToLocal(String picName, Bitmap bitmap) {
        String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cache/pics";
        try {
            String filename = picName;
            // 新建文件，两个参数，父路径，孩子路径
            File file = new File(FILE_PATH, filename);

            File fileParent = file.getParentFile();
            if (!fileParent.exists()) {
                fileParent.mkdirs();
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG,
                    100,
                    new FileOutputStream(file));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes only the current page's WebView; the other pages are left as they are. It reads the
     * adapter, so appendEvents must already have run.
     */
    @Override
    protected void onResume() {
        super.onResume();

        ImageShareFragment fragment = (ImageShareFragment) adapter.getItem(currentPosition);
        WebView webView = fragment.getWebView();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Pauses only the current page's WebView, matching onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        ImageShareFragment fragment = (ImageShareFragment) adapter.getItem(currentPosition);
        WebView webView = fragment.getWebView();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_imageshare;
    }

    /**
     * Binds the views, applies the page-0 button state, then reads the property id from the intent
     * and stores it in preferences under "SHARE_KEY_ID".
     */
    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setDisplayHomeAsUpEnabled(true);
        setmToolbarTitle(getString(R.string.image_share_title));

        mSaveLayout = (LinearLayout) findViewById(R.id.mSaveLayout);
        mSaveImage = (TextView) findViewById(R.id.tv_saveImage);
        mShareImage = (TextView) findViewById(R.id.tv_shareImage);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        mNextPage = (RelativeLayout) findViewById(R.id.mNextPage);
        mLastPage = (RelativeLayout) findViewById(R.id.mLastPage);

        notifyState(currentPosition);

        propertyKeyId = getIntent().getStringExtra(PROPERTY_KEYID);
        MySprfUtil.setString("SHARE_KEY_ID",propertyKeyId);
    }

    /**
     * Destroys only the WebView of the page that is current when the activity ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageShareFragment fragment = (ImageShareFragment) adapter.getItem(currentPosition);
        WebView webView = fragment.getWebView();

        if (webView != null) {
            //释放资源
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (webView != null) {
                    webView.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            } else {
                webView.removeAllViews();
                webView.destroy();
                if (webView != null) {
                    webView.removeView(webView);
                }
            }
        }
    }

    /**
     * Returns a copy of sourceString with every occurrence of chElemData removed. For example,
     * ("a\"b\"", '"') returns "ab", and an empty source returns "".
     */
    public String deleteCharString0(String sourceString, char chElemData) {
        String deleteString = "";
        for (int i = 0; i < sourceString.length(); i++) {
            if (sourceString.charAt(i) != chElemData) {
                deleteString += sourceString.charAt(i);
            }
        }
        return deleteString;
    }

    /**
     * Shows a one-button notice saying that the property title or description must not be empty;
     * the button only dismisses the dialog.
     */
    private void myAlertDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("房源标题或房源描述不能为空！");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
                @Instrumented
            public void onClick(DialogInterface dialog, int which) {VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
            }
        });
        AlertDialog ad = builder.create();
        ad.show();
    }


}

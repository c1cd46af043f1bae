/*
 * Shows a swipeable, zoomable gallery of property images and picks its image source from the
 * launching intent. initView checks the extras in a fixed order: a label-list pair, a single path,
 * a JSON list of entries, or a JSON list of URLs, and it falls back to a network request by key
 * ID. Each source fills the index-aligned imgList and imgTitleList and sets a pager adapter.
 * setCurrentPos then keeps the toolbar counter, the panorama buttons and the type label in step
 * with the page shown. The options menu downloads the current image, and the panorama button opens
 * a web view for the current entry.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.custom.ResponseListener;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.provider.ImageDownloadProvider;
import com.jalratix.centalib.provider.NetWorkProvider;
import com.jalratix.centalib.util.WLog;
import com.jalratix.centalib.widget.ZoomImageView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.ads.bean.PostImageList;
import com.jalratix.housekeeper.product.agency.api.RealPhotoAllApi;
import com.jalratix.housekeeper.product.agency.api.RealPhotoItemApi;
import com.jalratix.housekeeper.product.agency.bean.RealPhotosBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 图片浏览界面 <br>
 */

public class AgencyImgBrowseActivity extends HkBaseActivity implements View.OnClickListener, IAgencyImgBrowseView {

    /**
     * Intent extra keys; initView checks BOTTOM_LABEL first, then PICPATH, DATA_LISTS and
     * PHOTO_LIST, and uses KEY_ID with IS_ITEM only when none of these gave images.
     */
    public static final String PICPATH = "PICPATH";
    public static final String DATA_LISTS = "DATA_LISTS";
    public static final String POSITION = "POSITION";
    public static final String PHOTO_LIST = "PHOTO_LIST";
    public static final String KEY_ID = "KEY_ID";
    public static final String IS_ITEM = "IS_ITEM";
    public static final String BOTTOM_LABEL = "BOTTOM_LABEL";
    public static final String ENTRUSTIMGLIST = "ENTRUSTIMGLIST";
    public static final String ENTRUSTTITLELIST = "ENTRUSTTITLELIST";

    /**
     * Filled from the intent only in the BOTTOM_LABEL case, where they also become imgList and
     * imgTitleList.
     */
    public List<String> entrustImgList = new ArrayList<>();
    public List<String> entrustTitleList = new ArrayList<>();
    public static final String TITLE = "title";
    private ViewPager vp_img_browse;
    private TextView tv_check_panorama, tv_panorama, tv_prop_type;
    /**
     * Parsed entries with panorama data, index-aligned with imgList; set only by the DATA_LISTS
     * branch or a network response, and otherwise null, which turns off the panorama logic in
     * setCurrentPos.
     */
    private List<PostImageList> temp;
    private List<String> imgList = new ArrayList<>();
    private List<String> imgTitleList = new ArrayList<>();
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    /**
     * Starts at -1 so the first setCurrentPos(0) is not skipped by its equal-position check.
     */
    private int currentPos = -1;
    private RealPhotoItemApi realPhotoItemApi;
    private RealPhotoAllApi realPhotoAllApi;
    /**
     * Half the screen size in pixels; both adapters pass it to Glide's override as the decode
     * size.
     */
    private int width;
    private int height;
    private AbsAgencyImgBrowsePresenter agencyImgBrowsePresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_img_browse;
    }

    /**
     * 实现OptionsMenu 创建时回调
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is added only when the PHOTO_LIST extra is absent. Each invalidateOptionsMenu
        // call after imgList is filled runs this again, so the download item turns on once there
        // is at least one image.
        if (StringUtil.isNullOrEmpty(getIntent().getStringExtra(PHOTO_LIST))) {
            getMenuInflater().inflate(R.menu.menu_img_browse, menu);
            MenuItem menuItem = menu.findItem(R.id.action_download);
            menuItem.setEnabled(imgList.size() > 0);
        }
        return true;
    }

    /**
     * 实现OptionsMenu 点击回调
     */
    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // VdsAgent reports the selection, and handleClickResult reports whether it was consumed,
        // on both return paths.
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.action_download) {
            ImageDownloadProvider provider = new ImageDownloadProvider(this);
            // Downloads the image at currentPos, with height and watermark query parameters added
            // to its URL.
            provider.start(imgList.get(currentPos) + "?height=2000&watermark=smallgroup_center");
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    protected void setmToolbar(int id) {
        mToolbar = (Toolbar) findViewById(id);
        setSupportActionBar(mToolbar);
        // changeToolbar is an inherited flag; when it is set, the toolbar is painted opaque black.
        if (changeToolbar) {
            mToolbar.setBackgroundColor(Color.parseColor("#ff000000"));
        }
    }

    @Override
    protected void initView() {
        setmToolbar(R.id.toolbar);
        setmToolbarTitle("");
        setDisplayHomeAsUpEnabled(true);
        agencyImgBrowsePresenter = PresenterCreator.create(this, this, AbsAgencyImgBrowsePresenter.class);
        vp_img_browse = (ViewPager) findViewById(R.id.vp_img_browse);
        tv_check_panorama = (TextView) findViewById(R.id.tv_check_panorama);
        tv_panorama = (TextView) findViewById(R.id.tv_panorama);
        tv_prop_type = (TextView) findViewById(R.id.tv_prop_type);
        // Stays hidden until one of the branches below sets an adapter, so an empty or failed load
        // leaves a blank screen.
        vp_img_browse.setVisibility(View.GONE);
        tv_check_panorama.setOnClickListener(this);
        drawableRequestBuilder = GlideProvider.init(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels / 2;
        height = displayMetrics.heightPixels / 2;
        vp_img_browse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe goes through setCurrentPos so the title and labels follow the page. That
                // method returns early on the same position, so its own setCurrentItem call does
                // not loop back here.
                setCurrentPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        String picPath = getIntent().getStringExtra(PICPATH);
        String photoList = getIntent().getStringExtra(DATA_LISTS);
        String real_photolists = getIntent().getStringExtra(PHOTO_LIST);
        Boolean bottom_label = getIntent().getBooleanExtra(BOTTOM_LABEL, false);
        if (bottom_label) {
            entrustImgList = getIntent().getStringArrayListExtra(ENTRUSTIMGLIST);
            entrustTitleList = getIntent().getStringArrayListExtra(ENTRUSTTITLELIST);
            int position = getIntent().getIntExtra(POSITION, 0);
            imgTitleList = entrustTitleList;
            imgList = entrustImgList;
            vp_img_browse.setAdapter(new ConsignationTouchImageAdapter());
            vp_img_browse.setVisibility(View.VISIBLE);
            setCurrentPos(position);
        } else if (!StringUtil.isNullOrEmpty(picPath)) {
            imgList.add(picPath);
            invalidateOptionsMenu();
            vp_img_browse.setAdapter(new TouchImageAdapter());
            vp_img_browse.setVisibility(View.VISIBLE);
            // Set directly instead of through setCurrentPos, so a single picture keeps the empty
            // toolbar title set above.
            currentPos = 0;
        } else if (!StringUtil.isNullOrEmpty(photoList)) {
            int position = getIntent().getIntExtra(POSITION, 0);
            Type type = new TypeToken<List<PostImageList>>() {
            }.getType();
            // Gson reads a JSON array of PostImageList objects. The loop then copies each path and
            // photo type, so index i matches in temp, imgList and imgTitleList.
            temp = new Gson().fromJson(photoList, type);
            int tempSize = temp.size();
            for (int i = 0; i < tempSize; i++) {
                imgList.add(temp.get(i).getImgPath());
                imgTitleList.add(temp.get(i).getPhotoType());
            }
            invalidateOptionsMenu();
            vp_img_browse.setAdapter(new TouchImageAdapter());
            // The adapter is set first so that setCurrentItem inside setCurrentPos has pages to
            // move to.
            setCurrentPos(position);
            vp_img_browse.setVisibility(View.VISIBLE);
        } else if (!StringUtil.isNullOrEmpty(real_photolists)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // A plain JSON array of URL strings. No titles are added, so getTitleStr returns ""
            // for these pages.
            ArrayList<String> photo_lists = new Gson().fromJson(real_photolists, type);
            int photoSize = photo_lists.size();
            for (int i = 0; i < photoSize; i++) {
                imgList.add(photo_lists.get(i));
            }
            invalidateOptionsMenu();
            vp_img_browse.setAdapter(new ConsignationTouchImageAdapter());
            vp_img_browse.setVisibility(View.VISIBLE);
            int position = getIntent().getIntExtra(POSITION, 0);
            setCurrentPos(position);
        } else {
            String keyId = getIntent().getStringExtra(KEY_ID);
            boolean isItem = getIntent().getBooleanExtra(IS_ITEM, false);
            // 图片API
            if (isItem) {
                realPhotoItemApi = new RealPhotoItemApi(this, this);
                realPhotoItemApi.setKeyId(keyId);
            } else {
                realPhotoAllApi = new RealPhotoAllApi(this, this);
                realPhotoAllApi.setKeyId(keyId);
            }
            if (checkNetWork()) {
                loadingDialog(getString(R.string.getting_picture_info));
                if (isItem) {
                    request(realPhotoItemApi);
                } else {
                    request(realPhotoAllApi);
                }
            }
        }
    }

    @Override
    public void response(Object data) {
        // The dialog is closed before the type check, so an unexpected response type still clears
        // it.
        cancelLoadingDialog();
        if (data instanceof RealPhotosBean) {
            RealPhotosBean curReal = (RealPhotosBean) data;
            temp = curReal.getPhotos();
            // With no photos the method returns before any adapter is set, so the pager stays
            // hidden and the menu is not rebuilt.
            if (temp == null || temp.size() == 0) {
                return;
            }
            for (PostImageList picture : temp) {
                imgList.add(picture.getImgPath());
                imgTitleList.add(picture.getPhotoType());
            }
            invalidateOptionsMenu();
            vp_img_browse.setAdapter(new TouchImageAdapter());
            // currentPos is still -1 on this path, so position 0 passes the equality check and the
            // title is set.
            setCurrentPos(0);
            vp_img_browse.setVisibility(View.VISIBLE);
        }
    }

    private void setCurrentPos(int pos) {
        // Repeated calls for the page already shown do nothing; this also stops the pager callback
        // from triggering more updates.
        if (pos == currentPos) { return; }
        currentPos = pos;
        // Builds a 1-based counter plus the page title; for example pos 2 of 5 images titled
        // Kitchen gives "3/5  Kitchen".
        setmToolbarTitle((currentPos + 1) + "/" + imgList.size() + "  " + getTitleStr(pos));
        vp_img_browse.setCurrentItem(pos);
        // Panorama and type labels depend on temp. Its entries line up with imgList by index, so
        // pos indexes both.
        if (temp != null) {
            // The presenter decides from the entry's panorama flag. Both panorama views become
            // visible or invisible together, and INVISIBLE keeps their layout space.
            if (agencyImgBrowsePresenter.showPanorama(temp.get(pos).isPanorama())) {
                tv_panorama.setVisibility(View.VISIBLE);
                tv_check_panorama.setVisibility(View.VISIBLE);
            } else {
                tv_panorama.setVisibility(View.INVISIBLE);
                tv_check_panorama.setVisibility(View.INVISIBLE);
            }
            if (agencyImgBrowsePresenter.showRealrospectingType()) {
                tv_prop_type.setVisibility(View.VISIBLE);
                // The label is cleared first, so a page with an empty type does not show the
                // previous page's text.
                tv_prop_type.setText("");
                if (!TextUtils.isEmpty(imgTitleList.get(pos))) {
                    tv_prop_type.setText(imgTitleList.get(pos));
                }
            }
            // This runs after the visibility choice above, so it can show the check button again
            // with VR text even when the first check hid it.
            if (agencyImgBrowsePresenter.showVRPanorama(temp.get(pos).isPanorama())) {
                tv_check_panorama.setVisibility(View.VISIBLE);
                tv_check_panorama.setText("VR全景");
            }
        }
        // Applies whether or not temp is set, and shows the raw title for the page.
        if (agencyImgBrowsePresenter.isShowTopLabel()) {
            tv_prop_type.setVisibility(View.VISIBLE);
            tv_prop_type.setText(imgTitleList.get(pos));
        }
    }

    @NonNull
    private String getTitleStr(int pos) {
        // Returns "" when there are no titles, when the title is null or empty, or when it is the
        // literal text "null".
        if (imgTitleList.size() > 0) {
            String titleStr = imgTitleList.get(pos);
            if (StringUtil.isNullOrEmpty(titleStr) || titleStr.equals("null")) {
                return "";
            } else {
                return titleStr;
            }
        }
        return "";
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_check_panorama:
                // The presenter picks the URL source. It is either the entry's own panorama URL
                // from temp, or the current image URL added to the API domain's
                // "/home/panorama?url=" page. Both use the pager's current item, not currentPos.
                if (agencyImgBrowsePresenter.isPanoramaUrl()) {
                    String panoramaUrl = temp.get(vp_img_browse.getCurrentItem()).getPanoramaUrl();
                    startActivity(new Intent(AgencyImgBrowseActivity.this, PanoramaWebViewActivity.class)
                            .putExtra("PANORAMA_URL", panoramaUrl));
                } else {
                    String url = imgList.get(vp_img_browse.getCurrentItem());
                    url = ApiDomainUtil.getApiDomainUtil().getAPlusDomain(this) + "/home/panorama?url=" + url;
                    startActivity(new Intent(AgencyImgBrowseActivity.this, PanoramaWebViewActivity.class)
                            .putExtra("PANORAMA_URL", url));
                }
                break;

            default:
                WLog.p("default");
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    public class TouchImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reads imgList live, so it must not be changed after setAdapter without notifying the
            // adapter.
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check works because instantiateItem returns the page view itself as its key
            // object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZoomImageView img = new ZoomImageView(container.getContext());
            // When the wifi switch flag is on and the network type is not "wifi", an empty URL is
            // loaded so only the placeholder shows. Otherwise the image loads at a 1500 height
            // with a watermark parameter.
            if (NetWorkProvider.wifiSwicth) {
                if ("wifi".equals(NetWorkProvider.netWorkType)) {
                    drawableRequestBuilder.override(width, height).fitCenter().load(imgList.get(position) +
                            "?height=1500&watermark=smallgroup_center").into(img);//正式

                } else {
                    drawableRequestBuilder.override(width, height).fitCenter().load("").into(img);//图片占位符

                }

            } else {
                drawableRequestBuilder.override(width, height).fitCenter().load(imgList.get(position) +
                        "?height=1500&watermark=smallgroup_center").into(img);//正式
            }

            // Each page is a new full-size ZoomImageView, and destroyItem removes it again when
            // the pager drops the page.
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    public class ConsignationTouchImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ZoomImageView img = new ZoomImageView(container.getContext());
            //判断加载watermark

            if (NetWorkProvider.wifiSwicth) {
                // Uses the same wifi-switch rule as TouchImageAdapter: off wifi with the switch
                // on, only the placeholder is loaded.
                if ("wifi".equals(NetWorkProvider.netWorkType)) {
                    drawableRequestBuilder.override(width, height).fitCenter().load(imgList.get(position) +
                            "?height=1500&watermark=copyright").into(img);//正式

                } else {
                    drawableRequestBuilder.override(width, height).fitCenter().load("").into(img);//图片占位符

                }

            } else {
                drawableRequestBuilder.override(width, height).fitCenter().load(imgList.get(position) +
                        "?height=1500&watermark=copyright").into(img);//正式
            }

            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
}

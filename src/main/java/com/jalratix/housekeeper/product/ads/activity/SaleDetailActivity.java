/*
 * Shows one property listing, loads its data on start and offers refresh, take-offline and photo
 * actions. initView reads the listing ids, the type and a unit price from the intent extras, binds
 * the views and calls reset(), which sends a DetailApi request. Each server reply comes back
 * through response(), which checks its type. A loaded online Detail fills the text views through
 * setData() and the image pager through setPhoto(). setPhoto also builds the per-class image
 * counts, the upload list and the default image id that the upload and album clicks pass on, so
 * those actions only carry data once a Detail has loaded.
 */
package com.jalratix.housekeeper.product.ads.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.ads.api.ClassifyAndSize;
import com.jalratix.housekeeper.product.ads.api.DetailApi;
import com.jalratix.housekeeper.product.ads.api.RefreshApi;
import com.jalratix.housekeeper.product.ads.api.SetOffLineApi;
import com.jalratix.housekeeper.product.ads.bean.Detail;
import com.jalratix.housekeeper.product.ads.bean.PostImageList;
import com.jalratix.housekeeper.product.ads.bean.RefreshBean;
import com.jalratix.housekeeper.product.ads.bean.UploadImageData;
import com.jalratix.housekeeper.product.ads.constant.ADSStaffNo;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.RealPhotosBean;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;
import com.jalratix.housekeeper.utils.PriceCalculateUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleDetailActivity extends AgencyActivity implements View.OnClickListener {
    /**
     * Images of the loaded listing. The pager adapter holds a reference to this same list, and the
     * album click serializes it.
     */
    private List<PostImageList> postImageLists = new ArrayList<>();
    private TextView tv_sale_detail_image_count, sale_detail_title, sale_detail_price, tv_sale_detail_model_value, tv_sale_detail_type_value,
            tv_sale_detail_floor_value, tv_sale_detail_sex_value, tv_sale_detail_way_value, tv_sale_detail_toward_value,
            tv_sale_detail_decorate_value, tv_sale_detail_year_value, tv_sale_detail_area_value, tv_sale_detail_payment,
            tv_sale_detail_rights_value, tv_sale_detail_map_address, tv_sale_detail_content;
    /**
     * estId and advId come from the "est-id" and "adv-id" extras. Detail and take-offline requests
     * use advId, while refresh and upload use estId. defimgid is the id of the image flagged as
     * default in setPhoto.
     */
    private String estId, advId, defimgid;
    private ViewPager vp_sale_detail;
    /**
     * Index of the page last selected in the pager. It stays 0 until the user swipes, and the
     * album click opens the album at this index.
     */
    private int imgPosition;
    private Detail detail;
    private LinearLayout ll_sale_detail_sex, ll_sale_detail_way, ll_sale_detail_upload, ll_sale_detail_refresh, ll_sale_detail_shelves,
            ll_sale_detail_rights;
    private RelativeLayout rl_sale_detail_map;
    private DetailApi detailApi;
    private RefreshApi refreshApi;
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private SetOffLineApi setOffLineApi;
    public static final String EST_ID = "est_id";
    public static final String DEFIMG_ID = "defimg-id";
    public static final String UPLOAD_IMAGE = "upload_image";
    /**
     * Chooses which rows setData fills: 1 shows sale fields and 2 shows rent fields. Any other
     * value, including the default 0, sets neither group.
     */
    private int estType;
    /**
     * Maps an image class id to how many loaded images have that class. setPhoto rebuilds it and
     * the upload click turns it into ClassifyAndSize entries.
     */
    private Map<Integer, Integer> classicSize = new HashMap<>();
    private ArrayList<ClassifyAndSize> classifyAndSizeArrayList = new ArrayList<>();
    private ArrayList<UploadImageData> uploadImageDataArrayList = new ArrayList<>();
    /**
     * Starts as the intent value, and setData overwrites it from the Detail when estType is 1.
     */
    private double unitShellPrice;

    /**
     * Results of the upload (request 100) and album (request 110) screens are not read, so the
     * page keeps the data loaded before they opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.sale_detail;
    }

    @Override
    protected void initView() {
        // One Glide request builder with center-crop and cross-fade, shared by every pager page
        // through the adapter.
        drawableRequestBuilder = Glide.with(this)
                .fromString()
                .centerCrop()
                .crossFade();
        setToolbar(R.id.sale_detail_toolbar);
        setToolbar("", true);
        detailApi = new DetailApi(this, this);
        setOffLineApi = new SetOffLineApi(this, this);
        refreshApi = new RefreshApi(this, this);
        estId = getIntent().getStringExtra("est-id");
        advId = getIntent().getStringExtra("adv-id");
        // Defaults to 0 when the extra is absent.
        estType = getIntent().getIntExtra("est-type", 0);


        vp_sale_detail = ((ViewPager) findViewById(R.id.vp_sale_detail));
        tv_sale_detail_image_count = ((TextView) findViewById(R.id.tv_sale_detail_image_count));

        sale_detail_title = ((TextView) findViewById(R.id.sale_detail_title));
        sale_detail_price = ((TextView) findViewById(R.id.sale_detail_price));
        unitShellPrice = getIntent().getDoubleExtra("est-unit-shell-price", 0.00);
        tv_sale_detail_payment = ((TextView) findViewById(R.id.tv_sale_detail_payment));


        tv_sale_detail_model_value = ((TextView) findViewById(R.id.tv_sale_detail_model_value));
        tv_sale_detail_type_value = ((TextView) findViewById(R.id.tv_sale_detail_type_value));
        tv_sale_detail_floor_value = ((TextView) findViewById(R.id.tv_sale_detail_floor_value));

        tv_sale_detail_decorate_value = ((TextView) findViewById(R.id.tv_sale_detail_decorate_value));
        tv_sale_detail_sex_value = ((TextView) findViewById(R.id.tv_sale_detail_sex_value));
        tv_sale_detail_area_value = ((TextView) findViewById(R.id.tv_sale_detail_area_value));

        tv_sale_detail_rights_value = ((TextView) findViewById(R.id.tv_sale_detail_rights_value));
        tv_sale_detail_toward_value = ((TextView) findViewById(R.id.tv_sale_detail_toward_value));
        tv_sale_detail_year_value = ((TextView) findViewById(R.id.tv_sale_detail_year_value));
        tv_sale_detail_way_value = ((TextView) findViewById(R.id.tv_sale_detail_way_value));

        tv_sale_detail_map_address = ((TextView) findViewById(R.id.tv_sale_detail_map_address));
        tv_sale_detail_content = ((TextView) findViewById(R.id.tv_sale_detail_content));

        ll_sale_detail_sex = ((LinearLayout) findViewById(R.id.ll_sale_detail_sex));
        ll_sale_detail_way = ((LinearLayout) findViewById(R.id.ll_sale_detail_way));

        rl_sale_detail_map = ((RelativeLayout) findViewById(R.id.rl_sale_detail_map));

        ll_sale_detail_upload = ((LinearLayout) findViewById(R.id.ll_sale_detail_upload));
        ll_sale_detail_refresh = ((LinearLayout) findViewById(R.id.ll_sale_detail_refresh));
        ll_sale_detail_shelves = ((LinearLayout) findViewById(R.id.ll_sale_detail_shelves));
        ll_sale_detail_rights = ((LinearLayout) findViewById(R.id.ll_sale_detail_rights));

        ll_sale_detail_upload.setOnClickListener(this);
        ll_sale_detail_refresh.setOnClickListener(this);
        ll_sale_detail_shelves.setOnClickListener(this);
        rl_sale_detail_map.setOnClickListener(this);

        vp_sale_detail.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are shown 1-based against the total, e.g. position 2 of 5 images shows
                // "3/5".
                if (postImageLists.size() > 0) {
                    tv_sale_detail_image_count.setText(position + 1 + "/" + postImageLists.size());
                } else {
                    tv_sale_detail_image_count.setText(position + "/" + postImageLists.size());
                }
                imgPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts the detail load only after all views and APIs exist, because the reply writes
        // into them.
        reset();

    }


    /**
     * Needs detail to be non-null. It is only called from response() after a successful Detail
     * arrives and the listing is online.
     */
    private void setData() {
        setToolbar(detail.getDisplayEstName(), true);
        sale_detail_title.setText(detail.getTitle());

        tv_sale_detail_type_value.setText(detail.getPropertyType());
        tv_sale_detail_decorate_value.setText(detail.getFitment());
        tv_sale_detail_year_value.setText(detail.getOpDate());

        // Concatenates each count with its label string, e.g. 3, 2, 1 gives "3" + room + "2" +
        // hall + "1" + toilet.
        tv_sale_detail_model_value.setText(detail.getRoomCnt() + getString(R.string.room) + detail.getHallCnt() + getString(R.string.hall) +
                detail.getToiletCnt() + getString(R.string.toilet));

        tv_sale_detail_rights_value.setText(detail.getPropertyRight());
        tv_sale_detail_toward_value.setText(detail.getDirection());

        // Shows current floor over total floor with a unit suffix, e.g. floor 5 of 18 gives "5/18"
        // plus the suffix.
        tv_sale_detail_floor_value.setText(detail.getFloor() + "/" + detail.getFloorTotal() + "层");
        tv_sale_detail_area_value.setText(detail.getNArea() + "平米");

        if (estType == 1) {
            ll_sale_detail_sex.setVisibility(View.GONE);
            ll_sale_detail_way.setVisibility(View.GONE);
            ll_sale_detail_rights.setVisibility(View.VISIBLE);
            tv_sale_detail_rights_value.setText(detail.getPropertyRight());
            // Unit price is sell price × 10000 divided by area, e.g. 300 and 100 give 30000. A
            // zero area skips the division to avoid dividing by zero and shows sell price × 10000.
            if (detail.getNArea() == 0.0) {
                unitShellPrice = detail.getSellPrice() * 10000;
            } else {
                unitShellPrice = detail.getSellPrice() * 10000 / detail.getNArea();
            }
            // Rounds half-up to two decimals, e.g. 33333.333… prints as "33333.33" and 30000 as
            // "30000.00".
            BigDecimal bd = new BigDecimal(unitShellPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
            tv_sale_detail_payment.setText(bd + "元/平米");
            sale_detail_price.setText(PriceCalculateUtil.CalcuatePrice(detail.getSellPrice()) + "/套");
        } else if (estType == 2) {
            ll_sale_detail_sex.setVisibility(View.GONE);
            // Text is filled even though its row was just hidden.
            tv_sale_detail_sex_value.setText(detail.getRentType());
            ll_sale_detail_way.setVisibility(View.VISIBLE);
            ll_sale_detail_rights.setVisibility(View.GONE);
            sale_detail_price.setText(detail.getRentalPrice() + "元/月");
            // Payment and rent-way views are only overwritten when the Detail has a non-empty
            // value; otherwise they keep their earlier text.
            if (!TextUtils.isEmpty(detail.getPayType())) {
                tv_sale_detail_payment.setText(detail.getPayType());
            }
            if (!TextUtils.isEmpty(detail.getRentTyep())) {
                tv_sale_detail_way_value.setText(detail.getRentTyep());
            }
        }
        tv_sale_detail_map_address.setText(detail.getDisplayAddress());
        // The description is parsed as HTML, so markup becomes styled text rather than literal
        // tags.
        tv_sale_detail_content.setText(Html.fromHtml(detail.getDescription()));
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // VdsAgent records the selection before handling, and handleClickResult records whether
        // super handled it.
        VdsAgent.onOptionsItemSelected(this, item);
        // Home finishes the screen but still falls through to super and the recording call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_sale_detail_refresh:
                resetRefresh();
                break;
            case R.id.ll_sale_detail_shelves:
                // Take-offline needs confirmation: only the positive button sends the request, and
                // the negative button just dismisses the dialog.
                new AlertDialog.Builder(SaleDetailActivity.this)
                        .setMessage("是否下架该房源")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                resetSetOffLine();
                            }
                        })
                        .setNegativeButton("否", null)
                        .show();
                break;
            case R.id.ll_sale_detail_upload:
                Intent intent = new Intent();
                intent.setClass(this, UploadPhotoActivity.class);
                // Upload needs a loaded Detail, because the sizes, default image id and image list
                // are built from its photos.
                if (detail == null) {
                    toast("无法进入传图");
                } else {
                    // Cleared first so repeated clicks don't append duplicate entries.
                    classifyAndSizeArrayList.clear();
                    intent.putExtra(EST_ID, estId);
                    // One ClassifyAndSize per image class, in HashMap iteration order, e.g. {3:2,
                    // 5:1} gives two entries.
                    for (Map.Entry<Integer, Integer> map : classicSize.entrySet()) {
                        ClassifyAndSize classifyAndSize = new ClassifyAndSize();
                        classifyAndSize.setClassify(map.getKey());
                        classifyAndSize.setSize(map.getValue());
                        classifyAndSizeArrayList.add(classifyAndSize);
                    }


                    intent.putExtra(DEFIMG_ID, defimgid);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("size", classifyAndSizeArrayList);
                    bundle.putSerializable(UPLOAD_IMAGE, uploadImageDataArrayList);
                    intent.putExtras(bundle);
                    // Request code 100 marks the upload screen; onActivityResult reads no result
                    // from it.
                    startActivityForResult(intent, 100);
                }
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void appendEvents() {
        //隐藏传图和刷新入口
        ll_sale_detail_upload.setVisibility(View.GONE);
        ll_sale_detail_refresh.setVisibility(View.GONE);
    }

    @Override
    public void response(Object response) {
        // Each API reply is told apart by its bean type: Detail from the load, SimpleBean from
        // take-offline, RefreshBean from refresh. A RealPhotosBean is accepted and ignored.
        if (response instanceof Detail) {
            // Nothing happens unless checkResponseData accepts the reply.
            if (checkResponseData(response)) {
                detail = (Detail) response;
                // An offline listing is never displayed; the screen shows a message and closes.
                if (detail.isOnline()) {
                    setData();
                    setPhoto(((Detail) response).getPhotos());
                } else {
                    toast("此房源已下架");
                    finish();
                }
            }
        } else if (response instanceof RealPhotosBean) {

        } else if (response instanceof SimpleBean) {
            // A successful take-offline shows a message and closes the screen.
            if (checkResponseData(response)) {
                toast("下架成功");
                finish();
            }
        } else if (response instanceof RefreshBean) {
            RefreshBean refreshBean = ((RefreshBean) response);
            // Status 200 counts as success; any other status shows the server's own message.
            if (refreshBean.getStatus() == 200) {
                toast("房源刷新完毕");
            } else {
                toast(refreshBean.getStatusMessage());
            }
        }
    }


    /**
     * Rebuilds every photo-derived collection from the reply, so a reload replaces rather than
     * adds to them.
     */
    private void setPhoto(List<PostImageList> imgList) {
        postImageLists.clear();
        uploadImageDataArrayList.clear();
        classicSize.clear();
        postImageLists.addAll(imgList);
        if (postImageLists.size() > 0) {
            tv_sale_detail_image_count.setText("1/" + postImageLists.size());
        } else {
            tv_sale_detail_image_count.setText("0/" + postImageLists.size());
        }

        // A new adapter is set each time but reads the same postImageLists object, so both see the
        // same contents.
        vp_sale_detail.setAdapter(new ViewPagerAdapter(postImageLists, drawableRequestBuilder));

        for (int i = 0; i < postImageLists.size(); i++) {
            UploadImageData uploadImageData = new UploadImageData();
            uploadImageData.setImgids(postImageLists.get(i).getImgId());
            uploadImageData.setImgtitles(postImageLists.get(i).getImgTitle());
            uploadImageData.setImgexts(postImageLists.get(i).getImgSrcExt());
            // The class id is stored as text in the upload data but kept as an int key for the
            // counts.
            uploadImageData.setImgtypes(String.valueOf(postImageLists.get(i).getImgClassId()));
            // Marks every loaded image as not new, as the string "false".
            uploadImageData.setImgisnews(String.valueOf(false));
            // The last image flagged default wins. If none is flagged, defimgid keeps whatever it
            // held before.
            if (postImageLists.get(i).isDefault()) {
                defimgid = postImageLists.get(i).getImgId();
            }
            uploadImageDataArrayList.add(uploadImageData);
            int classicId = postImageLists.get(i).getImgClassId();

            // Counts images per class, e.g. classes [3, 3, 5] give {3:2, 5:1}.
            if (classicSize.containsKey(classicId)) {
                int size = classicSize.get(classicId);
                size++;
                classicSize.put(classicId, size);
            } else {
                classicSize.put(classicId, 1);
            }
        }

    }


    /**
     * Feeds the image pager: one inflated page per image. The page view itself is the key object
     * that ViewPager tracks.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private DrawableRequestBuilder<String> drawableRequestBuilder;
        /**
         * The initial list is replaced by the constructor argument.
         */
        private List<PostImageList> postImage = new ArrayList<>();

        public ViewPagerAdapter(List<PostImageList> postImages, DrawableRequestBuilder<String> drawableRequestBuilder) {
            postImage = postImages;
            this.drawableRequestBuilder = drawableRequestBuilder;
        }

        @Override
        public int getCount() {
            return postImage.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page view itself as its key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view so pages the pager discards are detached from the container.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container by hand below.
            View imageview = LayoutInflater.from(SaleDetailActivity.this).inflate(R.layout.sale_detail_viewpager, null);
            imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent();
                    intent.setClass(SaleDetailActivity.this, HousingAlbumActivity.class);
                    // Opens the album at the last selected page, with delete hidden and the
                    // default image id passed along.
                    intent.putExtra("HousingAlbumActivity.POSITION", imgPosition);
                    intent.putExtra("est_id", estId);
                    intent.putExtra("HousingAlbumActivity.Delete.Visible", false);
                    intent.putExtra("defimg-id", defimgid);
                    Bundle bundle = new Bundle();
                    // The cast holds because postImage is the activity's ArrayList.
                    bundle.putSerializable("HousingAlbumActivity.IMG_LIST", (Serializable) postImage);
                    intent.putExtras(bundle);
                    // Request code 110 marks the album screen.
                    startActivityForResult(intent, 110);
                }
            });
            ImageView sale_detail_image = ((ImageView) imageview.findViewById(R.id.sale_detail_image));

            PostImageList postImageList = postImage.get(position);

            // The same default drawable is passed for both image arguments.
            GlideProvider.loadWithWifi(drawableRequestBuilder, sale_detail_image, postImageList.getImgPath(),
                    R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);
            container.addView(imageview);
            return imageview;
        }
    }

    /**
     * Sets the post id before sending; with no network nothing is requested and the views keep
     * their layout text.
     */
    private void reset() {
        detailApi.setPostid(advId);
        if (checkNetWork()) {
            request();
        }
    }

    private void request() {
        aRequest(detailApi);
    }

    private void requestSetOffLine() {
        aRequest(setOffLineApi);
    }

    private void resetSetOffLine() {
        // The take-offline API takes a list of ids; here it holds the single advId.
        List<String> keyids = new ArrayList<>();
        keyids.add(advId);
        setOffLineApi.setPostid(keyids);
        requestSetOffLine();
    }

    private void requestRefresh() {
        request(refreshApi);
    }

    private void resetRefresh() {
        // Refresh is keyed by estId plus the current staff number, not by advId.
        refreshApi.setPostid(estId);
        refreshApi.setStaffno(ADSStaffNo.getStaffNo());
        requestRefresh();
    }
}

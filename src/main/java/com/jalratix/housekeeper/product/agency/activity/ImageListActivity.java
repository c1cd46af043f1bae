/*
 * Shows a grid of property photos in one of two modes picked by an intent extra. In nine-grid mode
 * it fetches photos through imageListApi and shows them in three columns with pull-to-refresh.
 * Tapping a photo opens a detail screen, and in one city, with permission, the toolbar button
 * opens a best-picture screen with a filtered subset. In four-grid mode it builds two-column items
 * from room-type photos passed in, tracks which are checked, and returns them as the result on
 * confirm. The intent extras are read before the base onCreate because the toolbar and grid setup
 * depend on the mode, title and permission.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ImagesRvAdapter;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.ImageItemHolder;
import com.jalratix.housekeeper.product.agency.api.imageListApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.ImagesItemBaseBean;
import com.jalratix.housekeeper.product.agency.bean.V2ImageRulesBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ImageListActivity extends AgencyActivity implements ImageItemHolder.OnHolderClickListener<ImagesItemBaseBean>,
        View.OnClickListener {

    private SwipeRefreshLayout mSRLImages;
    private RecyclerView mRvImages;

    private ImagesRvAdapter<ImagesItemBaseBean> mAdapter;
    public static final String IMAGE_TYPE = "image_type";
    public static final int IMAGE_TYPE_NINE = 0;
    public static final int IMAGE_TYPE_FOUR = 1;
    private int mImageType;
    private String mTitle = "";
    private imageListApi mApi;
    private String mKeyId;
    /**
     * Full list from the last successful response. It stays null until then and is what the detail
     * screen receives.
     */
    private ArrayList<ImagesItemBaseBean> mPhotos;
    private List<V2ImageRulesBean.HouseRoomTypePhotoBean> mHouseTypeList = new ArrayList<>();
    private ArrayList<ImagesItemBaseBean> mSelectList = new ArrayList<>();
    public static final String SELECT_TAG = "select_tag";
    private String mHouseKeyId;
    private boolean permission;//最优图权限,true为有权限,false为没有权限

    /**
     * Subset of mPhotos without panoramas and without one excluded source name and one excluded
     * photo type. It is rebuilt on each response and sent to the best-picture screen.
     */
    private ArrayList<ImagesItemBaseBean> temp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate: mSRLImages is dereferenced right after super.onCreate
        // returns, so the view setup that reads these fields has already run inside it.
        initIntent();
        super.onCreate(savedInstanceState);
        // Only nine-grid mode with a property key fetches from the network. Otherwise mApi stays
        // null and the refresh listener sends no request.
        if (!StringUtil.isNullOrEmpty(mKeyId) && mImageType == IMAGE_TYPE_NINE) {
            mApi = new imageListApi(this, this, mKeyId, mHouseKeyId);
            aRequest(mApi);
            mSRLImages.setEnabled(true);
            loadingDialog();
        }
    }

    @Override
    protected void appendEvents() throws WriterException {
        mSRLImages.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mApi != null) {
                    aRequest(mApi);
                }
                mSRLImages.setRefreshing(true);
            }
        });
    }

    private void initIntent() {
        // A missing extra defaults to IMAGE_TYPE_NINE.
        mImageType = getIntent().getIntExtra(IMAGE_TYPE, IMAGE_TYPE_NINE);
        mKeyId = getIntent().getStringExtra("TAG_PROPERTY_KEYID");
        // The title is chosen once here. The setToolbar override ignores its resource argument and
        // shows this string instead.
        mTitle = getResources().getString((mImageType == IMAGE_TYPE_NINE
                ? R.string.images_title : R.string.house_title));
        // Read as Serializable and cast to a list. initView iterates it in four-grid mode.
        mHouseTypeList = (List<V2ImageRulesBean.HouseRoomTypePhotoBean>) getIntent().getSerializableExtra("house_type_photo");
        mHouseKeyId = getIntent().getStringExtra("HOUSE_KEYID");
        permission = getIntent().getBooleanExtra("IS_PERMISSION", false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_image_list;
    }

    @Override
    protected void initView() {
        initToolbar();

        mSRLImages = (SwipeRefreshLayout) findViewById(R.id.srl_images);
        mRvImages = (RecyclerView) findViewById(R.id.rv_images);

        // Pull-to-refresh is enabled only in nine-grid mode, which is the only mode with a request
        // to repeat.
        mSRLImages.setEnabled((mImageType == IMAGE_TYPE_NINE));

        // Nine-grid mode uses three columns; every other value of mImageType gets two.
        mRvImages.setLayoutManager(new GridLayoutManager(this,
                mImageType == IMAGE_TYPE_NINE ? 3 : 2));

        mAdapter = new ImagesRvAdapter<>(mImageType).setOnHolderClickListener(this);
        mRvImages.setAdapter(mAdapter);
        // The checked beans are added to mSelectList as the same objects handed to the adapter. A
        // later check or uncheck from the grid therefore matches them in mSelectList.
        if (mImageType == IMAGE_TYPE_FOUR) {
            List<ImagesItemBaseBean> list = new ArrayList<>();
            for (V2ImageRulesBean.HouseRoomTypePhotoBean model : mHouseTypeList) {
                ImagesItemBaseBean bean = new ImagesItemBaseBean();
                if (model.isChecked()) {
                    mSelectList.add(bean);
                }
                bean.setImgPath(model.getImagePath());
                bean.setImageKeyId(model.getImageKeyId());
                bean.setImageTypeKeyId(model.getImageTypeKeyId());
                bean.setChecked(model.isChecked());
                bean.setPhotoType("");
                list.add(bean);
            }
            mAdapter.updateDatas(list, true);
        }
    }

    private void initToolbar() {
        setToolbar(R.id.tb_v2);
        // The overridden setToolbar below uses mTitle, so the resource id passed here does not
        // change the title.
        setToolbar(R.string.images_title, true);
    }

    @Override
    protected void setToolbar(int resourseId, boolean homeAsUp) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        TextView tvRight = (TextView) findViewById(R.id.tv_toolbar_right);

        tvTitle.setText(mTitle);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUp);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        tvRight.setOnClickListener(this);

        // In four-grid mode the right button is the confirm entry; the city check below applies
        // only to the nine-grid mode.
        if (mImageType == IMAGE_TYPE_FOUR) {
            tvRight.setVisibility(View.VISIBLE);
        }

        //设置最优图功能入口
        if (mImageType == IMAGE_TYPE_NINE && CityCodeUtil.isGuangZhou(this)) {
            if (permission) {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("设置最优");
                tvRight.setTextColor(getResources().getColor(R.color.black_dark));
                tvRight.setTextSize(18);
            } else {
                tvRight.setVisibility(View.GONE);
            }
        } else {
            tvRight.setVisibility(mImageType == IMAGE_TYPE_FOUR ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the menu holds no entries.
        return true;
    }

    @Override
    public void onHolderClick(ImagesItemBaseBean imagesItemBaseBean, int position) {
        // The position comes from the adapter, which was filled with mPhotos in response. The
        // index therefore points into the same list passed as all_item.
        Intent intent = new Intent(ImageListActivity.this, ImageDetailActivity.class);
        intent.putExtra("item_current_position", position);
        intent.putExtra("all_item", mPhotos);
        startActivity(intent);
    }

    @Override
    public void onHolderCheck(ImagesItemBaseBean imagesItemBaseBean, boolean isChecked) {
        // Tracks checked items in tap order; an item already in the list, e.g. one checked on
        // entry and checked again as its cell is bound, is not added twice.
        if (isChecked) {
            if (!mSelectList.contains(imagesItemBaseBean)) {
                mSelectList.add(imagesItemBaseBean);
            }
        } else {
            mSelectList.remove(imagesItemBaseBean);
        }
    }

    public void onConfirmClick() {
        Intent intent = new Intent(SELECT_TAG);
        // mSelectList holds the items already checked on entry and those checked in this
        // session.
        intent.putExtra("house_type_photo", mSelectList);
        // The caller reads the selection from the house_type_photo extra of this RESULT_OK intent.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void response(Object object) {
        super.response(object);
        // Stops the spinner after both the initial load and a pull-to-refresh.
        if (mSRLImages != null) {
            mSRLImages.setRefreshing(false);
        }
        if (object != null && object instanceof ImagesItemBaseBean) {
            ImagesItemBaseBean bean = (ImagesItemBaseBean) object;
            // A response whose flag is false or whose photo list is null leaves mPhotos, temp and
            // the grid unchanged.
            if (bean.isFlag() && bean.getPhotos() != null) {
                mPhotos = bean.getPhotos();
                temp.clear();
                for (ImagesItemBaseBean photo : mPhotos) {
                    // A photo is kept only if all three tests pass. A panorama, or a photo
                    // matching either excluded string, is left out of the best-picture candidates.
                    if (!photo.isPanorama() && !"小区图".equals(photo.getPhotoSourceName()) && !"视频".equals(photo.getPhotoType())) {
                        temp.add(photo);
                    }
                }

                // The grid shows the full list, not the filtered temp, so positions stay aligned
                // with mPhotos for the detail screen.
                mAdapter.updateDatas(mPhotos, true);
            }
        }
    }

    @Override
    public void responseError(VolleyError error) {
        super.responseError(error);
        // The spinner is stopped on failure too, so a failed refresh does not keep it running.
        if (mSRLImages != null) {
            mSRLImages.setRefreshing(false);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tv_toolbar_right) {
            // In nine-grid mode in Guangzhou the right button opens best-picture setting with the
            // filtered candidates; otherwise it confirms the selection.
            if (mImageType == IMAGE_TYPE_NINE && CityCodeUtil.isGuangZhou(this)) {
                Intent intent = new Intent(this, BestPictureActivity.class);
                intent.putExtra("TAG_PROPERTY_KEYID", mKeyId);
                intent.putExtra("ALL_PHOTOS", temp);
                // Request code 1000 is matched in onActivityResult to reload after the
                // best-picture screen returns.
                startActivityForResult(intent, 1000);
            } else {
                onConfirmClick();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is the best-picture screen; result code PHOTO_RESULT_CODE means the photos
        // changed, so the list is fetched again.
        if (requestCode == 1000 && resultCode == BestPictureActivity.PHOTO_RESULT_CODE) {
            if (!StringUtil.isNullOrEmpty(mKeyId) && mImageType == IMAGE_TYPE_NINE) {
                //刷新图片列表
                mApi = new imageListApi(this, this, mKeyId, mHouseKeyId);
                aRequest(mApi);
                mSRLImages.setEnabled(true);
                loadingDialog();
            }
        }
    }
}

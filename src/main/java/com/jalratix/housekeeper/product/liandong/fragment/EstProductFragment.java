/*
 * Fills one estate product card from the EstProduct passed to setEstProduct, which must be called
 * before prepared runs or the card stays unfilled. prepared writes the area, type, room layout,
 * fitment and profile texts. It then collects every image URL into imgList and pages through at
 * most the first five in cvp_img. The indicator's page listener records currentPos, and a single
 * tap on the pager opens ImgBrowseActivity with the full imgList at that position.
 */
package com.jalratix.housekeeper.product.liandong.fragment;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.base.ImgBrowseActivity;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseFragment;
import com.jalratix.housekeeper.product.liandong.bean.EstProduct;
import com.jalratix.housekeeper.product.liandong.bean.ProductImg;
import com.jalratix.housekeeper.widget.ChildViewPager;
import com.jalratix.housekeeper.widget.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class EstProductFragment extends HkBaseFragment {

    private AppCompatTextView area_prd;
    private AppCompatTextView type_prd;
    private AppCompatTextView rooms_prd;
    private AppCompatTextView fitment_prd;
    private AppCompatTextView introduce_prd;

    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private EstProduct estProduct;

    private IndicatorView indicatorView;
    private FrameLayout fl_img;
    private ChildViewPager cvp_img;
    /**
     * Every image URL of the product, including any past the fifth that the pager does not show;
     * the whole list is passed to the image browser.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Index of the selected page, updated by the indicator's listener and used as the starting
     * position when the browser opens.
     */
    private int currentPos = 0;


    public void setEstProduct(EstProduct estProduct) {
        this.estProduct = estProduct;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_est_product;
    }

    @Override
    protected void initView() {
        fl_img = (FrameLayout) view.findViewById(R.id.fl_img);
        cvp_img = (ChildViewPager) view.findViewById(R.id.cvp_img);
        indicatorView = (IndicatorView) view.findViewById(R.id.indicatorView);
        area_prd = (AppCompatTextView) view.findViewById(R.id.area_prd);
        type_prd = (AppCompatTextView) view.findViewById(R.id.type_prd);
        rooms_prd = (AppCompatTextView) view.findViewById(R.id.rooms_prd);
        fitment_prd = (AppCompatTextView) view.findViewById(R.id.fitment_prd);
        introduce_prd = (AppCompatTextView) view.findViewById(R.id.introduce_prd);

        // Page events come through indicatorView, which setViewPager later links to cvp_img.
        indicatorView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Glide's memory cache is cleared whenever a drag or settle starts, that is, on
                // any state other than idle.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    Glide.get(getActivity()).clearMemory();
                }
            }
        });

        cvp_img.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
            @Override
            public void onSingleTouch() {
                Intent intent = new Intent(getActivity(), ImgBrowseActivity.class);
                intent.putStringArrayListExtra("ImgBrowseActivity.IMG_LIST", imgList);
                // The pager shows only the first five URLs, so pages 0 to 4 map directly onto
                // imgList; with 8 images, tapping page 2 opens the browser on image 2 of 8.
                intent.putExtra("ImgBrowseActivity.POSITION", currentPos);
                startActivity(intent);
            }
        });

        drawableRequestBuilder = GlideProvider.init(this);


    }

    @Override
    protected void prepared() {
        if (estProduct == null) return;
        // An area of 90 gives "90平米", and 3 rooms, 2 halls and 1 toilet give "3室2厅1卫".
        area_prd.setText(estProduct.getArea() + "平米");
        type_prd.setText(estProduct.getProductType());
        rooms_prd.setText(estProduct.getRoomsCnt() + "室"
                + estProduct.getHallCnt() + "厅"
                + estProduct.getToiletCnt() + "卫");
        // Empty or null fitment shows the placeholder text instead.
        if (TextUtils.isEmpty(estProduct.getFitment())) {
            fitment_prd.setText("暂无资料");
        } else {
            fitment_prd.setText(estProduct.getFitment());
        }
        introduce_prd.setText(estProduct.getProfile());
        // The image area starts hidden and is shown only after at least one URL is collected; an
        // empty or null image list returns here with the area still hidden.
        fl_img.setVisibility(View.GONE);
        List<ProductImg> productImgs = estProduct.getList();
        if (productImgs == null || productImgs.size() == 0) return;
        for (ProductImg productImg : productImgs) {
            imgList.add(productImg.getImgUrl());
        }
        List<String> showList = new ArrayList<>();
        showList.clear();
        // Caps the pager at five pages: 8 URLs give five pages, and 3 URLs give three.
        if (imgList.size() > 5) {
            showList.addAll(imgList.subList(0, 5));
        } else {
            showList.addAll(imgList);
        }
        fl_img.setVisibility(View.VISIBLE);
        cvp_img.setAdapter(new ViewPagerAdapter(showList));
        indicatorView.setViewPager(cvp_img);

    }


    /**
     * ViewPager适配器
     *
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<String> urlList;

        public ViewPagerAdapter(List<String> urlList) {
            this.urlList = urlList;

        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            LayoutInflater mInflater = LayoutInflater.from(container.getContext());
            View view = mInflater.inflate(R.layout.layout_est_product_img, container, false);
            ImageView img_product =  (ImageView) view.findViewById(R.id.img_product);
            // Each URL gets "?w=400" appended before loading, with ic_banner passed for both
            // drawable arguments.
            GlideProvider.loadWithWifi(drawableRequestBuilder, img_product, urlList.get(position) + "?w=400", R.drawable.ic_banner, R.drawable.ic_banner);
            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the inflated page view itself as the key, so an identity
            // comparison matches page to key; destroyItem removes that same view.
            return arg0 == arg1;
        }
    }


}

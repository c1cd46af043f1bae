/*
 * Builds the ViewPager pages of the image preview: each page inflates its own view, loads the
 * picture with Glide, sets the badge and button states from the bean, and forwards clicks to an
 * OnPageClickListener. The page view itself is the key object, so instantiateItem adds it to the
 * container and returns it, isViewFromObject compares by identity, and destroyItem removes it
 * again. The image load depends on the shared NetWorkProvider switch and network type. A video
 * entry gets its thumbnail instead of the image path, and in Nanjing the stop badge follows the
 * default flag rather than the high-quality flags.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalratix.centalib.provider.NetWorkProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.ImagesItemBaseBean;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 图片预览 viewPager adapter
 */

public class ImageDetailVpAdapter extends PagerAdapter {

    private List<ImagesItemBaseBean> mList;
    private OnPageClickListener     mListener;

    public ImageDetailVpAdapter(List<ImagesItemBaseBean> list, OnPageClickListener listener) {
        mList = list;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager can be built before data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_detail, null);

        final ImageView mIvMain = (ImageView) view.findViewById(R.id.iv_detail_main);
        final ImageView mIvExcellent = (ImageView) view.findViewById(R.id.iv_detail_excellent);
        final ImageView mIvStop = (ImageView) view.findViewById(R.id.iv_detail_stop);
        final ImageButton mButton = (ImageButton) view.findViewById(R.id.btn_play);
        final Button mBtnPanoramic = (Button) view.findViewById(R.id.btn_detail_panoramic);
        // position is final so the play-button listener below can capture it.
        final ImagesItemBaseBean bean = mList.get(position);
        // With the switch off the image always loads; with it on, the image path is requested only
        // when the network type is "wifi", otherwise an empty string is passed to Glide instead.
        if (NetWorkProvider.wifiSwicth) {
            if ("wifi".equals(NetWorkProvider.netWorkType)) {
                // The query string is appended to every image path before loading.
                Glide.with(container.getContext()).load(bean.getImgPath() + "?height=1500&watermark=smallgroup_center").fitCenter().into(mIvMain);
            } else {
                Glide.with(container.getContext()).load("").fitCenter().into(mIvMain);
            }
        } else {
            Glide.with(container.getContext()).load(bean.getImgPath() + "?height=1500&watermark=smallgroup_center").fitCenter().into(mIvMain);
        }
        // For video entries a second load into the same view uses the thumbnail path, replacing
        // the image request above.
        if ("视频".equals(bean.getPhotoType()))
            Glide.with(container.getContext()).load(bean.getThumbPhotoPath()).fitCenter().into(mIvMain);

        // 非南京城市优图
        mIvStop.setVisibility(bean.isHighQualityFlag() && bean.isHighQualityDefaultFlag() ? View.VISIBLE : View.GONE);
        // INVISIBLE, not GONE, keeps the badge's space in the layout when it is hidden; the
        // panoramic button below does the same.
        mIvExcellent.setVisibility(bean.isHighQualityFlag() ? View.VISIBLE : View.INVISIBLE);
        mBtnPanoramic.setVisibility(bean.isPanorama() ? View.VISIBLE : View.INVISIBLE);
        if ("视频".equals(bean.getPhotoType()))
            mButton.setVisibility(View.VISIBLE);
        else
            mButton.setVisibility(View.GONE);
        // 南京城市优图
        if (CityCodeUtil.isNanJing(container.getContext())) {
            mIvStop.setVisibility(bean.isDefault() ? View.VISIBLE : View.GONE);
        }

        mBtnPanoramic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The analytics agent is told of the click before the listener is called; a null
                // listener just skips the callback.
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onPanoramicClick(bean);
                }
            }
        });

        //添加点击播放按钮事件
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    // Passes the position captured when the page was built.
                    mListener.onVideoClick(v, position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page view is removed from the container here.
        container.recomputeViewAttributes((View) object);
        container.removeView((View) object);
    }

    /**
     * Page-change, video and panorama callbacks in one interface; this adapter itself calls only
     * the video and panorama ones.
     */
    public interface OnPageClickListener {
        void onPageChanged(int position, int last);

        void onVideoClick(View view, int position);

        void onPanoramicClick(ImagesItemBaseBean bean);
    }
}

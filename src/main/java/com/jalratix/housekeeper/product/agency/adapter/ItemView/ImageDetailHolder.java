/*
 * RecyclerView holder whose item view is built in code from the view type instead of inflated. For
 * the pager type, setVpData puts an ImageDetailVpAdapter over the image list, reports each page
 * change with the total count to the stored listener, and jumps to the requested page.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.jalratix.housekeeper.applicaion.PktApplication;
import com.jalratix.housekeeper.product.agency.adapter.ImageDetailVpAdapter;
import com.jalratix.housekeeper.product.agency.bean.ImagesItemBaseBean;
import com.jalratix.housekeeper.widget.ChildViewPager;

import java.util.List;

public class ImageDetailHolder extends RecyclerView.ViewHolder {

    /**
     * Passed to the pager adapter when setVpData runs, so setOnPageClickListener must be called
     * first for page clicks to reach it. Page changes read this field at the moment they happen.
     */
    private ImageDetailVpAdapter.OnPageClickListener mListener;

    // 1001 holds a view pager, any other type a web view
    public ImageDetailHolder( int viewType) {
        super(viewType == 1001 ?
                new ChildViewPager(PktApplication.getContext()) :
                new WebView(PktApplication.getContext()));
    }

    public void setVpData(final List<ImagesItemBaseBean> data, int pos) {
        // This cast only holds for holders built with view type 1001.
        final ChildViewPager vp = (ChildViewPager) itemView;
        vp.setAdapter(new ImageDetailVpAdapter(data, mListener));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vp.resetFirst();
                if((mListener != null)){
                    mListener.onPageChanged(position, (data == null ? 0 : data.size()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the requested page without the scroll animation.
        vp.setCurrentItem(pos, false);
    }

    public void setOnPageClickListener(ImageDetailVpAdapter.OnPageClickListener listener){
        this.mListener = listener;
    }
}

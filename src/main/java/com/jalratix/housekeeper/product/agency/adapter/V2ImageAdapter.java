/*
 * ViewPager adapter that creates one ZoomImageView per page from a list of image paths. Remote
 * paths are loaded with extra height and watermark parameters; any other path is read as a local
 * file. Each page view is also its page key, so isViewFromObject compares by identity and
 * destroyItem removes that same view. setList replaces the list and refreshes the pager.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.jalratix.centalib.widget.ZoomImageView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.V2ImageTagSelectBean;

import java.io.File;
import java.util.ArrayList;

public class V2ImageAdapter extends PagerAdapter {

    private ArrayList<V2ImageTagSelectBean> mList;

    private Context mContext;

    public V2ImageAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(ArrayList<V2ImageTagSelectBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the adapter can be attached before setList is called.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomImageView img = new ZoomImageView(container.getContext());
        String path = mList.get(position).getImagePath();
        // Appended before the scheme check, but only the remote branch uses the extended path; the
        // file branch re-reads the unmodified path.
        path += "?height=1500&watermark=smallgroup_center";
        // Any path beginning with "http", including "https", is loaded as a URL.
        if (path.startsWith("http")) {
            Glide.with(mContext)
                    .load(path)
                    .fitCenter()
                    .crossFade()
                    .placeholder(R.drawable.default_error)
                    .error(R.drawable.default_error)
                    .into(img);
        } else {
            Glide.with(mContext)
                    .fromFile()
                    .fitCenter()
                    .crossFade()
                    .placeholder(R.drawable.default_error)
                    .error(R.drawable.default_error)
                    .load(new File(mList.get(position).getImagePath()))
                    .into(img);
        }


        container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view itself is returned as the key that isViewFromObject and destroyItem receive.
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

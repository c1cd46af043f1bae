/*
 * Hosts the image preview inside a RecyclerView that always has exactly one full-screen item,
 * whose holder is given the whole image list and the selected index. Callers set the page listener
 * and then call updateData; the refresh rebinds the single holder with the new list and index. The
 * listener is copied into a holder only when it is created, so setting it later does not reach an
 * existing holder.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jalratix.housekeeper.product.agency.adapter.ItemView.ImageDetailHolder;
import com.jalratix.housekeeper.product.agency.bean.ImagesItemBaseBean;

import java.util.List;

/**
 * 图片预览界面 adapter
 */

public class ImageDetailAdapter extends RecyclerView.Adapter<ImageDetailHolder> {
    /*
        为 page
     */
    public static final  int    ITEM_TYPE_VP = 1001;
    //为 web view
    public static final  int    ITEM_TYPE_WV = ITEM_TYPE_VP + 1;

    /**
     * Both are stored by updateData and handed on together at bind time; neither is read anywhere
     * else.
     */
    private List<ImagesItemBaseBean> mDatas;
    private int                      mCurrent; // 选中的图片位置
    private final int                       DEFAULT_ITEM_COUNT = 1;
    private ImageDetailVpAdapter.OnPageClickListener mListener;

    @Override
    public ImageDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageDetailHolder holder = new ImageDetailHolder(viewType);
        holder.setOnPageClickListener(mListener);
        // The holder's view gets full-size layout params, so every page fills the list.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return holder;
    }

    @Override
    public void onBindViewHolder(ImageDetailHolder holder, int position) {
        // With a count of one, position 0 is the only one bound, so this branch, which uses the
        // pager type, is the one taken.
        int itemViewType = getItemViewType(position);
        if (itemViewType == ITEM_TYPE_VP) {
            holder.setVpData(mDatas, mCurrent);
        }
    }

    @Override
    public int getItemCount() {
        return DEFAULT_ITEM_COUNT;
    }

    /**
     * Position 0 maps to the pager type and any other position to the web-view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_VP : ITEM_TYPE_WV;
    }

    /**
     * Replacing the list and index and then notifying makes onBindViewHolder pass both to the
     * holder's setVpData.
     */
    public void updateData(List<ImagesItemBaseBean> datas, int current) {
        mDatas = datas;
        mCurrent = current;
        notifyDataSetChanged();
    }

    public void setOnPageClickListener(ImageDetailVpAdapter.OnPageClickListener listener) {
        mListener = listener;
    }
}

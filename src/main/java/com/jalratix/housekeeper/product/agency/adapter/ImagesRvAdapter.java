/*
 * Binds a list of image beans to ImageItemHolder rows built from one inflated layout and the image
 * type given at construction. The click listener and the show-normal flag are copied into each
 * holder when it is created, so both should be set before the RecyclerView creates holders.
 * updateDatas swaps the whole list and refreshes everything, refusing a shorter list unless
 * payLoad is true.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.ImageItemHolder;
import com.jalratix.housekeeper.product.agency.bean.ImagesItemBaseBean;

import java.util.List;

/**
 * 图片Rv adapter
 */

public class ImagesRvAdapter<E extends ImagesItemBaseBean> extends RecyclerView.Adapter<ImageItemHolder<E>> {

    private List<E>  mLists;
    private ImageItemHolder.OnHolderClickListener<E> mListener;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder overwrites it.
     */
    private ImageItemHolder<E> mHolder;
    private boolean isShowNormal;
    private int     mImageType;


    public boolean isShowNormal() {
        return isShowNormal;
    }

    public void setShowNormal(boolean showNormal) {
        isShowNormal = showNormal;
    }

    public ImagesRvAdapter(int imageType) {
        mImageType = imageType;
    }

    /*
        payLoad 为 true 或没有旧数据时直接替换全部
        否则新数据不能少于旧数据，替换后整体刷新
     */
    public void updateDatas(List<E> lists, boolean payLoad) {

        if (payLoad) {
            mLists = lists;
            notifyDataSetChanged();
            return;
        }

        // With no old list the size check below would fail on null, so this case goes through the
        // payLoad path instead.
        if (mLists == null) {
            updateDatas(lists, true);
            return;
        }
        // 传入的数据酒币旧的少，不允许
        if (mLists.size() > lists.size()) throw new RuntimeException("刷新数据不能少于旧数据");

        int oldSize = mLists.size();
        int changeCount = lists.size() - oldSize;

        mLists = lists;
        notifyDataSetChanged();
    }

    @Override
    public ImageItemHolder<E> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_images, parent, false);

        mHolder = new ImageItemHolder<>(mImageType, view);
        mHolder.setOnHolderClickListener(mListener);
        mHolder.setShowNormal(isShowNormal);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(ImageItemHolder<E> holder, int position) {
        E item = mLists.get(position);
        holder.setData(item);
    }

    @Override
    public int getItemCount() {
        // Zero until updateDatas has supplied a list.
        return mLists == null ? 0 : mLists.size();
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ImagesRvAdapter<E> setOnHolderClickListener(ImageItemHolder.OnHolderClickListener<E> listener) {
        mListener = listener;
        return this;
    }
}

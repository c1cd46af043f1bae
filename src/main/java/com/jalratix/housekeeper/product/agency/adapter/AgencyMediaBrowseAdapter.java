/*
 * Binds full-size post media, either images or videos, into a RecyclerView, one item per row. The
 * presenter decides whether the photo-type label and the panorama markers appear. The adapter
 * forwards taps on the play button and the check-panorama button to the item callback, along with
 * the position and item. Images are requested with SUFFIX_NORMAL appended, and videos load their
 * thumbnail path. getItem gives positional access and returns null past the end.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.ads.bean.PostImageList;
import com.jalratix.housekeeper.product.ads.interfaces.ItemCallback;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.PostImgVH;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class AgencyMediaBrowseAdapter extends RecyclerView.Adapter<PostImgVH> {

    /**
     * Query appended to each non-video image path, asking for height 2000 with the watermark
     * parameter.
     */
    public static final String SUFFIX_NORMAL = "?height=2000&watermark=smallgroup_center";
    private DrawableRequestBuilder<String> mDrawableRequestBuilder;
    private ItemCallback<PostImageList> mItemCallback;
    private List<PostImageList> mList;
    private AbsAgencyImgBrowsePresenter mAgencyImgBrowsePresenter;

    public AgencyMediaBrowseAdapter(AbsAgencyImgBrowsePresenter browsePresenter,
                                    DrawableRequestBuilder<String> requestBuilder,
                                    ItemCallback<PostImageList> callback) {
        mAgencyImgBrowsePresenter = browsePresenter;
        mItemCallback = callback;
        mDrawableRequestBuilder = requestBuilder;
    }

    /**
     * Exposes the presenter so code holding the adapter can apply the same display rules.
     */
    public AbsAgencyImgBrowsePresenter getAgencyImgBrowsePresenter() {
        return mAgencyImgBrowsePresenter;
    }

    public void setList(List<PostImageList> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public PostImgVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostImgVH(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_browse_media, parent, false));
    }

    @Override
    public void onBindViewHolder(final PostImgVH holder, final int position) {
        // The item is read once per bind, and both click listeners pass this captured instance
        // rather than looking it up again.
        final PostImageList postImg = mList.get(position);

        holder.mTvCheckPanorama.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mItemCallback != null) {
                    mItemCallback.itemCallback(holder.mTvCheckPanorama, position,
                            postImg);
                }
            }
        });

        holder.mBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mItemCallback != null) {
                    mItemCallback.itemCallback(holder.mBtnPlay, position, postImg);
                }
            }
        });
        // The label's visibility depends only on the presenter, not on the item.
        holder.mTvPropType.setVisibility(mAgencyImgBrowsePresenter.showRealrospectingType() ? View.VISIBLE : View.GONE);
        // TextUtils.isEmpty covers both null and "", so a missing type clears any text left over
        // from a recycled holder.
        holder.mTvPropType.setText(TextUtils.isEmpty(postImg.getPhotoType()) ? "" : postImg.getPhotoType());
        // Non-video: the play button is hidden, and the panorama label and check button both
        // follow showPanorama for the item's panorama flag.
        if (!postImg.isVideo()) {

            holder.mBtnPlay.setVisibility(View.GONE);
            holder.mTvPanorama.setVisibility(mAgencyImgBrowsePresenter.showPanorama(postImg.isPanorama()) ? View.VISIBLE : View.GONE);
            holder.mTvCheckPanorama.setVisibility(mAgencyImgBrowsePresenter.showPanorama(postImg.isPanorama()) ? View.VISIBLE : View.GONE);
            GlideProvider.loadWithWifi(mDrawableRequestBuilder,
                    holder.mBivImg, postImg.getImgPath() + SUFFIX_NORMAL,
                    R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);
        } else {
            // Video: the play button shows, and both panorama views are hidden whatever the item's
            // panorama flag is.
            holder.mBtnPlay.setVisibility(View.VISIBLE);
            holder.mTvCheckPanorama.setVisibility(View.GONE);
            holder.mTvPanorama.setVisibility(View.GONE);

            GlideProvider.loadWithWifi(mDrawableRequestBuilder, holder.mBivImg,
                    postImg.getThumbPhotoPath(), R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);
        }
    }

    /**
     * Returns null only when position is at or past the end; with 3 items, getItem(3) gives null
     * and getItem(2) gives the last item.
     */
    public PostImageList getItem(int position) {
        if (position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind runs before setList.
        return mList == null ? 0 : mList.size();
    }

}

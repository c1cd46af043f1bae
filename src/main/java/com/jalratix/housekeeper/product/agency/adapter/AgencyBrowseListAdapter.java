/*
 * Shows a list of post images as small thumbnails in a RecyclerView and reports taps on them. The
 * caller supplies a Glide request builder and a click callback through the constructor, then the
 * data through setList. Each bind loads either the video thumbnail or the image path with a width
 * and watermark query, and sets the video mark. When CityCodeUtil.isShenZhen is true, a second
 * block runs after that choice and overrides both the image and the mark.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.ads.bean.PostImageList;
import com.jalratix.housekeeper.product.ads.interfaces.ItemCallback;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.AgencyBrowseListVH;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class AgencyBrowseListAdapter extends RecyclerView.Adapter<AgencyBrowseListVH> {
    private DrawableRequestBuilder<String> mRequestBuilder;
    private ItemCallback<PostImageList> mCallback;
    private List<PostImageList> mList;
    private Context mContext;

    public AgencyBrowseListAdapter(Context context, DrawableRequestBuilder<String> requestBuilder,
                                   ItemCallback<PostImageList> callback) {
        mRequestBuilder = requestBuilder;
        mCallback = callback;
        mContext = context;
    }

    public void setList(List<PostImageList> list) {
        // Only the reference is stored, so later edits to the caller's list show only after
        // another notify.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public AgencyBrowseListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching to the RecyclerView, which would fail
        // on a view that already has a parent.
        return new AgencyBrowseListVH(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_agency, parent, false));
    }

    @Override
    public void onBindViewHolder(final AgencyBrowseListVH holder, final int position) {
        holder.mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The position is the one captured at bind time, and the item is looked up again
                // when the tap happens.
                if (mCallback != null)
                    mCallback.itemCallback(holder.mIvPic, position, mList.get(position));
            }
        });
        // Video items show the mark and load the thumbnail path; other items hide the mark and
        // request the image path at width 200.
        if (mList.get(position).isVideo()) {
            holder.mAtvVideoMark.setVisibility(View.VISIBLE);
            GlideProvider.loadWithWifi(mRequestBuilder, holder.mIvPic,
                    mList.get(position).getThumbPhotoPath(),
                    R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);
        } else {
            GlideProvider.loadWithWifi(mRequestBuilder, holder.mIvPic,
                    mList.get(position).getImgPath() + "?width=200&watermark=smallgroup_center",
                    R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);
            holder.mAtvVideoMark.setVisibility(View.GONE);
        }
        // The image load here replaces the one above, so a video item ends up requesting its image
        // path. The mark becomes visible for every item and shows the photo type instead of its
        // layout text.
        if (CityCodeUtil.isShenZhen(mContext)){
            String photoType = mList.get(position).getPhotoType();
            holder.mAtvVideoMark.setText(photoType);
            GlideProvider.loadWithWifi(mRequestBuilder, holder.mIvPic,
                    mList.get(position).getImgPath() + "?width=200&watermark=smallgroup_center",
                    R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);
            holder.mAtvVideoMark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder never reads mList before setList has
        // been called.
        return mList == null ? 0 : mList.size();
    }

}

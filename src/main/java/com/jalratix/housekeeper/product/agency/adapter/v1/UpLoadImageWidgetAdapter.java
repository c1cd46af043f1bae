/*
 * Binds a list of image beans to rows showing a thumbnail, cover and panorama badges and a type
 * label, and reports row clicks to the listener as the widget tag plus the row position. The image
 * source is chosen by the path prefix: remote URLs and local file paths go through different Glide
 * requests with different fallback images. The label comes from the first flagged entry of the
 * bean's key-value list, falls back to a prompt text, and is always overridden when the adapter's
 * tag is "housetype_tag".
 */
package com.jalratix.housekeeper.product.agency.adapter.v1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.jalratix.housekeeper.product.agency.bean.V2ImageTagSelectBean;
import com.jalratix.housekeeper.widget.UpLoadImageWidget;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.List;

/**
 * @Description：上传图片组件适配器
 */
public class UpLoadImageWidgetAdapter extends RecyclerView.Adapter
{
    private Context mContext;
    private List<V2ImageTagSelectBean> mList;
    /**
     * Passed back on every click so the listener can tell which widget the row belongs to; it is
     * also compared with "housetype_tag" when binding, so it must not be null.
     */
    private String mTag;
    private UpLoadImageWidget.UpLoadImageInterface mListener;

    public UpLoadImageWidgetAdapter(Context context, List<V2ImageTagSelectBean> list, String tag, UpLoadImageWidget.UpLoadImageInterface listener) {
        mContext = context;
        mList = list;
        mTag = tag;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.v2_item_up_load, parent, false);
        return new ImageVH(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ImageVH) {
            final ImageVH holderImage = (ImageVH) holder;
            // The listener is attached on every bind and captures the position this row was bound
            // at.
            holderImage.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mListener.jumpImageDetail(mTag, position);
                }
            });

            V2ImageTagSelectBean bean = mList.get(position);
            String path = bean.getImagePath();
            boolean cover = bean.isCover();
            boolean panorama = bean.isPanorama();

            holderImage.mCover.setVisibility(cover ? View.VISIBLE : View.GONE);
            holderImage.mPanorama.setVisibility(panorama ? View.VISIBLE : View.GONE);

            setImage(holderImage, path);

            List<StringKeyValueBean> list = bean.getList();

            // Sets the prompt for each unflagged entry and stops at the first flagged one. For
            // example, entries [unflagged, flagged "A"] end with "A" shown, and [unflagged,
            // unflagged] end with the prompt.
            for (StringKeyValueBean stringKeyValueBean : list) {
                Boolean flag = stringKeyValueBean.getFlag();
                if (flag != null && flag) {
                    holderImage.mTextView.setText(stringKeyValueBean.getKey());
                    break;
                } else {
                    holderImage.mTextView.setText("请选择类型");
                }
            }

            // Runs after the flag loop, so this tag shows the fixed label whatever the entries'
            // flags are.
            if (mTag.equals("housetype_tag")) {
                holderImage.mTextView.setText("户型图");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private void setImage(ImageVH holderImage, String path) {
        // Both "http" and "https" paths match here and load as URLs, with a default image on
        // failure; any other string is treated as a local file path.
        if (path.startsWith("http")) {
            Glide.with(mContext).load(path)
                    .error(R.drawable.ic_image_default)
                    .centerCrop()
                    .into(holderImage.mImageView);
        } else {
            // Local files get a placeholder while loading, the same image on error, and a
            // cross-fade.
            DrawableRequestBuilder<File> builder = Glide.with(mContext).fromFile().centerCrop().crossFade();
            builder.placeholder(R.drawable.default_error)
                    .error(R.drawable.default_error)
                    .load(new File(path))
                    .into(holderImage.mImageView);
        }
    }


    /**
     * Looks up the row's child views once, so each bind avoids repeated lookups.
     */
    public class ImageVH extends RecyclerView.ViewHolder
    {
        private final ImageView mImageView;
        private final LinearLayout mItem;
        private final TextView mTextView;
        private final ImageView mCover;
        private final ImageView mPanorama;

        public ImageVH(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.iv);
            mItem = (LinearLayout) itemView.findViewById(R.id.item);
            mTextView = (TextView) itemView.findViewById(R.id.tv);
            mCover = (ImageView) itemView.findViewById(R.id.cover);
            mPanorama = (ImageView) itemView.findViewById(R.id.panorama);
        }
    }
}

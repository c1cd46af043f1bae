/*
 * RecyclerView adapter for a video upload queue. A full bind sets the thumbnail, texts and
 * listeners, while notifyProgress triggers a partial bind through a payload that updates only
 * progress, speed, uploaded size and the pause icon, so the thumbnail is not reloaded on every
 * tick. Long press on the row and clicks on the progress bar or title all reach the same
 * SwipeItemCallback with the view, position and video, leaving the caller to tell them apart by
 * view. setData swaps the list without notifying, so the caller must refresh.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.VideoUploadVH;
import com.jalratix.housekeeper.product.agency.bean.Video;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class VideoUploadAdapter extends RecyclerView.Adapter<VideoUploadVH> {

    private Context mContext;

    private List<Video> list;

    private DrawableRequestBuilder<File> mDrawableRequestBuilder;

    private SwipeItemCallback<Video> mSwipeItemCallback;

    public VideoUploadAdapter(Context context, List<Video> list, DrawableRequestBuilder<File> drawableRequestBuilder, SwipeItemCallback<Video> swipeItemCallback) {
        this.mContext = context;
        this.list = list;
        this.mDrawableRequestBuilder = drawableRequestBuilder;
        this.mSwipeItemCallback = swipeItemCallback;
    }

    @Override
    public VideoUploadVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_upload, parent, false);
        return new VideoUploadVH(view);
    }

    /**
     * 刷新进度
     */
    public void notifyProgress(int position) {
        // Any non-empty payload sends the payload overload down its partial-update path.
        notifyItemChanged(position, "notifyProgress");
    }

    public void setData(List<Video> videos) {
        // No notification here; the caller must refresh the adapter.
        this.list = videos;
    }

    @Override
    public void onBindViewHolder(VideoUploadVH holder, final int position) {
        final Video video = list.get(position);
        holder.mProgressBar.setProgress(video.getProgress());//进度
        // Status 1 shows the speed, or "0KB/S" when none is set; status 2 shows the paused text;
        // any other status shows the waiting text.
        holder.mAtvUploadSpeed.setText(video.getStatus() == 1 ? (StringUtil.isNullOrEmpty(video.getUploadSpeed()) ? "0KB/S" : video.getUploadSpeed()) : (video.getStatus() == 2 ? "暂停" : "等待上传中"));//上传速度
        holder.mAtvVideoSize.setText(String.format(Locale.CHINA, "/%s", Formatter.formatFileSize(mContext, video.getSize())));//文件大小
        // Treats progress as parts per thousand: a 2,000,000-byte file at progress 250 shows
        // 500,000 bytes. The size is widened to long first, so the product cannot overflow int.
        holder.mAtvUploadSize.setText(Formatter.formatFileSize(mContext, (long) video.getSize() * video.getProgress() / 1000L));//已上传大小
        holder.mAtvViedoId.setText(video.getName());//视频ID
        holder.mAtvTitle.setText(video.getTitle());//视频标题
        holder.mAtvDate.setText(video.getUploadDate());//上传时间
        // Reuses the shared builder to load a thumbnail from the video's local path.
        mDrawableRequestBuilder.placeholder(R.drawable.default_error)
                .error(R.drawable.default_error)
                .load(new File(list.get(position).getPath()))
                .into(holder.mImgVideo);

        holder.mImgPause.setBackgroundResource(video.getStatus() == 2 ? R.drawable.ic_video_upload_resume : R.drawable.ic_video_upload_pause);
        // Returning false leaves the long press unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the position and video captured when this row was bound.
                mSwipeItemCallback.callback(v, position, video);
                return false;
            }
        });


        holder.mProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the VdsAgent instrumentation before forwarding it.
                VdsAgent.onClick(this, v);
                mSwipeItemCallback.callback(v, position, video);
            }
        });

        holder.mAtvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mSwipeItemCallback.callback(v, position, video);
            }
        });
    }

    @Override
    public void onBindViewHolder(VideoUploadVH holder, final int position, List<Object> payloads) {
        // An empty payload list means a full rebind was requested.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The partial path leaves the thumbnail, title, name, date and listeners as set by the
            // last full bind.
            final Video video = list.get(position);
            holder.mProgressBar.setProgress(video.getProgress());//进度
            holder.mAtvUploadSpeed.setText(video.getStatus() == 1 ? (StringUtil.isNullOrEmpty(video.getUploadSpeed()) ? "0KB/S" : video.getUploadSpeed()) : (video.getStatus() == 2 ? "暂停" : "等待上传中"));//上传速度
            holder.mAtvUploadSize.setText(Formatter.formatFileSize(mContext, (long) video.getSize() * video.getProgress() / 1000L));//已上传大小
            holder.mImgPause.setBackgroundResource(video.getStatus() == 2 ? R.drawable.ic_video_upload_resume : R.drawable.ic_video_upload_pause);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();
    }


}

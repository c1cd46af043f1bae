/*
 * Feeds a grid of square image cells for a picker, optionally putting a camera cell at position 0
 * that shifts every image index by one. The constructor sizes cells from the screen width, a
 * target image size and a column gap; getView then gives cells one shared layout params object to
 * keep them at that size. Selection state lives in a separate list that setDefalutSelected fills
 * by path and that ViewHolder.bindData checks to choose the indicator drawable. Thumbnails load
 * through the caller's Glide request builder at the cell size. Setters that change what is shown
 * call notifyDataSetChanged, except setShowSelectIndicator.
 */
package com.jalratix.photoselector.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.photoselector.R;
import com.jalratix.photoselector.bean.Image;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * 图片选择适配器
 */
public class ImageGridAdapter extends BaseAdapter {

    /**
     * These two values must stay within 0 to getViewTypeCount() - 1, so that the list recycles
     * camera views and image views separately.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;
    private Context context;
    /**
     * Placeholder until the constructor computes the real square cell size in pixels.
     */
    private int mItemSize = 400;

    private List<Image> imageList = new ArrayList<>();
    /**
     * Entries are elements of imageList found by path; the list is emptied whenever setData
     * replaces the images.
     */
    private List<Image> selectImageList = new ArrayList<>();

    private boolean showSelectIndicator = true;
    private boolean showCamera = true;
    private DrawableRequestBuilder<File> drawableRequestBuilder;

    private LayoutInflater mLayoutInflater;
    private AbsListView.LayoutParams mItemLayoutParams;

    public ImageGridAdapter(Context context, DrawableRequestBuilder<File> drawableRequestBuilder, boolean showCamera) {
        this.drawableRequestBuilder = drawableRequestBuilder;
        this.showCamera = showCamera;
        this.context = context;

        //通过设置图片大小与列表列数来计算图片的宽度
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        //图片大小
        int desireSize = context.getResources().getDimensionPixelOffset(R.dimen.image_size);
        //列表列数
        int numCount = width / desireSize;
        //列间距
        int columnSpace = context.getResources().getDimensionPixelOffset(R.dimen.space_size);
        // The column count is how many image_size cells fit in the width; the width minus the gaps
        // between columns is then shared equally, using integer division. Example: width 1080,
        // image_size 300 and space_size 10 give 3 columns and (1080 - 20) / 3 = 353.
        mItemSize = (width - columnSpace * (numCount - 1)) / numCount;

        mLayoutInflater = LayoutInflater.from(context);
        // One params instance is shared by every cell that getView resizes.
        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);
        notifyDataSetChanged();
    }

    public void setData(List<Image> images) {
        // The previous selection is dropped because it refers to images in the old list.
        selectImageList.clear();
        if (images == null)
            imageList.clear();
        else
            imageList = images;
        notifyDataSetChanged();
    }

    /**
     * 设置默认选择
     */
    public void setDefalutSelected(List<String> resultList) {
        selectImageList.clear();
        // Paths with no matching image are skipped; a path listed twice adds the same image twice.
        for (String path : resultList) {
            Image image = getImageByPath(path);
            if (image != null)
                selectImageList.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * 通过图片路径查找图片
     */
    private Image getImageByPath(String path) {
        if (imageList != null && imageList.size() > 0) {
            for (Image image : imageList) {
                // Paths are compared ignoring case, and the first match wins.
                if (image.getPath().equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }

    public void setShowSelectIndicator(boolean showSelectIndicator) {
        // No refresh is triggered here; the change appears when cells are next bound.
        this.showSelectIndicator = showSelectIndicator;
    }


    public void setItemSize(int columnWidth) {
        // An unchanged size returns early, so the params are not rebuilt and the grid is not
        // redrawn.
        if (mItemSize == columnWidth) {
            return;
        }
        this.mItemSize = columnWidth;
        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);
        notifyDataSetChanged();
    }


    public void setShowCamera(boolean b) {
        if (showCamera == b) return;
        showCamera = b;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    @Override
    public int getCount() {
        // The camera cell adds one to the image count.
        return showCamera ? imageList.size() + 1 : imageList.size();
    }

    @Override
    public Image getItem(int position) {
        if (showCamera) {
            // Position 0 is the camera cell and has no image, so callers get null; later positions
            // map to imageList index position - 1.
            if (position == 0) return null;
            return imageList.get(position - 1);
        } else {
            return imageList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            // The camera cell is inflated anew on every call and tagged null, so it never yields a
            // ViewHolder.
            convertView = mLayoutInflater.inflate(R.layout.item_list_camera, parent, false);
            convertView.setTag(null);
        } else if (type == TYPE_NORMAL) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.item_list_image, parent, false);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
                // A recycled view that carries no holder is replaced with a fresh image cell
                // instead of being used as one.
                if (holder == null) {
                    convertView = mLayoutInflater.inflate(R.layout.item_list_image, parent, false);
                    holder = new ViewHolder(convertView);
                }
            }
            // getItem already applies the camera offset, so the adapter position is passed
            // unchanged.
            holder.bindData(getItem(position));
        }

        /** Fixed View Size */
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) convertView.getLayoutParams();
        // A cell whose height differs from mItemSize, such as a freshly inflated one or one sized
        // before setItemSize, is given the shared params.
        if (lp.height != mItemSize) {
            convertView.setLayoutParams(mItemLayoutParams);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        ImageView indicator;
        AppCompatTextView mAtvVideoDuration;

        public ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.image);
            indicator = (ImageView) view.findViewById(R.id.checkmark);
            mAtvVideoDuration = (AppCompatTextView) view.findViewById(R.id.atv_video_duration);
            // The image view is made square at the mItemSize in effect when the holder is created.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = mItemSize;
            params.height = mItemSize;
            imageView.setLayoutParams(params);
            // Storing the holder in the tag is what lets getView find it again on recycled views.
            view.setTag(this);
        }

        void bindData(final Image data) {
            // Null arrives only for the camera position, which has nothing to bind.
            if (data == null) return;
            // 处理单选和多选状态
            if (showSelectIndicator) {
                indicator.setVisibility(View.VISIBLE);
                // Membership uses Image's equality, so the indicator reflects whatever
                // setDefalutSelected put in the list.
                if (selectImageList.contains(data)) {
                    indicator.setImageResource(R.drawable.btn_selected);
                } else {
                    indicator.setImageResource(R.drawable.btn_unselected);
                }
            } else {
                indicator.setVisibility(View.GONE);
            }

            // A non-zero duration marks a video and shows its length; durations of an hour (3600 *
            // 1000 ms) or more get their own pattern.
            if (data.getDuration() != 0) {
                String formatTime;
                if (data.getDuration() >= 3600 * 1000) {
                    formatTime = "";
                } else {
                    formatTime = "";
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatTime);
                // Formatting in GMT shows the millisecond count as elapsed time, without the
                // device's time zone offset added.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                mAtvVideoDuration.setText(simpleDateFormat.format(data.getDuration()));
                mAtvVideoDuration.setVisibility(View.VISIBLE);
            } else {
                mAtvVideoDuration.setVisibility(View.GONE);
            }


            // Loading is skipped when the size is not positive; override asks the builder to
            // decode at the cell size, and default_error shows both while loading and on failure.
            if (mItemSize > 0) {
                drawableRequestBuilder.override(mItemSize, mItemSize)
                        .placeholder(R.drawable.default_error)
                        .error(R.drawable.default_error)
                        .load(new File(data.getPath()))
                        .into(imageView);

            }
        }
    }


}

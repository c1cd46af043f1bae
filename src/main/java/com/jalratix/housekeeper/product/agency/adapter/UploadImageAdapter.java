/*
 * Grid adapter that shows chosen images and, while fewer than image_count are chosen, one trailing
 * add cell. getCount and getItemViewType agree that the add cell sits at position size() when
 * size() is below the limit. setItemSize makes every cell a square of the column width and
 * refreshes the grid. Normal cells load the image file through the shared builder and show its
 * category or a prompt; the add cell is inflated fresh on every call.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.UploadImage;

import java.io.File;
import java.util.ArrayList;

public class UploadImageAdapter extends BaseAdapter {

    private static final int TYPE_ADD = 0;
    private static final int TYPE_NORMAL = 1;
    /**
     * Maximum number of images; once the list reaches it, no add cell is offered.
     */
    private int image_count;
    private Context context;
    private AbsListView.LayoutParams mItemLayoutParams;
    private LayoutInflater mInflater;
    /**
     * Zero until setItemSize supplies a column width.
     */
    private int mItemSize;
    private ArrayList<UploadImage> uploadImageArrayList = new ArrayList<>();
    private DrawableRequestBuilder<File> drawableRequestBuilder;

    public UploadImageAdapter(int MaxUpdate, ArrayList<UploadImage> uploadImageArrayList,
                              DrawableRequestBuilder<File> drawableRequestBuilder, Context context) {
        this.uploadImageArrayList = uploadImageArrayList;
        this.context = context;
        this.image_count = MaxUpdate;
        // Cells fill their parent until a column width is known.
        mItemLayoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    public ArrayList<UploadImage> getUploadImageArrayList() {
        return uploadImageArrayList;
    }

    public void setUploadImageArrayList(ArrayList<UploadImage> uploadImageArrayList) {
        this.uploadImageArrayList = uploadImageArrayList;
    }

    public void setItemSize(int columnWidth) {

        // Returns early on an unchanged width to avoid a needless refresh.
        if (mItemSize == columnWidth) {
            return;
        }

        this.mItemSize = columnWidth;

        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra cell for the add button unless the limit is reached: with a limit of 9, sizes
        // 0, 3 and 9 give counts 1, 4 and 9.
        return uploadImageArrayList.size() == 0 ? uploadImageArrayList.size() + 1 : uploadImageArrayList
                .size() >= image_count ? uploadImageArrayList.size() : uploadImageArrayList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Only valid for image positions; the add cell has no backing element.
        return uploadImageArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 3 of a 3-image list with a limit of 9 is the add cell; with 9 images every
        // position is an image.
        return uploadImageArrayList.size() < image_count && position == uploadImageArrayList.size() ?
                TYPE_ADD : TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);

        if (type == TYPE_ADD) {
            // The add cell is always inflated fresh and its tag cleared, so it never carries a
            // holder into a normal cell.
            convertView = mInflater.inflate(R.layout.item_upload_image_add, parent, false);
            convertView.setTag(null);
        } else if (type == TYPE_NORMAL) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_upload_image, parent, false);
                holder.iv_upload_image_centent = (ImageView) convertView.findViewById(R.id.iv_upload_image_centent);
                holder.tv_upload_image_classify = (TextView) convertView.findViewById(R.id.tv_upload_image_classify);
            } else {
                // A reused view without a holder tag is replaced by a fresh inflation rather than
                // used as is.
                holder = (ViewHolder) convertView.getTag();
                if (holder == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.item_upload_image, parent, false);
                    holder.iv_upload_image_centent = (ImageView) convertView.findViewById(R.id.iv_upload_image_centent);
                    holder.tv_upload_image_classify = (TextView) convertView.findViewById(R.id.tv_upload_image_classify);
                }
            }

            // Binds by the local file path of the chosen image.
            holder.bindData(uploadImageArrayList.get(position).getSelect_image());

            // Shows the select-category prompt until a category has been chosen for this image.
            if (TextUtils.isEmpty(uploadImageArrayList.get(position).getSelect_content())) {
                holder.tv_upload_image_classify.setText("选择分类");
            } else {
                holder.tv_upload_image_classify.setText(uploadImageArrayList.get(position).getSelect_content());
            }

        }

        // Inflated with the grid as parent, so the view carries AbsListView layout parameters.
        final AbsListView.LayoutParams lp = (AbsListView.LayoutParams) convertView.getLayoutParams();

        // Parameters are swapped only when the height differs; after setItemSize(240), a view
        // already 240 high keeps its own.
        if (lp.height != mItemSize) {
            convertView.setLayoutParams(mItemLayoutParams);
        }

        return convertView;

    }

    /**
     * Non-static so it can read mItemSize and the adapter's request builder.
     */
    private final class ViewHolder {

        private ImageView iv_upload_image_centent;
        private TextView tv_upload_image_classify;

        public void bindData(String path) {
            // Decodes at the square cell size, with the error drawable shown while loading and on
            // failure.
            drawableRequestBuilder
                    .override(mItemSize, mItemSize)
                    .placeholder(R.drawable.default_error)
                    .error(R.drawable.default_error)
                    .load(new File(path))
                    .into(iv_upload_image_centent);
        }
    }

}

/*
 * Backs a grid of selected photos, capped at nine, with an "add" tile after the photos while fewer
 * than nine exist. Photo tiles load the local file through Glide at the square item size and show
 * the photo's category, or a prompt when none is set. setItemSize fixes the square cell size and
 * redraws the grid, and getView forces each cell to that size.
 */
package com.jalratix.housekeeper.product.ads.adapter;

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
import com.jalratix.housekeeper.product.ads.bean.UploadAndSelect;

import java.io.File;
import java.util.ArrayList;

public class UploadPhotoAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list, so the caller's changes show after a
     * notify.
     */
    private ArrayList<UploadAndSelect> select_photo = new ArrayList<>();
    private AbsListView.LayoutParams mItemLayoutParams;
    private LayoutInflater mInflater;
    private DrawableRequestBuilder<File> drawableRequestBuilder;
    private int mItemSize;
    private Context context;
    private static final int TYPE_ADD = 0;
    private static final int TYPE_NORMAL = 1;


    public UploadPhotoAdapter(ArrayList<UploadAndSelect> photoList, DrawableRequestBuilder<File> drawableRequestBuilder, Context context) {
        select_photo = photoList;
        // Cells fill their slot until setItemSize supplies a real square size.
        mItemLayoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    /**
     * Sets the square size of each item and refreshes the grid.
     *
     * @param columnWidth
     */
    public void setItemSize(int columnWidth) {

        // Returning on an unchanged size avoids a needless notifyDataSetChanged and rebinding of
        // the whole grid.
        if (mItemSize == columnWidth) {
            return;
        }

        mItemSize = columnWidth;
        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Below nine photos one cell is added for the add tile: 4 photos give 5 cells, and 9
        // photos give 9. The size == 0 case is already covered by size < 9.
        return select_photo.size() == 0 || select_photo.size() < 9 ? select_photo.size() + 1 : select_photo.size();

    }

    @Override
    public Object getItem(int i) {
        // The add-tile position has no backing photo, so calling this with that position throws.
        return select_photo.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 photos, position 4 is the add tile and positions 0–3 are photos. With 9 photos,
        // no position gets the add type.
        return select_photo.size() < 9 && position == select_photo.size() ? TYPE_ADD : TYPE_NORMAL;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_ADD) {
            // The add tile is inflated fresh each time, even when a recycled view is given.
            convertView = mInflater.inflate(R.layout.item_upload_photo_add, parent, false);
            convertView.setTag(null);
        } else if (type == TYPE_NORMAL) {
            // Separate view types keep recycled photo cells from being handed to the add tile.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_upload_photo, parent, false);
            }
            ImageView iv_upload_photo_centent = (ImageView) convertView.findViewById(R.id.iv_upload_photo_centent);
            TextView tv_upload_photo_classify = (TextView) convertView.findViewById(R.id.tv_upload_photo_classify);
            // The request is sized to the square cell and reads the selected file path, with one
            // drawable used as both placeholder and error image.
            drawableRequestBuilder
                    .override(mItemSize, mItemSize).
                    placeholder(R.drawable.default_error).error(R.drawable.default_error).
                    load(new File(select_photo.get(position).getSelect_photo()))
                    .into(iv_upload_photo_centent);
            // A missing or empty category shows a fixed prompt telling the user to pick one.
            if (TextUtils.isEmpty(select_photo.get(position).getSelectContent())) {
                tv_upload_photo_classify.setText("选择分类");
            } else {
                tv_upload_photo_classify.setText(select_photo.get(position).getSelectContent());
            }
        }

        // The cast holds because both layouts are inflated against the grid parent. Params are
        // swapped only when the height differs from mItemSize, so cells already at the right size
        // keep theirs.
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) convertView.getLayoutParams();
        if (lp.height != mItemSize) {
            convertView.setLayoutParams(mItemLayoutParams);
        }
        return convertView;
    }
}

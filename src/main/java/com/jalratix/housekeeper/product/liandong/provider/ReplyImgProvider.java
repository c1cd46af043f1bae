/*
 * Compound view for picking reply images, made of a text button that is shown while no images are
 * chosen and a grid that shows local image files plus a trailing add cell. The host calls init to
 * supply the Glide builder and its own click handlers, then calls update whenever its path list
 * changes. update copies the list into imgList, which the inner adapter reads on every redraw.
 * Clicks on the add button and on grid cells are forwarded to the host's listeners only when those
 * listeners are set.
 */
package com.jalratix.housekeeper.product.liandong.provider;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.centalib.widget.FixGridView;
import com.jalratix.housekeeper.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReplyImgProvider extends FrameLayout {

    private AppCompatTextView atv_add;
    private FixGridView fgv_img_list;
    private List<String> imgList = new ArrayList<>();
    private OnClickListener onClickListener;
    private AdapterView.OnItemClickListener onItemClickListener;
    private DrawableRequestBuilder<File> drawableRequestBuilder;

    private ImgAdapter imgAdapter;

    public ReplyImgProvider(Context context) {
        this(context, null);
    }

    public ReplyImgProvider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyImgProvider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_reply_img, this, true);
        atv_add = (AppCompatTextView) findViewById(R.id.atv_add);
        // The inner listener is attached once in the constructor and reads the field at click
        // time, so init may run later, or not at all, without breaking clicks.
        atv_add.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        fgv_img_list = (FixGridView) findViewById(R.id.fgv_img_list);
        fgv_img_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        imgAdapter = new ImgAdapter();
        fgv_img_list.setAdapter(imgAdapter);
    }

    public void init(DrawableRequestBuilder<File> drawableRequestBuilder, OnClickListener onClickListener, AdapterView.OnItemClickListener onItemClickListener) {
        this.drawableRequestBuilder = drawableRequestBuilder;
        this.onClickListener = onClickListener;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Copies the paths instead of keeping the caller's list, so later changes by the caller only
     * show after another update call. A null list is ignored and the previous contents stay.
     */
    public void update(List<String> temp) {
        if (temp == null) {
            return;
        }
        imgList.clear();
        imgList.addAll(temp);
        imgAdapter.notifyDataSetChanged();
        // An empty list hides the grid and shows the standalone add button instead.
        if (imgList.size() > 0) {
            fgv_img_list.setVisibility(VISIBLE);
            atv_add.setVisibility(GONE);
        } else {
            fgv_img_list.setVisibility(GONE);
            atv_add.setVisibility(VISIBLE);
        }
    }

    /**
     * Reads the enclosing view's imgList and drawableRequestBuilder directly, so init must have
     * supplied the builder before the grid draws any image cell.
     */
    class ImgAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Below nine images one extra cell is added for the add icon: 3 paths give 4 cells,
            // while 9 or more give exactly the path count and no add cell.
            return imgList.size() < 9 ? imgList.size() + 1 : imgList.size();
        }

        @Override
        public String getItem(int position) {
            // Only valid for image positions. The add cell's position equals imgList.size() and
            // would be out of range, which getView avoids by checking the type first.
            return imgList.get(position);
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
            if (imgList.size() < 9) {
                // With 3 paths, positions 0 to 2 are type 0 (image) and position 3 is type 1 (add
                // icon).
                return position < imgList.size() ? 0 : 1;
            } else {
                return 0;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_reply_img, parent, false);
            }
            ImageView imageView = ViewHolder.get(convertView, R.id.img_item);

            int type = getItemViewType(position);
            // Each path is loaded as a local File, with default_error shown while loading and on
            // failure.
            if (type == 0) {
                drawableRequestBuilder
                        .placeholder(R.drawable.default_error)
                        .error(R.drawable.default_error)
                        .load(new File(getItem(position)))
                        .into(imageView);
            } else {
                imageView.setImageResource(R.drawable.ic_add_photo);
            }

            return convertView;
        }
    }
}

/*
 * Base for image grids: keeps the URL list and a shared Glide builder, loads thumbnails with a
 * default drawable, and opens the full-screen browser at a tapped index with the whole list.
 */
package com.jalratix.housekeeper.product.liandong.layout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.base.ImgBrowseActivity;
import com.jalratix.housekeeper.R;

import java.util.ArrayList;

public abstract class AbsImgBrand implements ImgBrand {
    protected Context context;
    /**
     * The full list is passed to the browser, so it can page through entries that a grid does not
     * show.
     */
    protected ArrayList<String> imgList;
    protected View convertView;
    protected DrawableRequestBuilder<String> drawableRequestBuilder;

    public AbsImgBrand(Context context, ArrayList<String> imgList, DrawableRequestBuilder<String> drawableRequestBuilder) {
        this.context = context;
        this.imgList = imgList;
        this.drawableRequestBuilder = drawableRequestBuilder;
    }

    protected void setImage(ImageView img, String path) {
        // The same default drawable serves as placeholder and error image; the URL gets "?w=200"
        // appended, so "a.jpg" loads as "a.jpg?w=200".
        drawableRequestBuilder.placeholder(R.drawable.ic_estlist_deficon).error(R.drawable.ic_estlist_deficon).load(path + "?w=200").into(img);
    }

    protected void gotoImgBrowse(int position) {
        Intent intent = new Intent(context, ImgBrowseActivity.class);
        // The browser receives both the start index and the full list, so it opens on the tapped
        // image.
        intent.putExtra("ImgBrowseActivity.POSITION", position);
        intent.putStringArrayListExtra("ImgBrowseActivity.IMG_LIST", imgList);
        context.startActivity(intent);
    }
}

/*
 * Builds a single-image view from the first URL, loaded at a larger height through GlideProvider,
 * and a tap opens the image browser at index 0.
 */
package com.jalratix.housekeeper.product.liandong.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.housekeeper.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class ImgOne extends AbsImgBrand {

    public ImgOne(Context context, ArrayList<String> imgList, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(context, imgList, drawableRequestBuilder);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.layout_img_one, null);
        ImageView imgInfo = (ImageView) convertView.findViewById(R.id.img_info);
        // Needs at least one URL or get(0) throws. "?h=400" is appended to the URL, and the same
        // default drawable is passed for both drawable arguments.
        GlideProvider.loadWithWifi(drawableRequestBuilder, imgInfo, imgList.get(0) + "?h=400", R.drawable.ic_estlist_deficon, R.drawable.ic_estlist_deficon);
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(0);
            }
        });
        return convertView;
    }
}

/*
 * Builds a fixed four-image grid from the first four URLs, and each cell opens the image browser
 * at its own index. Each getView call inflates a new view and stores it in convertView.
 */
package com.jalratix.housekeeper.product.liandong.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.housekeeper.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class ImgFour extends AbsImgBrand {

    public ImgFour(Context context, ArrayList<String> imgList, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(context, imgList, drawableRequestBuilder);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.layout_img_four, null);
        ImageView img01 = (ImageView) convertView.findViewById(R.id.img_one);
        ImageView img02 = (ImageView) convertView.findViewById(R.id.img_two);
        ImageView img03 = (ImageView) convertView.findViewById(R.id.img_three);
        ImageView img04 = (ImageView) convertView.findViewById(R.id.img_four);

        // Needs at least four URLs; a shorter list throws IndexOutOfBoundsException. URLs past the
        // fourth are not drawn but still reach the browser.
        setImage(img01, imgList.get(0));
        setImage(img02, imgList.get(1));
        setImage(img03, imgList.get(2));
        setImage(img04, imgList.get(3));
        // Each listener passes its cell's fixed index, which matches the URL index loaded into
        // that cell above.
        img01.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(0);
            }
        });
        img02.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(1);
            }
        });
        img03.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(2);
            }
        });
        img04.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(3);
            }
        });
        return convertView;
    }
}

/*
 * Builds a grid of up to nine images: cells with a URL show it and the rest are hidden. Each
 * visible cell opens the image browser at its own index. Loading goes through loadImg, which
 * decides visibility per cell from the list size. Each getView call inflates a new view and stores
 * it in convertView.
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

public class ImgNine extends AbsImgBrand {

    public ImgNine(Context context, ArrayList<String> imgList, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(context, imgList, drawableRequestBuilder);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        convertView = inflater.inflate(R.layout.layout_img_nine, null);
        ImageView img01 = (ImageView) convertView.findViewById(R.id.img_one);
        ImageView img02 = (ImageView) convertView.findViewById(R.id.img_two);
        ImageView img03 = (ImageView) convertView.findViewById(R.id.img_three);
        ImageView img04 = (ImageView) convertView.findViewById(R.id.img_four);
        ImageView img05 = (ImageView) convertView.findViewById(R.id.img_five);
        ImageView img06 = (ImageView) convertView.findViewById(R.id.img_six);
        ImageView img07 = (ImageView) convertView.findViewById(R.id.img_seven);
        ImageView img08 = (ImageView) convertView.findViewById(R.id.img_eight);
        ImageView img09 = (ImageView) convertView.findViewById(R.id.img_nine);

        // Read once and passed to every loadImg call as the cut-off between shown and hidden
        // cells.
        int count = imgList.size();

        // Maps slot i to the i-th cell view; only the first nine URLs can be shown, and longer
        // lists still reach the browser in full.
        for (int i = 0; i < 9; i++) {
            switch (i) {
                case 0:
                    loadImg(img01, count, i);
                    break;
                case 1:
                    loadImg(img02, count, i);
                    break;
                case 2:
                    loadImg(img03, count, i);
                    break;
                case 3:
                    loadImg(img04, count, i);
                    break;
                case 4:
                    loadImg(img05, count, i);
                    break;
                case 5:
                    loadImg(img06, count, i);
                    break;
                case 6:
                    loadImg(img07, count, i);
                    break;
                case 7:
                    loadImg(img08, count, i);
                    break;
                case 8:
                    loadImg(img09, count, i);
                    break;
            }
        }
        // Listeners are set on all nine cells, but cells hidden with GONE are not laid out and
        // cannot be tapped, so only indexes that have a URL are reachable.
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
        img05.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(4);
            }
        });
        img06.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(5);
            }
        });
        img07.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(6);
            }
        });
        img08.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(7);
            }
        });
        img09.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                gotoImgBrowse(8);
            }
        });
        return convertView;
    }

    /**
     * With count 5, indexes 0 to 4 become visible with their URLs and 5 to 8 are set to GONE. Both
     * states are set explicitly, so the result does not depend on the layout's default visibility.
     */
    private void loadImg(ImageView img01, int count, int index) {
        if (index >= count) {
            img01.setVisibility(View.GONE);
        } else {
            img01.setVisibility(View.VISIBLE);
            setImage(img01, imgList.get(index));
        }
    }
}

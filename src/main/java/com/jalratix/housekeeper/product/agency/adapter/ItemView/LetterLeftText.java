/*
 * Letter item that adds nothing to AbsLetterItem; it passes the row view, context and Glide
 * request builder straight to the superclass.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.DrawableRequestBuilder;

public  class LetterLeftText extends AbsLetterItem
{


    public LetterLeftText(View itemView, Context context, DrawableRequestBuilder<String> drawableRequestBuilder) {
        super(itemView, context, drawableRequestBuilder);
    }
}

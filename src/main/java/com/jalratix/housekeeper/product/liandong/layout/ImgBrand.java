/*
 * Contract for a grid that builds its view from an inflater.
 */
package com.jalratix.housekeeper.product.liandong.layout;

import android.view.LayoutInflater;
import android.view.View;

public interface ImgBrand {
    View getView(LayoutInflater inflater);
}

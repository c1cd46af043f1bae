package com.jalratix.housekeeper.interfaces;

import android.view.View;
import android.view.ViewGroup;

/**
 * One list row that builds (or refills) its own view.
 */
public interface ItemView {

    /**
     * convertView is a recycled row to refill, or null when one must be inflated.
     */
    View getView(View convertView, ViewGroup parent);
}

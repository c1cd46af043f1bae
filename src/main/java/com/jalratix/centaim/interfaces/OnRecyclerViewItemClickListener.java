/*
 * Reports row taps (with view and position) and long presses (position only).
 */
package com.jalratix.centaim.interfaces;

import android.view.View;

public interface OnRecyclerViewItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClcik(int position);
}

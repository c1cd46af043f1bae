/*
 * Item-move callbacks plus a hook fired when dragging a RecyclerView row starts.
 */
package com.jalratix.housekeeper.widget.labelselection;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener extends OnItemMoveListener {
    void onStarDrag(RecyclerView.ViewHolder viewHolder);
}

/*
 * Callback reporting that an item moved between two adapter positions.
 */
package com.jalratix.housekeeper.widget.labelselection;

public interface OnItemMoveListener{
    void onItemMove(int fromPosition, int toPosition);
}

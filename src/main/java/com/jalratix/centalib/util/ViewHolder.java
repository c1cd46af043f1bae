package com.jalratix.centalib.util;

import android.util.SparseArray;
import android.view.View;

/**
 * List-adapter view-holder helper: child views looked up on a row are cached in a SparseArray kept
 * as the row's tag, so a recycled row finds them again without findViewById.
 */
public final class ViewHolder {

    private ViewHolder() {
    }

    /**
     * Returns the child with the given id, from the row's cache when it was looked up before.
     * Callers may also put their own views into the cached SparseArray under a key of their own.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The row's tag must be unset or already this SparseArray. Any other tag type fails this
        // cast.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            // An id that is not found caches null, so it is looked up again on every call.
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}

package com.jalratix.housekeeper.iml;

/**
 * Pull-to-refresh and load-more callbacks of a refreshable list.
 */
public abstract class RefreshCallback {

    /**
     * Pulled down: load the first page again.
     */
    public abstract void downRefresh();

    /**
     * Scrolled to the end: load more.
     *
     * @param totalItemCount items the list holds now
     */
    public abstract void upRefresh(int totalItemCount);

    /**
     * Called when a refresh has finished; nothing to do by default.
     */
    public void refreshComplete() {
    }
}

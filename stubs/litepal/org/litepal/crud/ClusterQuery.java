/*
 * Stand-in for LitePal 1.x (org.litepal): the query built by DataSupport.where(...) and
 * DataSupport.order(...), run against the model's table by find(Class).
 */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    /** Where clause with ? placeholders followed by its values; null or empty for all rows. */
    String[] mConditions;

    /** ORDER BY text as the caller wrote it (e.g. "saveDate desc"); null for table order. */
    String mOrderBy;

    /** Most rows to return, e.g. "3"; null for all. */
    String mLimit;

    ClusterQuery() {
    }

    /**
     * Sorts the result, e.g. order("saveDate desc").
     */
    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    /**
     * Returns at most value rows, e.g. limit(1) for the first.
     */
    public ClusterQuery limit(int value) {
        mLimit = String.valueOf(value);
        return this;
    }

    /**
     * Rows of the model's table that match the conditions, in the given order.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return ModelTable.of(modelClass).query(modelClass, ModelTable.whereClause(mConditions),
                ModelTable.whereArgs(mConditions), mOrderBy, mLimit);
    }
}

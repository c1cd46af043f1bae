/*
 * Stand-in for LitePal 1.x (org.litepal): base class of the app's table models. Each subclass is
 * a table in the app's SQLite database (Connector.getWritableDatabase()), named after the class
 * in lower case; its plain fields are the columns (see ModelTable). Conditions are LitePal's
 * form: a where clause with ? placeholders, then one value per placeholder, bound as SQL
 * parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;
import java.util.List;

public class DataSupport {

    /**
     * Row id once the object is saved or loaded, 0 while it is not stored. Transient, so Gson
     * neither writes it into a model's JSON nor takes it from a server reply.
     */
    transient long baseObjId;

    /**
     * Inserts the object, or updates its row when it was saved or loaded before (inserting it
     * again if that row has since been deleted).
     *
     * @return false when the row could not be written
     */
    public boolean save() {
        ModelTable table = ModelTable.of(getClass());
        SQLiteDatabase db = ModelTable.database(table);
        ContentValues values = table.toValues(this);
        if (baseObjId > 0 && db.update(table.name, values, "id = ?",
                new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table.name, "id", values);
        if (id == -1) {
            return false;
        }
        table.assignId(this, id);
        return true;
    }

    /**
     * Deletes the object's row; afterwards the object counts as not saved.
     *
     * @return number of rows deleted (0 when the object was never saved)
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        ModelTable table = ModelTable.of(getClass());
        int rows = ModelTable.database(table).delete(table.name, "id = ?",
                new String[]{String.valueOf(baseObjId)});
        table.assignId(this, 0);
        return rows;
    }

    /**
     * The row with the lowest id, or null when the table is empty.
     */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = ModelTable.of(modelClass).query(modelClass, null, null, "id asc", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Every row, by id.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return ModelTable.of(modelClass).query(modelClass, null, null, "id asc", null);
    }

    /**
     * Starts a query: where("estType = ?", "3").order("modDate desc").find(SearchModel.class).
     */
    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.mConditions = conditions;
        return query;
    }

    /**
     * Starts a query over all rows in the given order, e.g. order("saveDate desc").
     */
    public static ClusterQuery order(String column) {
        ClusterQuery query = new ClusterQuery();
        query.mOrderBy = column;
        return query;
    }

    /**
     * Number of rows in the model's table.
     */
    public static int count(Class<?> modelClass) {
        ModelTable table = ModelTable.of(modelClass);
        return (int) DatabaseUtils.queryNumEntries(ModelTable.database(table), table.name);
    }

    /**
     * Saves every object of the collection (insert or update as in save()) in one transaction.
     */
    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        SQLiteDatabase db = ModelTable.database(ModelTable.of(collection.iterator().next().getClass()));
        db.beginTransaction();
        try {
            for (T model : collection) {
                model.save();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes the values (keys are column = field names) into every row matching the conditions,
     * or into all rows when no condition is given.
     *
     * @return number of rows changed
     */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        ModelTable table = ModelTable.of(modelClass);
        return ModelTable.database(table).update(table.name, values,
                ModelTable.whereClause(conditions), ModelTable.whereArgs(conditions));
    }

    /**
     * Deletes the rows matching the conditions, or all rows when no condition is given.
     *
     * @return number of rows deleted
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        ModelTable table = ModelTable.of(modelClass);
        return ModelTable.database(table).delete(table.name,
                ModelTable.whereClause(conditions), ModelTable.whereArgs(conditions));
    }
}

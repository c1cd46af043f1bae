/*
 * Stand-in for LitePal 1.x (org.litepal): maps a DataSupport subclass to its table. Not a LitePal
 * API class; DataSupport and ClusterQuery use it.
 *
 * Table name: the simple class name in lower case. Columns: "id" (INTEGER PRIMARY KEY
 * AUTOINCREMENT) plus one per declared non-static, non-transient field of the class and of its
 * superclasses below DataSupport, named after the field in lower case (SQLite matches names
 * case-insensitively, so callers' where clauses may use the field names as written). Field types
 * int/long/short/boolean (and their boxed forms) and Date (as milliseconds) are INTEGER,
 * float/double REAL, String TEXT; fields of other types (lists, maps, beans) are not stored. A
 * field named "id" of type int/long is not a column of its own: it receives the row id.
 * The table is created on first use; fields added to the class later become new columns.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ModelTable {

    private static final Map<Class<?>, ModelTable> TABLES = new HashMap<>();

    /** Database the tables in CHECKED were made / upgraded in. */
    private static SQLiteDatabase sCheckedDb;
    private static final Set<String> CHECKED = new HashSet<>();

    final String name;
    /** Stored fields, in column order. */
    private final List<Field> columns;
    /** The model's own "id" field, or null. */
    private final Field idField;

    private ModelTable(Class<?> modelClass) {
        name = modelClass.getSimpleName().toLowerCase(Locale.US);
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            hierarchy.add(c);
        }
        Collections.reverse(hierarchy);
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        Field id = null;
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isSynthetic()) {
                    continue;
                }
                Class<?> type = field.getType();
                // Only a field named "id" takes the row id here; LitePal also treats a field named
                // "_id" that way.
                if (field.getName().equalsIgnoreCase("id") && (type == int.class
                        || type == Integer.class || type == long.class || type == Long.class)) {
                    field.setAccessible(true);
                    id = field;
                    continue;
                }
                if (sqlType(type) == null || !names.add(column(field))) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        columns = fields;
        idField = id;
    }

    static synchronized ModelTable of(Class<?> modelClass) {
        ModelTable table = TABLES.get(modelClass);
        if (table == null) {
            table = new ModelTable(modelClass);
            TABLES.put(modelClass, table);
        }
        return table;
    }

    /**
     * The writable database, with this table present and holding a column for every field.
     */
    static synchronized SQLiteDatabase database(ModelTable table) {
        SQLiteDatabase db = Connector.getWritableDatabase();
        if (db != sCheckedDb) {
            sCheckedDb = db;
            CHECKED.clear();
        }
        // Tables are made on first use and a column is added for each new field; LitePal builds
        // only the classes listed in litepal.xml and changes columns only when its version rises.
        if (!CHECKED.contains(table.name)) {
            table.createOrUpgrade(db);
            CHECKED.add(table.name);
        }
        return db;
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2
                ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String column(Field field) {
        return field.getName().toLowerCase(Locale.US);
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class
                || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class
                || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return null;
    }

    private void createOrUpgrade(SQLiteDatabase db) {
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + name + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.US));
            }
        } finally {
            cursor.close();
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE \"").append(name)
                    .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns) {
                sql.append(", \"").append(column(field)).append("\" ")
                        .append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
        } else {
            for (Field field : columns) {
                if (!existing.contains(column(field))) {
                    db.execSQL("ALTER TABLE \"" + name + "\" ADD COLUMN \"" + column(field) + "\" "
                            + sqlType(field.getType()));
                }
            }
        }
    }

    /**
     * The model's stored fields as column values (the id is not among them).
     */
    ContentValues toValues(DataSupport model) {
        ContentValues values = new ContentValues();
        for (Field field : columns) {
            String column = column(field);
            Object value = get(field, model);
            if (value == null) {
                values.putNull(column);
            } else if (value instanceof String) {
                values.put(column, (String) value);
            } else if (value instanceof Integer) {
                values.put(column, (Integer) value);
            } else if (value instanceof Long) {
                values.put(column, (Long) value);
            } else if (value instanceof Short) {
                values.put(column, (Short) value);
            } else if (value instanceof Boolean) {
                values.put(column, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float) {
                values.put(column, (Float) value);
            } else if (value instanceof Double) {
                values.put(column, (Double) value);
            } else if (value instanceof Date) {
                values.put(column, ((Date) value).getTime());
            }
        }
        return values;
    }

    /**
     * Marks the model as stored in row {@code id} (0: not stored), also in its own id field.
     */
    void assignId(DataSupport model, long id) {
        model.baseObjId = id;
        if (idField != null) {
            Class<?> type = idField.getType();
            Object value;
            if (type == int.class || type == Integer.class) {
                value = (int) id;
            } else {
                value = id;
            }
            try {
                idField.set(model, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    <T> List<T> query(Class<T> modelClass, String selection, String[] selectionArgs,
            String orderBy, String limit) {
        Cursor cursor = database(this).query(name, null, selection, selectionArgs, null, null,
                orderBy, limit);
        try {
            List<T> rows = new ArrayList<>();
            while (cursor.moveToNext()) {
                rows.add(read(cursor, modelClass));
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    private <T> T read(Cursor cursor, Class<T> modelClass) {
        T model = newInstance(modelClass);
        for (Field field : columns) {
            int index = cursor.getColumnIndex(column(field));
            if (index < 0) {
                continue;
            }
            Class<?> type = field.getType();
            Object value;
            if (cursor.isNull(index)) {
                if (type.isPrimitive()) {
                    continue;
                }
                value = null;
            } else if (type == String.class) {
                value = cursor.getString(index);
            } else if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                value = cursor.getShort(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (type == float.class || type == Float.class) {
                value = cursor.getFloat(index);
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else {
                value = new Date(cursor.getLong(index));
            }
            set(field, model, value);
        }
        assignId((DataSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        return model;
    }

    /**
     * Builds a model through its constructor with the fewest parameters, passing 0 / false /
     * null, as model classes need not have a no-argument constructor.
     */
    private static <T> T newInstance(Class<T> modelClass) {
        Constructor<?> best = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (!constructor.isSynthetic() && (best == null
                    || constructor.getParameterTypes().length < best.getParameterTypes().length)) {
                best = constructor;
            }
        }
        if (best == null) {
            throw new IllegalStateException("no constructor in " + modelClass.getName());
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = defaultValue(types[i]);
        }
        try {
            best.setAccessible(true);
            return modelClass.cast(best.newInstance(args));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + modelClass.getName(), e);
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        return 0;
    }

    private static Object get(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object model, Object value) {
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Stand-in for LitePal 1.x (org.litepal): hands out the app's single LitePal database. Tables are
 * not listed up front (there is no litepal.xml); each model's table is made on its first use by
 * org.litepal.crud.DataSupport.
 */
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

public class Connector {

    /** File name of the database in the app's databases folder. */
    static final String DB_NAME = "litepal.db";

    private static SQLiteOpenHelper sHelper;
    private static Context sHelperContext;

    /**
     * The writable database, opened on first call with LitePalApplication's context. A new
     * application context (a new process or test run) opens the database again through it.
     */
    public static synchronized SQLiteDatabase getWritableDatabase() {
        Context context = LitePalApplication.getContext();
        if (context == null) {
            throw new IllegalStateException("LitePal has no context: the application must extend "
                    + "LitePalApplication or call LitePalApplication.initialize(Context)");
        }
        if (sHelper == null || sHelperContext != context) {
            if (sHelper != null) {
                sHelper.close();
            }
            sHelper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
                // Makes no tables here, unlike LitePal, whose open helper creates the tables
                // mapped in litepal.xml when the database is made.
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are made per model on first use.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // One version only; new fields become columns on first use.
                }
            };
            sHelperContext = context;
        }
        return sHelper.getWritableDatabase();
    }
}

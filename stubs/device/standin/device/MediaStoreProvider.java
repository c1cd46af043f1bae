/*
 * Stand-in for the device's media store (authority media), which Robolectric doesn't have: the
 * pictures and videos on the device, kept in an in-memory SQLite database and answered for the
 * external image and video tables (MediaStore.Images.Media / MediaStore.Video.Media
 * EXTERNAL_CONTENT_URI) that the app's photo picker reads. A picture is put on the device by
 * inserting its row (_data is the file's path), or by the scanner's "scan_file" call, which the
 * system makes when a screen hands a file uri to the camera. Tests register it with
 * Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY).
 */
package standin.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;

public class MediaStoreProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        String columns = " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, date_added INTEGER,"
                + " _size INTEGER, mime_type TEXT, width INTEGER, height INTEGER, duration INTEGER)";
        db.execSQL("CREATE TABLE images" + columns);
        db.execSQL("CREATE TABLE video" + columns);
        return true;
    }

    private static String table(Uri uri) {
        String path = uri.getPath();
        if (path.contains("/images/media")) {
            return "images";
        }
        if (path.contains("/video/media")) {
            return "video";
        }
        throw new IllegalArgumentException("not kept here: " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values == null ? new ContentValues() : values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    /** Scans the file named by arg as a picture and answers its uri in EXTRA_STREAM. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"scan_file".equals(method)) {
            return super.call(method, arg, extras);
        }
        File file = new File(arg);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, arg);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        return out;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

/*
 * Stand-in for the device's contacts provider (authority com.android.contacts), which Robolectric
 * doesn't have. Keeps raw contacts and their data rows in an in-memory SQLite database and
 * answers the phone-number view (CommonDataKinds.Phone.CONTENT_URI) that the app reads. Tests
 * register it with Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts").
 */
package standin.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT)");
        // Each raw contact is its own contact here: contact_id is its raw contact id, while the
        // platform provider groups raw contacts into contacts with ids of their own.
        db.execSQL("CREATE VIEW phones AS SELECT p._id AS _id, p.raw_contact_id AS contact_id, p.raw_contact_id AS raw_contact_id,"
                + " p.mimetype AS mimetype, p.data1 AS data1, p.data2 AS data2, n.data1 AS display_name, n.data1 AS sort_key,"
                + " CASE WHEN upper(substr(n.data1, 1, 1)) BETWEEN 'A' AND 'Z' THEN upper(substr(n.data1, 1, 1)) ELSE '#' END AS phonebook_label"
                + " FROM data p LEFT JOIN data n ON n.raw_contact_id = p.raw_contact_id AND n.mimetype = '"
                + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "'"
                + " WHERE p.mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'");
        return true;
    }

    private static String table(Uri uri) {
        String path = uri.getPath();
        if (path.startsWith("/raw_contacts")) {
            return "raw_contacts";
        }
        if (path.startsWith("/data/phones")) {
            return "phones";
        }
        if (path.startsWith("/data")) {
            return "data";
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

    @Override
    public String getType(Uri uri) {
        // Every uri has a null type in this stub, while the platform provider gives a MIME type
        // for its uris.
        return null;
    }
}

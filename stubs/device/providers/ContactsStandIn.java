/*
 * Stand-in for the phone's contacts provider (authority "com.android.contacts"), which Robolectric
 * lacks. Its contacts live in an in-memory SQLite database, fresh for each registration; each
 * contact holds one raw contact and one phone number (the columns data1 and data2 of its phone
 * row), so all its ids are the same row id and its lookup key is that id. It answers the queries DuplicateContactActivity makes, with their
 * selections and arguments as given: Contacts.CONTENT_URI, CommonDataKinds.Phone.CONTENT_URI,
 * RawContacts.CONTENT_URI and PhoneLookup.CONTENT_FILTER_URI/<number> (numbers matched exactly);
 * a delete on Contacts.CONTENT_LOOKUP_URI/<lookup key> removes that contact and its number; an
 * insert on RawContacts.CONTENT_URI with display_name, number, type and account_type puts a
 * contact on the phone. The start and the tests register it in code; a phone has its own, so the
 * app's manifest does not declare it.
 */
package device.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class ContactsStandIn extends ContentProvider {
    private static final String CONTACTS = "(SELECT _id, display_name, number IS NOT NULL AS has_phone_number FROM contact)";
    private static final String PHONES = "(SELECT _id, _id AS contact_id, number AS data1, type AS data2, display_name, account_type,"
            + " account_type AS account_type_and_data_set FROM contact)";
    private static final String RAW_CONTACTS = "(SELECT _id, _id AS contact_id, account_type FROM contact)";
    private static final String PHONE_LOOKUP = "(SELECT display_name, CAST(_id AS TEXT) AS lookup FROM contact WHERE number = ?)";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE contact (_id INTEGER PRIMARY KEY, display_name TEXT, number TEXT,"
                        + " type INTEGER, account_type TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteDatabase db = helper.getReadableDatabase();
        switch (uri.getPathSegments().get(0)) {
            case "contacts":
                return db.query(CONTACTS, projection, selection, selectionArgs, null, null, sortOrder);
            case "data":
                return db.query(PHONES, projection, selection, selectionArgs, null, null, sortOrder);
            case "raw_contacts":
                return db.query(RAW_CONTACTS, projection, selection, selectionArgs, null, null, sortOrder);
            case "phone_lookup":
                String columns = projection == null ? "*" : String.join(", ", projection);
                return db.rawQuery("SELECT " + columns + " FROM " + PHONE_LOOKUP,
                        new String[] {uri.getLastPathSegment()});
            default:
                throw new IllegalArgumentException("not answered by the stand-in: " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert("contact", null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete("contact", "_id = ?", new String[] {uri.getLastPathSegment()});
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

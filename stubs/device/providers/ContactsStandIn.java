/*
 * Stand-in for the phone's contacts provider (authority "com.android.contacts"), which Robolectric
 * lacks. Its contacts live in an in-memory SQLite database, fresh for each registration; each
 * contact holds one raw contact with the same id, and any number of phone rows (the columns data1
 * and data2 of the phone view). It answers the queries DuplicateContactActivity makes, with their
 * selections and arguments as given: Contacts.CONTENT_URI, CommonDataKinds.Phone.CONTENT_URI,
 * RawContacts.CONTENT_URI and PhoneLookup.CONTENT_FILTER_URI/<number> (numbers matched exactly);
 * a delete on Data.CONTENT_URI/<id> removes that phone row. An insert on RawContacts.CONTENT_URI
 * with display_name, account_type and optionally number and type puts a contact on the phone; one
 * on Data.CONTENT_URI with raw_contact_id, number and type gives that contact another number. The
 * start and the tests register it in code; a phone has its own, so the app's manifest does not
 * declare it.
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
    private static final String CONTACTS = "(SELECT _id, display_name,"
            + " EXISTS (SELECT 1 FROM phone WHERE contact_id = contact._id) AS has_phone_number FROM contact)";
    private static final String PHONES = "(SELECT phone._id, contact_id, number AS data1, type AS data2, display_name,"
            + " account_type, account_type AS account_type_and_data_set FROM phone JOIN contact ON contact._id = contact_id)";
    private static final String RAW_CONTACTS = "(SELECT _id, _id AS contact_id, account_type FROM contact)";
    private static final String PHONE_LOOKUP = "(SELECT DISTINCT display_name FROM phone JOIN contact ON contact._id = contact_id"
            + " WHERE number = ?)";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE contact (_id INTEGER PRIMARY KEY, display_name TEXT, account_type TEXT)");
                db.execSQL("CREATE TABLE phone (_id INTEGER PRIMARY KEY, contact_id INTEGER, number TEXT, type INTEGER)");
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
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues phone = new ContentValues();
        phone.put("number", values.getAsString("number"));
        phone.put("type", values.getAsInteger("type"));
        long id;
        if (uri.getPathSegments().get(0).equals("data")) {
            phone.put("contact_id", values.getAsLong("raw_contact_id"));
            id = db.insert("phone", null, phone);
        } else {
            ContentValues contact = new ContentValues();
            contact.put("display_name", values.getAsString("display_name"));
            contact.put("account_type", values.getAsString("account_type"));
            id = db.insert("contact", null, contact);
            if (values.containsKey("number")) {
                phone.put("contact_id", id);
                db.insert("phone", null, phone);
            }
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete("phone", "_id = ?", new String[] {uri.getLastPathSegment()});
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

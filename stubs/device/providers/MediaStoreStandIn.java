/*
 * Stand-in for the phone's media store provider (authority "media"), which Robolectric lacks.
 * Asked for any of its URIs, it answers with the _data path of every file under external
 * storage, hidden folders included, read from disk at each query. The start and the tests
 * register it in code; a phone has its own, so the app's manifest does not declare it.
 */
package device.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class MediaStoreStandIn extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Files.FileColumns.DATA});
        addFiles(Environment.getExternalStorageDirectory(), cursor);
        return cursor;
    }

    private static void addFiles(File dir, MatrixCursor cursor) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                addFiles(child, cursor);
            } else {
                cursor.addRow(new Object[] {child.getAbsolutePath()});
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

/*
 * A content provider that answers every query with the same fixed table. hold builds it from
 * column names and row arrays and registers it in Robolectric's resolver under the MediaStore
 * authority. From then on, query ignores the URI, projection, selection, arguments and order.
 */
package start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

/** The phone's media library (MediaStore): every query lists the files it holds, one row each, in the given columns. */
public class PhoneLibrary extends ContentProvider {
    private final String[] columns;
    private final Object[][] files;

    private PhoneLibrary(String[] columns, Object[][] files) {
        this.columns = columns;
        this.files = files;
    }

    /** Puts the library with these files in the phone. */
    public static void hold(String[] columns, Object[]... files) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new PhoneLibrary(columns, files));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // A new cursor is built for each call, so callers can read and close it independently;
        // each row array must hold one value per column, since MatrixCursor.addRow rejects a row
        // of another length.
        MatrixCursor rows = new MatrixCursor(columns);
        for (Object[] file : files) {
            rows.addRow(file);
        }
        return rows;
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

/*
 * Gets a bare file name from a URL or path string, and resolves a file or content Uri to a
 * file-system path by asking the content resolver for the media data column. Both methods return a
 * fallback ("" or null) instead of throwing.
 */
package app.util2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lorvovex.voicefun.base.application.App;

/**
 * File names and paths from URLs and content URIs.
 */
public class UriUtils {

    /**
     * The last path segment of a URL or path, without its query: "http://a/b/c.svga?v=2" gives
     * "c.svga". An empty input gives "".
     */
    public static String getNameFromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = path;
        // The query is cut first, so slashes inside it are never taken as the last path separator.
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }

    /**
     * The file path behind a file or media content URI, or null when it cannot be found.
     */
    public static String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is treated as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // try-with-resources closes the cursor on every exit, the early return included, and
            // skips close when query returns null.
            try (Cursor cursor = App.appContext.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                // Any failure of the query is logged, and the method ends in null.
                LogUtil.e("UriUtils", "getPath failed: " + e.getMessage());
            }
        }
        return null;
    }
}

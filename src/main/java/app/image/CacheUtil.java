/*
 * Wraps two Glide statics. ImageLoader gets its request managers through with, and TokenModel
 * finds the disk cache folder it clears through getDiskCacheDir.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Entry point for the app's Glide loads and the folder of Glide's disk cache.
 */
public class CacheUtil {

    /**
     * Returns Glide's request manager for the context, which ties the loads to that context's
     * lifecycle.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    /**
     * Glide's disk cache folder, inside the app's cache dir; null when there is no cache dir.
     */
    public static File getDiskCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }
}

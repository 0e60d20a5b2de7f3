/*
 * Every getter resolves the base directory afresh, appends a fixed subfolder name, creates it when
 * absent and returns its path string; nothing is cached.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;

import com.lorvovex.voicefun.base.application.App;

import java.io.File;

/**
 * Directories the app keeps its files in, under its external files dir (internal files dir when
 * there is no external storage). Each is created on first use.
 */
public class PathUtils {

    private static String dir(String name) {
        Context context = App.appContext;
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is not available.
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * Goods animations and images (gifts, contracts, backgrounds).
     */
    public static String getGoodsDir() {
        return dir("goods");
    }

    /**
     * Level, noble and charm resources.
     */
    public static String getLevelDir() {
        return dir("level");
    }

    /**
     * Room atmosphere sounds and preset music.
     */
    public static String getAtmosphereDir() {
        return dir("atmosphere");
    }

    /**
     * DIRECTORY_PICTURES serves only as a folder name inside app storage, not the shared public
     * pictures folder, so files here belong to the app and go with it.
     */
    public static String getPicturesDir() {
        return dir(Environment.DIRECTORY_PICTURES);
    }

    public static String getVoiceDir() {
        return dir("voice");
    }

    public static String getApkDir() {
        return dir("apk");
    }

    public static String getDownloadsDir() {
        return dir(Environment.DIRECTORY_DOWNLOADS);
    }

    public static String getCrashDir() {
        return dir("crash");
    }
}

/*
 * Static file helpers for the app: recursive deletion, escaping text to ASCII, reading a file into
 * memory, copying a stream to a file, and saving bitmaps as PNG files in the app's pictures
 * directory. saveBitmapToGallery builds on saveBitmap, then registers the written file with the
 * MediaStore and asks the media scanner to pick it up. insertImageToGallery does the same
 * registration for a file that already exists. Most helpers report failure by returning null or
 * false.
 */
package app.util2;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lorvovex.voicefun.base.application.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * A file is deleted directly. For a directory it walks the children and deletes the files
     * found beneath. The result reflects only a direct file delete, so a directory, a missing path
     * or a directory whose listFiles gives null all yield true.
     */
    public static boolean deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                return file.delete();
            } else if (file.isDirectory()) {
                File[] children = file.listFiles();
                if (children == null) return true;
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return true;
    }

    public static String escapeUnicode(String input) {
        try {
            StringBuilder b = new StringBuilder();
            int length = input.length();
            for (int i = 0; i < length; i++) {
                char c = input.charAt(i);

                if (c > 0x1f && c < 0x7f)        //可打印的 ascii 字符
                {
                    b.append(c);
                } else {
                    b.append(String.format("\\u%04x", (int) c));
                }
            }
            input = b.toString();
        } catch (Throwable e) {
        }

        return input;
    }

    /**
     * Reads the whole file into memory through a 1 KB buffer and returns its bytes, or null if the
     * file cannot be opened or read. An empty file yields an empty array.
     */
    public static byte[] readBytes(File src) {
        try {
            FileInputStream inputStream = new FileInputStream(src);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len = -1;
            while ((len = inputStream.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            inputStream.close();
            bos.close();
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the path saveBitmap writes for the same name (pictures dir plus name plus .png),
     * without checking that the file exists. A null or empty name gives an empty string.
     */
    public static String getPicturePath(String picName) {
        if (TextUtils.isEmpty(picName)) {
            return "";
        }
        File file = new File(PathUtils.getPicturesDir(), picName + ".png");
        return file.getPath();
    }

    /**
     * Writes the bitmap as a PNG named picName.png in the pictures directory, replacing any
     * existing content, and returns the file, or null on any failure. mkdir creates only the last
     * folder level. The quality argument 0 has no effect because PNG is lossless.
     */
    public static File saveBitmap(Bitmap bmp, String picName) {
        File appDir = new File(PathUtils.getPicturesDir());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = picName + ".png";
        File file = new File(appDir, fileName);
        // deleteOnExit asks the VM to remove this file when it terminates normally.
        file.deleteOnExit();
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 0, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Returns false when the PNG cannot be written or an OutOfMemoryError occurs; other exceptions
     * from the resolver or broadcast propagate. A true result means the insert and scan request
     * were issued, even if insert returned no Uri.
     */
    public static boolean saveBitmapToGallery(Bitmap bitmap, String picName) {
        File file = saveBitmap(bitmap, picName);
        if (file == null) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.TITLE, "Camera");
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, picName);
            // The DATA column points the MediaStore row at the file on disk.
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            // On Android 10 (Q) and later the row also carries an orientation of 0 and the current
            // time as the capture time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            }
            // 插入照片到系统相册
            Uri uri = App.getInstance().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // 插入图片扫描
            App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (OutOfMemoryError e) {
            System.gc();
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same MediaStore registration and scan broadcast as saveBitmapToGallery, but for a file
     * already on disk. A null file returns false at once.
     */
    public static boolean insertImageToGallery(File file, String fileName) {

        if (file == null) {
            return false;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.TITLE, "Camera");
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            }
            //保存图片的方法
            Uri uri = App.getInstance().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            App.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (OutOfMemoryError e) {
            System.gc();
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies fis to target in 2 KB chunks, creating or truncating target. Only the output stream
     * is closed here; closing fis is left to the caller. Any exception while opening, reading or
     * writing returns false and may leave a partly written target.
     */
    public static boolean copyStream(InputStream fis, File target) {
        FileOutputStream fos = null;
        try {
            byte[] buf = new byte[2048];
            int i = 0;
            fos = new FileOutputStream(target);
            while ((i = fis.read(buf)) > -1) {
                fos.write(buf, 0, i);
            }
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

}

/*
 * Queries the media store for pictures, newest first, and groups them into albums for a callback.
 * The constructor starts one of two loaders on the fragment's loader manager: with no path every
 * picture, with a path only the pictures whose file path contains it. The loader manager calls
 * onCreateLoader to build the query and onLoadFinished with the cursor. onLoadFinished turns each
 * row into an item, groups the items by parent folder and puts a combined album in front. The
 * context is read from the fragment once, at construction.
 */
package app.gateway;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.lorvovex.voicefun.userCenter.bean.ImageFolder;
import com.lorvovex.voicefun.userCenter.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the device's pictures, newest first, through the fragment's loader manager and hands them
 * back as albums: all pictures first, then one album per folder. With a path, only the pictures
 * under that path are loaded.
 */
public class GalleryLoader implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Loader ids. The id chosen in the constructor also selects the query in onCreateLoader.
     */
    private static final int LOADER_ALL = 0;
    private static final int LOADER_PATH = 1;
    private static final String KEY_PATH = "path";
    /**
     * Columns the query returns. DATE_ADDED is also the sort column.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED};

    private final Context context;
    private final Callback callback;

    public GalleryLoader(Fragment fragment, String path, Callback callback) {
        this.context = fragment.getContext();
        this.callback = callback;
        LoaderManager loaderManager = LoaderManager.getInstance(fragment);
        // A null path loads everything with no arguments. Any non-null path goes to the path query
        // through the bundle.
        if (path == null) {
            loaderManager.initLoader(LOADER_ALL, null, this);
        } else {
            Bundle args = new Bundle();
            args.putString(KEY_PATH, path);
            loaderManager.initLoader(LOADER_PATH, args, this);
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Descending DATE_ADDED puts the newest picture in the first row, so the first item each
        // album receives is its newest picture.
        String order = MediaStore.Images.Media.DATE_ADDED + " DESC";
        if (id == LOADER_PATH) {
            // The path is wrapped in % on both sides, so LIKE matches it anywhere in the file
            // path. For example, DCIM matches /storage/emulated/0/DCIM/a.jpg. args is non-null
            // here because the constructor always passes a bundle with this id.
            return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                    MediaStore.Images.Media.DATA + " like ?", new String[]{"%" + args.getString(KEY_PATH) + "%"}, order);
        }
        return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, order);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Albums are looked up with indexOf, which matches through ImageFolder.equals. Each row
        // therefore scans the albums found so far.
        List<ImageFolder> folders = new ArrayList<>();
        ArrayList<ImageItem> allImages = new ArrayList<>();
        if (data != null) {
            while (data.moveToNext()) {
                String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                ImageItem item = new ImageItem();
                item.path = path;
                allImages.add(item);

                // A path with no parent folder is still listed in the combined album but joins no
                // folder album.
                File folderFile = new File(path).getParentFile();
                if (folderFile == null) {
                    continue;
                }
                ImageFolder folder = new ImageFolder();
                folder.name = folderFile.getName();
                folder.path = folderFile.getAbsolutePath();
                int index = folders.indexOf(folder);
                // The first picture seen for a folder becomes its cover. Because rows come newest
                // first, that is the folder's newest picture.
                if (index < 0) {
                    folder.cover = item;
                    folder.images = new ArrayList<>();
                    folder.images.add(item);
                    folders.add(folder);
                } else {
                    folders.get(index).images.add(item);
                }
            }
        }
        // With no pictures the combined album is not added, and the callback receives an empty
        // list.
        if (!allImages.isEmpty()) {
            ImageFolder all = new ImageFolder();
            all.name = "全部图片";
            // The combined album takes the path / instead of a real folder. It is inserted at
            // index 0, so it always comes before the folder albums.
            all.path = "/";
            all.cover = allImages.get(0);
            all.images = allImages;
            folders.add(0, all);
        }
        // This runs on every finished load, including later deliveries from the loader manager
        // with a fresh cursor.
        callback.onImagesLoaded(folders);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    public interface Callback {
        void onImagesLoaded(List<ImageFolder> folders);
    }
}

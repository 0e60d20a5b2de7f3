/*
 * Builds the relative paths of a bubble resource's background, corner JSON, PNG and PAG files by
 * joining the base name from StaticResourceManager with fixed file names. It also reads that
 * resource's color text file and keeps a byte-bounded LruCache of BubbleEntry objects keyed by
 * integer. Only readColorConfig resolves its path against PathUtils.getGoodsDir(). Every getter
 * returns the joined path unresolved, so callers supply the root directory. One shared instance is
 * created on first use.
 */
package app.manager;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.config2.StaticResourceManager;
import app.util2.PathUtils;

/**
 * 气泡缓存
 */
public class BubbleResourceCache {
    /**
     * Capacity is 1024 * 1024 = 1,048,576 units as counted by sizeOf. A single 512x512 ARGB_8888
     * bitmap (4 bytes per pixel) fills it alone, and LruCache trims any entry whose size exceeds
     * the maximum right after put.
     */
    private LruCache<Integer, BubbleEntry> bubbleCache = new LruCache<Integer, BubbleEntry>(1024 * 1024) {
        @Override
        public int sizeOf(Integer key, BubbleEntry value) {
            // LruCache records this size at put and subtracts the recomputed size at removal.
            // Changing a cached entry's bitmap or bubbleId therefore skews the cache's total.
            return value.getByteSize();
        }
    };

    /**
     * Each file-name constant below is appended to the resource base name after File.separator,
     * for example base "abc" gives "abc/mes_bg.png" where the separator is "/".
     */
    private static final String BG_FILE = "mes_bg.png";

    private static final String LEFT_TOP_JSON = "left_top.json";
    private static final String LEFT_TOP_PNG = "left_top.png";
    private static final String LEFT_TOP_PAG = "left_top.pag";

    private static final String LEFT_BOTTOM_JSON = "left_bottom.json";
    private static final String LEFT_BOTTOM_PNG = "left_bottom.png";
    private static final String LEFT_BOTTOM_PAG = "left_bottom.pag";

    private static final String RIGHT_TOP_JSON = "right_top.json";
    private static final String RIGHT_TOP_PNG = "right_top.png";
    private static final String RIGHT_TOP_PAG = "right_top.pag";

    private static final String RIGHT_BOTTOM_JSON = "right_bottom.json";
    private static final String RIGHT_BOTTOM_PNG = "right_bottom.png";
    private static final String RIGHT_BOTTOM_PAG = "right_bottom.pag";


    private static final String COLOR_FILE = "color.txt";

    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static BubbleResourceCache instance;

    public static BubbleResourceCache getInstance() {
        if (instance == null) {
            instance = new BubbleResourceCache();
        }
        return instance;
    }


    public String getBackgroundPath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + BG_FILE;
    }


    public String getRightBottomJsonPath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + RIGHT_BOTTOM_JSON;
    }


    public String getRightBottomImagePath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + RIGHT_BOTTOM_PNG;
    }

    public String getRightTopJsonPath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + RIGHT_TOP_JSON;
    }

    public String getRightTopImagePath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + RIGHT_TOP_PNG;
    }

    public String getLeftBottomJsonPath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + LEFT_BOTTOM_JSON;
    }

    public String getLeftBottomImagePath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + LEFT_BOTTOM_PNG;
    }


    public String getLeftTopJsonPath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + LEFT_TOP_JSON;
    }

    public String getLeftTopImagePath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + LEFT_TOP_PNG;
    }

    public String getRightBottomPagPath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + RIGHT_BOTTOM_PAG;
    }


    public String getRightTopPagPath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + RIGHT_TOP_PAG;
    }

    public String getLeftBottomPagPath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + LEFT_BOTTOM_PAG;
    }


    public String getLeftTopPagPath(String resId) {
        return StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + LEFT_TOP_PAG;
    }


    /**
     * Reads the whole color file and decodes it as UTF-8. Any IOException, including
     * FileNotFoundException for a missing file, makes the method return null instead of throwing.
     */
    public String readColorConfig(String resId) {
        String filePath = StaticResourceManager.getInstance().getResourceBaseName(resId) + File.separator + COLOR_FILE;
        File file = new File(PathUtils.getGoodsDir(), filePath);
        // The buffer is sized from the file length cast to int. A missing file reports length 0
        // here, and opening the stream then fails.
        byte[] buffer = new byte[(int) file.length()];
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.read(buffer);
            fis.close();
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
        return null;
    }

    public BubbleEntry getCachedBubble(int key) {
        return bubbleCache.get(key);
    }

    /**
     * Stores only when the key is absent, so an existing entry is kept and cacheBean is ignored.
     * To replace an entry, call removeBubble first.
     */
    public void cacheBubble(Integer key, BubbleEntry cacheBean) {
        BubbleEntry entry = bubbleCache.get(key);
        if(entry == null){
            bubbleCache.put(key, cacheBean);
        }
    }

    public void removeBubble(Integer key) {
        bubbleCache.remove(key);
    }

    public static class BubbleEntry {
        public int bubbleId;
        public Bitmap bitmap;

        /**
         * Size is the bitmap's byte count plus the digit count of bubbleId. For example, id 1234
         * with a 100x100 ARGB_8888 bitmap gives 40,000 + 4 = 40,004. Id 0 adds nothing, and a null
         * bitmap adds nothing.
         */
        public int getByteSize() {
            int sz = 0;
            if (bitmap != null) {
                sz += bitmap.getByteCount();
            }
            if (bubbleId != 0) {
                sz += String.valueOf(bubbleId).getBytes().length;
            }
            return sz;
        }
    }
}

/*
 * Turns whatever callers hold (a full URL, a nav key, a local file path or a server path) into
 * something loadable, with getFullUrl as the single resolver. The nav map is swapped in whole by
 * setUrlMap or saveNavs and read through getConfigValue. A relative path is resolved against the
 * root of the host saved in AppPrefs, or a default host when none is saved. getCompressUrl adds
 * sizing query parameters on top of the resolved URL. The many one-line methods near the end are
 * aliases of getFullUrl.
 */
package image;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;

import app.util2.AppPrefs;

/**
 * Holds the navigation map (nav key -> full URL) that the host request stores, and turns nav keys,
 * server paths and H5 keys into full URLs. A server path that is not a full URL is resolved against
 * the root of the host set in AppPrefs, the same host SplashActivity fetches the navigation from.
 */
public class ImageUrlUtils {

    /**
     * Preferences key under which the active host is stored.
     */
    private static final String ACTIVE_HOST_URL_KEY = "ACTIVE_HOST_URLvoicefun_product10300";
    /**
     * Used when no host is stored or the stored one is empty.
     */
    private static final String DEFAULT_HOST_URL = "http://uri2.example";
    /**
     * Kept lowercase; isImageUrl lowercases the path before comparing.
     */
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    /**
     * volatile so that a map swapped in on one thread is seen by readers on others; the map is
     * replaced, never changed in place.
     */
    private static volatile Map<String, String> urlMap = new HashMap<>();

    /**
     * Stores the caller's map itself; null is allowed, as getConfigValue checks for it.
     */
    public static void setUrlMap(Map<String, String> map) {
        urlMap = map;
    }

    public static void saveNavs(Map<String, String> navs) {
        setUrlMap(navs);
    }

    /**
     * The URL stored under the nav key, or null when the map holds no such key.
     */
    public static String getConfigValue(String key) {
        // Reads the field once, so a swap between the null check and get cannot cause a null
        // dereference.
        Map<String, String> map = urlMap;
        return map == null ? null : map.get(key);
    }

    /**
     * The URL of the nav key; a relative one (the bundled map's) is resolved against the host
     * setting, as getFullUrl does.
     */
    public static String getApiUrl(String key) {
        // Null for an unknown key, rather than falling back to treating the key as a path.
        String url = getConfigValue(key);
        return url == null ? null : getFullUrl(url);
    }

    /**
     * Same as getApiUrl.
     */
    public static String getUrlByKey(String key) {
        return getApiUrl(key);
    }

    /**
     * Callers pass both nav keys and picture paths here, so it resolves like getFullUrl.
     */
    public static String getUrl(String keyOrPath) {
        // Same as getFullUrl.
        return getFullUrl(keyOrPath);
    }

    /**
     * A full URL or a local file is returned as it is, a nav key gives its URL, and any other path
     * is resolved against the root of the host.
     */
    public static String getFullUrl(String path) {
        // Null and empty come back unchanged. Anything with a scheme separator counts as a full
        // URL.
        if (TextUtils.isEmpty(path) || path.contains("://")) {
            return path;
        }
        // The input is tried as a nav key first, before it is treated as a path.
        String navUrl = getConfigValue(path);
        if (navUrl != null) {
            // A full nav URL is returned as is; a relative one goes on to be resolved against the
            // host.
            if (navUrl.contains("://")) {
                return navUrl;
            }
            path = navUrl;
        } else if (new File(path).isFile()) {
            return path;
        }
        // An unparsable host makes url null below, and the path is returned unresolved.
        HttpUrl host = HttpUrl.parse(getHostUrl());
        // Resolving against "/" drops the host's own path. E.g. with a host path of /api/,
        // img/a.png resolves to /img/a.png on that host, not /api/img/a.png.
        HttpUrl url = host == null ? null : host.resolve("/").resolve(path);
        return url == null ? path : url.toString();
    }

    /**
     * The full URL with the wanted width, height and quality as the query parameters w, h and q;
     * a local file is returned as it is.
     */
    public static String getCompressUrl(String path, int width, int height, int quality) {
        String fullUrl = getFullUrl(path);
        // A local file or an unresolvable path does not parse as an HTTP URL and is returned
        // without parameters.
        HttpUrl url = TextUtils.isEmpty(fullUrl) ? null : HttpUrl.parse(fullUrl);
        if (url == null) {
            return fullUrl;
        }
        // Appended after any query already there; e.g. 100, 100, 80 adds w=100&h=100&q=80.
        return url.newBuilder()
                .addQueryParameter("w", String.valueOf(width))
                .addQueryParameter("h", String.valueOf(height))
                .addQueryParameter("q", String.valueOf(quality))
                .build()
                .toString();
    }

    /**
     * Same as getCompressUrl.
     */
    public static String thumbnailUrl(String path, int width, int height, int quality) {
        return getCompressUrl(path, width, height, quality);
    }

    /**
     * True when the URL's path names an image file.
     */
    public static boolean isImageUrl(String url) {
        // Only http and https URLs parse; any other input yields false.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return false;
        }
        // The encoded path has no query, so a.PNG?x=1 still counts as an image.
        String path = httpUrl.encodedPath().toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (path.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same as getFullUrl; the methods from here down to convert all only delegate to it.
     */
    public static String getH5Url(String key) {
        return getFullUrl(key);
    }

    public static String getWebUrl(String keyOrLink) {
        return getFullUrl(keyOrLink);
    }

    public static String toWebUrl(String keyOrLink) {
        return getFullUrl(keyOrLink);
    }

    public static String buildUrl(String path) {
        return getFullUrl(path);
    }

    public static String toFullUrl(String path) {
        return getFullUrl(path);
    }

    public static String fullUrl(String path) {
        return getFullUrl(path);
    }

    public static String getImageUrl(String path) {
        return getFullUrl(path);
    }

    public static String toImageUrl(String path) {
        return getFullUrl(path);
    }

    public static String buildImageUrl(String path) {
        return getFullUrl(path);
    }

    public static String buildIconUrl(String path) {
        return getFullUrl(path);
    }

    public static String getPicUrl(String path) {
        return getFullUrl(path);
    }

    public static String toPicUrl(String path) {
        return getFullUrl(path);
    }

    public static String avatarUrl(String path) {
        return getFullUrl(path);
    }

    public static String resolve(String path) {
        return getFullUrl(path);
    }

    public static String resolveUrl(String path) {
        return getFullUrl(path);
    }

    public static String resolveLocalPath(String path) {
        return getFullUrl(path);
    }

    public static String formatUrl(String path) {
        return getFullUrl(path);
    }

    public static String toUrl(String path) {
        return getFullUrl(path);
    }

    public static String convert(String path) {
        return getFullUrl(path);
    }

    private static String getHostUrl() {
        // An empty stored value also falls back to the default host.
        String host = AppPrefs.getInstance().getStringOrDefault(ACTIVE_HOST_URL_KEY, DEFAULT_HOST_URL);
        return TextUtils.isEmpty(host) ? DEFAULT_HOST_URL : host;
    }
}

/*
 * Lists an asset folder on SDK 34 and up by taking the base shadow's listing and keeping each
 * entry's first path segment once, in first-seen order.
 */
package start;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * A folder of the assets lists the names in it, as a phone lists them (the host lists the files
 * of its subfolders too, by their paths below it). Named in robolectric.properties.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class PhoneAssets extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // Example: a listing of "a.png", "fonts/x.ttf", "fonts/y.ttf" gives "a.png", "fonts".
        return Arrays.stream(ShadowArscAssetManager10.nativeList(ptr, path)).map(name -> name.split("/")[0]).distinct().toArray(String[]::new);
    }
}

/*
 * Thin helpers over PAGView: the loading helpers start playback only when the file or asset
 * actually loaded, and a repeat count set here applies to the next play.
 */
package app.util2;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * Plays PAG animations in a PAGView from a file, an asset or the view's current composition.
 */
public class PagUtils {

    /**
     * How many times the next animation plays; 0 or less plays forever.
     */
    public static void setLoopCount(PAGView view, int count) {
        view.setRepeatCount(count);
    }

    /**
     * Plays whatever the view holds, over and over.
     */
    public static void playInfinite(PAGView view) {
        view.setRepeatCount(0);
        view.play();
    }

    public static void playPath(PAGView view, String path) {
        // setPath reports whether the file loaded; on false nothing is played.
        if (view.setPath(path)) {
            view.play();
        }
    }

    public static void playAsset(PAGView view, String assetName) {
        // Load returns null for a missing or unreadable asset, in which case the view is left
        // untouched.
        PAGFile file = PAGFile.Load(view.getContext().getAssets(), assetName);
        if (file != null) {
            view.setComposition(file);
            view.play();
        }
    }

    public static void stopAndFree(PAGView view) {
        view.stop();
        view.freeCache();
    }
}

// Stand-in for libpag's PAGFile (native, cannot run here): loads a .pag file from a path or the
// assets when it can be read, and decodes nothing.
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {

    /**
     * Returns null when the file cannot be read, as the real loader does.
     */
    public static PAGFile Load(String path) {
        // Only checks that the file is readable; libpag's loader also returns null for data it
        // cannot decode.
        return path != null && new File(path).canRead() ? new PAGFile() : null;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        try (InputStream in = manager.open(fileName)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }
}

// Stand-in for SVGAPlayer-Android (not served): reads the asset, stream or URL its caller gives and
// reports onComplete (or onError when it cannot be read) on the main thread; it decodes no frames.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    /**
     * In this stub the asset is read on the caller's thread, and only the callback is posted to
     * the main thread. The real parser decodes on a worker thread.
     */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        try (InputStream in = context.getAssets().open(name)) {
            readAll(in);
            complete(callback, true);
        } catch (IOException e) {
            complete(callback, false);
        }
    }

    /**
     * cacheKey is ignored in this stub, so nothing is cached, unlike the real parser, which keys
     * its cache on it.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        boolean ok;
        try {
            readAll(inputStream);
            ok = true;
        } catch (IOException e) {
            ok = false;
        }
        if (closeInputStream) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
        complete(callback, ok);
    }

    /**
     * The download runs on its own thread; the result comes back on the main thread.
     */
    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = url.openStream()) {
                    readAll(in);
                    complete(callback, true);
                } catch (IOException e) {
                    complete(callback, false);
                }
            }
        }).start();
    }

    private static void readAll(InputStream in) throws IOException {
        byte[] buffer = new byte[8192];
        while (in.read(buffer) != -1) {
        }
    }

    private static void complete(final ParseCompletion callback, final boolean ok) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onComplete(new SVGAVideoEntity());
                } else {
                    callback.onError();
                }
            }
        });
    }
}

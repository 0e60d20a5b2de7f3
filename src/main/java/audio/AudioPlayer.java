/*
 * Keeps one process-wide MediaPlayer and the end callback of the clip it plays. play and stop
 * share these two fields, and stop is the single place where the player is released and the
 * callback is run.
 */
package audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;

/**
 * Plays one voice clip at a time for the whole process. Starting a clip stops the one before it,
 * and each clip's end callback runs once, whether it played to the end or was stopped.
 */
public class AudioPlayer {
    private static AudioPlayer instance;
    private final Context context;
    private MediaPlayer player;
    private Runnable endCallback;

    private AudioPlayer(Context context) {
        this.context = context;
    }

    public static synchronized AudioPlayer get(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton never holds an activity;
            // contexts from later callers are ignored.
            instance = new AudioPlayer(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns false when the file cannot be played; the end callback then runs at once.
     */
    public boolean play(File file, Runnable onEnd) {
        // stop must run before endCallback is replaced: it finishes the previous clip's callback,
        // and with the order swapped it would run onEnd at once.
        stop();
        endCallback = onEnd;
        player = MediaPlayer.create(context, Uri.fromFile(file));
        if (player == null) {
            stop();
            return false;
        }
        player.setOnCompletionListener(mp -> stop());
        player.start();
        return true;
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (endCallback != null) {
            Runnable callback = endCallback;
            // The field is cleared before the callback runs, so a play or stop started from inside
            // the callback cannot run it a second time.
            endCallback = null;
            callback.run();
        }
    }
}

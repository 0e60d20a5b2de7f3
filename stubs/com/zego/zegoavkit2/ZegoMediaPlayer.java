// Stand-in for ZEGO avkit2's com.zego.zegoavkit2.ZegoMediaPlayer (not served): plays a local file
// into the room. The audio device is not here: start, pause, resume, stop and seek are accepted
// and reported on the main thread as the SDK reports success; nothing is heard. The position moves
// with the clock (SystemClock) from start or resume until pause or stop, and seek sets it; the
// length is what Android's MediaMetadataRetriever reads from the file, 0 where it cannot. A file
// never reaches its end.
package com.zego.zegoavkit2;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class ZegoMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;
    private IZegoMediaPlayerWithIndexCallback callback;
    private boolean loaded;
    private long position;
    private long since;
    private boolean running;
    private long length;

    /**
     * The type is ignored in this stub; in the SDK it decides whether the file is only heard
     * locally or also mixed into the published stream.
     */
    public void init(int type, int index) {
        this.index = index;
    }

    public void setEventWithIndexCallback(IZegoMediaPlayerWithIndexCallback callback) {
        this.callback = callback;
    }

    /**
     * The volume is dropped in this stub, unlike the SDK, which sets the player's volume.
     */
    public void setVolume(int volume) {
    }

    /**
     * The repeat flag is ignored in this stub.
     */
    public void start(String path, boolean repeat) {
        loaded = true;
        position = 0;
        since = SystemClock.elapsedRealtime();
        running = true;
        length = length(path);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadComplete(index);
                callback.onPlayStart(index);
            }
        });
    }

    public void pause() {
        position = getCurrentDuration();
        running = false;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onPlayPause(index);
            }
        });
    }

    public void resume() {
        position = getCurrentDuration();
        since = SystemClock.elapsedRealtime();
        running = true;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onPlayResume(index);
            }
        });
    }

    public void stop() {
        if (!loaded) {
            return;
        }
        loaded = false;
        position = 0;
        running = false;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onPlayStop(index);
            }
        });
    }

    public void uninit() {
        loaded = false;
        running = false;
    }

    public void seekTo(final long position) {
        this.position = position;
        since = SystemClock.elapsedRealtime();
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSeekComplete(0, position, index);
            }
        });
    }

    public long getCurrentDuration() {
        return running ? position + SystemClock.elapsedRealtime() - since : position;
    }

    public long getDuration() {
        return length;
    }

    private static long length(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            return length != null ? Long.parseLong(length) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private void post(Runnable event) {
        if (callback != null) {
            handler.post(event);
        }
    }
}

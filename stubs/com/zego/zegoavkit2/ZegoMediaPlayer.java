// Stand-in for ZEGO avkit2's com.zego.zegoavkit2.ZegoMediaPlayer (not served): plays a local file
// into the room. The audio device is not here: start, pause, resume, stop and seek are accepted
// and reported on the main thread as the SDK reports success; nothing is heard, so a file never
// reaches its end and its length is unknown (0).
package com.zego.zegoavkit2;

import android.os.Handler;
import android.os.Looper;

public class ZegoMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;
    private IZegoMediaPlayerWithIndexCallback callback;
    private boolean loaded;
    private long position;

    public void init(int type, int index) {
        this.index = index;
    }

    public void setEventWithIndexCallback(IZegoMediaPlayerWithIndexCallback callback) {
        this.callback = callback;
    }

    public void setVolume(int volume) {
    }

    public void start(String path, boolean repeat) {
        loaded = true;
        position = 0;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onLoadComplete(index);
                callback.onPlayStart(index);
            }
        });
    }

    public void pause() {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onPlayPause(index);
            }
        });
    }

    public void resume() {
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
        post(new Runnable() {
            @Override
            public void run() {
                callback.onPlayStop(index);
            }
        });
    }

    public void seekTo(final long position) {
        this.position = position;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSeekComplete(0, position, index);
            }
        });
    }

    public long getCurrentDuration() {
        return position;
    }

    public long getDuration() {
        return 0;
    }

    private void post(Runnable event) {
        if (callback != null) {
            handler.post(event);
        }
    }
}

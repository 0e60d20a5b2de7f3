/*
 * Wraps a ZEGO media player for playing one local audio file and reports completion or failure
 * through the PlaybackCallback given at construction. The engine's event callback sets the playing
 * and paused flags, and play, pause and resume read them before calling into the engine. Whenever
 * the engine reports a stop, playback starts again from the stored path, so stopAndClear clears
 * the path first. A missing file is reported through the same error path after a delay posted on
 * the handler, and release cancels that post before uninitialising the engine.
 */
package app.cylara;

import android.graphics.Bitmap;
import android.os.Handler;

import com.zego.zegoavkit2.IZegoMediaPlayerWithIndexCallback;
import com.zego.zegoavkit2.ZegoMediaPlayer;

import java.io.File;

public class SoundPlayer {
    private ZegoMediaPlayer player;
    private String path;
    /**
     * Bound to the looper of the thread that constructs the player; used only to post and cancel
     * errorRunnable.
     */
    private Handler handler = new Handler();
    private PlaybackCallback listener;
    private int volume = 50; //默认50
    private boolean playing;
    private boolean paused;

    /**
     * 播放进度及播放结束的回调
     */
    public interface PlaybackCallback {
        void onProgress(long duration);   //播放进度的变化

        void onPlayFinished(); //播放完成，或播放出错
    }

    public SoundPlayer(PlaybackCallback callback) {
        listener = callback;
        player = new ZegoMediaPlayer();
        player.init(1, 0);
        player.setEventWithIndexCallback(playerCallback);
        player.setVolume(volume);
    }

    /**
     * Field initializers run before the constructor body, so this is already assigned when the
     * constructor registers it with the engine.
     */
    private IZegoMediaPlayerWithIndexCallback playerCallback = new IZegoMediaPlayerWithIndexCallback() {
        @Override
        public void onPlayStart(int i) {
            playing = true;
            paused = true;
        }

        @Override
        public void onPlayPause(int i) {
            paused = false;
        }

        @Override
        public void onPlayStop(int i) {
            playing = false;
            paused = false;
            //路径未被清空时重新开始播放
            if (path != "" && player != null) {
                player.start(path, false);
            }
        }

        @Override
        public void onPlayError(int i, int i1) {
            playing = false;
            paused = false;
            if (listener != null) {
                listener.onPlayFinished();
            }
        }

        @Override
        public void onVideoBegin(int i) {

        }

        @Override
        public void onAudioBegin(int i) {

        }

        @Override
        public void onPlayResume(int i) {
            paused = true;
        }

        @Override
        public void onLoadComplete(int i) {

        }

        @Override
        public void onBufferBegin(int i) {

        }

        @Override
        public void onBufferEnd(int i) {

        }

        @Override
        public void onSnapshot(Bitmap bitmap, int i) {

        }

        @Override
        public void onPlayEnd(int i) {
            playing = false;
            paused = false;
            if (listener != null) {
                listener.onPlayFinished();
            }
        }

        @Override
        public void onProcessInterval(long l, int i) {

        }

        @Override
        public void onSeekComplete(int i, long l, int i1) {

        }
    };

    /**
     * Sends a missing file through onPlayError, so the flags reset and the listener gets
     * onPlayFinished as for an engine error; that handler ignores both codes.
     */
    private Runnable errorRunnable = new Runnable() {
        @Override
        public void run() {
            playerCallback.onPlayError(99, 0);
        }
    };

    public void stopAndClear() {
        path = ""; //清空路径，onPlayStop中不再重新播放
        player.stop();
    }

    /**
     * Clearing the path before stopping keeps onPlayStop from starting playback again. The pending
     * error post is removed so the listener is not called after release. Afterwards player is
     * null: the getters, restart, seekTo and setVolume check for this, but play, pause, resume and
     * stopAndClear do not, so they must not be called after release.
     */
    public void release() {
        if (playing) {
            stopAndClear();
        }
        handler.removeCallbacks(errorRunnable);
        if(player != null) {
            player.uninit();
            player = null;
        }
    }

    public long getPosition() {
        return player != null ? player.getCurrentDuration() : 0;
    }

    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public String getPath() {
        return path;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isPlaying() {
        return playing;
    }
    public boolean isPaused() {
        return paused;
    }

    /**
     * The path is stored even when the file check fails, so getPath and restart see it. If playing
     * is already set, the engine keeps its current file, but the next onPlayStop starts this new
     * path. A null or missing file reports failure 500 ms later through errorRunnable.
     */
    public void play(String path) {
        this.path = path;
        if (path != null && new File(path).exists()) {
            if (playing) {
                return;
            }
            player.start(path, false);
        } else {
            handler.postDelayed(errorRunnable, 500);
        }
    }

    public void pause() {
        if (paused) {
            player.pause();
        }
    }

    public void restart() {
        if(player!=null) player.start(path, false);
    }

    public void resume() {
        if (!paused) {
            player.resume();
        }
    }

    public void seekTo(long duration) {
        if(player!=null)
            player.seekTo(duration);
    }

    public void setVolume(int volume) {
        if(player!=null) player.setVolume(volume);
        // Stored even after release, so getVolume returns the last requested value.
        this.volume = volume;
    }

}

// Stand-in for ZEGO avkit2's com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor (not served):
// once started, reports every cycle on the main thread the sound level of each stream the engine
// plays and of the stream it publishes. No audio is captured or played here, so every level is 0.
package com.zego.zegoavkit2.soundlevel;

import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.ZegoLiveRoom;

import java.util.List;

public class ZegoSoundLevelMonitor {
    private static final ZegoSoundLevelMonitor INSTANCE = new ZegoSoundLevelMonitor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int cycle = 200;
    private IZegoSoundLevelCallback callback;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                List<String> played = ZegoLiveRoom.playingStreams();
                ZegoSoundLevelInfo[] levels = new ZegoSoundLevelInfo[played.size()];
                for (int i = 0; i < levels.length; i++) {
                    levels[i] = new ZegoSoundLevelInfo(played.get(i), 0f);
                }
                callback.onSoundLevelUpdate(levels);
                String published = ZegoLiveRoom.publishingStream();
                if (published != null) {
                    callback.onCaptureSoundLevelUpdate(new ZegoSoundLevelInfo(published, 0f));
                }
            }
            handler.postDelayed(this, cycle);
        }
    };

    public static ZegoSoundLevelMonitor getInstance() {
        return INSTANCE;
    }

    public void setCycle(int ms) {
        cycle = ms;
    }

    public void setCallback(IZegoSoundLevelCallback callback) {
        this.callback = callback;
    }

    public boolean start() {
        if (!started) {
            started = true;
            handler.postDelayed(report, cycle);
        }
        return true;
    }
}

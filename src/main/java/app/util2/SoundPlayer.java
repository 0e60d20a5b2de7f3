/*
 * Plays short UI sound effects from a single shared SoundPool. init must run before play: it
 * stores the context, creates the pool and loads six raw sounds, publishing their pool ids in
 * static fields that callers pass to play. release frees the pool and drops the shared instance,
 * so the next getInstance returns a fresh player that needs init again.
 */
package app.util2;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import app.manager.LantaRenManager;
import com.lorvovex.voicefun.R;

public class SoundPlayer {

    /**
     * Ids returned by SoundPool.load during init; release does not reset them.
     */
    public static int tickSoundId, likeSoundId, joinRoomSoundId, applySoundId, messageSoundId, findNowSoundId;
    private static SoundPlayer instance;
    private SoundPool soundPool;
    private Context context;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // At most 4 sounds play at once on the music stream. The last argument, source quality,
        // has no effect in SoundPool.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        tickSoundId = soundPool.load(this.context, R.raw.tick, 1);
        likeSoundId = soundPool.load(this.context, R.raw.like, 1);
        joinRoomSoundId = soundPool.load(this.context, R.raw.join_room, 1);
        applySoundId = soundPool.load(this.context, R.raw.apply, 1);
        messageSoundId = soundPool.load(this.context, R.raw.message, 1);
        findNowSoundId = soundPool.load(this.context, R.raw.audio_home_find_now, 1);
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        context = null;
        instance = null;
    }

    public void play(int soundId) {
        if (context == null) {
            return;
        }
        // While the user is in a room only the join-room sound plays; every other id is dropped.
        if (LantaRenManager.getInstance().isInRoom() && soundId != joinRoomSoundId) {
            return;
        }
        //调节音量
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Volume follows the music stream's current level: at level 6 of 15 the ratio is 0.4, so a
        // tick plays at 0.1 and other sounds at 0.4.
        float audioCurrentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float audioMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumeRatio = audioCurrentVolume / audioMaxVolume; //音量比例
        float volume;
        if (soundId == tickSoundId) {
            volume = volumeRatio / 4;
        } else {
            volume = volumeRatio;
        }
        if (soundPool != null) {
            // Priority 1, no looping (0) and normal rate (1f).
            soundPool.play(soundId, volume, volume, 1, 0, 1f);
        }
    }
}

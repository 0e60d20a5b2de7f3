package app.event.music;

import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

/**
 * Room music player state, posted by RoomMusicManager after each play state change: type 1001 is
 * a listed song (song), 1002 a local file; state 2 is playing.
 */
public class PlayStatusEvent {
    public SongInfo song;
    public int state;
    public int type;

    public PlayStatusEvent(SongInfo song, int state, int type) {
        this.song = song;
        this.state = state;
        this.type = type;
    }
}

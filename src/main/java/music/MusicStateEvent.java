package music;

import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

/**
 * Room music player state: type 1001 is a listed song (song), 1002 a local file; state 2 is
 * playing.
 */
public class MusicStateEvent {
    public SongInfo song;
    public int state;
    public int type;

    public MusicStateEvent(SongInfo song, int state, int type) {
        this.song = song;
        this.state = state;
        this.type = type;
    }
}

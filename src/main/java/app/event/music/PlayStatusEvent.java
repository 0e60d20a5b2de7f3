/*
 * Bundles song, play state and source type in public fields. Because it subclasses
 * PlayProgressEvent, listeners of that type receive it. The constructor stores all three without
 * checks, so song may be null.
 */
package app.event.music;

import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

/**
 * Room music player state, posted by RoomMusicManager after each play state change: type 1001
 * (STATE_LOCAL) is a file played outside the playlist, 1002 (STATE_SERVER) a listed song; state 2
 * is playing. It is the PlayProgressEvent that MusicPlayerPresenter hears to redraw the switch,
 * the play button and the playing row.
 */
public class PlayStatusEvent extends app.player.event.PlayProgressEvent {
    public SongInfo song;
    public int state;
    public int type;

    public PlayStatusEvent(SongInfo song, int state, int type) {
        this.song = song;
        this.state = state;
        this.type = type;
    }
}

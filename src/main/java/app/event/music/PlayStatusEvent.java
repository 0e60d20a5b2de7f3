package app.event.music;

import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;
import music.MusicStateEvent;

/**
 * Posted by RoomMusicManager after each play state change; delivered to MusicStateEvent subscribers.
 */
public class PlayStatusEvent extends MusicStateEvent {

    public PlayStatusEvent(SongInfo song, int state, int type) {
        super(song, state, type);
    }
}

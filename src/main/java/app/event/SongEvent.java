/*
 * Wraps one SongInfo reference given to the constructor.
 */
package app.event;

import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

public class SongEvent {

    public SongInfo songInfo;

    public SongEvent(SongInfo songInfo) {
        this.songInfo = songInfo;
    }
}

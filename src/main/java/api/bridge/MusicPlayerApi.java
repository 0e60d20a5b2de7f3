/*
 * Exposes room music playback by delegating each call to the RoomMusicManager singleton. Most
 * calls go to the playlist object it returns, for position, volume, mode and song control.
 * Clearing, removal and play status go to the manager itself, and the clearing and removal calls
 * take an observer. Nothing is cached, so every getter reads the current state at the moment it is
 * called.
 */
package api.bridge;

import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

import app.manager.RoomMusicManager;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.MusicPlayerContract;

import java.util.List;

public class MusicPlayerApi implements MusicPlayerContract.Model {
    @Override
    public long getPosition() {
        // Position and duration below are both read from the playlist's player as long values.
        return RoomMusicManager.getInstance().getPlaylist().getPlayerPosition();
    }

    @Override
    public void setVolume(int volume) {
        RoomMusicManager.getInstance().getPlaylist().setVolume(volume);
    }

    @Override
    public int getVolume() {
        return RoomMusicManager.getInstance().getPlaylist().getVolume();
    }

    @Override
    public void pause() {
        RoomMusicManager.getInstance().getPlaylist().pausePlayback();
    }

    @Override
    public void seekTo(long position) {
        RoomMusicManager.getInstance().getPlaylist().seekTo(position);
    }

    @Override
    public void switchPlayMode() {
        RoomMusicManager.getInstance().getPlaylist().toggleMode();
    }

    @Override
    public void resume() {
        // Resume is carried out by startPlayback on the playlist, while pause above uses
        // pausePlayback.
        RoomMusicManager.getInstance().getPlaylist().startPlayback();
    }

    @Override
    public void play(SongInfo song) {
        RoomMusicManager.getInstance().getPlaylist().playSong(song);
    }

    @Override
    public void playPrevious() {
        RoomMusicManager.getInstance().getPlaylist().playPrevious();
    }

    @Override
    public void playNext() {
        RoomMusicManager.getInstance().getPlaylist().playNext();
    }

    @Override
    public void stop() {
        RoomMusicManager.getInstance().getPlaylist().stopPlayback();
    }

    @Override
    public List<SongInfo> getPlaylist() {
        return RoomMusicManager.getInstance().getPlaylist().getSongs();
    }

    @Override
    public void clearPlaylist(ApiObserver observer) {
        // Clearing goes through the manager rather than the playlist, so its outcome reaches
        // observer instead of being returned.
        RoomMusicManager.getInstance().clearSongs(observer);
    }

    @Override
    public int getCurrentState() {
        // Play status is read from the manager, while repeat mode below is read from the playlist.
        return RoomMusicManager.getInstance().getPlayStatus();
    }

    @Override
    public int getRepeatMode() {
        return RoomMusicManager.getInstance().getPlaylist().getMode();
    }

    @Override
    public void removeSong(SongInfo song, ApiObserver apiObserver) {
        // Removal also goes through the manager with an observer, the same call
        // SongListApi.deleteSong makes.
        RoomMusicManager.getInstance().removeSong(song, apiObserver);
    }

    @Override
    public long getDuration() {
        return RoomMusicManager.getInstance().getPlaylist().getPlayerDuration();
    }

    @Override
    public int getCurrentIndex() {
        return RoomMusicManager.getInstance().getPlaylist().getCurrentIndex();
    }
}

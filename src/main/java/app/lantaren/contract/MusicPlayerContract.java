/*
 * Splits the room music player into three parts. The Model holds the playlist and the player
 * state, which are read synchronously through getters, and also takes playback commands. The
 * presenter forwards the user's controls to the model. The view receives changes to the list, the
 * state and the progress. Only clearing the playlist and removing a song go through an
 * ApiObserver, and only those two have failure callbacks in the view.
 */
package app.lantaren.contract;

import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

import java.util.List;

import app.net.subscriber.ApiObserver;

import presenter3.BaseView;

/**
 * 音乐播放合约接口: the room's music playlist and its player controls.
 *
 */
public interface MusicPlayerContract {

    interface View extends BaseView {
        void onPlayListChanged(List<SongInfo> songInfoList);

        /**
         * playType is the play mode, playIndex the song playing.
         */
        void onPlayStateChanged(int playType, int playIndex);

        /**
         * Both values are in milliseconds, giving the total length and the position reached.
         */
        void onPlayProgress(long lengthInMilliseconds, long elapsedTimeInMilliseconds);

        void onPlayCompleted();

        void onPlayStopped();

        void onClearPlaylistFailed();

        void onRemoveSongFailed();
    }

    /**
     * The playlist panel of the room.
     */
    interface PlayerView extends View {
    }

    interface Model {
        /**
         * Returns at once, unlike the observer-based calls below.
         */
        long getPosition();

        long getDuration();

        void setVolume(int volume);

        int getVolume();

        void pause();

        void seekTo(long position);

        void switchPlayMode();

        void resume();

        void play(SongInfo song);

        void playPrevious();

        void playNext();

        void stop();

        List<SongInfo> getPlaylist();

        int getCurrentState();

        int getRepeatMode();

        int getCurrentIndex();

        /**
         * Asynchronous; a failure surfaces as onClearPlaylistFailed.
         */
        void clearPlaylist(ApiObserver observer);

        void removeSong(SongInfo song, ApiObserver apiObserver);
    }

    interface Presenter {
        void setVolume(int volume);

        int getVolume();

        void seekTo(long position);

        void switchPlayMode();

        void playSong(SongInfo song);

        void removeSong(SongInfo song);

        void clearPlayList();

        void previous();

        /**
         * Takes no song, unlike playSong, so it works on whatever the model currently holds.
         */
        void play();

        void pause();

        void next();

        void stop();
    }
}

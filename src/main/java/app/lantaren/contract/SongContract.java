package app.lantaren.contract;

import android.content.Context;

import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

import java.util.List;

import presenter3.BaseView;

import app.net.subscriber.ApiObserver;

/**
 * 歌曲合约接口
 *
 */
public interface SongContract {
    /**
     * 歌曲展示
     *
     */
    interface View2 extends BaseView {
        /**
         * 显示空的歌曲列表
         */
        void hideSongs();

        /**
         * Result of saveSongs.
         */
        void hideSongLoading();

        /**
         * Failure of saveSongs.
         */
        void showSongDialog();

        /**
         * Receives the song that was added.
         */
        void showSongPlaying(SongInfo song);

        /**
         * List returned by loadSongs.
         */
        void showSongList(List<SongInfo> songList);

        /**
         * Failure of getSongScore.
         */
        void showSongsEmpty();

        /**
         * Failure of deleteSong.
         */
        void showSongLoading();

        /**
         * Songs found by loadLocalSongs.
         */
        void showSongPicker(List<SongInfo> songList);

        /**
         * Receives the song that was deleted.
         */
        void showSongDetail(SongInfo song);

        /**
         * The saved song list.
         */
        void showSongQueue(List<SongInfo> songList);
    }

    /**
     * getSongScore resolves with an Integer; loadLocalSongs needs a Context.
     */
    interface Model {
        /**
         * Resolves with the song list.
         */
        void loadSongs(ApiObserver<List<SongInfo>> subscriber);

        /**
         * Saves the whole list in one call.
         */
        void saveSongs(List<SongInfo> songList, ApiObserver subscriber);

        /**
         * Resolves with an Integer.
         */
        void getSongScore(SongInfo song, ApiObserver<Integer> subscriber);

        /**
         * Deletes a single song.
         */
        void deleteSong(SongInfo song, ApiObserver subscriber);

        /**
         * Needs a Context to scan local songs.
         */
        void loadLocalSongs(Context context, ApiObserver<List<SongInfo>> subscriber);

    }

    /**
     * 播放监听
     *
     */
    interface Listener {
        /**
         * Mirrors Model.getSongScore without the observer.
         */
        void onSongSelected(SongInfo song);

        /**
         * Mirrors Model.loadLocalSongs.
         */
        void onSongPickerOpened(Context context);

        /**
         * Mirrors Model.loadSongs.
         */
        void onSongsCleared();

        /**
         * Mirrors Model.deleteSong.
         */
        void onSongPlayed(SongInfo song);

        /**
         * Mirrors Model.saveSongs.
         */
        void onSongsLoaded(List<SongInfo> songList);
    }
}

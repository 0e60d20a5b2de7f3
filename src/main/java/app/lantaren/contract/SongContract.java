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
        void showEmptySongList();

        /**
         * Result of saveSongList.
         */
        void showSaveSongListSuccess();

        /**
         * Failure of saveSongList.
         */
        void showSaveSongListError();

        /**
         * Receives the song that was added.
         */
        void showAddSongSuccess(SongInfo song);

        /**
         * List returned by getSongList.
         */
        void showSongList(List<SongInfo> songList);

        /**
         * Failure of addSong.
         */
        void showAddSongError();

        /**
         * Failure of deleteSong.
         */
        void showDeleteSongError();

        /**
         * Songs found by scanLocalSongs.
         */
        void showLocalSongList(List<SongInfo> songList);

        /**
         * Receives the song that was deleted.
         */
        void showDeleteSongSuccess(SongInfo song);

        /**
         * The saved song list.
         */
        void showSavedSongList(List<SongInfo> songList);
    }

    /**
     * addSong resolves with an Integer; scanLocalSongs needs a Context.
     */
    interface Model {
        /**
         * Resolves with the song list.
         */
        void getSongList(ApiObserver<List<SongInfo>> subscriber);

        /**
         * Saves the whole list in one call.
         */
        void saveSongList(List<SongInfo> songList, ApiObserver subscriber);

        /**
         * Resolves with an Integer.
         */
        void addSong(SongInfo song, ApiObserver<Integer> subscriber);

        /**
         * Deletes a single song.
         */
        void deleteSong(SongInfo song, ApiObserver subscriber);

        /**
         * Needs a Context to scan local songs.
         */
        void scanLocalSongs(Context context, ApiObserver<List<SongInfo>> subscriber);

    }

    /**
     * 播放监听
     *
     */
    interface Listener {
        /**
         * Mirrors Model.addSong without the observer.
         */
        void addSong(SongInfo song);

        /**
         * Mirrors Model.scanLocalSongs.
         */
        void scanLocalSongs(Context context);

        /**
         * Mirrors Model.getSongList.
         */
        void getSongList();

        /**
         * Mirrors Model.deleteSong.
         */
        void deleteSong(SongInfo song);

        /**
         * Mirrors Model.saveSongList.
         */
        void saveSongList(List<SongInfo> songList);
    }
}

/*
 * Declares a song list contract. Each Listener call has a Model method of the same name that also
 * takes an ApiObserver. View2 gives load, save, add and delete one success and one failure
 * callback each, plus hideSongs and showSongList.
 */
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

        void onLoadSongsFailed();

        void onSaveSongsFailed();

        void showSongAdded(SongInfo song);

        /**
         * Songs found by loadLocalSongs.
         */
        void showSongList(List<SongInfo> songList);

        void onAddSongFailed();

        void onDeleteSongFailed();

        /**
         * List returned by loadSongs.
         */
        void showAddedSongs(List<SongInfo> songList);

        void showSongDeleted(SongInfo song);

        void showSongsSaved(List<SongInfo> songList);
    }

    /**
     * addSong resolves with an Integer; loadLocalSongs needs a Context.
     */
    interface Model {
        void loadSongs(ApiObserver<List<SongInfo>> subscriber);

        /**
         * The whole list goes in one request, and the matching view callback, showSongsSaved, also
         * receives a whole list rather than a single song.
         */
        void saveSongs(List<SongInfo> songList, ApiObserver subscriber);

        void addSong(SongInfo song, ApiObserver<Integer> subscriber);

        void deleteSong(SongInfo song, ApiObserver subscriber);

        void loadLocalSongs(Context context, ApiObserver<List<SongInfo>> subscriber);

    }

    /**
     * 播放监听
     *
     */
    interface Listener {
        void addSong(SongInfo song);

        void loadLocalSongs(Context context);

        void loadSongs();

        void deleteSong(SongInfo song);

        void saveSongs(List<SongInfo> songList);
    }
}

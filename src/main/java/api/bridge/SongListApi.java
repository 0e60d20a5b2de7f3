/*
 * Manages the room song list through the RoomMusicManager singleton: it reads the current
 * playlist, adds or removes songs and loads local songs using a Context. Apart from loadSongs,
 * each call passes its observer on to the manager.
 */
package api.bridge;

import android.content.Context;

import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

import app.manager.RoomMusicManager;
import app.net.subscriber.ApiObserver;
import app.lantaren.contract.SongContract;

import java.util.List;

public class SongListApi implements SongContract.Model {
    @Override
    public void loadSongs(ApiObserver<List<SongInfo>> subscriber) {
        // No request is made: onSuccess fires synchronously on the calling thread with the
        // playlist's current songs, and this path never calls onApiError.
        subscriber.onSuccess(RoomMusicManager.getInstance().getPlaylist().getSongs());
    }

    @Override
    public void saveSongs(List<SongInfo> songs, ApiObserver subscriber) {
        // The whole list goes to addSongs in one call, and the result reaches the raw, untyped
        // subscriber.
        RoomMusicManager.getInstance().addSongs(songs, subscriber);
    }

    @Override
    public void addSong(SongInfo song, ApiObserver<Integer> subscriber) {
        // Forwards to addSong; the observer receives whatever that call reports.
        RoomMusicManager.getInstance().addSong(song, subscriber);
    }

    @Override
    public void deleteSong(SongInfo song, ApiObserver apiObserver) {
        // Forwards to removeSong with the same observer.
        RoomMusicManager.getInstance().removeSong(song, apiObserver);
    }

    @Override
    public void loadLocalSongs(Context context, ApiObserver<List<SongInfo>> apiObserver) {
        RoomMusicManager.getInstance().loadLocalSongs(context, apiObserver);
    }
}

/*
 * Presenter for a song list screen. Each public method forwards one request to the SongListApi
 * model and passes the asynchronous outcome to the views through forEachView, with one view
 * callback for success and another for failure. Adding, saving, deleting and loading the added
 * songs are separate flows from loading the local song list, which needs an Android Context. No
 * state is shared between the calls except the model created in the constructor.
 */
package app.lantaren.presenter;

import android.content.Context;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

import api.bridge.SongListApi;

import app.net.subscriber.ApiObserver;

import app.lantaren.contract.SongContract;

import presenter3.BasePresenter;

import java.util.List;

public class MusicListPresenter extends BasePresenter<SongContract.View2>
        implements SongContract.Listener {

    private static final String KEY_MUSIC_ID = "music_id";

    private static final String KEY_SONG_NAME = "song_name";

    private static final String KEY_SINGER = "singer";

    /**
     * Set to a SongListApi in the constructor. The field is public and non-final, so every request
     * goes through whatever instance it holds when the call is made.
     */
    public SongContract.Model model;

    public MusicListPresenter(SongContract.View2 iView) {
        super(iView);
        model = new SongListApi();
    }

    @Override
    public void addSong(SongInfo songInfo) {
        // On success the view marks the song as added; the result itself is not passed on.
        model.addSong(songInfo, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onAddSongFailed());
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showSongAdded(songInfo));
            }
        });
    }

    @Override
    public void saveSongs(List<SongInfo> items) {
        // On success the view gets the same list instance that was passed in, not a result from
        // the model, so it sees whatever that list holds when the save completes.
        model.saveSongs(items, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onSaveSongsFailed());
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showSongsSaved(items));
            }
        });
    }

    @Override
    public void loadSongs() {
        // The saved songs are the ones the view marks as added.
        model.loadSongs(new ApiObserver<List<SongInfo>>() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onLoadSongsFailed());
            }

            @Override
            public void onSuccess(List<SongInfo> songInfos) {
                forEachView(view -> view.showAddedSongs(songInfos));
            }
        });
    }

    @Override
    public void deleteSong(SongInfo songInfo) {
        // As with adding, the success callback hands the view the SongInfo that was passed in, not
        // anything returned by the model.
        model.deleteSong(songInfo, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onDeleteSongFailed());
            }

            @Override
            public void onSuccess(Object o) {
                forEachView(view -> view.showSongDeleted(songInfo));
            }
        });
    }

    @Override
    public void loadLocalSongs(Context context) {
        model.loadLocalSongs(context, new ApiObserver<List<SongInfo>>() {
            @Override
            public void onApiError(ApiException e) {
                // A failure raises no error callback here; the view simply hides the song list.
                forEachView(view -> view.hideSongs());
            }

            @Override
            public void onSuccess(List<SongInfo> items) {
                forEachView(view -> view.showSongList(items));
            }
        });
    }
}

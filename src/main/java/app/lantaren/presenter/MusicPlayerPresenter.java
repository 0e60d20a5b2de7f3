/*
 * Presenter that connects a player screen to the MusicPlayerApi model. Control methods such as
 * play, pause, seek, next and volume call the model directly, and most of them do not update the
 * view themselves. View updates come from three EventBus subscriptions delivered on the main
 * thread, plus one initial push of playlist, play state and progress in the constructor. The
 * constructor registers the presenter on the bus, so unregisterBus must be called once the
 * presenter is no longer used.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

import api.bridge.MusicPlayerApi;

import app.net.subscriber.ApiObserver;

import app.util2.EventBusHelper;

import app.lantaren.contract.MusicPlayerContract;

import org.greenrobot.eventbus.ThreadMode;

import presenter3.BasePresenter;

import app.player.event.PlayModeEvent;
import app.player.event.PlayProgressEvent;
import app.player.event.SongInfoEvent;

import org.greenrobot.eventbus.Subscribe;

public class MusicPlayerPresenter extends BasePresenter<MusicPlayerContract.View> implements MusicPlayerContract.Presenter {

    /**
     * Set to a MusicPlayerApi in the constructor. Every control method and every view refresh
     * reads from this one model.
     */
    public MusicPlayerContract.Model model;

    public MusicPlayerPresenter(MusicPlayerContract.View iView) {
        super(iView);
        model = new MusicPlayerApi();
        // Before subscribing, the constructor pushes the playlist, play state and progress from
        // the model into the views, so they start with the current values instead of waiting for
        // the first event.
        forEachView(view -> {
            this.showPlaylist(view);
        });
        forEachView(view -> {
            this.showPlayState(view);
        });
        forEachView(view -> {
            this.showPlayProgress(view);
        });
        // Registration makes the three @Subscribe onEvent methods receive events. The bus keeps
        // this presenter registered until unregisterBus is called.
        EventBusHelper.register(this);
    }

    public void unregisterBus() {
        EventBusHelper.unregister(this);
    }

    @Override
    public void setVolume(int volume) {
        model.setVolume(volume);
    }

    @Override
    public int getVolume() {
        return model.getVolume();
    }

    @Override
    public void pause() {
        model.pause();
    }

    @Override
    public void seekTo(long position) {
        model.seekTo(position);
    }

    @Override
    public void switchPlayMode() {
        model.switchPlayMode();
    }


    /**
     * A play-mode event refreshes only the playlist shown by the views, not the repeat mode or the
     * current index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayModeEvent playModeEvent) {
        forEachView(view -> {
            reloadPlaylist(view);
        });
    }


    /**
     * Resumes the current playback; playSong is the call that starts a specific item.
     */
    @Override
    public void play() {
        model.resume();
    }

    @Override
    public void playSong(SongInfo item) {
        model.play(item);
    }

    @Override
    public void previous() {
        // previous is the only control method that refreshes the play state right after the model
        // call. next, play and the other controls leave view updates to the events.
        model.playPrevious();
        forEachView(view -> {
            refreshPlayState(view);
        });
    }

    @Override
    public void next() {
        model.playNext();
    }

    @Override
    public void stop() {
        model.stop();
    }

    @Override
    public void clearPlayList() {
        // Success is silent; the views hear about the result only when the clear fails.
        model.clearPlaylist(new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onClearPlaylistFailed());
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    @Override
    public void removeSong(SongInfo songInfo) {
        model.removeSong(songInfo, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onRemoveSongFailed());
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    private void showPlaylist(MusicPlayerContract.View view) {
        view.onPlayListChanged(model.getPlaylist());
    }

    private void reloadPlaylist(MusicPlayerContract.View view) {
        view.onPlayListChanged(model.getPlaylist());
    }

    /**
     * The three play-state helpers do the same thing: current index plus repeat mode.
     */
    private void refreshPlayState(MusicPlayerContract.View view) {
        view.onPlayStateChanged(model.getRepeatMode(), model.getCurrentIndex());
    }

    private void showPlayState(MusicPlayerContract.View view) {
        view.onPlayStateChanged(model.getRepeatMode(), model.getCurrentIndex());
    }

    private void reloadPlayState(MusicPlayerContract.View view) {
        view.onPlayStateChanged(model.getRepeatMode(), model.getCurrentIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayProgressEvent playProgressEvent) {
        forEachView(view -> {
            reloadPlayState(view);
        });
    }

    private void showPlayProgress(MusicPlayerContract.View view) {
        view.onPlayProgress(model.getDuration(), model.getPosition());
    }

    private void reloadPlayProgress(MusicPlayerContract.View view) {
        view.onPlayProgress(model.getDuration(), model.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SongInfoEvent songInfoEvent) {
        forEachView(view -> {
            reloadPlayProgress(view);
        });
    }

}

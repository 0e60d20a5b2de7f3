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

    public MusicPlayerContract.Model model;

    /**
     * The view is filled with playlist, play state and progress right away, before event
     * registration, so it shows current data even if no event arrives.
     */
    public MusicPlayerPresenter(MusicPlayerContract.View iView) {
        super(iView);
        model = new MusicPlayerApi();
        forEachView(view -> {
            this.updatePlayMode(view);
        });
        forEachView(view -> {
            this.updateProgress(view);
        });
        forEachView(view -> {
            this.updateSongInfo(view);
        });
        // Must be paired with unregisterBus, or the bus keeps this presenter and its views
        // reachable.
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
    public int getPlayMode() {
        return model.getPlayMode();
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
    public void next() {
        model.next();
    }


    /**
     * Runs on the main thread, so views may be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayModeEvent playModeEvent) {
        forEachView(view -> {
            reloadPlayMode(view);
        });
    }


    @Override
    public void resume() {
        model.resume();
    }

    @Override
    public void play(SongInfo item) {
        model.play(item);
    }

    /**
     * Only the previous-track path refreshes the play state at once; playNext waits for a progress
     * event.
     */
    @Override
    public void playPrevious() {
        model.playPrevious();
        forEachView(view -> {
            restoreProgress(view);
        });
    }

    @Override
    public void playNext() {
        model.playNext();
    }

    @Override
    public void stop() {
        model.stop();
    }

    @Override
    public void registerCallback() {
        // Only failures reach the view; success is ignored.
        model.registerCallback(new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showStopError());
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    @Override
    public void addToPlaylist(SongInfo songInfo) {
        model.addToPlaylist(songInfo, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.showSongError());
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    /**
     * Despite the name, this shows the playlist, not the play mode.
     */
    private void updatePlayMode(MusicPlayerContract.View view) {
        view.showPlaylist(model.getPlaylist());
    }

    private void reloadPlayMode(MusicPlayerContract.View view) {
        view.showPlaylist(model.getPlaylist());
    }

    /**
     * The three progress helpers do the same thing: current index plus repeat mode.
     */
    private void restoreProgress(MusicPlayerContract.View view) {
        view.showPlayState(model.getCurrentIndex(), model.getRepeatMode());
    }

    private void updateProgress(MusicPlayerContract.View view) {
        view.showPlayState(model.getCurrentIndex(), model.getRepeatMode());
    }

    private void reloadProgress(MusicPlayerContract.View view) {
        view.showPlayState(model.getCurrentIndex(), model.getRepeatMode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayProgressEvent playModeEvent) {
        forEachView(view -> {
            reloadProgress(view);
        });
    }

    /**
     * Despite the name, this shows position and duration, not song details.
     */
    private void updateSongInfo(MusicPlayerContract.View view) {
        view.showProgress(model.getPosition(), model.getDuration());
    }

    private void reloadSongInfo(MusicPlayerContract.View view) {
        view.showProgress(model.getPosition(), model.getDuration());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SongInfoEvent songInfoEvent) {
        forEachView(view -> {
            reloadSongInfo(view);
        });
    }

}

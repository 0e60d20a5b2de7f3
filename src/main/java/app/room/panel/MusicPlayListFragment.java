/*
 * Drives the room's music playlist panel: it shows the queued songs, playback progress, volume and
 * play mode, and turns taps into calls on a MusicPlayerPresenter. loadData must run first, since
 * it builds the adapter, the presenter and every listener that the other methods rely on. The
 * presenter reports back through the PlayerView callbacks, which replace the song list, store the
 * playing index and mode, and update the seek bar and time labels; refreshControls and
 * notifyAdapter then repaint the buttons and rows. Play state itself is read from the
 * RoomMusicManager singleton, not stored here, and EventBus events close the panel, re-sync the
 * volume and enable or disable the volume bar.
 */
package app.room.panel;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.binding.SliceRoomPlayListBinding;
import app.event.ClosePanelEvent;
import app.event.MuteEvent;
import app.event.SpeakerChangedEvent;
import app.manager.RoomMusicManager;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.contract.MusicPlayerContract;
import app.lantaren.presenter.MusicPlayerPresenter;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;
import com.lorvovex.voicefun.userCenter.view.TryLinearLayoutManager;
import com.lorvovex.voicefun.lantaren.activity.LocalMusicActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import app.dialog3.ConfirmDialog;

import org.greenrobot.eventbus.Subscribe;

import fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import textspan.TextSizeSpan;

public class MusicPlayListFragment extends BaseFragment<RoomActivity, SliceRoomPlayListBinding> implements MusicPlayerContract.PlayerView, Consumer<View> {

    /**
     * Replaced wholesale by onPlayListChanged, not copied; the adapter reads whatever list this
     * field holds at bind time.
     */
    private List<SongInfo> songList = new ArrayList<>();
    private PlayListAdapter adapter;
    private MusicPlayerContract.Presenter presenter;
    private Handler handler = new Handler();
    /**
     * Row index the presenter reports as playing; -1 matches no row, so no row shows the playing
     * animation until onPlayStateChanged arrives.
     */
    private int playingIndex = -1;
    /**
     * Starts at 2, which refreshControls treats like any value other than 0 or 1 until the
     * presenter reports a mode.
     */
    private int playMode = 2;
    private boolean seekLocked;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch on the playback bar, so
     * onPlayProgress does not pull the thumb away from the user's finger.
     */
    private boolean playbackDragging;

    @Override
    public void loadData() {
        registerBus();
        adapter = new PlayListAdapter();
        TryLinearLayoutManager manager = new TryLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        viewHolder.rvPlayList.setLayoutManager(manager);
        viewHolder.rvPlayList.setAdapter(adapter);
        // Every listener set below calls this presenter, so it is built before any of them is
        // attached.
        presenter = new MusicPlayerPresenter(this);
        viewHolder.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change, including programmatic ones such as show setting the saved
                // volume, is sent to the presenter.
                presenter.setVolume(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        viewHolder.sbPlayback.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Bar units are whole seconds, so the label converts back to milliseconds:
                // progress 61 becomes 61000 ms for formatTime. This also fires for the
                // programmatic setProgress calls made in onPlayProgress.
                viewHolder.tvTime.setText(TimeUtils.formatTime(progress * 1000, "mm:ss"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Swaps in the highlighted progress and thumb drawables while the user drags;
                // onStopTrackingTouch restores the normal ones.
                viewHolder.sbPlayback.setProgressDrawable(getActivity().getResources().getDrawable(R.drawable.progress_e02020_666666));
                viewHolder.sbPlayback.setThumb(getActivity().getResources().getDrawable(R.drawable.thumb_e02020_24));
                playbackDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                viewHolder.sbPlayback.setProgressDrawable(getActivity().getResources().getDrawable(R.drawable.progress_ffcc45_666666));
                viewHolder.sbPlayback.setThumb(getActivity().getResources().getDrawable(R.drawable.thumb_fffff_10));
                playbackDragging = false;
                // The seek is sent only on release, converting seconds back to milliseconds, so
                // dragging by itself never moves playback.
                presenter.seekTo(seekBar.getProgress() * 1000);
            }
        });
        viewHolder.ivMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.switchPlayMode();
            }
        });

        // All these views are routed through accept below, which tells them apart by view id.
        ViewClicks.clicks(viewHolder.sliceRoomPlayList, this);
        ViewClicks.clicks(viewHolder.tvTrash, this);
        ViewClicks.clicks(viewHolder.ivAdd, this);
        ViewClicks.clicks(viewHolder.ivLast, this);
        ViewClicks.clicks(viewHolder.ivPlay, this);
        ViewClicks.clicks(viewHolder.ivNext, this);
        ViewClicks.clicks(viewHolder.switchPlay, this);
    }

    @Override
    public SliceRoomPlayListBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomPlayListBinding.inflate(inflater, container, false);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }


    /**
     * Inner rather than static, so bind can reach the fragment's presenter for the per-row delete
     * and play taps.
     */
    public class PlayListViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public TextView nameText;
        public LottieAnimationView playingAnim;
        public ImageView deleteIcon;

        public PlayListViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.id_tv_number);
            nameText = (TextView) itemView.findViewById(R.id.id_tv_name);
            playingAnim = (LottieAnimationView) itemView.findViewById(R.id.id_anim_play);
            deleteIcon = (ImageView) itemView.findViewById(R.id.id_iv_delete);
        }

        /**
         * The playing flag marks the row at playingIndex: it hides the 1-based number and shows
         * the animation instead. For name "Song" and singer "Me" the text is "Song - Me"; bold
         * covers 0..4 and the smaller size covers 4..9, which is the separator plus the singer.
         */
        public void bind(int position, final SongInfo song, boolean playing, boolean isPlaying) {
            if (playing) {
                numberText.setVisibility(View.GONE);
                playingAnim.setVisibility(View.VISIBLE);
            } else {
                numberText.setVisibility(View.VISIBLE);
                playingAnim.setVisibility(View.GONE);
                numberText.setText(position + 1 + "");
            }
            nameText.setSelected(playing);
            // 歌名加粗，歌手部分使用小号字体
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(song.getName());
            stringBuilder.append(" - " + song.getSinger());
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, song.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int start = song.getName().length();
            int end = song.getName().length() + song.getSinger().length() + " - ".length();
            stringBuilder.setSpan(new TextSizeSpan(DensityUtils.dp2px(12.0F)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameText.setText(stringBuilder);
            // Listeners are set again on every bind, so a recycled holder's taps act on the song
            // it now shows, not on one bound earlier.
            ViewClicks.clicks(deleteIcon, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    presenter.removeSong(song);
                }
            });
            ViewClicks.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    presenter.playSong(song);
                }
            });
        }
    }

    public class PlayListAdapter extends RecyclerView.Adapter<PlayListViewHolder> {

        @Override
        public int getItemCount() {
            // Guards against null since onPlayListChanged stores whatever list the presenter
            // passes.
            return songList == null ? 0 : songList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull PlayListViewHolder holder, int position) {
            // Row state is computed at bind time from playingIndex and the manager's current
            // status, so a notifyDataSetChanged is all it takes to repaint it.
            holder.bind(position, songList.get(position), playingIndex == position, RoomMusicManager.getInstance().getPlayStatus() == 2);
        }

        @NonNull
        @Override
        public PlayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View playListView = getActivity().getLayoutInflater().inflate(R.layout.item_play_list, parent, false);
            return new PlayListViewHolder(playListView);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent e) {
        // Any ClosePanelEvent on the bus dismisses this panel, delivered on the main thread.
        onDismiss();
    }

    @Override
    public void onPlayListChanged(List<SongInfo> songInfoList) {
        this.songList = songInfoList;
        notifyAdapter();
    }

    @Override
    public void onRemoveSongFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void onPlayProgress(long lengthInMilliseconds, long elapsedTimeInMilliseconds) {
        // Both bars work in whole seconds: a 215000 ms track gives max 215 and 61500 ms elapsed
        // gives progress 61, with the fraction dropped by integer division.
        viewHolder.sbPlayback.setMax((int) (lengthInMilliseconds / 1000L));
        if (!playbackDragging) {
            viewHolder.sbPlayback.setProgress((int) (elapsedTimeInMilliseconds / 1000L));
        }
        // Zero or negative elapsed time shows the start-time string instead of a formatted time;
        // this runs after setProgress, so it overrides the text the bar listener just set.
        if (elapsedTimeInMilliseconds <= 0) {
            viewHolder.tvTime.setText(AppUtils.getString3(R.string.text_time_start));
        } else {
            viewHolder.tvTime.setText(TimeUtils.formatTime(elapsedTimeInMilliseconds, "mm:ss"));
        }
        viewHolder.tvTimeEnd.setText(TimeUtils.formatTime(lengthInMilliseconds, "mm:ss"));
    }

    @Override
    public void onPlayCompleted() {

    }

    @Override
    public void onClearPlaylistFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void show() {
        super.show();
        // Re-reads the presenter's volume each time the panel is shown so the bar matches it.
        viewHolder.sbVolume.setProgress(presenter.getVolume());
    }

    @Override
    public void onPlayStopped() {

    }

    @Override
    public void onPlayStateChanged(int playType, int playIndex) {
        this.playMode = playType;
        // Both values are stored before refreshControls, which reads playMode and, through
        // notifyAdapter, lets the rows read playingIndex.
        this.playingIndex = playIndex;
        refreshControls();
    }

    private void notifyAdapter() {
        // Posting defers notifyDataSetChanged to a later pass of the handler's looper instead of
        // running it inside the caller, such as a presenter callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void refreshControls() {
        // The play icon and switch show the active state only when the manager reports status 2
        // together with type 1002; any other combination shows the play icon and an unchecked
        // switch.
        if (RoomMusicManager.getInstance().getPlayStatus() == 2 && RoomMusicManager.getInstance().getPlayType() == 1002) {
            viewHolder.ivPlay.setImageResource(R.mipmap.ic_pause);
            viewHolder.switchPlay.setChecked(true);
        } else {
            viewHolder.switchPlay.setChecked(false);
            viewHolder.ivPlay.setImageResource(R.mipmap.ic_play);
        }
        // 0：单曲循环，1：随机播放，其他：列表循环
        if (playMode == 0) {
            viewHolder.ivMode.setImageResource(R.mipmap.ic_circle);
        } else if (playMode == 1) {
            viewHolder.ivMode.setImageResource(R.mipmap.ic_random);
        } else {
            viewHolder.ivMode.setImageResource(R.mipmap.ic_loop);
        }
        notifyAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeakerChangedEvent e) {
        // Re-running show re-applies the presenter's volume to the bar after a speaker change.
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MuteEvent e) {
        seekLocked = e.isMute;
        // While muted the volume bar is disabled, so the user cannot drag it; an unmute event
        // enables it again.
        viewHolder.sbVolume.setEnabled(!e.isMute);
    }

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        // Also detaches the presenter from the bus; the cast expects the presenter built in
        // loadData, and the null check covers teardown before loadData ran.
        if (presenter != null) {
            ((MusicPlayerPresenter) presenter).unregisterBus();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_trash:
                new ConfirmDialog(getActivity())
                        .setMessageResId(R.string.text_clear_play_list)
                        .setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(ConfirmDialog dialog) {
                                // Clearing is requested only when the list holds songs, so
                                // confirming on an empty list does nothing.
                                if (songList.size() > 0) {
                                    presenter.clearPlayList();
                                }
                            }
                        }).show();
                break;
            case R.id.iv_add:
                getHelper().startActivity(LocalMusicActivity.class);
                break;
            case R.id.iv_last:
                presenter.previous();
                break;
            case R.id.iv_play:
                // The play button toggles pause and play, while the switch below toggles stop and
                // play; both read status 2 from the manager at tap time.
                if (RoomMusicManager.getInstance().getPlayStatus() == 2) {
                    presenter.pause();
                } else {
                    presenter.play();
                }
                break;
            case R.id.iv_next:
                presenter.next();
                break;
            case R.id.switch_play:
                if (RoomMusicManager.getInstance().getPlayStatus() == 2) {
                    presenter.stop();
                } else {
                    presenter.play();
                }
                break;
            default:
                break;
        }
    }

}

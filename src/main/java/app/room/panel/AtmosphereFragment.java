/*
 * Shows a four-column grid of preset ambient clips in a room panel. Each clip can be downloaded
 * into the atmosphere directory, then played or stopped through a MusicContract.Player. The clip
 * list comes from the player in loadData. Every AtmosphereItem carries its own state, which
 * holders read on bind and write on each transition, so a recycled row redraws from its item
 * rather than from its views. playingHolder marks the row last started. On each show and each
 * RoomSettingsChangedEvent, show resyncs the volume bar from the room playlist and may drop that
 * mark back to ready.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ItemRoomAtmosphereBinding;
import app.binding.SliceRoomAtmosphereBinding;
import app.event.ClosePanelEvent;
import app.event.RoomSettingsChangedEvent;
import app.manager.RoomMusicManager;
import app.manager.LantaRenManager;
import app.util2.DownloadManager;
import app.util2.FileUtils;
import app.util2.PathUtils;
import app.util2.ToastUtil;
import app.util2.UriUtils;
import contract.MusicContract;
import app.lantaren.presenter.PresetMusicSource;

import fragment.BaseFragment;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class AtmosphereFragment extends BaseFragment<RoomActivity, SliceRoomAtmosphereBinding> {
    /**
     * 未下载
     */
    public static final short STATE_NOT_DOWNLOADED = 0;
    /**
     * 下载中
     */
    public static final short STATE_DOWNLOADING = 1;
    /**
     * 已经下载，可以播放
     */
    public static final short STATE_READY = 2;
    /**
     * 正在播放
     */
    public static final short STATE_PLAYING = 3;

    /**
     * state holds one of the STATE_ constants. It is the value a row redraws from, so it must
     * change even when the item's row is not on screen.
     */
    public static class AtmosphereItem {
        public int state;
        public int iconResId;
        public String title;
        public String url;
    }

    private List<AtmosphereItem> items;
    private AtmosphereAdapter adapter;
    private MusicContract.Player player;
    /**
     * 正在播放的ViewHolder
     */
    private AtmosphereHolder playingHolder;

    @Override
    public SliceRoomAtmosphereBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomAtmosphereBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean isCacheable() {
        // The owner check is made on every call, so whether the panel is cached follows the
        // current user's role in the room.
        return LantaRenManager.getInstance().isRoomOwner();
    }

    @Override
    public void loadData() {
        // Registration is needed for the two @Subscribe handlers below, RoomSettingsChangedEvent
        // and ClosePanelEvent.
        registerBus();
        // A new player is created on every loadData. The same instance serves volume changes, the
        // preset list and playback.
        player = new PresetMusicSource();
        viewHolder.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar progress is passed straight through as the player volume.
                // Programmatic changes in show are forwarded too.
                player.setVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The items list is assigned before the adapter is attached. If it is null, getItemCount
        // reports zero and the grid stays empty.
        items = player.getPresetMusics();
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new AtmosphereAdapter();
        viewHolder.recyclerView.setAdapter(adapter);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomSettingsChangedEvent event) {
        show();
    }

    @Override
    public void show() {
        super.show();
        // Setting the progress here also reaches the player through onProgressChanged, so the
        // player volume follows the room playlist volume on every show.
        viewHolder.sbVolume.setProgress(RoomMusicManager.getInstance().getPlaylist().getVolume());
        // Only play status 2 together with play type 1001 keeps the highlighted row. If either
        // check fails, that row is drawn as ready and the reference is cleared, so a row left
        // looking as if it were playing after a stop is reset here.
        if (RoomMusicManager.getInstance().getPlayStatus() != 2 || RoomMusicManager.getInstance().getPlayType() != 1001) {
            if (playingHolder != null) {
                playingHolder.setState(STATE_READY);
            }
            playingHolder = null;
        }
    }

    public class AtmosphereAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            // The holder is an inner class, so it reaches items, adapter, player and playingHolder
            // of this fragment directly.
            return new AtmosphereHolder(ItemRoomAtmosphereBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bindData(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    public class AtmosphereHolder extends BaseViewHolder<AtmosphereItem, ItemRoomAtmosphereBinding> {
        private AtmosphereItem item;
        public int position;

        /**
         * The state is stored on the item before the views change. Every branch except downloading
         * cancels the spinner animation, so leaving the downloading state always stops it. A value
         * outside 0 to 3 is stored but leaves the views untouched.
         */
        public void setState(int state) {
            item.state = state;
            switch (state) {
                case STATE_NOT_DOWNLOADED:
                    binding.ivMusicState.setVisibility(View.VISIBLE);
                    binding.ivMusicState.setImageResource(R.mipmap.ic_atmosphere_download);
                    binding.ivDownloadState.cancelAnimation();
                    binding.ivDownloadState.setVisibility(View.INVISIBLE);
                    binding.ivMask.setVisibility(View.VISIBLE);
                    binding.ivSelectState.setVisibility(View.INVISIBLE);
                    break;
                case STATE_DOWNLOADING:
                    binding.ivMask.setVisibility(View.VISIBLE);
                    binding.ivDownloadState.playAnimation();
                    binding.ivDownloadState.setVisibility(View.VISIBLE);
                    binding.ivMusicState.setVisibility(View.INVISIBLE);
                    binding.ivSelectState.setVisibility(View.INVISIBLE);
                    break;
                case STATE_READY:
                    binding.ivMask.setVisibility(View.INVISIBLE);
                    binding.ivDownloadState.cancelAnimation();
                    binding.ivDownloadState.setVisibility(View.INVISIBLE);
                    binding.ivMusicState.setVisibility(View.INVISIBLE);
                    binding.ivSelectState.setVisibility(View.INVISIBLE);
                    break;
                case STATE_PLAYING:
                    binding.ivMusicState.setVisibility(View.VISIBLE);
                    binding.ivMusicState.setImageResource(R.mipmap.ic_pause);
                    binding.ivDownloadState.cancelAnimation();
                    binding.ivDownloadState.setVisibility(View.INVISIBLE);
                    binding.ivSelectState.setVisibility(View.VISIBLE);
                    binding.ivMask.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Download callbacks capture the item, not the row, and by callback time this holder may
         * be bound to another item. So the state is written to the target item and the adapter
         * rebinds that item's position. If the item is no longer in items, only its field changes.
         */
        private void setItemState(AtmosphereItem target, int state) {
            if (this.item == target) {
                setState(state);
            } else {
                target.state = state;
                int index = items.indexOf(target);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
            }
        }

        public AtmosphereHolder(ItemRoomAtmosphereBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(final AtmosphereItem item, final int position) {
            // The item and position are captured for the click listener. The listener is rebuilt
            // on every bind, so it always acts on the current item.
            this.item = item;
            this.position = position;
            binding.tvTitle.setText(item.title);
            binding.ivIcon.setImageResource(item.iconResId);
            setState(item.state);
            binding.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The switch reads the item's state at tap time. There is no STATE_DOWNLOADING
                    // case, so taps during a download do nothing.
                    switch (item.state) {
                        case STATE_NOT_DOWNLOADED:
                            // The file is saved in the atmosphere directory under the name taken
                            // from the URL path. playFromFile later rebuilds the same path, so
                            // both places must derive the name the same way.
                            DownloadManager.getInstance().download(item.url, new File(PathUtils.getAtmosphereDir()), UriUtils.getNameFromPath(item.url), new DownloadListener1() {
                                @Override
                                public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                                    setItemState(item, STATE_DOWNLOADING);
                                }

                                @Override
                                public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

                                }

                                @Override
                                public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {

                                }

                                @Override
                                public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                                    // The percentage is computed as a double and then truncated.
                                    // The row turns ready only at exactly 100: 999 of 1000 bytes
                                    // gives 99.9, truncated to 99, so the row stays downloading,
                                    // while 1000 of 1000 gives 100.
                                    if (((int) ((double) currentOffset / totalLength * 100)) == 100) {
                                        setItemState(item, 2);
                                    }
                                }

                                @Override
                                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                                    // SAME_TASK_BUSY counts as success, so the row goes to ready
                                    // and the file is kept. Any other non-completed cause shows
                                    // the cause name, resets the row to not downloaded and deletes
                                    // the task file, so the next tap downloads again.
                                    if (cause != EndCause.COMPLETED && cause != EndCause.SAME_TASK_BUSY) {
                                        ToastUtil.showShort("下载失败，请重试:" + cause.name());
                                        setItemState(item, STATE_NOT_DOWNLOADED);
                                        FileUtils.deleteRecursively(task.getFile());
                                    } else {
                                        setItemState(item, STATE_READY);
                                    }
                                }
                            });

                            break;
                        case STATE_READY:
                            // A different row that was playing is demoted by comparing positions.
                            // Tapping the row that already holds the reference just replays it.
                            if (playingHolder != null && playingHolder.position != position) {
                                playingHolder.setState(STATE_READY);
                                playingHolder = null;
                            }
                            setState(STATE_PLAYING);
                            // The reference is set before the play call because the file path is
                            // built from playingHolder.item.
                            playingHolder = AtmosphereHolder.this;
                            player.playFromFile(PathUtils.getAtmosphereDir() + "/" + UriUtils.getNameFromPath(playingHolder.item.url), item.title);
                            break;
                        case STATE_PLAYING:
                            setState(STATE_READY);
                            // Tapping the playing item stops it but leaves playingHolder set.
                            // show later resets it to ready.
                            player.stop();
                            break;
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        // A panel-wide close request dismisses this panel.
        onDismiss();
    }

    @Override
    public Animation getHideAnimation() {
        // Both animations slide the panel along the bottom edge, closing downward and opening
        // upward.
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }
}

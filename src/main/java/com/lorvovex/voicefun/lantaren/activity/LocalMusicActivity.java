/*
 * Shows the device's local songs and lets the user add single songs, add them all, or remove added
 * ones from a saved song list kept by MusicListPresenter. After storage permission is granted, the
 * presenter delivers the saved songs into addedSongs and the local songs into songs. Each row is
 * marked added when its path matches an entry in addedSongs. Add, delete and save results come
 * back through the SongContract.View2 callbacks, which update addedSongs and redraw the whole
 * list, and a deletion also posts a SongEvent on the EventBus.
 */
package com.lorvovex.voicefun.lantaren.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LocalSongItemBinding;
import app.binding.LocalSongListBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.bussinessModel.bean.SongInfo;

import app.lantaren.contract.SongContract;

import app.event.SongEvent;

import recycler.BaseRecyclerAdapter.BaseViewHolder.BindingViewHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.lantaren.presenter.MusicListPresenter;

import textspan.TextSizeSpan;

import app.util2.CropRequest;
import app.util2.DensityUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

public class LocalMusicActivity extends BaseActivity<LocalSongListBinding>
        implements SongContract.View2, Consumer<View> {
    /**
     * Local songs in display order, used as the adapter's data; showSongList only appends to this
     * list.
     */
    public List<SongInfo> songs = new ArrayList<>();
    /**
     * Songs already in the saved list. A local song counts as added when its path equals the path
     * of one of these entries (findAddedPosition).
     */
    public List<SongInfo> addedSongs = new ArrayList<>();
    /**
     * Position of the highlighted row; -1 means no row is highlighted.
     */
    public int selectedPosition = -1;

    private SongContract.Listener presenter;
    public SongAdapter adapter;

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public LocalSongListBinding createBinding() {
        return LocalSongListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new SongAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The presenter must exist before startCrop runs, because onPermissionsGranted calls it.
        presenter = new MusicListPresenter(this);
        CropRequest.CropRequestBuilder builder;
        // Requests storage read permission first; the list is loaded from onPermissionsGranted, and
        // any error closes the screen.
        builder = CropRequest.CropRequestBuilder.newBuilder(this).setPermissions("android.permission.READ_EXTERNAL_STORAGE");
        builder.build().startCrop(new CropRequest.CropCallbackAdapter() {
            @Override
            public void onPermissionsDenied(Throwable e) {
                LocalMusicActivity.this.finish();
            }

            @Override
            public void onPermissionsGranted() {
                // Loads the saved songs, which mark the added rows, before the local songs.
                presenter.loadSongs();
                presenter.loadLocalSongs(LocalMusicActivity.this);
            }
        });
        // The activity itself is the click consumer for the add-all button, so the click lands in
        // accept.
        ViewClicks.clicks(binding.tvAddAll, LocalMusicActivity.this);
    }

    @Override
    public void onDeleteSongFailed() {

    }

    @Override
    public void onLoadSongsFailed() {

    }

    @Override
    public void showSongList(List<SongInfo> songInfoList) {
        // Appends rather than replaces, then redraws every row.
        songs.addAll(songInfoList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveSongsFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void onAddSongFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void hideSongs() {
        binding.failedView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showSongAdded(SongInfo songInfo) {
        addedSongs.add(songInfo);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSongsSaved(List<SongInfo> songInfoList) {
        addedSongs.addAll(songInfoList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSongDeleted(SongInfo songInfo) {
        // Removal relies on SongInfo equality. onBindViewHolder hands deleteSong the instance held
        // in addedSongs, so this remove receives that same object. The event lets other
        // subscribers learn which song left the list.
        addedSongs.remove(songInfo);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new SongEvent(songInfo));
    }

    @Override
    public void showAddedSongs(List<SongInfo> songInfoList) {
        addedSongs.addAll(songInfoList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void accept(View view) throws Exception {
        // Collects every local song whose path is not yet in addedSongs and saves them in one
        // call. With songs A, B and C where B is added, it sends [A, C]. If every song is already
        // added, an empty list is still sent.
        if (view.getId() == R.id.tv_add_all) {
            List<SongInfo> songInfos = new ArrayList<>();
            for (SongInfo info : songs) {
                int position = findAddedPosition(info);
                if (position < 0) {
                    songInfos.add(info);
                }
            }
            presenter.saveSongs(songInfos);
        }
    }

    public class SongAdapter extends RecyclerView.Adapter<SongViewHolder> {

        @NonNull
        @Override
        public SongViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new SongViewHolder(LocalSongItemBinding.inflate
                    (LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SongViewHolder songViewHolder, int i) {
            // An added row binds the matching addedSongs entry instead of the local one, so a
            // delete acts on the saved copy. findAddedPosition scans linearly, so each bind costs
            // one pass over addedSongs.
            SongInfo info = songs.get(i);
            int position = findAddedPosition(info);
            boolean isAdded = position >= 0;
            songViewHolder.bindSong(i, isAdded ? addedSongs.get(position) : info, isAdded);
        }

        @Override
        public int getItemCount() {
            return songs.size();
        }
    }

    private int findAddedPosition(SongInfo songInfo) {
        // Matches by path only and returns the first match, or -1 when there is none. songInfo's
        // path must be non-null because equals is called on it, while a null path in addedSongs
        // simply never matches.
        for (int i = 0; i < addedSongs.size(); i++) {
            if (songInfo.getPath().equals(addedSongs.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    public class SongViewHolder extends BindingViewHolder<SongInfo, LocalSongItemBinding> {
        public SongViewHolder(LocalSongItemBinding viewBinding) {
            super(viewBinding);
        }

        /**
         * Left empty because rows are bound through bindSong, which also needs the added flag.
         */
        @Override
        public void bind(SongInfo data, int position) {

        }

        public void bindSong(int position, final SongInfo song, boolean isAdded) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(song.getName()).append(" - " + song.getSinger());
            // The smaller, recolored span covers ' - ' plus the singer: it starts after the name,
            // and its 3 extra characters are the separator. For name 'Rain' and singer 'Ann' the
            // text is 'Rain - Ann' and the span runs from 4 to 10. Name and singer must be
            // non-null, because their lengths are read.
            int start = song.getName().length();
            int end = song.getName().length() + song.getSinger().length() + 3;
            stringBuilder.setSpan(new TextSizeSpan(DensityUtils.spToPx(12),
                            getResources().getColor(R.color.c_music_author)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewBinding.tvMusicName.setText(stringBuilder);
            // Added rows show the added label in the c_sub_title color, and other rows show the
            // add label in the c_00B51C color.
            if (isAdded) {
                viewBinding.tvAddMusic.setText(R.string.text_added);
                viewBinding.tvAddMusic.setTextColor(getResources().getColor(R.color.c_sub_title));
                // Clicking an added song calls deleteSong; clicking one not yet added calls
                // addSong.
                ViewClicks.clicks(viewBinding.tvAddMusic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        LocalMusicActivity.this.getPresenter(LocalMusicActivity.this).deleteSong(song);
                    }
                });
            } else {
                viewBinding.tvAddMusic.setText(R.string.text_add);
                viewBinding.tvAddMusic.setTextColor(getResources().getColor(R.color.c_00B51C));
                ViewClicks.clicks(viewBinding.tvAddMusic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        LocalMusicActivity.this.getPresenter(LocalMusicActivity.this).addSong(song);
                    }
                });
            }
            // Only the row at selectedPosition is selected. Tapping a name moves the selection and
            // redraws all rows, which clears the old highlight.
            viewBinding.tvMusicName.setSelected(selectedPosition == position);
            ViewClicks.clicks(viewBinding.tvMusicName, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    selectedPosition = position;
                    LocalMusicActivity.this.adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Returns the activity's presenter; the view holder calls it to add or delete a song.
     */
    public static SongContract.Listener getPresenter(LocalMusicActivity activity) {
        return activity.presenter;
    }

    public static int findAddedPositionOf(LocalMusicActivity activity, SongInfo songInfo) {
        return activity.findAddedPosition(songInfo);
    }
}

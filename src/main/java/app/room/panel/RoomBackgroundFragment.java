/*
 * Paints the room background behind a dimming mask, either as a muted looping video from a file
 * already on disk or as an image loaded from a URL, with a bundled default image as fallback.
 * updateBackground is the single entry point, fed from the room info in loadData and from
 * BgUrlEvent and UserRoomEvent; it consults the configured background list to decide which kind to
 * show. The mask's alpha depends on the pager page reported by RoomPageChangedEvent, and the video
 * is paused and resumed with the fragment. loadData may also schedule a delayed first-recharge
 * dialog at most once per day, which unregisterBus cancels if it has not fired yet.
 */
package app.room.panel;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import app.binding.SliceRoomBgBinding;
import app.event.BgUrlEvent;
import app.event.RoomPageChangedEvent;
import app.event.UserRoomEvent;
import app.manager.LantaRenManager;
import app.config2.StaticResourceManager;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.ImageUtils;
import app.util2.PathUtils;
import app.util2.TimeUtils;
import app.util2.UriUtils;
import app.vest.VestManager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.BackgroundItemBean;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import dialog.FirstRechargeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import fragment.BaseFragment;

import image.ImageUrlUtils;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.ThreadMode;

import state.PointBitmap;

public class RoomBackgroundFragment extends BaseFragment<RoomActivity, SliceRoomBgBinding> {

    private static final float DEFAULT_ALPHA = 0.7f;
    /**
     * Cleared after the first updateBackground, so the fade animation in loadPicBackground is
     * skipped for the very first image.
     */
    private boolean firstLoad = true;
    /**
     * Last URL applied; a non-empty URL equal to it makes updateBackground return early without
     * touching the views.
     */
    private String currentBgUrl;
    /**
     * Set once a video background is attempted; resetBackgroundView, onResume and onPause use it
     * to decide whether to touch the video view.
     */
    private boolean svgaPlaying = false;
    /**
     * Last pager page from RoomPageChangedEvent; it is -1 before any event, which takes the vest
     * alpha branch.
     */
    private int playMode = -1;
    private Animation maskAnimation;

    private void resetBackgroundView() {
        if (svgaPlaying) {
            try {
                // Stop errors are swallowed, so switching to an image always continues to the
                // visibility swap below.
                viewHolder.videoView.stop();
            }catch (Exception ignored){}
        }
        viewHolder.videoView.setVisibility(View.GONE);
        viewHolder.ivRoomBg.setVisibility(View.VISIBLE);
    }

    private void updateBackground(String bgUrl) {
        BackgroundItemBean backgroundItem = StaticResourceManager.getInstance().getBackgroundItem();

        // 第0页和第2页使用默认遮罩透明度
        if (playMode == 0 || playMode == 2){
            viewHolder.viewRoomBgMask.setAlpha(DEFAULT_ALPHA);
        }else {
            viewHolder.viewRoomBgMask.setAlpha(VestManager.getInstance().getVest().getAlphaRatio());
        }

        // An empty URL means no chosen background. The first configured entry decides, as a video
        // if it is active or as its icon image otherwise, and with no usable list the bundled
        // default image is shown. This branch has no early return, so it reloads every time.
        if (TextUtils.isEmpty(bgUrl)) {
            resetBackgroundView();
            if (backgroundItem != null && backgroundItem.roomBgList != null && backgroundItem.roomBgList.size() != 0 && backgroundItem.roomBgList.get(0) != null) {
                BackgroundItemBean.BackgroundContentBean contentBean = backgroundItem.roomBgList.get(0);
                if (contentBean.isActive()) {
                    playSvgaBackground(contentBean.backgroundSvga,contentBean.backgroundIcon);
                }else {
                    ImageUtils.displayUrlCtx(getActivity(), viewHolder.ivRoomBg, ImageUrlUtils.toFullUrl(contentBean.backgroundIcon), R.mipmap.bg_slice_room);
                }
            } else {
                viewHolder.ivRoomBg.setImageResource(R.mipmap.bg_slice_room);
            }
        } else {
            if (bgUrl.equals(currentBgUrl)) {
                return;
            }
            if (backgroundItem != null && backgroundItem.roomBgList != null && backgroundItem.roomBgList.size() != 0 && backgroundItem.roomBgList.get(0) != null) {
                boolean find = false;
                // A URL counts as a video background only when it equals an entry's icon and that
                // entry is active; anything else is shown as a plain image.
                for (BackgroundItemBean.BackgroundContentBean contentBean : backgroundItem.roomBgList) {
                    if (bgUrl.equals(contentBean.backgroundIcon) && contentBean.isActive()) {
                        playSvgaBackground(contentBean.backgroundSvga,contentBean.backgroundIcon);
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    loadPicBackground(bgUrl);
                }
            } else {
                loadPicBackground(bgUrl);
            }
        }
        // Reached by both branches, so an empty URL is recorded too.
        currentBgUrl = bgUrl;
        firstLoad = false;
    }

    private void loadPicBackground(String bgUrl) {
        resetBackgroundView();
        ImageUtils.displayUrlCtx(getActivity(), viewHolder.ivRoomBg, ImageUrlUtils.toFullUrl(bgUrl), R.mipmap.bg_slice_room);
        if (!firstLoad) {
            viewHolder.ivRoomBg.startAnimation(maskAnimation);
        }
    }

    private Handler firstRechargeHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Runs on the fragment's handler when message 0 comes due, then records the time so
            // the isToday check in scheduleFirstRechargeDialog holds off until another day.
            FirstRechargeDialog dialog = new FirstRechargeDialog(getActivity());
            dialog.setCloseCaptureListener(new FirstRechargeDialog.CloseCaptureListener() {
                @Override
                public void onCapture(int x, int y, Bitmap bitmap) {
                    // The close position and the captured bitmap are posted on the bus as a
                    // PointBitmap for other listeners.
                    EventBus.getDefault().post(new PointBitmap(x, y, bitmap));
                }
            });
            dialog.show();
            AppPrefs.getInstance().putLong("DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE",System.currentTimeMillis());
        }
    };

    private void scheduleFirstRechargeDialog() {
        // 有首冲权限就不弹窗
        // 没权限再看今天是否弹过了，弹过就不弹
        if (!UserSession.getInstance().isFirstRechargeAvailable()){
            long showTime = AppPrefs.getInstance().getLong("DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE");
            if (!TimeUtils.isToday(showTime)){
                // Message 0 is delayed 30 s, that is 30*1000L = 30000 ms. unregisterBus removes
                // message 0, so tearing down within that window cancels the dialog.
                firstRechargeHandler.sendEmptyMessageDelayed(0, 30*1000L);
            }
        }
    }

    private void playSvgaBackground(String recourseUrl,String iconUrl) {
        // 播放svga背景，本地没有资源文件时显示图片背景
        viewHolder.ivRoomBg.setVisibility(View.GONE);
        viewHolder.videoView.setVisibility(View.VISIBLE);
        try {
            svgaPlaying = true;
            // The video is looked up only locally: the file name is taken from the resource URL
            // and searched for in the goods directory. Playback is looped and muted, and start
            // waits for prepareAsync to finish.
            String fileName = UriUtils.getNameFromPath(recourseUrl);
            File file = new File(PathUtils.getGoodsDir(), fileName);
            if(file.exists()){
                viewHolder.videoView.setDataSource(file.getPath());
                viewHolder.videoView.setLooping(true);
                viewHolder.videoView.setVolume(0.0F, 0.0F);
                viewHolder.videoView.prepareAsync(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        viewHolder.videoView.start();
                    }
                });
            }else {
                loadPicBackground(iconUrl);
            }
        } catch (IOException e) {
            // On IOException svgaPlaying is cleared, so onResume and onPause leave the video view
            // alone.
            svgaPlaying = false;
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        registerBus();
        maskAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_room_bg_mask_default);
        // Without room info nothing is drawn and no dialog is scheduled; the bus is already
        // registered, so later events can still set the background.
        if (LantaRenManager.getInstance().getRoomInfo() == null) {
            return;
        }

        updateBackground(LantaRenManager.getInstance().getRoomInfo().getRoomBackground());
        scheduleFirstRechargeDialog();
    }

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        if(firstRechargeHandler != null) {
            firstRechargeHandler.removeMessages(0);
        }
    }

    @Override
    public void onResume() {
        // onResume starts the video again and onPause pauses it while it runs. Both check
        // visibility and svgaPlaying, so an image background is never touched.
        if(viewHolder.videoView.getVisibility() == View.VISIBLE && svgaPlaying){
            viewHolder.videoView.start();
        }
    }

    @Override
    public void onPause() {
        if(viewHolder.videoView.getVisibility() == View.VISIBLE && svgaPlaying && viewHolder.videoView.isPlaying()){
            viewHolder.videoView.pause();
        }
    }

    /**
     * 修改房间背景
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BgUrlEvent event) {
        updateBackground(event.bgUrl);
    }

    @Override
    public SliceRoomBgBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomBgBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomEvent e) {
        updateBackground(e.roomInfo.getRoomBackground());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomPageChangedEvent e){
        // Stores the page so later updateBackground calls pick the same alpha, then fades the mask
        // to it over 300 ms instead of jumping.
        playMode = e.position;
        if (playMode == 0 || playMode == 2){
            viewHolder.viewRoomBgMask.animate().alpha(DEFAULT_ALPHA).setDuration(300).start();
        }else {
            viewHolder.viewRoomBgMask.animate().alpha(VestManager.getInstance().getVest().getAlphaRatio()).setDuration(300).start();
        }
    }
}

/*
 * Shows a random room-match screen and waits for the server to pick a room. initData records
 * createTime, starts the match through the presenter with the room tag and that time, and plays a
 * match animation and looping music. The result arrives as a RoomActionMessage on the EventBus and
 * is accepted only when its actionId equals createTime as a string. A match stops the music,
 * vibrates and joins the room, while no match changes the description text. The cancel button and
 * the back key both cancel the match before the screen closes.
 */
package com.lorvovex.voicefun.main.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.RoomMatchBinding;
import app.chatmessage.RoomActionMessage;
import app.contract.CountdownContract;
import app.manager.EventTracker;
import app.rank.TagActionPresenter;
import app.util2.ImageUtils;
import app.util2.RoomNavigator;
import app.util2.SvgaUtils;
import app.util2.ToastUtil;
import app.util2.VibrateUtils;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

public class RoomMatchActivity extends BaseActivity<RoomMatchBinding> implements Consumer<View>, CountdownContract.CountdownView {
    private CountdownContract.CountdownPresenter matchPresenter;
    private String roomTag;//房间标签
    private String picUrl;
    /**
     * Doubles as the match request id: startRoomMatch receives it, and incoming events must carry
     * it as actionId, e.g. 12345 must match "12345".
     */
    private long createTime;

    public static final String EXTRA_PIC_URL = "DATA_PIC_URL";
    public static final String EXTRA_ROOM_TAG = "DATA_ROOM_TAG";
    public static final String EXTRA_ROOM_TITLE = "DATA_ROOM_TITLE";

    private MediaPlayer matchPlayer;

    /**
     * Safe to call more than once, because the player is nulled after release; it runs both on a
     * successful match and in onDestroy.
     */
    private void releaseMatchPlayer() {
        if (this.matchPlayer != null) {
            matchPlayer.release();
            matchPlayer = null;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without an intent it only shows a toast, and nothing is started or created.
        if (getIntent() == null) {
            ToastUtil.showShort("请传递要匹配的房间类型");
            return;
        }
        this.createTime = System.currentTimeMillis();
        this.matchPresenter = new TagActionPresenter(this);
        this.roomTag = getIntent().getStringExtra(EXTRA_ROOM_TAG);
        this.picUrl = getIntent().getStringExtra(EXTRA_PIC_URL);
        SvgaUtils.playSvga(binding.svgaView, "room_random_match.svga");
        if (TextUtils.isEmpty(null)) {
            ImageUtils.displayObjectDefaultPic(binding.picView, ImageUrlUtils.getFullUrl(picUrl));
        } else {
            SvgaUtils.playSvga(binding.picView, null);
        }
        binding.titleText.setText(getIntent().getStringExtra(EXTRA_ROOM_TITLE));
        this.matchPresenter.startRoomMatch(roomTag, createTime);
        // 播放匹配音乐
        matchPlayer = MediaPlayer.create(this, R.raw.room_match);
        // Loops until released by a match or by onDestroy.
        matchPlayer.setLooping(true);
        matchPlayer.start();
        //设置点击
        ViewClicks.clicks(binding.cancelText, this);
    }

    @Override
    public void onBackPressed() {
        // Finishes after any shared-element return transition instead of closing at once.
        supportFinishAfterTransition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMatchPlayer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomActionMessage data) {
        // Drops events for other match requests, including those from an earlier instance of this
        // screen.
        if (!String.valueOf(createTime).equals(data.actionId)) {
            return;
        }

        if (data.enabled) {
            releaseMatchPlayer();
            // Vibrates for 500 ms to signal the match before joining with an empty password and
            // the action id.
            VibrateUtils.getInstance().vibrate(500L);
            RoomNavigator.joinRoomWithAction(this, data.roomId, data.roomType,
                    "", data.actionId, true);
        } else {
            // On no match the screen stays open with the music playing and only the description
            // text changes.
            binding.descText.setText("暂时没有空房间，去创建一个？");
        }
    }

    /**
     * These presenter callbacks are empty, so on this screen only the EventBus result changes the
     * UI.
     */
    @Override
    public void onRoomMatchFailed(int code) {

    }

    @Override
    public void onRoomMatchRequested() {

    }

    @Override
    public void onCountdownReset() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so the match is cancelled on the server side before the
        // screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both the back key and cancel cancel the room match before leaving the screen.
            matchPresenter.cancelRoomMatch();
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public RoomMatchBinding createBinding() {
        return RoomMatchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancels before leaving, then records the cancel event.
                matchPresenter.cancelRoomMatch();
                onBackPressed();
                EventTracker.getInstance().trackUmengEvent("home_random_cancel");
                break;
        }
    }
}

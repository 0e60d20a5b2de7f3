/*
 * Runs a voice room screen built from many fragment slices. createSliceItems creates them,
 * bindSlice anchors each one in a ConstraintSet, and onSlicesReady hides the overlay panels so
 * only the base layers show at first. A LantaRenManager listener, registered in initSlices and
 * removed in onDestroy, either finishes the activity or reposts room changes as EventBus events
 * for the slices. Every touch passes through a pinch detector and a long-press timer, and both can
 * lead to onBackPressed, which closes the topmost visible panel before handing off to roomHelper.
 * onPause finishes the screen once the manager points at a different room than the one recorded at
 * start.
 */
package com.lorvovex.voicefun.lantaren.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import app.event.AtUserInfoEvent;
import app.event.ClosePanelEvent;
import app.event.DismissPanelEvent;
import app.event.MicDownEvent;
import app.event.MicEvent;
import app.event.MicGiftChangedEvent;
import app.event.MicPlayingEvent;
import app.event.OpenEvent;
import app.event.PositionEvent;
import app.event.RefreshEvent;
import app.event.UserRoomEvent;

import app.manager.EmojiManager;
import app.manager.EventTracker;
import app.manager.LantaRenManager;

import app.room.panel.AtmosphereFragment;
import app.room.panel.BottomSlidePanelFragment;
import app.room.panel.ContractQueueFragment;
import app.room.panel.CountdownFragment;
import app.room.panel.EmojPanelSlice;
import app.room.panel.FinishPanelFragment;
import app.room.panel.FireGifFragment;
import app.room.panel.FireSettingFragment;
import app.room.panel.GiftPanelFragment;
import app.room.panel.GraffitiPresenter;
import app.room.panel.MicMenuFragment;
import app.room.panel.MusicPlayListFragment;
import app.room.panel.MuteMenuFragment;
import app.room.panel.RankingDialog;
import app.room.panel.RoomAudioEffectFragment;
import app.room.panel.RoomBackgroundFragment;
import app.room.panel.RoomFunctionFragment;
import app.room.panel.RoomGiftFragment;
import app.room.panel.RoomGiftSwitchFragment;
import app.room.panel.RoomHeaderFragment;
import app.room.panel.RoomMenuSlice;
import app.room.panel.RoomNoticeFragment;
import app.room.panel.RoomPagerFragment;
import app.room.panel.RoomPlayDescFragment;
import app.room.panel.RoomSendMessageSlice;
import app.room.panel.RoomSettingsFragment;
import app.room.panel.RoomStatusFragment;
import app.room.panel.RoomTopicPresenter;
import app.room.panel.UserMenuDialog;

import app.session2.UserSession;

import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.LogUtil;
import app.util2.ToastUtil;

import app.vest.VestManager;

import dialog.ConfirmDialog;
import dialog.JoinRoomDialog;

import fragment.BaseFragment;

import id.RoomHelper;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.SliceActivity;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.EmojInfo;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomActivity extends SliceActivity {

    /**
     * Slice references are assigned only in createSliceItems and stay null until it runs.
     * bindSlice matches fragments against them with equals, and onBackPressed tests them for
     * visibility.
     */
    public RoomBackgroundFragment backgroundSlice;
    public RoomHeaderFragment headerSlice;
    public RoomPagerFragment pagerSlice;
    public GiftPanelFragment giftPanelSlice;
    public GraffitiPresenter graffitiSlice;
    public ContractQueueFragment contractQueueSlice;
    public EmojPanelSlice emojiPanelSlice;
    public RoomSendMessageSlice sendMessageSlice;
    public MusicPlayListFragment musicListSlice;
    public RoomGiftFragment giftShowSlice;
    /**
     * Comes from VestManager's current vest, so its concrete class is chosen at runtime rather
     * than fixed here.
     */
    public BaseFragment hostSlice;
    public MicMenuFragment micMenuSlice;
    public RoomFunctionFragment functionSlice;
    public MuteMenuFragment muteSlice;
    public RoomMenuSlice roomMenuSlice;
    public UserMenuDialog userMenuSlice;
    public CountdownFragment countdownSlice;
    public RoomNoticeFragment noticeSlice;
    public RoomStatusFragment maskSlice;
    public RoomTopicPresenter topicSlice;
    public RoomAudioEffectFragment audioEffectSlice;
    public RoomSettingsFragment settingsSlice;
    public RankingDialog rankingSlice;
    public RoomPlayDescFragment playDescSlice;
    public FireSettingFragment fireSettingSlice;
    public FireGifFragment fireGifSlice;
    public AtmosphereFragment atmosphereSlice;
    private FinishPanelFragment finishPanelSlice;
    private BottomSlidePanelFragment bottomPanelSlice;
    public RoomGiftSwitchFragment giftSwitchSlice;
    /**
     * Created lazily on the first touch in handleScaleGesture.
     */
    private ScaleGestureDetector scaleDetector;
    /**
     * Set to null in onDestroy after release, so it is only valid while the activity is alive.
     */
    private LongPressHelper longPressHelper = new LongPressHelper();
    /**
     * Recorded in initSlices and compared in onPause to detect that the manager has switched to
     * another room.
     */
    private int initialRoomId;
    private int initialRoomType;

    /**
     * Assigned in initRootView, which initData calls before super.initData.
     */
    private RoomHelper roomHelper;//获取RoomHelper
    /**
     * Static accessor used by the one-shot layout listener in hideUntilLaidOut to reach the
     * helper.
     */
    public static RoomHelper getRoomHelper(RoomActivity roomActivity) {
        return roomActivity.roomHelper;
    }

    /**
     * Bridges LantaRenManager callbacks to EventBus events for the slices, or finishes the
     * activity. It is registered in initSlices and removed in onDestroy, so it must not outlive
     * the activity.
     */
    private LantaRenManager.RoomListener roomListener = new LantaRenManager.RoomListener() {
        @Override
        public void onRoomLeft(boolean isFinish) {
            // When isFinish is false the activity stays open.
            if (isFinish) {
                finish();
            }
        }

        @Override
        public void onRoomInfo(UserInfo userInfo, RoomInfo roomInfo) {
            EventBus.getDefault().post(new UserRoomEvent(userInfo, roomInfo));
        }

        @Override
        public void onMicChanged(MicInfo micInfo, int type, int micType) {
            EventBus.getDefault().post(new MicEvent(micInfo, type, micType));
        }

        @Override
        public void onGift(int micId) {
            EventBus.getDefault().post(new MicGiftChangedEvent(micId));
        }

        @Override
        public void onPlaying(int micId, boolean playing) {
            EventBus.getDefault().post(new MicPlayingEvent(micId, playing));
        }

        @Override
        public void onTimeChanged(long time) {
            // 超过该值视为永久踢出
            if (time >= 1471228928L) {
                // Both branches show a toast and then finish, so a kick always closes the room
                // screen. Only the message depends on the threshold.
                ToastUtil.showShort(AppUtils.getString3(R.string.text_join_room_kick_error_forever));
            } else {
                ToastUtil.showShort(AppUtils.getString3(R.string.text_join_room_kick_error_desc));
            }
            finish();
        }

        // Entering a room triggers no action on this screen.
        @Override
        public void onRoomEntered(RoomInfo roomInfo) {

        }

        // A forced mic close and a mic error both post MicDownEvent, so the slices handle them the
        // same way. Only the toast text differs.
        @Override
        public void onMicClosed() {
            ToastUtil.showShortRes(R.string.text_be_kick_mic_down);
            EventBus.getDefault().post(new MicDownEvent());
        }

        @Override
        public void onMicError() {
            ToastUtil.showShortRes(R.string.text_mic_error);
            EventBus.getDefault().post(new MicDownEvent());
        }

        @Override
        public void onRoomError() {
            ToastUtil.showShortRes(R.string.text_room_error);
            finish();
        }

        // Unlike onRoomError, this closes without any toast.
        @Override
        public void onRoomClosed() {
            finish();
        }
    };

    /**
     * 通过反射把 Activity 的 screenOrientation 重置为未指定，
     * 在 Android 8.0 的透明 Activity 上于 onCreate() 之前调用
     *
     * @return 是否修改成功
     */
    private boolean unlockScreenOrientation() {
        try {
            // Reads Activity's private mActivityInfo. Setting -1, which is
            // ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, drops any orientation from the
            // manifest. Any reflection failure is caught and returns false, and onCreate ignores
            // the result.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ((ActivityInfo) field.get(this)).screenOrientation = -1;
            //关闭修改的权限
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断当前 Activity 的主题是否为透明或浮动窗口
     *
     * @return 是否透明或浮动
     */
    private boolean isActivityTranslucent() {
        boolean isAble = false;
        try {
            // Loads the framework's internal Window styleable array and calls the hidden static
            // ActivityInfo.isTranslucentOrFloating on the theme's attributes. If any step throws,
            // the result stays false, so callers treat the activity as opaque.
            Class<?> name = Class.forName("com.android.internal.R$styleable");
            Field field = name.getField("Window");
            TypedArray styledAttributes = obtainStyledAttributes((int[]) field.get(null));
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            isAble = (boolean) method.invoke(null, styledAttributes);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAble;
    }

    /**
     * 初始化RootView
     */
    private void initRootView(Bundle bundle) {
        // The content root wraps all slices, so hiding it hides the whole room at once.
        View rootView = findViewById(android.R.id.content);
        roomHelper = new RoomHelper(rootView, this);
        hideUntilLaidOut(bundle, rootView);
    }

    /**
     * 首次创建时先隐藏根布局，布局完成后交给 RoomHelper 处理
     *
     * @param savedInstanceState
     */
    private void hideUntilLaidOut(final Bundle savedInstanceState, final View rootView) {
        // When restoring from saved state, or below Lollipop, the root is shown at once and
        // onRootLayout is never called from here. On a fresh create the root stays invisible until
        // the first global layout.
        if (savedInstanceState != null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            rootView.setVisibility(View.VISIBLE);
        } else {
            rootView.setVisibility(View.INVISIBLE);
            ViewTreeObserver obs = rootView.getViewTreeObserver();
            if (obs.isAlive()) {
                obs.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getRoomHelper(RoomActivity.this).onRootLayout();
                        // Removing the listener makes it one-shot. Without this, onRootLayout
                        // would run on every later layout pass.
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    /**
     * Each check is a separate if rather than an else-if, and matches by equals against the slice
     * fields. backgroundSlice, settingsSlice, fireSettingSlice, fireGifSlice and giftSwitchSlice
     * have no check at all. contractQueueSlice, giftShowSlice, maskSlice and roomMenuSlice have
     * empty ones. Those fragments get no constraints added here.
     */
    @Override
    public void bindSlice(BaseFragment fragment, ConstraintSet sets, int id) {

        if (fragment.equals(headerSlice)) {
            sets.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            // Margins pass through dp2px. For example, 34dp on a density-3 screen gives 102px
            // below the parent top.
            sets.setMargin(id, ConstraintSet.TOP, DensityUtils.dp2px(34.0F));
        }

        if (fragment.equals(pagerSlice)) {
            sets.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        }


        if (fragment.equals(finishPanelSlice)) {
            sets.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        }

        if (fragment.equals(bottomPanelSlice)) {
            sets.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            // Pins the bottom panel 330dp down from the top of the parent rather than to the
            // bottom.
            sets.setMargin(id, ConstraintSet.TOP, DensityUtils.dp2px(330.0F));
        }

        if (fragment.equals(contractQueueSlice)) {


        }

        if (fragment.equals(giftShowSlice)) {


        }


        if (fragment.equals(countdownSlice)) {
            sets.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            sets.setMargin(id, ConstraintSet.RIGHT, DensityUtils.dp2px(16.0F));
            sets.setMargin(id, ConstraintSet.BOTTOM, DensityUtils.dp2px(53.0F));
        }

        if (fragment.equals(noticeSlice)) {
            sets.connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            sets.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            sets.setMargin(id, ConstraintSet.LEFT, DensityUtils.dp2px(59.0F));
            sets.setMargin(id, ConstraintSet.TOP, DensityUtils.dp2px(300.0F));

        }

        if (fragment.equals(maskSlice)) {


        }


        if (fragment.equals(giftPanelSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        if (fragment.equals(graffitiSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        if (fragment.equals(emojiPanelSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        if (fragment.equals(sendMessageSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        if (fragment.equals(musicListSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        if (fragment.equals(functionSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        // When isAlwaysEnabled is false, the host slice is tied to all four parent edges so it
        // spans the parent. Otherwise it is only anchored to the bottom.
        if (!AppUtils.isAlwaysEnabled()) {
            if (fragment.equals(hostSlice)) {
                sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                sets.connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                sets.connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                sets.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            }
        } else {
            if (fragment.equals(hostSlice)) {
                sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
        }
        if (fragment.equals(micMenuSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        if (fragment.equals(playDescSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        if (fragment.equals(muteSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        if (fragment.equals(roomMenuSlice)) {

        }
        if (fragment.equals(userMenuSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        if (fragment.equals(topicSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
        if (fragment.equals(audioEffectSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        if (fragment.equals(rankingSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        if (fragment.equals(atmosphereSlice)) {
            sets.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }
    }

    @Override
    public void initSlices() {
        setStatusBarStyle(105);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registration happens before the room id and type are read, so callbacks from this point
        // on reach the listener.
        LantaRenManager.getInstance().addListener(roomListener);
        // These two values form the baseline that onPause compares against.
        initialRoomId = LantaRenManager.getInstance().getRoomId();
        initialRoomType = LantaRenManager.getInstance().getRoomType2();
        EventTracker.getInstance().trackUmengEvent("room");
        JoinRoomDialog.showIfRequested(this);
    }

    @Override
    public void onSlicesReady() {
        // Hides every overlay slice without animation, so the room opens with only the base slices
        // showing. backgroundSlice, pagerSlice, headerSlice, contractQueueSlice, giftShowSlice and
        // graffitiSlice are not hidden here.
        sendMessageSlice.hideWithAnimation(false);
        maskSlice.hideWithAnimation(false);
        emojiPanelSlice.hideWithAnimation(false);
        giftPanelSlice.hideWithAnimation(false);
        hostSlice.hideWithAnimation(false);
        functionSlice.hideWithAnimation(false);
        micMenuSlice.hideWithAnimation(false);
        muteSlice.hideWithAnimation(false);
        roomMenuSlice.hideWithAnimation(false);
        noticeSlice.hideWithAnimation(false);
        userMenuSlice.hideWithAnimation(false);
        musicListSlice.hideWithAnimation(false);
        playDescSlice.hideWithAnimation(false);
        topicSlice.hideWithAnimation(false);
        audioEffectSlice.hideWithAnimation(false);
        settingsSlice.hideWithAnimation(false);
        rankingSlice.hideWithAnimation(false);
        countdownSlice.hideWithAnimation(false);
        fireSettingSlice.hideWithAnimation(false);
        fireGifSlice.hideWithAnimation(false);
        atmosphereSlice.hideWithAnimation(false);
        finishPanelSlice.hideWithAnimation(false);
        bottomPanelSlice.hideWithAnimation(false);
        giftSwitchSlice.hideWithAnimation(false);
    }

    @NonNull
    @Override
    public List<BaseFragment> createSliceItems() {
        // Every slice field is assigned before the list is returned, so bindSlice, onSlicesReady
        // and onBackPressed can use them. Adding a slice means creating it here, adding it to the
        // list, and adding its constraints in bindSlice if it needs any.
        final ArrayList<BaseFragment> list = new ArrayList<>();
        backgroundSlice = new RoomBackgroundFragment();
        pagerSlice = new RoomPagerFragment();
        bottomPanelSlice = new BottomSlidePanelFragment();
        finishPanelSlice = new FinishPanelFragment();
        headerSlice = new RoomHeaderFragment();
        countdownSlice = new CountdownFragment();
        noticeSlice = new RoomNoticeFragment();
        maskSlice = new RoomStatusFragment();
        giftPanelSlice = new GiftPanelFragment();
        graffitiSlice = new GraffitiPresenter();
        contractQueueSlice = new ContractQueueFragment();
        giftShowSlice = new RoomGiftFragment();
        emojiPanelSlice = new EmojPanelSlice();
        sendMessageSlice = new RoomSendMessageSlice();
        musicListSlice = new MusicPlayListFragment();
        functionSlice = new RoomFunctionFragment();
        hostSlice = VestManager.getInstance().getVest().createTabFragment();
        micMenuSlice = new MicMenuFragment();
        muteSlice = new MuteMenuFragment();
        roomMenuSlice = new RoomMenuSlice();
        userMenuSlice = new UserMenuDialog();
        topicSlice = new RoomTopicPresenter();
        audioEffectSlice = new RoomAudioEffectFragment();
        settingsSlice = new RoomSettingsFragment();
        rankingSlice = new RankingDialog();
        atmosphereSlice = new AtmosphereFragment();
        playDescSlice = new RoomPlayDescFragment();
        fireSettingSlice = new FireSettingFragment();
        fireGifSlice = new FireGifFragment();
        giftSwitchSlice = new RoomGiftSwitchFragment();

        // The order of the adds is the order handed back to SliceActivity.
        list.add(backgroundSlice);
        list.add(pagerSlice);
        list.add(headerSlice);
        list.add(finishPanelSlice);
        list.add(bottomPanelSlice);
        list.add(countdownSlice);
        list.add(noticeSlice);
        list.add(maskSlice);
        list.add(contractQueueSlice);
        list.add(giftShowSlice);
        list.add(giftPanelSlice);
        list.add(graffitiSlice);
        list.add(emojiPanelSlice);
        list.add(sendMessageSlice);
        list.add(musicListSlice);
        list.add(functionSlice);
        list.add(hostSlice);
        list.add(micMenuSlice);
        list.add(muteSlice);
        list.add(roomMenuSlice);
        list.add(settingsSlice);
        list.add(userMenuSlice);
        list.add(fireSettingSlice);
        list.add(fireGifSlice);
        list.add(playDescSlice);
        list.add(atmosphereSlice);
        list.add(topicSlice);
        list.add(audioEffectSlice);
        list.add(rankingSlice);
        list.add(giftSwitchSlice);
        return list;
    }

    /**
     * Removes the pending long-press message, so holding a finger while mentioning a user does not
     * trigger back navigation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtUserInfoEvent event) {
        //@某人时，取消长按操作
        longPressHelper.cancelLongPress();
    }

    /**
     * A refresh also drops any pending long press.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        longPressHelper.cancelLongPress();
    }

    @Override
    public void onBackPressed() {
        // Back dismisses the first visible panel in this priority order. Only when none is visible
        // does it go to roomHelper, and then to the default handling. maskSlice is not
        // null-checked, so this relies on createSliceItems having run.
        if ((maskSlice).isVisible()) {
            // The mask case posts two events instead of calling onDismiss, so the slices
            // subscribed to those events close themselves.
            EventBus.getDefault().post(new DismissPanelEvent());
            EventBus.getDefault().post(new ClosePanelEvent());
        } else if (bottomPanelSlice != null && bottomPanelSlice.isVisible()) {
            //麦序列表
            EventBus.getDefault().post(new OpenEvent(false));
        } else if (topicSlice != null && topicSlice.isVisible()) {
            topicSlice.onDismiss();
        } else if (emojiPanelSlice != null && emojiPanelSlice.isVisible()) {
            emojiPanelSlice.onDismiss();
        } else if (sendMessageSlice != null && sendMessageSlice.isVisible()) {
            sendMessageSlice.onDismiss();
        } else if (giftPanelSlice != null && giftPanelSlice.isVisible()) {
            giftPanelSlice.onDismiss();
        } else if (settingsSlice != null && settingsSlice.isVisible()) {
            settingsSlice.onDismiss();
        } else if (roomMenuSlice != null && roomMenuSlice.isVisible()) {
            roomMenuSlice.onDismiss();
        } else if (functionSlice != null && functionSlice.isVisible()) {
            functionSlice.onDismiss();
        } else if (giftSwitchSlice != null && giftSwitchSlice.isVisible()) {
            giftSwitchSlice.onDismiss();
        } else if (roomHelper != null) {
            roomHelper.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The orientation must be unlocked before super.onCreate, which is why the check runs
        // first.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isActivityTranslucent()) {
            unlockScreenOrientation();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // roomHelper and the hidden root are set up before super.initData, so the helper is
        // already non-null for the rest of initialisation.
        initRootView(savedInstanceState);
        super.initData(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the pager is on any page other than 1 (for example 0 or 2), the back key posts
        // PositionEvent(1) and is consumed instead of going to the default handling. Only a back
        // press on page 1 reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final RoomPagerFragment slice = pagerSlice;
            if (slice != null && slice.getCurrentPage() != 1) {
                final PositionEvent event1 = new PositionEvent(1);
                EventBus.getDefault().post(event1);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops manager callbacks from calling finish or posting events for
        // a destroyed activity.
        LantaRenManager.getInstance().removeListener(roomListener);

        if (longPressHelper != null) {
            // Releasing drops any pending long-press message, so no dialog or back action fires
            // after destruction.
            longPressHelper.release();
            longPressHelper = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Either a different id or a different type counts as a switch. For example, id 100 with
        // type 1 at start and id 200 with type 1 now finishes the screen.
        if (initialRoomId != LantaRenManager.getInstance().getRoomId() || initialRoomType
                != LantaRenManager.getInstance().getRoomType2()) {
            finish();
        }
    }

    /**
     * Turns a pinch-in that starts with the fingers wide apart into a back action.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getScaleFactor is the current span divided by the previous span. Returning false
            // keeps the detector's previous span, so the factor keeps shrinking from the last
            // accepted span. For example, 800px pinched to 350px gives about 0.44, which is below
            // 0.5 and triggers back.
            float scaleFactor = detector.getScaleFactor();
            LogUtil.log("RoomActivity_双指缩放比例", scaleFactor);
            if (scaleFactor < 0.5) {
                onBackPressed();
                EventTracker.getInstance().trackUmengEvent("room_back");
                return true;
            }
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // The gesture only starts when the fingers are at least half the screen width apart.
            // For example, on a 1080px-wide screen the span must be at least 540px. If reading the
            // width throws, the gesture is refused.
            float currentSpan = detector.getCurrentSpan();
            LogUtil.log("RoomActivity", "currentSpan:" + currentSpan);
            try {
                if (currentSpan < DensityUtils.getScreenWidth() / 2) {
                    return false;
                }
            } catch (Throwable throwable) {
                return false;
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    private void handleScaleGesture(MotionEvent event) {
        if (scaleDetector == null) {
            // Swallowing exceptions keeps a detector failure from breaking touch dispatch.
            scaleDetector = new ScaleGestureDetector(this, new ScaleListener());
        }
        try {
            scaleDetector.onTouchEvent(event);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before children see the event, so both gestures work over any slice. The event is
        // always passed on to super afterwards.
        handleScaleGesture(ev);
        longPressHelper.handleTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {//Android 8.0 透明主题下忽略方向设置
        // Uses the same check as onCreate, so on that platform version with a translucent theme
        // the orientation cleared by unlockScreenOrientation stays unspecified.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isActivityTranslucent()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public EmojInfo getEmoji(int id) {
        // Lookup is delegated to the EmojiManager singleton.
        return EmojiManager.getInstance().getEmojById(id);
    }

    /**
     * 判断当前用户是否是当前房间的房主
     *
     * @return true：是当前房间的房主/false：不是当前房间的房主
     */
    public boolean isCurrentUserOwner() {
        // When no user is logged in, uid 0 is checked against the room owner.
        return isUserOwner(UserSession.getInstance().getUser() == null ? 0 : UserSession.getInstance().getUser().userId);
    }

    /**
     * 根据uid判断当前用户是否是当前房间的房主
     *
     * @return true：是当前房间的房主/false：不是当前房间的房主
     */
    public boolean isUserOwner(int uid) {
        // Returns false while no room is loaded. Otherwise it compares the owner id from a second
        // getRoomInfo call with uid.
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return false;
        }
        return LantaRenManager.getInstance().getRoomInfo().getUserId() == uid;
    }

    /**
     * Turns a 2000ms press that stays within 20px into back navigation. The first time, a
     * ConfirmDialog is shown, and confirming it stores a flag in AppPrefs.
     */
    public class LongPressHelper {


        /**
         * Delay in milliseconds between ACTION_DOWN and the long-press action.
         */
        private long checkFirstLongClick = 2000;
        /**
         * 判断为点击事件的误差
         */
        public int touchSlop = 20;
        public boolean cancelled;
        public int downX;
        public int downY;
        /**
         * Becomes true once the current gesture moves beyond touchSlop, so later moves skip the
         * distance check. It is reset on each ACTION_DOWN.
         */
        public boolean cancel;
        /**
         * Handles the delayed message posted on ACTION_DOWN. While the stored flag is not yet
         * true, it shows a ConfirmDialog. Confirming stores true and dismisses the dialog, and the
         * dismiss callback goes back. Once the flag is set, it goes back directly.
         */
        private Handler handler = new Handler(msg -> {
                    if (!firstLongClick()) {
                        ConfirmDialog dialog = new ConfirmDialog(RoomActivity.this);
                        dialog.setConfirmListener(() -> {
                            firstLongClick(true);
                            dialog.dismiss();
                        });
                        dialog.setDismissCallback(RoomActivity.this::onBackPressed);
                        dialog.show();
                    } else {
                        RoomActivity.this.onBackPressed();
                    }
                    return false;
                }
        );

        private LongPressHelper() {
        }

        /**
         * 判断第一次长按显示弹框
         *
         * @return
         */
        private boolean firstLongClick(boolean... vs) {
            // The key is built from the simple class name. Calling with an argument writes that
            // value first, and calling with none only reads. Either way the stored value is
            // returned.
            String key = getClass().getSimpleName() + "_isFirstLongClick";
            if (vs.length != 0) {
                AppPrefs.getInstance().putBoolean(key, vs[0]);
            }
            return AppPrefs.getInstance().getBoolean(key);
        }


        public void handleTouch(MotionEvent ev) {
            // Only pointer 0 is read. getAction is not masked, so a second finger's pointer-down
            // does not match ACTION_DOWN and does not restart the timer.
            int x = (int) ev.getX(0);//手指的坐标 x
            int y = (int) ev.getY(0);//手指的坐标 y
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelled = false;
                    cancel = false;
                    downX = x;
                    downY = y;
                    // Every new press schedules one message. ACTION_UP or a move past the slop
                    // removes it before it fires.
                    handler.sendEmptyMessageDelayed(0, checkFirstLongClick);
                    break;
                case MotionEvent.ACTION_UP:
                    handler.removeCallbacksAndMessages(null);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!cancel) {
                        // For example, a press at (100,100) that moves to (115,125) has a vertical
                        // change of 25, which is more than 20, so it cancels.
                        if (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop) {
                            cancel = true;
                            handler.removeCallbacksAndMessages(null);
                        }
                    }
                default:
                    break;
            }
        }

        /**
         * 释放
         */
        public void release() {
            // Nulling the handler after clearing it makes release idempotent.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }

        public void cancelLongPress() {
            handler.removeCallbacksAndMessages(null);
        }
    }
}

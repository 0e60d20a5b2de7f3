/*
 * Base for the app's activities, driving one fixed setup in onCreate. It inflates the view binding
 * and sets it as content, then applies status bar style 105, reads the theme's close animations
 * and calls initData. After that it wires the toolbar, the network error banner, the floating room
 * window and a keyboard listener. The keyboard listener keeps keyboardHeight and keyboardVisible
 * up to date and posts ContextHeight or ContextHolder events on each change. roomListener,
 * registered with LantaRenManager, shows, hides and animates the floating window. Touch dispatch
 * hides the soft keyboard when a tap lands outside the focused EditText. Three boolean hooks let
 * subclasses opt out of the status bar style, the floating window and the network banner.
 */
package com.lorvovex.voicefun.base.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.push.banner.manager.LowerGlobalNotifyManager;
import com.lorvovex.voicefun.push.banner.manager.TopBannerManager;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.view.WaveView;
import com.umeng.analytics.MobclickAgent;

import app.shared.ContextHeight;
import app.shared.ContextHolder;

import image.ImageUrlUtils;

import io.reactivex.functions.Consumer;

import launcher.ActivityLauncher;

import app.manager.EventTracker;
import app.manager.LantaRenManager;

import presenter3.BasePresenter;
import presenter3.BaseView;

import popup.DraggableView;

import app.session2.UserSession;

import app.state.ConnectionFlag;

import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.EventBusHelper;
import app.util2.ImageUtils;
import app.util2.LogUtil;
import app.util2.NetworkType;
import app.util2.RoomNavigator;
import app.util2.ScreenUtils;
import app.util2.ViewClicks;

import widget.NetworkErrorView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * When null, every tap outside the focused EditText hides the keyboard, and the callback never
     * consumes the touch.
     */
    private ShouldHideInputCallback hideInputCallback;

    /**
     * When false, ACTION_DOWN skips the keyboard check and goes straight to the window like any
     * other event.
     */
    private boolean touchEnabled = true;
    /**
     * Only when true can a tap that closed the keyboard, or that the callback consumed, be
     * swallowed before reaching any view.
     */
    private boolean allowBlockTouchEvent = false;

    /**
     * Holds one presenter per class for getPresenter; each one is unregistered from the event bus
     * in onDestroy.
     */
    private Map<Class, BasePresenter> presenterCache = new HashMap<>();

    /**
     * Static, so it is shared by every activity; each onCreate sets it to its own local class name
     * after logging the start time.
     */
    public static String logTag = "";
    //    根视图
    public T binding;
    //    键盘高度
    public int keyboardHeight;
    //    键盘显隐状态
    public boolean keyboardVisible = false;
    //    开位动画
    public int enterAnimRes;
    //    关位动画
    public int exitAnimRes;

    /**
     * Created in onCreate and released in onDestroy.
     */
    public ActivityLauncher pageHelper;

    //    悬浮窗
    private FloatingRoomWindow floatingWindow;
    //    主视图
    private ViewGroup contentView;
    //    网络异常视图
    private NetworkErrorView networkErrorView;

    /**
     * Draggable overlay showing the current room owner's picture, a wave animation and a close
     * button. Taps go to clickListener and the close button goes to closeListener; onCreate sets
     * both right after construction.
     */
    public class FloatingRoomWindow extends DraggableView {
        public ImageView headImage;
        public ImageView closeImage;
        public WaveView waveView;

        public FloatingRoomWindow() {
            // The floating window starts at x 280 dp, y 348 dp (its size comes from the layout).
            super(BaseActivity.this, R.layout.view_room_floating, "audio_room_view", DensityUtils.dpToPx(280.0F), DensityUtils.dpToPx(348.0F));
            // view is the layout inflated by DraggableView from view_room_floating.
            headImage = view.findViewById(R.id.id_iv_head);
            closeImage = view.findViewById(R.id.id_iv_close);
            waveView = view.findViewById(R.id.id_wave_view);
            // closeListener is read at click time, not at construction, so setting it after the
            // constructor still takes effect.
            ViewClicks.clicks(closeImage, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    closeListener.onClick(view);
                }
            });
        }

        public View.OnClickListener clickListener;
        public View.OnClickListener closeListener;

        @Override
        public void onTap() {
            clickListener.onClick(view);
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setCloseListener(View.OnClickListener closeListener) {
            this.closeListener = closeListener;
        }

        /**
         * Turns the stored path into a full URL and shows the default oval image when loading has
         * nothing to show.
         */
        public void loadHeadPic(String headPic) {
            ImageUtils.displayUrlWithDef(headImage, ImageUrlUtils.toFullUrl(headPic), R.mipmap.ic_pic_default_oval);
        }

        /**
         * Uses the logged-in user's picture; onResume calls this when that user owns the room.
         */
        public void loadSelfHeadPic() {
            loadHeadPic(UserSession.getInstance().getUser().getHeadPic());
        }
    }

    /**
     * Keeps the floating window in step with the room: it is shown on entry, hidden on close,
     * error or leave, and its wave follows playback. It is registered only when
     * isRoomFloatingEnabled is true.
     */
    private LantaRenManager.RoomListener roomListener = new LantaRenManager.RoomListener() {
        @Override
        public void onPlaying(int pos, boolean isPlay) {
            MicInfo micInfo = LantaRenManager.getInstance().getMicInfo(pos);

            if (micInfo == null) return;

            int currentPos = LantaRenManager.getInstance().getSelfMicIdValue();

            // For the user's own mic position, the wave is stopped whenever isSpeaking is true or
            // the mic state is 3, whatever isPlay says.
            if (currentPos == pos && (LantaRenManager.getInstance().isSpeaking() || micInfo.getMicState() == 3)) {
                floatingWindow.waveView.stopWave();
                return;
            }

            if (isPlay) {
                floatingWindow.waveView.startWave();
            } else {
                floatingWindow.waveView.stopWave();
            }
        }


        @Override
        public void onRoomClosed() {
            floatingWindow.hide();
        }

        @Override
        public void onRoomError() {
            floatingWindow.hide();
        }

        @Override
        public void onRoomLeft(boolean removeFromList) {
            floatingWindow.hide();
        }

        @Override
        public void onMicChanged(MicInfo micInfo, int operType, int pos) {

        }

        @Override
        public void onGift(int pos) {

        }

        @Override
        public void onRoomInfo(UserInfo userInfo, RoomInfo roomInfo) {

        }

        @Override
        public void onRoomEntered(RoomInfo roomInfo) {
            // With no owner an empty path is passed, so the picture falls back to the default
            // image handling in loadHeadPic.
            if (roomInfo.getOwner() != null) {
                floatingWindow.loadHeadPic(roomInfo.getOwner().getHeadPic());
            } else {
                floatingWindow.loadHeadPic("");
            }
            floatingWindow.show();
        }

        @Override
        public void onMicError() {

        }

        @Override
        public void onMicClosed() {

        }

        @Override
        public void onTimeChanged(long currentSecs) {

        }


    };

    /**
     * Hook called from onCreate only when the layout has a view with id toolbar; it does nothing
     * by default.
     */
    public void initToolBar(BaseToolBar toolBar) {

    }


    /**
     * Runs from onCreate, onStart and each ConnectionFlag event. The banner is created only on the
     * first disconnect, at 24 dp tall and 21 dp from the top, layered over the content. After that
     * it is only shown or hidden.
     */
    private void updateNetworkView() {
        if (!this.isNetworkViewEnabled()) return;
        if (NetworkType.isConnected()) {
            if (networkErrorView != null) {
                networkErrorView.setVisibility(View.GONE);
            }
        } else {
            if (networkErrorView == null) {
                networkErrorView = new NetworkErrorView(this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , DensityUtils.dpToPx(24.0F));
                params.topMargin = DensityUtils.dpToPx(21.0F);
                addContentView(networkErrorView, params);
            }
            networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN && touchEnabled) {
                View v = getCurrentFocus();

                // Returns false unless the focus is an EditText, so from here on v is a non-null
                // EditText.
                if (isTouchOutsideEditText(v, ev)) {
                    boolean shouldHideInput = hideInputCallback == null || hideInputCallback.shouldHideInput(ev);
                    if (shouldHideInput) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        boolean isInputHided = false;

                        if (imm != null) {
                            isInputHided = imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }

                        boolean isConsumeEvent = hideInputCallback != null && hideInputCallback.consumeTouch(ev);

                        // Example: with allowBlockTouchEvent true and the keyboard actually closed
                        // by this tap, the down event is swallowed, so a button under the finger
                        // gets no click.
                        if (allowBlockTouchEvent && (isInputHided || isConsumeEvent)) {
                            return true;
                        }

                    }

                }

                // The down event goes through the normal activity dispatch, including
                // onUserInteraction.
                return super.dispatchTouchEvent(ev);
            }

            // Non-down events, and down events while touch is disabled, go straight to the window
            // and skip the activity's own dispatch.
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception exception) {

        }

        return onTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the theme's close animations read in applyWindowAnimations; if the theme has none,
        // both are 0, which means no animation.
        overridePendingTransition(enterAnimRes, exitAnimRes);
    }

    /**
     * Creates each presenter class once through its no-argument constructor and caches it. Every
     * call, including later ones for the same class, attaches the given view to the cached
     * instance.
     */
    public <T extends BasePresenter> T getPresenter(Class clazz, BaseView view) {
        BasePresenter presenter = presenterCache.get(clazz);

        if (null == presenter) {
            try {
                presenter = (BasePresenter) clazz.newInstance();
                presenterCache.put(clazz, presenter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        presenter.attachView(view);
        return (T) presenter;
    }

    public void applyWindowAnimations() {
        // Two-step lookup: first the windowAnimationStyle resource from the theme, then the close
        // enter and exit animations inside that style. Each falls back to 0 when missing.
        TypedArray windowAttr = this.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationResId = windowAttr.getResourceId(0, 0);
        windowAttr.recycle();
//      提取动画样式
        TypedArray animation = this.getTheme().obtainStyledAttributes(windowAnimationResId, new int[]{
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation
        });
        enterAnimRes = animation.getResourceId(0, 0);
        exitAnimRes = animation.getResourceId(1, 0);
        animation.recycle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.info(logTag, "onCreate start:" + System.currentTimeMillis());
        super.onCreate(savedInstanceState);
        // Kept for the keyboard listener below, which measures the visible frame against this
        // view's root.
        contentView = findViewById(android.R.id.content);
        logTag = getLocalClassName();
        if (App.appContext == null) {
            App.appContext = getApplicationContext();
        }
        EventBusHelper.register(this);
        pageHelper = new ActivityLauncher(this);
        // The binding is created before setContentView and initData, so subclasses can use binding
        // views in initData.
        binding = createBinding();
        setContentView(binding.getRoot());
        if (shouldApplyStatusBar()) {
            // Style 105 makes the bar translucent and fully transparent, with light-status-bar
            // mode off; subclasses skip it by returning false from shouldApplyStatusBar.
            setStatusBarStyle(105);
        }

        applyWindowAnimations();
        initData(savedInstanceState);

        // Looked up after initData, so a toolbar added by the subclass during initData is still
        // found.
        View container = findViewById(R.id.toolbar);

        if (container != null) {
            initToolBar((BaseToolBar) container);
        }

        updateNetworkView();

        if (isRoomFloatingEnabled()) {
            LantaRenManager.getInstance().addListener(roomListener);
            floatingWindow = new FloatingRoomWindow();
            floatingWindow.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RoomNavigator.joinRoom(BaseActivity.this, LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), "");
                    EventTracker.getInstance().trackUmengEvent("room_floating_click");
                }
            });
            floatingWindow.setCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    // A user who does not own the room and has not followed it gets the unfollow
                    // dialog instead of leaving at once; everyone else exits the room directly.
                    if (!LantaRenManager.getInstance().isRoomOwner() && roomInfo != null && !roomInfo.isFollow()) {
                        AppUtils.showUnfollowDialog(roomInfo);
                    } else {
                        LantaRenManager.getInstance().exitRoom();
                    }
                }
            });
            // When the activity opens while already in a room, the window is shown right away, but
            // only if the room owner is known.
            if (LantaRenManager.getInstance().isInRoom()) {
                RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();

                if (roomInfo != null && roomInfo.getOwner() != null) {
                    floatingWindow.loadHeadPic(roomInfo.getOwner().getHeadPic());
                    floatingWindow.show();
                }
            }
        }


        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                // Worked example: the root is 2400 px and the threshold is 720. With the keyboard
                // hidden the frame is 2300, so the diff is 100 and keyboardHeight becomes 100.
                // When the keyboard opens the frame drops to 1400, so the diff is 1000. That marks
                // the keyboard visible and posts 1000 - 100 = 900.
                int heightDiff = contentView.getRootView().getHeight() - (r.bottom - r.top);
                if (!keyboardVisible && heightDiff > contentView.getRootView().getHeight() * 0.3) {
                    keyboardVisible = true;
                    EventBus.getDefault().post(new ContextHeight(BaseActivity.this, heightDiff - keyboardHeight));
                } else if (keyboardVisible && heightDiff < contentView.getRootView().getHeight() * 0.3) {
                    keyboardVisible = false;
                    // While the keyboard is hidden, keyboardHeight holds the baseline difference,
                    // such as bars, which the next opening subtracts.
                    keyboardHeight = heightDiff;
                    EventBus.getDefault().post(new ContextHolder(BaseActivity.this));
                } else {
                    keyboardHeight = heightDiff;
                }
            }
        });

        LogUtil.info(logTag, "onCreate end:" + System.currentTimeMillis());

    }

    @Override
    public void onResume() {
        super.onResume();

        // Puts the floating window back at its saved position; when the user owns the room, their
        // own picture is shown.
        if (this.isRoomFloatingEnabled() && LantaRenManager.getInstance().isInRoom()) {
            floatingWindow.restorePosition();
            if (LantaRenManager.getInstance().isRoomOwner()) {
                floatingWindow.loadSelfHeadPic();
            }
        }
        // Umeng analytics session tracking, paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        updateNetworkView();
    }

    @Override
    public void onDestroy() {
        if (pageHelper != null) {
            pageHelper.release();
        }
        // Global banners are dismissed with every activity destroy, not just the one that showed
        // them.
        LowerGlobalNotifyManager.getInstance().dismiss(true);
        TopBannerManager.getInstance().dismiss(true);
        EventBusHelper.unregister(this);
        // RoomActivity instances leave roomListener registered here.
        if (!(this instanceof RoomActivity)) {
            LantaRenManager.getInstance().removeListener(roomListener);
        }
        // Cached presenters are unregistered from the event bus but stay attached to their views.
        for (BasePresenter presenter : presenterCache.values()) {
            EventBusHelper.unregister(presenter);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Delivered on the main thread, so the banner can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectionFlag flag) {
        updateNetworkView();
    }

    public boolean shouldApplyStatusBar() {
        return true;
    }

    public boolean isRoomFloatingEnabled() {
        return true;
    }

    public boolean isNetworkViewEnabled() {
        return true;
    }

    /**
     * Called once, in onCreate, before setContentView.
     */
    public abstract T createBinding();

    public abstract void initData(@Nullable Bundle savedInstanceState);


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Overwrites, after super has written it, whatever was saved under this key with null, so
        // that entry carries nothing on recreation.
        outState.putParcelable("android:support:fragments", null);
    }


    /**
     * Compares the view's window location with the touch's raw screen coordinates, with strict
     * bounds. Example: an EditText at (40, 200) sized 300x50 holds only x 41..339 and y 201..249,
     * so a tap at (100, 300) returns true.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;

    }

    public void setTouchEnabled(boolean isAllow) {
        this.touchEnabled = isAllow;
    }

    /**
     * Used by dispatchTouchEvent to decide whether an outside tap may be swallowed.
     */
    public void setAllowBlockTouchEvent(boolean allow) {
        this.allowBlockTouchEvent = allow;
    }

    public void setHideInputCallback(ShouldHideInputCallback hideInputCallback) {
        this.hideInputCallback = hideInputCallback;
    }

    /**
     * shouldHideInput decides whether an outside tap hides the keyboard. A true from consumeTouch
     * blocks the event only when allowBlockTouchEvent is set.
     */
    public interface ShouldHideInputCallback {
        boolean shouldHideInput(MotionEvent event);

        /**
         * 当前事件是否被消费
         */
        boolean consumeTouch(MotionEvent event);
    }

    /**
     * Recognises 102 to 106, 108 and 109; any other value changes nothing. 102 only turns
     * translucency off, while the others also set the colour or alpha and the light-status-bar
     * mode.
     */
    public void setStatusBarStyle(int scheme) {
        switch (scheme) {
            case 102:
                ScreenUtils.setTranslucentStatusBar(this, false);
                break;
            case 103:
                ScreenUtils.setTranslucentStatusBar(this, true);
                ScreenUtils.setStatusBarColor(this, AppUtils.getColor2(R.color.c_text_main_color));
                ScreenUtils.setLightStatusBar(this, true);
                break;
            case 104:
                ScreenUtils.setTranslucentStatusBar(this, true);
                ScreenUtils.setStatusBarAlpha(this, 0);
                ScreenUtils.setLightStatusBar(this, true);
                break;
            case 105:
                ScreenUtils.setTranslucentStatusBar(this, true);
                ScreenUtils.setStatusBarAlpha(this, 0);
                ScreenUtils.setLightStatusBar(this, false);
                break;
            case 106:
                ScreenUtils.setTranslucentStatusBar(this, true);
                ScreenUtils.setStatusBarColor(this, AppUtils.getColor2(R.color.c_f8f8f8));
                ScreenUtils.setLightStatusBar(this, true);
                break;
            case 108:
                ScreenUtils.setTranslucentStatusBar(this, true);
                ScreenUtils.setStatusBarColor(this, AppUtils.getColor2(R.color.web_toolbar_bg));
                ScreenUtils.setLightStatusBar(this, false);
                break;
            case 109:
                ScreenUtils.setTranslucentStatusBar(this, true);
                ScreenUtils.setStatusBarColor(this, AppUtils.getColor2(R.color.c_edeeef));
                ScreenUtils.setLightStatusBar(this, true);
                break;

        }
    }
}

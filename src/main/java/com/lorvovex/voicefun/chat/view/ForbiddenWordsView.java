/*
 * Shows a countdown while the current user's private-chat ban is running and hides itself once the
 * ban end time has passed. The views bound as linked views are shown or hidden to match it.
 * refreshBanState reads the ban end time and starts a CountDownTimer that ticks once per second,
 * and the timer's finish runs another refresh. Refreshes are triggered by bindLinkedViews and by
 * BanStateEvent posts, which are received only while the view is attached.
 */
package com.lorvovex.voicefun.chat.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.login.bean.UserInfo;

import androidx.annotation.Nullable;

import app.util2.EventBusHelper;
import app.util2.ShapeBuilder;
import app.util2.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("AppCompatCustomView")
public class ForbiddenWordsView extends TextView implements View.OnClickListener {
    private static String TAG = "ForbiddenWordsView";
    private BaseActivity activity;
    /**
     * Each linked view follows this view's visibility, and a hidden view is set to GONE rather
     * than INVISIBLE.
     */
    private List<View> linkedViews = new ArrayList<>();
    private CountDownTimer countDownTimer;

    public ForbiddenWordsView(Context context) {
        super(context);
        initStyle(context);
    }

    public ForbiddenWordsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle(context);
    }

    public ForbiddenWordsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(context);
    }

    /**
     * 显示隐藏关联的View
     */
    private void updateLinkedViews() {
        if (getVisibility() == View.VISIBLE) {
            for (View view : linkedViews) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            for (View view : linkedViews) {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void initStyle(Context context) {
        ShapeBuilder.create()
                .radius(21.0F)
                .solidColor(R.color.c_4a4a4a)
                .into(this);
    }

    /**
     * The ban time is compared with System.currentTimeMillis, so it is read as epoch milliseconds.
     * Any Throwable is swallowed, which leaves the visibility and the linked views as they were.
     */
    private void refreshBanState() {
        try {
            UserInfo user = UserInfo.buildSelf();
            long expir = user.getPrivateChatBanTime();
            long now = System.currentTimeMillis();
            if (expir > now) {
                setVisibility(View.VISIBLE);
                startCountdown(expir - now);
            } else {
                setVisibility(View.GONE);
            }
            updateLinkedViews();
        } catch (Throwable throwable) {
        }
    }

    /**
     * Appends to the list, so binding the same view twice stores it twice, and replaces each
     * view's click listener with the empty onClick. It also runs the first refresh.
     */
    public void bindLinkedViews(View... views) {
        for (View view : views) {
            linkedViews.add(view);
        }
        this.setOnClickListener(this);
        for (View view : linkedViews) {
            view.setOnClickListener(this);
        }
        refreshBanState();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHelper.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
        // Reattaching the view does not restart the countdown; only a later refresh does.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    private void startCountdown(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The characters 小 and 钟 are stripped from the formatted duration before it is
                // shown.
                String remaining = TimeUtils.formatDuration(millisUntilFinished, 0L, 4).replace("小", "").replace("钟", "");
                setText("你已被禁言，距离解禁还剩" + remaining);
            }

            @Override
            public void onFinish() {
                // Re-reads the ban time instead of simply hiding, so an extended ban starts a new
                // countdown.
                refreshBanState();
            }
        };
        countDownTimer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BanStateEvent event) {
        refreshBanState();
    }

    public static class BanStateEvent {
        /**
         * Private constructor, so postBanEvent is the only way to create this event.
         */
        private BanStateEvent() {
        }
    }

    public static void postBanEvent() {
        EventBus.getDefault().post(new BanStateEvent());
    }

}

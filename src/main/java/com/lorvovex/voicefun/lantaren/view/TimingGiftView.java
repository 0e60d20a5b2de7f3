/*
 * Toolbar button driven by the shared TimingGiftManager: it registers itself as the listener when
 * attached and redraws from the manager's state on every change. render() hides the whole view
 * when there is no first config. Otherwise it shows the gift icon and the unclaimed count with its
 * breathing ring, and, while a task runs, the combo countdown and a text countdown. The text
 * countdown is refreshed by a one-second tick that the ticking flag keeps to a single pending run;
 * the tick stops itself when the task ends or the view detaches.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.lantaren.bean.TimeConfigInfoBean;

import java.util.Locale;

import app.binding.TimingGiftViewBinding;
import app.manager.GoodsManager;
import app.manager.TimingGiftManager;
import app.util2.ImageUtils;
import image.ImageUrlUtils;

/**
 * The timed-gift button of the room toolbar. It shows the gift the timing task pays, a ring and
 * the time left while a task runs, and a red count of rewards earned but not yet collected. A
 * tap collects them; the gift icon then flies to the target (the gift button).
 */
public class TimingGiftView extends FrameLayout implements TimingGiftManager.TimingGiftListener {
    private final TimingGiftViewBinding binding;
    private ImageView target;
    /**
     * True while a tick is posted or running; render() checks it, so repeated state changes do not
     * stack extra once-a-second updates.
     */
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The tick reads the manager's current state rather than the one passed to render(),
            // so it always shows the latest rest time.
            TimingGiftManager.TimingGiftState state = TimingGiftManager.getInstance().state;
            if (!state.isTaskRunning()) {
                ticking = false;
                binding.vMantle.setVisibility(View.GONE);
                return;
            }
            binding.vMantle.setText(formatTime(state.getRestTime()));
            // Reposts itself each second until the task stops running.
            postDelayed(this, 1000);
        }
    };

    public TimingGiftView(Context context) {
        this(context, null);
    }

    public TimingGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = TimingGiftViewBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TimingGiftManager.getInstance().collectReward();
            }
        });
    }

    /**
     * The view the collected gift flies to.
     */
    public void bindTarget(ImageView target) {
        this.target = target;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TimingGiftManager.getInstance().setListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
        // Clearing ticking lets render() start the tick again after a reattach.
        ticking = false;
    }

    @Override
    public void onStateChanged(TimingGiftManager.TimingGiftState state) {
        render(state);
    }

    @Override
    public void onStateUpdated(TimingGiftManager.TimingGiftState state) {
        // Unlike onStateChanged, this also plays the fly animation before redrawing.
        flyToTarget();
        render(state);
    }

    @Override
    public void onStopped() {
        render(TimingGiftManager.getInstance().state);
    }

    private void render(TimingGiftManager.TimingGiftState state) {
        TimeConfigInfoBean config = state.firstConfig;
        if (config == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // If the gift is not found, the icon keeps whatever it showed before.
        GoodsItemBean goods = GoodsManager.getInstance().getGoodsByIdAnyType(config.getGoodsId());
        if (goods != null) {
            ImageUtils.displayImage(binding.ivIcon, ImageUrlUtils.getFullUrl(goods.getGoodsIoc()));
        }
        int available = state.getAvailableNum();
        binding.tvRedTiming.setVisibility(available > 0 ? View.VISIBLE : View.GONE);
        // The count text is set even when it is zero and hidden.
        binding.tvRedTiming.setText(String.valueOf(available));
        binding.cpBreathing.setVisibility(available > 0 ? View.VISIBLE : View.GONE);
        if (state.isTaskRunning()) {
            binding.idCombo.setVisibility(View.VISIBLE);
            binding.idCombo.setCountDown(state.getCountDown(), state.getRestTime());
            binding.vMantle.setVisibility(View.VISIBLE);
            binding.vMantle.setText(formatTime(state.getRestTime()));
            if (!ticking) {
                ticking = true;
                postDelayed(tick, 1000);
            }
        } else {
            binding.idCombo.setVisibility(View.GONE);
            binding.vMantle.setVisibility(View.GONE);
        }
    }

    private void flyToTarget() {
        // Without a target, or while detached and without a screen position, no animation runs.
        if (target == null || !isAttachedToWindow()) {
            return;
        }
        int[] from = new int[2];
        int[] to = new int[2];
        binding.ivIcon.getLocationOnScreen(from);
        target.getLocationOnScreen(to);
        // These are the offsets between the two views' centres in screen pixels. For example, an
        // icon at x 100 and 40 wide (centre 120) and a target at x 300 and 60 wide (centre 330)
        // give dx 210.
        float dx = to[0] + target.getWidth() / 2f - (from[0] + binding.ivIcon.getWidth() / 2f);
        float dy = to[1] + target.getHeight() / 2f - (from[1] + binding.ivIcon.getHeight() / 2f);
        binding.ivIcon.animate().translationX(dx).translationY(dy).scaleX(0.4f).scaleY(0.4f).setDuration(500)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Once the flight ends, the icon snaps back to its place and size, so it
                        // reappears on the button.
                        binding.ivIcon.setTranslationX(0);
                        binding.ivIcon.setTranslationY(0);
                        binding.ivIcon.setScaleX(1f);
                        binding.ivIcon.setScaleY(1f);
                    }
                }).start();
    }

    private static String formatTime(long millis) {
        // Rounds up to whole seconds, so a remaining 1 ms still shows 00:01; for example, 61500 ms
        // becomes 62 s, shown as 01:02.
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

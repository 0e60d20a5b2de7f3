/*
 * startRain looks the gift up in GoodsManager, turns its icon path into a full URL and adds one
 * ImageView per drop, each moved by its own ObjectAnimator on translationY. The running field
 * counts drops still falling across all calls, so overlapping rains share one onFinish, which
 * comes when the last drop of any of them lands. Each drop removes itself from the layout when its
 * animation ends.
 */
package com.lorvovex.voicefun.gift.view.fall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;

import java.util.Random;

import app.manager.GoodsManager;
import app.util2.ImageUtils;
import image.ImageUrlUtils;

/**
 * A shower of a gift's icon falling from above the top to below the bottom of the layout, one
 * icon per gift sent (at most MAX_DROPS), each at a random place, delay and speed. The callback
 * hears onFinish once the last icon has fallen.
 */
public class EmojiRainLayout extends FrameLayout {
    /**
     * Caps the drops per call: num 100 gives 30 drops, and num 5 gives 5.
     */
    private static final int MAX_DROPS = 30;
    private static final int DROP_SIZE_DP = 32;

    private final Random random = new Random();
    private FinishCallback finishCallback;
    private int running;

    public EmojiRainLayout(Context context) {
        super(context);
    }

    public EmojiRainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * Starts the rain of the gift's icon; returns false (and starts nothing) when the gift or its
     * icon is unknown or the layout has no size yet.
     */
    public boolean startRain(int goodsId, int num) {
        GoodsItemBean goods = GoodsManager.getInstance().getGoodsByIdAnyType(goodsId);
        // The size checks matter because the random left margin and the fall distance come from
        // getWidth and getHeight, which stay 0 until the layout has been measured.
        if (goods == null || TextUtils.isEmpty(goods.getGoodsIoc()) || getWidth() == 0 || getHeight() == 0 || num <= 0) {
            return false;
        }
        String url = ImageUrlUtils.getFullUrl(goods.getGoodsIoc());
        // Drop side in pixels: 32 dp at density 3 gives 96 px.
        int size = (int) (DROP_SIZE_DP * getResources().getDisplayMetrics().density);
        int count = Math.min(num, MAX_DROPS);
        for (int i = 0; i < count; i++) {
            final ImageView drop = new ImageView(getContext());
            ImageUtils.displayImage(drop, url);
            LayoutParams params = new LayoutParams(size, size);
            // Keeps each drop inside the width: with width 1080 and size 96 the margin is 0 to
            // 983. The max(1, …) keeps nextInt's bound positive when the layout is narrower than a
            // drop.
            params.leftMargin = random.nextInt(Math.max(1, getWidth() - size));
            addView(drop, params);
            // Set before start so the drop waits above the top edge, out of sight, during its
            // random start delay of up to 1.5 s.
            drop.setTranslationY(-size);
            ObjectAnimator animator = ObjectAnimator.ofFloat(drop, "translationY", -size, getHeight());
            animator.setInterpolator(new LinearInterpolator());
            animator.setStartDelay(random.nextInt(1500));
            // Each drop falls for 2 to 3 s, and the linear interpolator keeps its speed steady.
            animator.setDuration(2000 + random.nextInt(1000));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    removeView(drop);
                    running--;
                    if (running == 0 && finishCallback != null) {
                        finishCallback.onFinish();
                    }
                }
            });
            running++;
            animator.start();
        }
        return true;
    }

    public interface FinishCallback {
        void onFinish();
    }
}

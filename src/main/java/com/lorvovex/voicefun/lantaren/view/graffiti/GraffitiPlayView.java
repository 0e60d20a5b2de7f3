/*
 * Replays received graffiti beans, whose xyArr must already be filled by castXyArr. playGraffiti
 * flattens all strokes into two parallel lists: the points, and the gift id of each point. It then
 * drives a single linear ValueAnimator whose elapsed time sets how many points are shown and the
 * view alpha. onDraw draws the first shown points with icons that are loaded on demand and cached
 * by gift id. The end listener empties the lists when a run completes.
 */
package com.lorvovex.voicefun.lantaren.view.graffiti;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.image.ImageLoader;
import app.manager.GoodsManager;
import app.util2.ImageUtils;
import image.ImageUrlUtils;

/**
 * Shows a graffiti gift someone sent to the room: the drawing's gift icons appear one after the
 * other along the strokes (points are fractions of this view's size), the whole drawing stays a
 * moment and then fades out. A new drawing replaces one still showing.
 */
public class GraffitiPlayView extends View {
    /**
     * One icon appears every 40 ms, so 50 points take 2000 ms to draw.
     */
    private static final long ICON_STEP_MS = 40;
    private static final long HOLD_MS = 2000;
    private static final long FADE_MS = 500;

    /**
     * Holds the beans' own PointF objects, not copies; index i matches pointGifts index i.
     */
    private final List<PointF> points = new ArrayList<>();
    private final List<Integer> pointGifts = new ArrayList<>();
    private final Map<Integer, Bitmap> icons = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();
    private final float iconSize;
    /**
     * Number of points from the start of the list that onDraw draws.
     */
    private int shown;
    private ValueAnimator animator;

    public GraffitiPlayView(Context context) {
        this(context, null);
    }

    public GraffitiPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconSize = GraffitiDrawView.ICON_DP * getResources().getDisplayMetrics().density;
    }

    public void playGraffiti(List<GraffitiBean> graffitiList) {
        if (animator != null) {
            // Stopping the old run first keeps its update listener from touching the lists being
            // rebuilt.
            animator.cancel();
        }
        points.clear();
        pointGifts.clear();
        if (graffitiList != null) {
            for (GraffitiBean bean : graffitiList) {
                loadIcon(bean.giftId);
                for (PointF point : bean.xyArr) {
                    points.add(point);
                    pointGifts.add(bean.giftId);
                }
            }
        }
        // With nothing to show the previous drawing is already cleared and the view is left as it
        // was.
        if (points.isEmpty()) {
            return;
        }
        setVisibility(VISIBLE);
        setAlpha(1f);
        final long drawTime = ICON_STEP_MS * points.size();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        // For 50 points the run lasts 2000 + 2000 + 500 = 4500 ms.
        animator.setDuration(drawTime + HOLD_MS + FADE_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long time = animation.getCurrentPlayTime();
                // The +1 shows the first icon at time 0; the count is capped at the number of
                // points during the hold and fade.
                shown = (int) Math.min(points.size(), time / ICON_STEP_MS + 1);
                long fadeStart = drawTime + HOLD_MS;
                // Alpha goes linearly from 1 to 0 over the fade; at 4250 ms in the 50-point case
                // it is 1 - 250/500 = 0.5.
                setAlpha(time > fadeStart ? Math.max(0f, 1f - (time - fadeStart) / (float) FADE_MS) : 1f);
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Animator calls onAnimationEnd after onAnimationCancel as well; this flag limits the
            // clean-up to runs that finished on their own.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    // The view stays visible at alpha 0; clearing the lists makes the next onDraw
                    // draw nothing.
                    points.clear();
                    pointGifts.clear();
                    shown = 0;
                    invalidate();
                }
            }
        });
        animator.start();
    }

    private void loadIcon(final int giftId) {
        if (icons.containsKey(giftId)) {
            return;
        }
        // A gift id the GoodsManager does not know loads no icon, so its points are skipped in
        // drawing but still use their 40 ms slots.
        GoodsItemBean goods = GoodsManager.getInstance().getGoodsByIdAnyType(giftId);
        if (goods == null) {
            return;
        }
        ImageUtils.downloadBitmapSimple(getContext(), ImageUrlUtils.getFullUrl(goods.getGoodsIoc()), new ImageLoader.ImageLoadListener() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onLoaded(Bitmap bitmap) {
                icons.put(giftId, bitmap);
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both bounds are checked, so a stale shown after the lists were cleared draws nothing.
        for (int i = 0; i < shown && i < points.size(); i++) {
            Bitmap icon = icons.get(pointGifts.get(i));
            if (icon == null) {
                continue;
            }
            float cx = points.get(i).x * getWidth();
            float cy = points.get(i).y * getHeight();
            rect.set(cx - iconSize / 2, cy - iconSize / 2, cx + iconSize / 2, cy + iconSize / 2);
            canvas.drawBitmap(icon, null, rect, paint);
        }
    }
}

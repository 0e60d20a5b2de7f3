/*
 * Draws and spins a prize wheel. Setters store the configuration, and applyConfig turns it into a
 * sector count and bitmaps. startRotate spins at constant speed without end, or hands a preset end
 * position to rotateTo. rotateTo replaces any spin with a decelerating one that ends on an exact
 * angle, then reports the sector under the pointer through the callback. currentAngle, written by
 * the animators, is the only state onDraw reads to turn the disc, and each new animation starts
 * from it.
 */
package com.lorvovex.voicefun.common.views.lucyturntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import app.lucky.wheel.WheelCallback;

/**
 * The turning disc of the lucky wheel: itemCount sectors, each with its icon, description and
 * price, laid clockwise from the top where the pointer is. startRotate spins it until rotateTo
 * (or a preset end) says where to stop; it then slows down over at least mMinTimes more turns,
 * stops with that sector under the pointer and reports it. A tap on the middle of the disc asks
 * the wheel to go.
 */
public class WheelSurfPanView extends View {
    /**
     * Even and odd sectors alternate between these two fills.
     */
    private static final int SECTOR_COLOR_1 = 0xFFFFF4D6;
    private static final int SECTOR_COLOR_2 = 0xFFFFE2A8;

    /**
     * Set by applyConfig. Every angle and index calculation depends on it, so applyConfig must run
     * before rotateTo or drawing.
     */
    public int itemCount;
    private WheelSurfView wheelSurfView;
    private WheelCallback rotateListener;
    private String[] mDeses;
    private List<Bitmap> mIcons = new ArrayList<>();
    private List<String> prices;
    /**
     * A resource id; 0 or null means no picture.
     */
    private Integer mHuanImgRes = 0;
    private Integer mMainImgRes = 0;
    private Bitmap huanBitmap;
    private Bitmap mainBitmap;
    private int mType;
    private int mTypeNum;
    /**
     * Minimum number of full extra turns before stopping; a value below 1 is treated as 1.
     */
    private int mMinTimes = 3;
    /**
     * Milliseconds one full turn takes at full speed.
     */
    private int mVarTime = 600;
    private int mTextColor = 0xFF8A4B08;
    private float mTextSize;
    /**
     * Used once: startRotate clears it before handing it to rotateTo.
     */
    private int endPos;
    /**
     * When false, a finished spin still stops in place but reports nothing.
     */
    private boolean isCallback = true;
    /**
     * The disc's clockwise turn in degrees, kept in the range 0 to 360.
     */
    private float currentAngle;
    private ValueAnimator animator;

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();

    public WheelSurfPanView(Context context) {
        this(context, null);
    }

    public WheelSurfPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default text of 12sp, scaled with the user's font size.
        mTextSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWheelSurfPanView(WheelSurfView wheelSurfView) {
        this.wheelSurfView = wheelSurfView;
    }

    public void setRotateListener(WheelCallback rotateListener) {
        this.rotateListener = rotateListener;
    }

    public void setmDeses(String[] mDeses) {
        this.mDeses = mDeses;
    }

    @SuppressWarnings("unchecked")
    public void setmIcons(List icons) {
        this.mIcons = icons;
    }

    public void setPrices(List<String> prices) {
        this.prices = prices;
    }

    public void setmHuanImgRes(Integer mHuanImgRes) {
        this.mHuanImgRes = mHuanImgRes;
    }

    public void setmMainImgRes(Integer mMainImgRes) {
        this.mMainImgRes = mMainImgRes;
    }

    public void setmMinTimes(int mMinTimes) {
        this.mMinTimes = mMinTimes;
    }

    public void setmTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
    }

    public void setmTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
    }

    /**
     * 1 draws the main picture as the disc; otherwise the sectors are painted.
     */
    public void setmType(int mType) {
        this.mType = mType;
    }

    public void setmTypeNum(int mTypeNum) {
        this.mTypeNum = mTypeNum;
    }

    public void setmVarTime(int mVarTime) {
        this.mVarTime = mVarTime;
    }

    /**
     * Where the next startRotate stops (counted as rotateTo counts); 0 spins until rotateTo.
     */
    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public void setIsCallback(boolean isCallback) {
        this.isCallback = isCallback;
    }

    /**
     * Takes the values set so far: the sector count (typeNum, else the number of descriptions)
     * and the pictures.
     */
    public void applyConfig() {
        // For example, with typeNum 0 and six descriptions the wheel has six sectors; with typeNum
        // 8 it has eight, whatever the number of descriptions.
        itemCount = mTypeNum > 0 ? mTypeNum : (mDeses != null ? mDeses.length : 0);
        huanBitmap = mHuanImgRes != null && mHuanImgRes != 0 ? BitmapFactory.decodeResource(getResources(), mHuanImgRes) : null;
        mainBitmap = mMainImgRes != null && mMainImgRes != 0 ? BitmapFactory.decodeResource(getResources(), mMainImgRes) : null;
        invalidate();
    }

    public void startRotate() {
        // A preset end skips the free spin and goes straight into the stopping animation.
        if (endPos > 0) {
            int pos = endPos;
            endPos = 0;
            rotateTo(pos);
            return;
        }
        cancelAnimator();
        // The free spin continues from the current angle. For example, starting at 100 with an
        // animated value of 300 gives 40.
        final float start = currentAngle;
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(mVarTime);
        animator.setInterpolator(new LinearInterpolator());
        // Repeats until cancelled, which happens when rotateTo or another startRotate calls
        // cancelAnimator.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (start + (float) animation.getAnimatedValue()) % 360f;
                invalidate();
                if (rotateListener != null) {
                    rotateListener.onAnimationUpdate(animation);
                }
            }
        });
        animator.start();
    }

    /**
     * Slows down and stops with the disc turned pos sectors clockwise, so the sector
     * (itemCount - pos) % itemCount (counted clockwise from the top, from 0) is under the pointer.
     */
    public void rotateTo(int pos) {
        // With no sectors any spin in progress is left running.
        if (itemCount <= 0) {
            return;
        }
        cancelAnimator();
        final float sweep = 360f / itemCount;
        // Both values are wrapped into the range 0 to 360, so a negative or large pos still works.
        // For example, with 8 sectors (45 degrees each), pos 3 gives a target of 135. From a
        // currentAngle of 200 the extra turn is 295, so to is 200 + 1080 + 295 = 1575, which is
        // 135 modulo 360.
        float target = ((pos * sweep) % 360f + 360f) % 360f;
        float extra = ((target - currentAngle) % 360f + 360f) % 360f;
        final float from = currentAngle;
        final float to = currentAngle + Math.max(1, mMinTimes) * 360f + extra;
        // Sector i is drawn i sectors clockwise from the top, so turning the disc pos sectors
        // clockwise brings sector itemCount - pos to the top. With 8 sectors and pos 3 that is
        // sector 5.
        final int selected = ((itemCount - pos) % itemCount + itemCount) % itemCount;
        animator = ValueAnimator.ofFloat(from, to);
        // The time is proportional to the distance, stretched by 1.5 for the slowing down. In the
        // example, 1375 degrees at 600ms per turn gives about 3437ms.
        animator.setDuration((long) ((to - from) / 360f * mVarTime * 1.5f));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentAngle = (float) animation.getAnimatedValue() % 360f;
                invalidate();
                if (rotateListener != null) {
                    rotateListener.onAnimationUpdate(animation);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // A cancelled animator also calls onAnimationEnd, so this flag stops a replaced spin
            // from snapping the angle or reporting a result.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Setting the exact final angle removes any rounding left by the last frame.
                currentAngle = to % 360f;
                if (isCallback && rotateListener != null) {
                    // A sector with no description is reported with an empty string.
                    String des = mDeses != null && selected < mDeses.length ? mDeses[selected] : "";
                    rotateListener.onItemSelected(selected, des);
                }
            }
        });
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field means a later cancel does nothing more to an animator that is
            // already stopped.
            animator = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // The middle is within a third of the disc radius. For example, a 300x300 view has a
        // radius of 150, so taps within 50px of the centre count.
        boolean inMiddle = Math.hypot(event.getX() - cx, event.getY() - cy) < radius / 3;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Returning false on a down outside the middle means this view gets no more events of
            // that gesture, so nothing outside the middle can trigger the wheel.
            return inMiddle;
        }
        // The go request is sent on release, and only if the finger is still over the middle.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && inMiddle && wheelSurfView != null) {
            wheelSurfView.notifyGoClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f;
        // The ring is drawn outside the rotation, so it stays still, and the turning disc shrinks
        // to 88% of it.
        if (huanBitmap != null) {
            rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawBitmap(huanBitmap, null, rect, bitmapPaint);
            radius *= 0.88f;
        }
        canvas.save();
        // Everything from here until the final restore turns with the disc.
        canvas.rotate(currentAngle, cx, cy);
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (mType == 1 && mainBitmap != null) {
            canvas.drawBitmap(mainBitmap, null, rect, bitmapPaint);
        }
        if (itemCount > 0) {
            float sweep = 360f / itemCount;
            textPaint.setColor(mTextColor);
            textPaint.setTextSize(mTextSize);
            for (int i = 0; i < itemCount; i++) {
                if (mType != 1 || mainBitmap == null) {
                    sectorPaint.setColor(i % 2 == 0 ? SECTOR_COLOR_1 : SECTOR_COLOR_2);
                    // Each sector is centred on its angle, with -90 putting angle 0 at the top.
                    // With 8 sectors, sector 0 spans -112.5 to -67.5 in canvas degrees.
                    canvas.drawArc(rect, -90 + i * sweep - sweep / 2, sweep, true, sectorPaint);
                }
                // The icons come already turned to their sector (WheelSurfView.rotateBitmaps), so
                // only their place goes round; the texts are drawn upright at the top and turned.
                if (mIcons != null && i < mIcons.size() && mIcons.get(i) != null) {
                    double angle = Math.toRadians(i * sweep);
                    // sin and cos are taken from the top and run clockwise, matching the sector
                    // angles; the icon centres sit at 57% of the radius.
                    float iconX = cx + (float) (Math.sin(angle) * radius * 0.57f);
                    float iconY = cy - (float) (Math.cos(angle) * radius * 0.57f);
                    float iconSize = radius * 0.3f;
                    rect.set(iconX - iconSize / 2, iconY - iconSize / 2, iconX + iconSize / 2, iconY + iconSize / 2);
                    canvas.drawBitmap(mIcons.get(i), null, rect, bitmapPaint);
                    // rect is put back because the next sector's drawArc uses it as the disc
                    // bounds.
                    rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
                }
                canvas.save();
                // Turning the canvas by the sector angle lets each text be drawn upright at the
                // top, centred on the sector.
                canvas.rotate(i * sweep, cx, cy);
                if (mDeses != null && i < mDeses.length && mDeses[i] != null) {
                    canvas.drawText(mDeses[i], cx, cy - radius * 0.78f, textPaint);
                }
                if (prices != null && i < prices.size() && prices.get(i) != null) {
                    canvas.drawText(prices.get(i), cx, cy - radius * 0.32f, textPaint);
                }
                canvas.restore();
            }
        }
        // Pairs with the save before the disc rotation, so whatever draws next is not turned.
        canvas.restore();
    }
}

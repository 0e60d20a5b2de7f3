// Stand-in for jaygoo RangeSeekBar (not served): a one-thumb seek bar over a range, snapping to
// its steps, that draws its track, the step drawables and the thumb, follows touch and tells its
// listener the value.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SeekBarState state = new SeekBarState();
    private float minProgress = 0;
    private float maxProgress = 100;
    private int steps;
    private final List<Drawable> stepsDrawables = new ArrayList<>();
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // The layout's attributes are ignored here, so the range is 0 to 100 with no steps until
        // set in code; the real bar reads them.
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        minProgress = min;
        maxProgress = max;
        state.value = Math.max(min, Math.min(max, state.value));
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    /**
     * The range is split into this many equal steps; values snap to them.
     */
    public void setSteps(int steps) {
        this.steps = steps;
        invalidate();
    }

    /**
     * One drawable resource for each step mark, from the first mark to the last.
     */
    public void setStepsDrawable(List<Integer> stepsDrawableIds) {
        stepsDrawables.clear();
        for (int id : stepsDrawableIds) {
            stepsDrawables.add(getContext().getDrawable(id));
        }
        invalidate();
    }

    public void setProgress(float value) {
        setValue(value, false);
    }

    public SeekBarState[] getRangeSeekBarState() {
        SeekBarState copy = new SeekBarState();
        copy.value = state.value;
        return new SeekBarState[]{copy};
    }

    private void setValue(float value, boolean fromUser) {
        value = Math.max(minProgress, Math.min(maxProgress, value));
        if (steps > 0) {
            float step = (maxProgress - minProgress) / steps;
            value = minProgress + Math.round((value - minProgress) / step) * step;
        }
        state.value = value;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, value, fromUser);
        }
    }

    private float thumbRadius() {
        return getHeight() / 2f;
    }

    private float xOf(float value) {
        float span = maxProgress - minProgress;
        float fraction = span == 0 ? 0 : (value - minProgress) / span;
        return thumbRadius() + fraction * (getWidth() - 2 * thumbRadius());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = thumbRadius();
        paint.setStrokeWidth(r / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(r, cy, getWidth() - r, cy, paint);
        paint.setColor(isEnabled() ? 0xFF4BC2F8 : Color.GRAY);
        canvas.drawLine(r, cy, xOf(state.value), cy, paint);
        for (int i = 0; i < stepsDrawables.size() && steps > 0; i++) {
            float x = xOf(minProgress + (maxProgress - minProgress) * i / steps);
            Drawable drawable = stepsDrawables.get(i);
            drawable.setBounds((int) (x - r), 0, (int) (x + r), getHeight());
            drawable.draw(canvas);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(xOf(state.value), cy, r * 0.9f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float fraction = (event.getX() - thumbRadius()) / Math.max(1, getWidth() - 2 * thumbRadius());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                setValue(minProgress + fraction * (maxProgress - minProgress), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(minProgress + fraction * (maxProgress - minProgress), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setValue(minProgress + fraction * (maxProgress - minProgress), true);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}

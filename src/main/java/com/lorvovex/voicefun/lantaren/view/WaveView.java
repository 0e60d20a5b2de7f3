/*
 * Draws expanding, fading rings around the view's centre for as long as the speaker is marked as
 * talking. startWave and stopWave only flip the running flag. All timing is worked out in onDraw
 * from SystemClock.uptimeMillis(). Each frame may add a ring start time, then draws or drops every
 * ring by its age. While a ring is still alive or running is set, the view posts the next frame
 * itself, so the animation stops on its own once the last ring has faded after stopWave.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripples spreading out from the centre behind a speaker's avatar while they talk. startWave
 * sends a new ring out every so often, each growing to the view's edge and fading; stopWave lets
 * the rings already out finish and sends no more.
 */
public class WaveView extends View {
    /**
     * With a ring every 500 ms and a life of 1500 ms, at most three rings are on screen at once.
     */
    private static final long WAVE_INTERVAL = 500;
    private static final long WAVE_LIFE = 1500;
    /**
     * Rings start at 60% of the largest radius, so they come out from behind the avatar instead of
     * from its centre.
     */
    private static final float START_FRACTION = 0.6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times of the rings still alive, oldest first; onDraw adds to it and removes expired
     * entries.
     */
    private final List<Long> waveStarts = new ArrayList<>();
    private int color = 0xFFFFFFFF;
    private boolean running;
    private long lastWave;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void startWave() {
        if (running) {
            return;
        }
        running = true;
        // Zero makes the first frame after a start send a ring at once, because uptime is far past
        // WAVE_INTERVAL by then.
        lastWave = 0;
        invalidate();
    }

    public void stopWave() {
        // Rings already out keep animating; onDraw stops scheduling frames once waveStarts is
        // empty.
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // Rings are added only on drawn frames, so the gap between rings is at least WAVE_INTERVAL
        // and can be longer if frames are late.
        if (running && now - lastWave >= WAVE_INTERVAL) {
            waveStarts.add(now);
            lastWave = now;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float startRadius = maxRadius * START_FRACTION;
        Iterator<Long> it = waveStarts.iterator();
        while (it.hasNext()) {
            // f is the ring's age as a fraction of its life, from 0 at birth to 1 at expiry.
            float f = (now - it.next()) / (float) WAVE_LIFE;
            if (f >= 1f) {
                it.remove();
                continue;
            }
            paint.setColor(color);
            // The fade scales the colour's own alpha: an opaque colour at f = 0.5 gets alpha 127.
            paint.setAlpha((int) (Color.alpha(color) * (1f - f)));
            // In a 200x100 view maxRadius is 50 and startRadius is 30, so at f = 0.5 the radius is
            // 40.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, startRadius + (maxRadius - startRadius) * f, paint);
        }
        if (running || !waveStarts.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}

package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF from the app's assets in a loop, scaled to fit the view and centred. A path that
 * is not a GIF (or cannot be read) leaves the view empty.
 */
public class GifView extends View {
    private Movie movie;
    private String moviePath;
    private long movieStart;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Plays the GIF at the given asset path; the same path again keeps the running animation.
     */
    public void setMovieResource(String assetPath) {
        if (assetPath != null && assetPath.equals(moviePath)) {
            return;
        }
        moviePath = assetPath;
        movie = null;
        if (assetPath != null) {
            try (InputStream in = getContext().getAssets().open(assetPath)) {
                movie = Movie.decodeStream(in);
            } catch (IOException e) {
                movie = null;
            }
        }
        movieStart = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((SystemClock.uptimeMillis() - movieStart) % duration));
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2, (getHeight() - movie.height() * scale) / 2);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        postInvalidateOnAnimation();
    }
}

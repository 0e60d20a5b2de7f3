/*
 * Plays a GIF from the app's assets inside the inflated bubble layout by decoding it into a Movie
 * and wrapping that in MovieDrawable, which asks to be redrawn after every frame. setMovieResource
 * and setResourceId share one ImageView and the moviePath field. The path records what is playing
 * so a repeated call does nothing, and showing a still picture clears it so the same GIF can load
 * again later. A failed read or decode shows nothing.
 */
package com.lorvovex.voicefun.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import app.binding.ViewGifViewBinding;

/**
 * A bubble (content box with a pointer under it) that plays a GIF from the app's assets in a
 * loop, scaled to fit; it can show a plain picture instead. A path that is not a readable GIF
 * leaves the bubble empty.
 */
public class GifView extends FrameLayout {
    private final ImageView imageView;
    /**
     * The asset path of the GIF now shown; it is null when nothing or a still picture is shown.
     */
    private String moviePath;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewGifViewBinding binding = ViewGifViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The image view is added in code and fills llContent, so GIFs and still pictures both
        // draw inside the bubble's content box.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.llContent.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Plays the GIF at the given asset path; the same path again keeps the running animation.
     */
    public void setMovieResource(String assetPath) {
        // A null path never matches, so passing null always clears the view.
        if (assetPath != null && assetPath.equals(moviePath)) {
            return;
        }
        moviePath = assetPath;
        Movie movie = null;
        if (assetPath != null) {
            // try-with-resources closes the asset stream after decoding. A missing asset throws
            // IOException, and a null result from decodeStream also leaves the view empty.
            try (InputStream in = getContext().getAssets().open(assetPath)) {
                movie = Movie.decodeStream(in);
            } catch (IOException e) {
                movie = null;
            }
        }
        imageView.setImageDrawable(movie == null ? null : new MovieDrawable(movie));
    }

    /**
     * Shows a still picture from the resources.
     */
    public void setResourceId(int resId) {
        // Clearing the path lets a later setMovieResource with the earlier GIF load again instead
        // of being skipped.
        moviePath = null;
        imageView.setImageResource(resId);
    }

    /**
     * Draws the current frame of a Movie into its bounds and asks for the next frame.
     */
    private static class MovieDrawable extends Drawable {
        private final Movie movie;
        /**
         * The start time is taken when the drawable is created, and each frame shows the time
         * elapsed since then.
         */
        private final long start = SystemClock.uptimeMillis();

        MovieDrawable(Movie movie) {
            this.movie = movie;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // A zero-sized movie would make the scale below divide by zero, and empty bounds leave
            // nothing to draw, so the frame is skipped. No invalidate is asked for on this path.
            if (movie.width() <= 0 || movie.height() <= 0 || bounds.isEmpty()) {
                return;
            }
            // A movie reporting no duration loops as if it lasted 1000 ms; 2500 ms after the start
            // of a 1000 ms movie, the frame at 500 ms is shown.
            int duration = movie.duration() > 0 ? movie.duration() : 1000;
            movie.setTime((int) ((SystemClock.uptimeMillis() - start) % duration));
            // This is a uniform fit: a 100x50 GIF in 300x300 bounds gets min(3, 6) = 3, is drawn
            // at 300x150 and is offset by (0, 75) to centre it.
            float scale = Math.min((float) bounds.width() / movie.width(), (float) bounds.height() / movie.height());
            canvas.save();
            canvas.translate(bounds.left + (bounds.width() - movie.width() * scale) / 2,
                    bounds.top + (bounds.height() - movie.height() * scale) / 2);
            canvas.scale(scale, scale);
            movie.draw(canvas, 0, 0);
            canvas.restore();
            // Asking for another draw right after this one keeps the animation running for as long
            // as the drawable is shown.
            invalidateSelf();
        }

        @Override
        public int getIntrinsicWidth() {
            return movie.width();
        }

        @Override
        public int getIntrinsicHeight() {
            return movie.height();
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}

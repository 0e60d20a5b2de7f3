// Stand-in for SVGAPlayer-Android (not served): plays the SVGADrawable set on it for its loop
// count (0 = forever; a layout sets it with the library's loopCount attribute, declared in the
// app's attrs.xml), reports repeats and the end to its callback, and draws nothing. The asset a
// layout names with the library's source attribute is loaded, ready for startAnimation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorvovex.voicefun.R;

public class SVGAImageView extends ImageView {

    private int loops;
    private SVGACallback callback;
    private boolean animating;

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            animating = false;
            if (callback != null) {
                for (int i = 1; i < loops; i++) {
                    callback.onRepeat();
                }
                callback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SVGAImageView);
        loops = a.getInt(R.styleable.SVGAImageView_loopCount, 0);
        String source = a.getString(R.styleable.SVGAImageView_source);
        a.recycle();
        if (source != null) {
            new SVGAParser(context).decodeFromAssets(source, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    setImageDrawable(new SVGADrawable(videoItem));
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * Plays only once an SVGADrawable is set. A finite run ends right after it starts, as no
     * frames are drawn.
     */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        removeCallbacks(finish);
        animating = true;
        // With loops 3, finish calls onRepeat twice and then onFinished, all in one main-thread
        // turn, whereas the real view spaces them over the animation's frames. This stub never
        // calls onStep. With loops 0, animating stays true until stopAnimation.
        if (loops > 0) {
            post(finish);
        }
    }

    public void stopAnimation() {
        stopAnimation(true);
    }

    /**
     * A running animation ends at once and its callback hears onFinished. Nothing is drawn, so
     * there is nothing to clear.
     */
    public void stopAnimation(boolean clear) {
        if (!animating) {
            return;
        }
        animating = false;
        removeCallbacks(finish);
        if (callback != null) {
            callback.onFinished();
        }
    }
}

/*
 * Plays one animation at a time in two stacked children, an SVGA player and a PAG player, showing
 * the one that matches the file and hiding the other. play() always stops the previous run first
 * and takes a new playId. SVGA parsing finishes asynchronously, so its completion checks both
 * playing and that id before starting, which keeps a late parse of an older request from replacing
 * a newer one. Both players' end events, the optional duration timer and load failures all go
 * through finish(), which acts only while playing is set, so the callback hears at most one onEnd
 * per play() call.
 */
package com.lorvovex.voicefun.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Plays an emoji animation over a mic seat or a chat line: an SVGA or PAG file from the assets
 * (or an http(s) address for SVGA). The callback hears onEnd(0) when the animation has run to
 * its end, and onEnd(1) when it could not be played; stop() ends it silently.
 */
public class MicAnimPlayView extends FrameLayout {
    private final SVGAImageView svgaView;
    private final PAGView pagView;
    private FinishCallback callback;
    /**
     * True from play() until stop(); finish() ignores anything that arrives while it is false, so
     * a player's end event after stop() reports nothing.
     */
    private boolean playing;
    /**
     * Counter bumped by each play(); an asynchronous SVGA parse compares the id it captured
     * against it to learn whether it is still the current request.
     */
    private int playId;

    /**
     * Posted by play() only when a duration is given; it ends the repeating animation with a
     * normal onEnd(0).
     */
    private final Runnable timeUp = new Runnable() {
        @Override
        public void run() {
            finish(0);
        }
    };

    public MicAnimPlayView(Context context) {
        this(context, null);
    }

    public MicAnimPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        svgaView = new SVGAImageView(context);
        pagView = new PAGView(context);
        addView(svgaView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(pagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // Reached only when loops are finite; with setLoops(0) the player repeats, and
                // only the timer or stop() ends it.
                finish(0);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView view) {
            }

            @Override
            public void onAnimationEnd(PAGView view) {
                finish(0);
            }

            @Override
            public void onAnimationCancel(PAGView view) {
            }

            @Override
            public void onAnimationRepeat(PAGView view) {
            }
        });
    }

    public void setCallback(FinishCallback callback) {
        this.callback = callback;
    }

    /**
     * @param path     asset path of a .svga or .pag file, or an http(s) address of an SVGA file
     * @param loop     repeat until stopped
     * @param duration when above 0, the animation repeats and ends after this many ms
     * @param scale    when above 0, the animation is drawn at this fraction of the view's size
     */
    public void play(String path, boolean loop, int duration, float scale) {
        stop();
        playing = true;
        // Captured for the parse callbacks below. For example, play A gets 1; a second play B
        // before A's parse returns gets 2, so A's onComplete sees 1 != 2 and does nothing.
        final int id = ++playId;
        float s = scale > 0 ? scale : 1f;
        // A duration implies repeating, so the animation fills the whole duration and the timer,
        // not the file's own end, decides when it is over.
        boolean repeat = loop || duration > 0;
        // Any path ending in "pag" goes to the PAG player from the assets; everything else,
        // including a null path, goes to SVGA.
        if (path != null && path.endsWith("pag")) {
            svgaView.setVisibility(View.GONE);
            pagView.setVisibility(View.VISIBLE);
            pagView.setScaleX(s);
            pagView.setScaleY(s);
            PAGFile file = PAGFile.Load(getContext().getAssets(), path);
            if (file == null) {
                // playing is still true here, so the callback hears onEnd(1) synchronously, before
                // play() returns.
                finish(1);
                return;
            }
            pagView.setComposition(file);
            // 0 repeats without end, 1 plays once.
            pagView.setRepeatCount(repeat ? 0 : 1);
            pagView.play();
        } else {
            pagView.setVisibility(View.GONE);
            svgaView.setVisibility(View.VISIBLE);
            svgaView.setScaleX(s);
            svgaView.setScaleY(s);
            svgaView.setLoops(repeat ? 0 : 1);
            SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (!playing || id != playId) {
                        return;
                    }
                    svgaView.setImageDrawable(new SVGADrawable(videoItem));
                    svgaView.startAnimation();
                }

                @Override
                public void onError() {
                    // Only the current request reports a failure; this branch does not check
                    // playing, but finish() itself returns early once stopped.
                    if (id == playId) {
                        finish(1);
                    }
                }
            };
            SVGAParser parser = new SVGAParser(getContext());
            // Paths starting with http are decoded from the network; all others come from the
            // assets.
            if (path != null && path.startsWith("http")) {
                try {
                    parser.decodeFromURL(new URL(path), completion);
                } catch (MalformedURLException e) {
                    finish(1);
                    return;
                }
            } else {
                parser.decodeFromAssets(path, completion);
            }
        }
        // playing is false here when a load failure above has already finished, so no timer is
        // posted for it. For an SVGA parse the timer starts now, before the animation itself
        // starts.
        if (duration > 0 && playing) {
            postDelayed(timeUp, duration);
        }
    }

    /**
     * Stops what is playing without telling the callback.
     */
    public void stop() {
        playing = false;
        removeCallbacks(timeUp);
        // The true argument asks the SVGA player to clear its frame as well.
        svgaView.stopAnimation(true);
        pagView.stop();
    }

    /**
     * Ends the current play once. stop() runs before the callback, so a callback that calls play()
     * again starts from a clean state that is not undone afterwards.
     */
    private void finish(int index) {
        if (!playing) {
            return;
        }
        stop();
        if (callback != null) {
            callback.onEnd(index);
        }
    }

    public interface FinishCallback {
        /**
         * The flow after a completed animation (the result picture); callers run it themselves
         * from onEnd(0).
         */
        void onFinish();

        /**
         * index 0: played to the end; above 0: not played.
         */
        void onEnd(int index);
    }
}

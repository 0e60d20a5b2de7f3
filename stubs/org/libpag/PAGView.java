// Stand-in for libpag's PAGView (native, cannot run here): takes the file or composition its
// caller gives, reports start, end, cancel and repeat to the listeners, and draws nothing.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private PAGComposition composition;
    private int repeatCount = 1;
    private boolean playing;

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            if (!playing || repeatCount <= 0) {
                return;
            }
            playing = false;
            for (PAGViewListener listener : new ArrayList<>(listeners)) {
                for (int i = 1; i < repeatCount; i++) {
                    listener.onAnimationRepeat(PAGView.this);
                }
                listener.onAnimationEnd(PAGView.this);
            }
        }
    };

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(PAGViewListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns false when the file cannot be read.
     */
    public boolean setPath(String path) {
        PAGFile file = PAGFile.Load(path);
        setComposition(file);
        return file != null;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
    }

    /**
     * 0 or less plays forever.
     */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /**
     * Without a composition nothing plays. A finite run ends right after it starts, as nothing is
     * drawn; a run already going goes on, with the repeat count set since.
     */
    public void play() {
        if (composition == null) {
            return;
        }
        if (!playing) {
            playing = true;
            for (PAGViewListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationStart(this);
            }
        }
        if (repeatCount > 0) {
            // The repeat and end callbacks fire on the next main-loop pass rather than after the
            // animation's duration, as they would in libpag.
            post(finish);
        }
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        removeCallbacks(finish);
        for (PAGViewListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationCancel(this);
        }
    }

    /**
     * Nothing is decoded, so there is no cache to free.
     */
    public void freeCache() {
    }
}

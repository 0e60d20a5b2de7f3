/*
 * Plays circular reveal animations for the room screen. onRootLayout grows a circle from the
 * centre to cover the root view. onBackPressed shrinks it back to nothing and then finishes the
 * activity with no window animation. The closing flag makes the close run only once.
 */
package id;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Opens the room screen with a circular reveal from its centre once the root is laid out, and
 * closes it the same way on back before finishing the activity.
 */
public class RoomHelper {

    /**
     * Length in ms of both the reveal and the close.
     */
    private static final long DURATION = 300;

    private final View rootView;
    private final Activity activity;
    /**
     * Set on the first back press and never cleared, so later presses do nothing.
     */
    private boolean closing;

    public RoomHelper(View rootView, Activity activity) {
        this.rootView = rootView;
        this.activity = activity;
    }

    /**
     * Must run after layout: the centre and radius come from the view's width and height, which
     * are 0 before it.
     */
    public void onRootLayout() {
        // Made visible first so that the reveal has a shown view to open.
        rootView.setVisibility(View.VISIBLE);
        Animator reveal = ViewAnimationUtils.createCircularReveal(rootView, rootView.getWidth() / 2,
                rootView.getHeight() / 2, 0, radius());
        reveal.setDuration(DURATION);
        reveal.start();
    }

    /**
     * The activity only finishes when the close animation ends; a back press does not finish it
     * right away.
     */
    public void onBackPressed() {
        if (closing) {
            return;
        }
        closing = true;
        Animator conceal = ViewAnimationUtils.createCircularReveal(rootView, rootView.getWidth() / 2,
                rootView.getHeight() / 2, radius(), 0);
        conceal.setDuration(DURATION);
        conceal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden at the end so the view does not flash back at full size before finish
                // takes effect.
                rootView.setVisibility(View.INVISIBLE);
                activity.finish();
                // No window transition runs, so the circle is the only exit animation.
                activity.overridePendingTransition(0, 0);
            }
        });
        conceal.start();
    }

    private float radius() {
        // Half the diagonal is the distance from the centre to a corner, so the circle just covers
        // the view; e.g. 1080x1920 gives about 2202.9/2 = 1101.5.
        return (float) Math.hypot(rootView.getWidth(), rootView.getHeight()) / 2;
    }
}

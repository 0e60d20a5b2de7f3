/*
 * A single abstract method, so a lambda or a method reference can serve as the listener.
 */
package animation;

import com.lorvovex.voicefun.userCenter.view.font.base.HTextView;

/**
 * Told when an HTextView has finished animating its text.
 */
public interface AnimationListener {
    void onAnimationFinished(HTextView textView);
}

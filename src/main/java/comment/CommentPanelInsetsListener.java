/*
 * Passes window insets from AndroidX to the comment panel's applyInsets, then hands the same
 * insets back to the caller.
 */
package comment;

import android.view.View;

import com.lorvovex.voicefun.userCenter.view.CommentPanelView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class CommentPanelInsetsListener implements OnApplyWindowInsetsListener {
    public final CommentPanelView panel;

    public CommentPanelInsetsListener(CommentPanelView panelView) {
        this.panel = panelView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.panel.applyInsets(view, insets);
        // The insets are returned unchanged, not consumed.
        return insets;
    }
}

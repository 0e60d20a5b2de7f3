package comment;

import android.view.View;

import com.lorvovex.voicefun.userCenter.view.CommentPanelView;

import e1.c0_2;
import e1.z0_2;

/**
 * Passes view insets on to the panel and returns them unchanged, so they are not consumed here.
 */
public final class CommentPanelInsetsListener implements c0_2 {
    public final CommentPanelView panel;

    public CommentPanelInsetsListener(CommentPanelView panelView) {
        this.panel = panelView;
    }

    @Override
    public final z0_2 a(View view, z0_2 insets) {
        this.panel.applyInsets(view, insets);
        return insets;
    }
}

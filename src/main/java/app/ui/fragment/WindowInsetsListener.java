/*
 * Forwards each window-insets dispatch to the given ActivePublishFragment's handleWindowInsets. It
 * then returns the same insets object it received.
 */
package app.ui.fragment;

import android.view.View;
import android.view.WindowInsets;

    public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
        public final ActivePublishFragment fragment;

        public WindowInsetsListener(ActivePublishFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
            fragment.handleWindowInsets(view, windowInsets);
            return windowInsets;
        }
    }

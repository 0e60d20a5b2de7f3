/*
 * Implements both ViewListener callbacks as empty methods, so passing it makes shown and hidden
 * events do nothing.
 */
package app.ui.listener2;

import android.view.View;

public class NoOpViewListener implements ViewListener {

    public NoOpViewListener() {

    }

    @Override
    public void onViewShown( View view, int visibleHeight, int totalHeight ) {
    }

    @Override
    public void onViewHidden( View view, int visibleHeight, int totalHeight ) {
    }

}

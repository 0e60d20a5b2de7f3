package app.ui.listener2;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when a view is shown or hidden.
 */
public interface ViewListener {

    /**
     * Called when a view is <em>shown</em>.
     *
     * @param view The shown view.
     */
    void onViewShown( View view, int x, int y );

    /**
     * Called when a view is <em>hidden</em>.
     *
     * @param view The hidden view.
     */
    void onViewHidden( View view, int x, int y );

}

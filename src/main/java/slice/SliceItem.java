/*
 * Base class for the pieces a slice page is built from. The page hands each item its activity,
 * asks enabled items for a view, and then forwards lifecycle callbacks and activity results to
 * every item.
 */
package slice;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.base.activity.SliceActivity;

/**
 * One part of a BaseSliceFragment page: it makes its own view, which the fragment adds to its
 * root, and follows the fragment's lifecycle.
 */
public abstract class SliceItem {

    /**
     * Only setActivity assigns this, so it is null until the page has called it.
     */
    protected SliceActivity activity;

    public void setActivity(SliceActivity activity) {
        this.activity = activity;
    }

    /**
     * A disabled item gets no view, but still receives the lifecycle calls.
     */
    public boolean isEnabled() {
        return true;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    /**
     * Called once the view is in the root and its constraints are applied.
     */
    public void onViewAdded(View view) {
    }

    /**
     * The default does nothing; override it to see results that reach the page.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}

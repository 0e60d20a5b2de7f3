/*
 * Shows or hides a container depending on LovePartyReadView.isRankEnabled() and, when it is shown,
 * makes clicks on it open the rank page. Callers use ViewVisibilityUpdater.create(view).show(),
 * which sets visibility first and then binds the view to the one shared controller before calling
 * onShown.
 */
package app.rank;

import android.view.View;

import com.lorvovex.voicefun.lantaren.view.LovePartyReadView;

import java.lang.ref.WeakReference;

import io.reactivex.functions.Consumer;

import app.util2.ViewClicks;

public class LovePartyViewController implements Consumer<View> {
    private static LovePartyViewController instance;
    private WeakReference<View> viewRef;

    public static class ViewVisibilityUpdater {
        private View view;

        private ViewVisibilityUpdater(View view) {
            this.view = view;
        }

        public static ViewVisibilityUpdater create(View view) {
            return new ViewVisibilityUpdater(view);
        }

        public void show() {
            if (updateVisibility(this.view)) {
                LovePartyViewController presenter = LovePartyViewController.getInstance();
                presenter.bindView(this.view);
                presenter.onShown();
            }
        }

        /**
         * Returns the same flag it applied, so show binds clicks only to a view it made VISIBLE; a
         * GONE view is left unbound.
         */
        private boolean updateVisibility(View container) {
            boolean shouldShow = LovePartyReadView.isRankEnabled();
            if (shouldShow) {
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
            return shouldShow;
        }
    }

    private LovePartyViewController() {
    }

    public static LovePartyViewController getInstance() {
        if (instance == null) {
            instance = new LovePartyViewController();
        }
        return instance;
    }

    public void onShown() {
    }

    @Override
    public void accept(View view) {
        LovePartyReadView.showRankPage();
    }

    /**
     * Each call replaces viewRef, so hideView acts only on the most recently shown view. The
     * controller registers itself as the click consumer, so every click runs accept.
     */
    private void bindView(View view) {
        this.viewRef = new WeakReference<>(view);
        ViewClicks.clicks(view, this);
    }

    private void onVisibilityChanged(boolean shown) {
    }

    /**
     * Any Throwable is swallowed, so this does nothing if no view has been bound yet or the weakly
     * held view has been collected.
     */
    public void hideView() {
        try {
            this.viewRef.get().setVisibility(View.GONE);
        } catch (Throwable th) {
        }
    }
}

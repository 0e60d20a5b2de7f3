/*
 * Returns a new Consumer around the action; the filter is asked on every click rather than once,
 * so its answer may change between taps.
 */
package app.util2;

import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Lets a click through to its consumer only when a filter allows it.
 */
public class ClickFilters {

    public interface Filter {
        boolean allow(View view);
    }

    public static Consumer<View> filter(final Consumer<View> act, final Filter filter) {
        return new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // A null filter passes every click.
                if (filter == null || filter.allow(view)) {
                    act.accept(view);
                }
            }
        };
    }
}

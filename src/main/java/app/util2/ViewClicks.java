/*
 * Turns clicks on a View into an RxJava stream that hands the view to a Consumer, dropping repeat
 * clicks inside a time window. clicks uses a 1000 ms window, and clicksFiltered first wraps the
 * consumer with ClickFilters.filter.
 */
package app.util2;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ViewClicks {
    private static final int DEFAULT_DELAY_MILLIS = 1000;

    public static Disposable clicks(@NonNull final View target, Consumer<View> act) {
        return clicksWithDelay(target, act, DEFAULT_DELAY_MILLIS);
    }

    public static Disposable clicksWithDelay(@NonNull final View target, Consumer<View> act, int delayedTime) {
        // Subscribing installs the click listener, replacing any listener already set on the view.
        // throttleFirst keeps the first click of each window: with 1000 ms, clicks at 0, 400 and
        // 1200 ms deliver those at 0 and 1200.
        return Observable.create(new ObservableOnSubscribe<View>() {
            @Override
            public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Disposing the returned Disposable leaves the listener in place, so this
                        // check is what stops later clicks from being emitted.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(target);
                        }
                    }
                };
                target.setOnClickListener(listener);
            }
        }).throttleFirst(delayedTime, TimeUnit.MILLISECONDS)
                .subscribe(act);
    }

    public static Disposable clicksFiltered(@NonNull final View target, Consumer<View> act, ClickFilters.Filter filter) {
        return clicksWithDelay(target, ClickFilters.filter(act, filter), DEFAULT_DELAY_MILLIS);
    }
}

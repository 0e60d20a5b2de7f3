/*
 * Runs RxJava work on the io scheduler and delivers results on the Android main thread, retries a
 * source by subscribing again, posts delayed tasks to the main looper, and waits for a background
 * computation with a time limit. Sources given to the retry and async helpers first pass through
 * catchErrors, so an exception thrown during subscription reaches onError like any stream error.
 * RetryBuilder holds the source, the caller's observer and a remaining attempt count; each error
 * its internal observer sees lowers the count and subscribes again. ResultRunnable carries a
 * computed value and a finished flag that awaitWithTimeout checks after joining the worker thread.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    /**
     * With a null observer the emitted values go nowhere; only the retry behaviour applies.
     */
    public static void retry(Observable emitSource, int... count) {
        retryWithObserver(emitSource, null, count);
    }

    public static void retryWithObserver(Observable emitSource, Observer observer, int... count) {
        // Attempt count is the first vararg if it exceeds 1, else 1, so no value, 0, 1 or a
        // negative number all mean a single subscription with no retry.
        int retry = 1;
        if (count.length != 0) {
            if (count[0] > 1) {
                retry = count[0];
            }
        }
        RetryBuilder.execute(RetryBuilder.create(catchErrors(emitSource)).setObserver(observer).setRetryCount(retry));
    }

    // Routes exceptions thrown while subscribing to the observer's onError
    private static Observable catchErrors(Observable emitSource) {
        return emitSource.compose(new ObservableTransformer() {
            @Override
            public ObservableSource apply(final Observable upstream) {
                return new ObservableSource() {
                    @Override
                    public void subscribe(Observer observer) {
                        try {
                            upstream.subscribe(observer);
                        } catch (Throwable t) {
                            observer.onError(t);
                        }
                    }
                };
            }
        });
    }

    public static void postToMainDelayed(Runnable task, long... delay) {
        // Waits 3000 ms when no delay is given; only the first extra value is read.
        long realDelay = 3000;
        if (delay.length != 0) {
            realDelay = delay[0];
        }
        new Handler(Looper.getMainLooper()).postDelayed(task, realDelay);
    }

    // Runs the task on a new thread and waits for it; throws if it has not finished in time
    public static <T> ResultRunnable<T> awaitWithTimeout(ResultRunnable<T> task, int... timeout) throws TimeoutException {
        // Waits 2000 ms when no timeout is given; passing 0 makes Thread.join wait with no limit.
        int realTimeout = 2000;
        if (timeout.length > 0) {
            realTimeout = timeout[0];
        }
        Thread thread = new Thread(task);
        thread.start();
        try {
            // On timeout the worker thread is not stopped and keeps computing in the background.
            thread.join(realTimeout);
            // An exception in compute leaves finished false, and an interrupt while waiting lands
            // in the catch below, so every failure reaches the caller as TimeoutException.
            if (!ResultRunnable.isFinished(task)) throw new TimeoutException();
        } catch (Throwable t) {
            throw new TimeoutException();
        }
        return task;
    }

    public static <T> void subscribeAsync(Observer<T> observer, ObservableOnSubscribe<T> emitSource) {
        // Emission runs on the io scheduler and the observer is called on the main thread.
        catchErrors(Observable.create(emitSource)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static <T, R> void subscribeAsyncWithTransform(Observer<R> observer, ObservableOnSubscribe<T> emitSource, Function<T, R> transform) {
        // The transform runs on the io thread together with the emission, before results move to
        // the main thread.
        catchErrors(Observable.create(emitSource)).map(transform).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static class RetryBuilder {
        private Observable source;
        private Observer observer;
        private int retryCount;

        private RetryBuilder(Observable source) {
            this.source = source;
        }

        public static RetryBuilder create(Observable source) {
            return createSource(source);
        }

        public static void execute(RetryBuilder builder) {
            builder.subscribe();
        }

        public static Observer getObserver(RetryBuilder builder) {
            return builder.observer;
        }

        public static int getRetryCount(RetryBuilder builder) {
            return builder.retryCount;
        }

        public static void retryAgain(RetryBuilder builder) {
            builder.decrementAndRetry();
        }

        private void subscribe() {
            source.subscribe(createRetryObserver());
        }

        private static RetryBuilder createSource(Observable source) {
            // Threading is applied once here, so every later subscription made by
            // decrementAndRetry also emits on io and calls back on the main thread.
            source = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            return new RetryBuilder(source);
        }

        private Observer createRetryObserver() {
            return new DefaultObserver() {
                @Override
                public void onError(Throwable e) {
                    // Trace with count 3: the first two errors drop it to 2 and then 1,
                    // subscribing again each time; a third error sees 1 and stops, giving three
                    // subscriptions in total.
                    if (RetryBuilder.getRetryCount(RetryBuilder.this) > 1) {
                        RetryBuilder.retryAgain(RetryBuilder.this);
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object obj) {
                    // Only values reach the caller's observer; this wrapper never calls its
                    // onSubscribe, onError or onComplete.
                    if(RetryBuilder.getObserver(RetryBuilder.this) != null){
                        RetryBuilder.getObserver(RetryBuilder.this).onNext(obj);
                    }
                }
            };
        }

        private void decrementAndRetry() {
            retryCount--;
            // A fresh observer is built for each attempt because a DefaultObserver accepts only
            // one upstream subscription.
            source.subscribe(createRetryObserver());
        }

        public RetryBuilder setRetryCount(int count) {
            retryCount = count;
            return this;
        }

        public RetryBuilder setObserver(Observer observer) {
            this.observer = observer;
            return this;
        }
    }

    public static abstract class ResultRunnable<T> implements Runnable {

        public T result;
        private boolean finished;

        public static boolean isFinished(ResultRunnable task) {
            return task.finished;
        }

        public T getResult() {
            return result;
        }

        public void setResult(T result) {
            this.result = result;
        }

        @Override
        public void run() {
            // If compute throws, the result is not set and finished stays false.
            setResult(compute());
            finished = true;
        }

        public abstract T compute();
    }

    /**
     * Callers implement only onValue; onSubscribe, onError and onComplete do nothing.
     */
    public static abstract class SimpleObserver implements Observer {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            onValue(o);
        }

        public abstract void onValue(Object value);

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}

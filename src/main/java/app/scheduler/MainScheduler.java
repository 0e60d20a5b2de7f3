/*
 * Gives static access to RxJava's Android main-thread scheduler. get and getInstance both return
 * AndroidSchedulers.mainThread().
 */
package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The scheduler of the main (UI) thread, where request results are delivered.
 */
public class MainScheduler {

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler getInstance() {
        return get();
    }
}

/*
 * Gives static access to RxJava's shared I/O scheduler; get returns Schedulers.io() on each call.
 */
package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The I/O scheduler, for results that are stored or unpacked before anything is shown.
 */
public class NetworkScheduler {

    public static Scheduler get() {
        return Schedulers.io();
    }
}

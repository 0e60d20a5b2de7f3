package app.schedulers;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.annotations.NonNull;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * A {@link Scheduler} implementation with virtual, non-real-time semantics, based on time intervals.
 * Virtual time can progress by advancing its internal clock with the {@code advanceTimeTo} and
 * {@code advanceTimeBy} methods.
 */
public final class VirtualTimeScheduler extends Scheduler {

    /**
     * Unbounded, and kept in the order given by TimedRunnable.compareTo. The 11 is only the
     * initial capacity.
     */
    public final Queue<TimedRunnable> queue = new PriorityBlockingQueue<TimedRunnable>(11);

    /**
     * Compares by time first then FIFO order in case of identical time values.
     */
    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        /**
         * Ties on time are broken by count, so tasks due at the same moment run in the order they
         * were scheduled.
         */
        public final long time;
        public final Runnable action;
        public final VirtualWorker worker;

        public final long count;

        public TimedRunnable(VirtualWorker worker, long time, Runnable action, long count) {
            this.time = time;
            this.action = action;
            this.worker = worker;
            this.count = count;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            if (time == o.time) {
                return ObjectHelper.compare(count, o.count);
            }
            return ObjectHelper.compare(time, o.time);
        }

        @Override
        public String toString() {
            return String.format("TimedRunnable(time = %d, run = %s)", time, action.toString());
        }
    }

    /**
     * Incremented for each scheduled task, which gives every task its FIFO rank.
     */
    public long sequence;

    /**
     * Virtual clock in nanoseconds. All queued times use the same unit.
     */
    public volatile long currentTime;

    public VirtualTimeScheduler() {
    }

    /**
     * Creates the scheduler with its clock set to the given time.
     */
    public VirtualTimeScheduler(long delayTime, TimeUnit unit) {
        currentTime = unit.toNanos(delayTime);
    }

    @NonNull
    @Override
    public Worker createWorker() {
        return new VirtualWorker();
    }

    @Override
    public long now(@NonNull TimeUnit unit) {
        return unit.convert(currentTime, TimeUnit.NANOSECONDS);
    }

    /**
     * Moves the Scheduler's clock forward by the given amount of time.
     *
     * @param delayTime
     *            the amount of time to move the Scheduler's clock forward by
     * @param unit
     *            the units of time that {@code delayTime} is expressed in
     */
    public void advanceTimeBy(long delayTime, TimeUnit unit) {
        // Relative to the current clock. At 1,000,000 ns, advancing by 2 ms targets 3,000,000 ns.
        this.advanceTimeTo(currentTime + unit.toNanos(delayTime), TimeUnit.NANOSECONDS);
    }

    /**
     * Moves the Scheduler's clock to a particular point in time.
     *
     * @param delayTime
     *            the point in time to move the Scheduler's clock to
     * @param unit
     *            the units of time that {@code delayTime} is expressed in
     */
    public void advanceTimeTo(long delayTime, TimeUnit unit) {
        long targetTime = unit.toNanos(delayTime);
        // The clock ends at the target even when the target is earlier than the current time.
        triggerActions(targetTime);
    }

    /**
     * Triggers any actions that have not yet been triggered and that are scheduled to be triggered at or
     * before this Scheduler's present time.
     */
    public void triggerActions() {
        triggerActions(currentTime);
    }

    private void triggerActions(long targetTimeInNanoseconds) {
        while (true) {
            // Uses peek rather than poll, so a task due after the target stays queued.
            TimedRunnable current = queue.peek();
            if (current == null) {
                break;
            }
            if (current.time > targetTimeInNanoseconds) {
                break;
            }
            // Immediate tasks carry time 0, so running one leaves the clock where it is instead of
            // resetting it to 0.
            currentTime = current.time == 0 ? currentTime : current.time;
            // The queue is checked again on each pass, so tasks that a running action schedules at
            // or before the target also run in this call.
            queue.remove(current);

            // Only execute if the Worker isn't disposed
            if (!current.worker.disposed) {
                current.action.run();
            }
        }
        // After draining, the clock jumps to the target even if no task was due exactly then.
        currentTime = targetTimeInNanoseconds;
    }

    public final class VirtualWorker extends Worker {
        public volatile boolean disposed;

        /**
         * Removes only its own task. If that task has already run, removing it has no effect.
         */
        public final class TimedRunnableRemover implements Runnable {
            public final TimedRunnable timedRunnable;

            public TimedRunnableRemover(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                queue.remove(timedRunnable);
            }
        }

        @Override
        public void dispose() {
            // Only sets the flag. Tasks already queued stay queued and are dropped as they come
            // due.
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable action) {
            if (disposed) {
                // A disposed worker schedules nothing and returns the shared empty disposable.
                return EmptyDisposable.INSTANCE;
            }
            // Time 0 sorts ahead of every delayed task, so this runs on the next trigger, whatever
            // the clock reads.
            TimedRunnable timedAction = new TimedRunnable(this, 0L, action, sequence++);
            queue.add(timedAction);

            return Disposables.fromRunnable(new TimedRunnableRemover(timedAction));
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable action, long delayTime, @NonNull TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            // The delay counts from the virtual clock. At 1 s, a 500 ms delay gives 1,500,000,000
            // ns.
            long execTime = currentTime + unit.toNanos(delayTime);

            TimedRunnable timedAction = new TimedRunnable(this, execTime, action, sequence++);
            queue.add(timedAction);

            return Disposables.fromRunnable(new TimedRunnableRemover(timedAction));
        }

        @Override
        public long now(@NonNull TimeUnit unit) {
            // Workers read the scheduler's clock, so every worker shares one time.
            return VirtualTimeScheduler.this.now(unit);
        }
    }
}

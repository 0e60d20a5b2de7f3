package app.schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

// 调度器定义
public final class Schedulers {
    /**
     * All five fields are assigned once in the static block below, before any accessor can run.
     */
    @NonNull
    public static final Scheduler single;

    @NonNull
    public static final Scheduler computation;

    @NonNull
    public static final Scheduler io;

    @NonNull
    public static final Scheduler trampoline;

    @NonNull
    public static final Scheduler newThread;

    /**
     * Goes through the accessors, so it starts whatever instance the hooks return. The pool
     * factory is started last, and shutdown keeps the same order.
     */
    public static void start() {
        computation().start();
        io().start();
        newThread().start();
        single().start();
        trampoline().start();

        SchedulerPoolFactory.start();
    }

    public static void shutdown() {
        computation().shutdown();
        io().shutdown();
        newThread().shutdown();
        single().shutdown();
        trampoline().shutdown();

        SchedulerPoolFactory.shutdown();
    }

    /**
     * Each holder builds its scheduler only when the holder class is first touched.
     */
    public static final class ComputationHolder {
        public static final Scheduler instance = new ComputationScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler instance = new IoScheduler();
    }

    public static final class NewThreadHolder {
        public static final Scheduler instance = new NewThreadScheduler();
    }

    public static final class SingleHolder {
        public static final Scheduler instance = new SingleScheduler();
    }

    /**
     * Each task returns its holder's instance, so the default scheduler is built only if call()
     * actually runs.
     */
    public static final class ComputationTask implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    public static final class SingleTask implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.instance;
        }
    }

    public static final class NewThreadTask implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    public static final class IOTask implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.instance;
        }
    }

    static {

        // Every scheduler except trampoline is created through an init hook. Trampoline is always
        // the shared TrampolineScheduler instance.
        single = RxJavaPlugins.initSingleScheduler(new SingleTask());

        computation = RxJavaPlugins.initComputationScheduler(new ComputationTask());

        io = RxJavaPlugins.initIoScheduler(new IOTask());

        trampoline = TrampolineScheduler.instance();

        newThread = RxJavaPlugins.initNewThreadScheduler(new NewThreadTask());
    }

    private Schedulers() {
        // Throwing here also blocks creating an instance through reflection.
        throw new IllegalStateException("No instances!");
    }

    /**
     * Returns the shared {@link Scheduler} instance intended for computational work.
     * @return a {@link Scheduler} meant for computation-bound work
     */
    @NonNull
    public static Scheduler computation() {
        // Returns whatever the hook gives back for the stored instance, worked out again on every
        // call.
        return RxJavaPlugins.onComputationScheduler(computation);
    }

    /**
     * Converts an {@link Executor} into a new {@link Scheduler} instance.
     * @param executor the {@link Executor} to wrap
     * @return a {@link Scheduler} wrapping the {@code executor}
     */
    @NonNull
    public static Scheduler from(@NonNull Executor executor) {
        // Returns a new, unshared scheduler on every call. start and shutdown do not manage it.
        return new ExecutorScheduler(executor, false);
    }

    /**
     * Returns the shared {@link Scheduler} instance intended for IO-bound work.
     *
     * @return a {@link Scheduler} meant for IO-bound work
     */
    @NonNull
    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(io);
    }

    /**
     * Returns the shared trampoline {@link Scheduler} instance.
     *
     * @return a {@link Scheduler} meant for FIFO scheduling of tasks via workers
     */
    @NonNull
    public static Scheduler trampoline() {
        // The only accessor that does not go through a hook.
        return trampoline;
    }

    /**
     * Returns the shared new-thread {@link Scheduler} instance.
     * @return a {@link Scheduler} that creates new threads
     */
    @NonNull
    public static Scheduler newThread() {
        return RxJavaPlugins.onNewThreadScheduler(newThread);
    }

    /**
     * Returns the shared single-threaded {@link Scheduler} instance.
     *
     * @return a {@link Scheduler} that executes tasks on a shared background thread.
     */
    @NonNull
    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(single);
    }
}

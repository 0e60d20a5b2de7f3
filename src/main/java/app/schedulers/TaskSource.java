package app.schedulers;

import io.reactivex.annotations.NonNull;

/**
 * A source of new tasks (Runnables).
 */
public interface TaskSource {
    /**
     * Implementations must return a non-null Runnable.
     */
    @NonNull
    Runnable createTask();
}

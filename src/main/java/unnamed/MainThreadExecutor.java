package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Runs {@link Runnable}s on the main thread or in the background.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class MainThreadExecutor {

    /**
     * Runs the provided {@link Runnable} right away when on the main thread, otherwise posts it
     * to the main thread.
     *
     * @param runnable the {@link Runnable} to be executed.
     */
    public void executeOnMainThread(@NonNull Runnable runnable) {
        // On the main thread the runnable finishes before this method returns; from any other
        // thread it is only queued, so callers cannot rely on it having run.
        if (isMainThread()) {
            runnable.run();
        } else {
            postToMainThread(runnable);
        }
    }

    /**
     * Posts the provided {@link Runnable} on the main thread.
     *
     * @param runnable the {@link Runnable} to be posted.
     */
    public abstract void postToMainThread(@NonNull Runnable runnable);

    /**
     * Checks whether it is currently on the main thread.
     *
     * @return True if currently on the main thread; otherwise, False.
     */
    public abstract boolean isMainThread();

    /**
     * Executes the specified {@link Runnable} in the background.
     *
     * @param runnable The {@link Runnable} to be executed.
     */
    public abstract void executeOnBackground(@NonNull Runnable runnable);
}

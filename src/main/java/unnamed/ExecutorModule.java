/*
 * Supplies one shared Executor for injection: a single-thread executor wrapped in ExecutorWrapper,
 * so submitted tasks run one at a time.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

@InjectionModule
public abstract class ExecutorModule {
    @Singleton
    @ProviderMethod
    @SuppressLint("ThreadPoolCreation")
    public static Executor provideExecutor() {
        // Because the method is a singleton provider, every consumer shares this one worker
        // thread.
        return new ExecutorWrapper(Executors.newSingleThreadExecutor());
    }
}

/*
 * Runnable base that runs doWork() and routes any thrown Exception to fail(), which reports it to
 * the optional TaskCompletionSource.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskCompletionRunnable implements Runnable {

	@Nullable
	public final TaskCompletionSource taskCompletionSource;

	public TaskCompletionRunnable() {
		this.taskCompletionSource = null;
	}

	public TaskCompletionRunnable(@Nullable TaskCompletionSource taskCompletionSource) {
		this.taskCompletionSource = taskCompletionSource;
	}

	@Override
	public final void run() {
		try {
			doWork();
		} catch (Exception e) {
			fail(e);
		}
	}

	public abstract void doWork();

	/**
	 * Does nothing without a source. trySetException leaves an already completed task unchanged
	 * instead of throwing.
	 */
	public void fail(Exception e) {
		if (null != taskCompletionSource) {
			taskCompletionSource.trySetException(e);
		}
	}

	@Nullable
	public final TaskCompletionSource getTaskCompletionSource() {
		return taskCompletionSource;
	}
}

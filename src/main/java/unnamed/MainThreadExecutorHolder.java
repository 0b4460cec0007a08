/*
 * Lazily creates one shared ScheduledExecutorService backed by a main-looper Handler, using
 * double-checked locking on the volatile field.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public final class MainThreadExecutorHolder {

	public static volatile ScheduledExecutorService executor;

	public static ScheduledExecutorService getExecutor(){
		if(executor != null){
			return executor;
		}
		synchronized (MainThreadExecutorHolder.class){
			// Checked again under the lock so two racing first callers build only one executor.
			if(executor == null){
				executor = new MainThreadScheduledExecutor(new Handler(Looper.getMainLooper()));
			}
		}
		return executor;
	}

}

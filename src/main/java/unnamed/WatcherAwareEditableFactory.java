/*
 * Creates Editable instances through WatcherSpannableBuilder when the platform class
 * DynamicLayout$ChangeWatcher can be loaded, and through the standard factory otherwise. The
 * constructor looks the class up by name without initializing it and stores it in a static field
 * that newEditable reads. getInstance creates the shared factory once under INSTANCE_LOCK.
 */
package unnamed;


import androidx.annotation.GuardedBy;
import android.annotation.SuppressLint;
import android.text.Editable;

import androidx.annotation.NonNull;

public final class WatcherAwareEditableFactory extends Editable.Factory {
  @Nullable2
  public static Class<?> changeWatcherClass;

  @SuppressLint("PrivateApi")
  public WatcherAwareEditableFactory() {
    try {
      changeWatcherClass =
              Class.forName(
                      "android.text.DynamicLayout$ChangeWatcher",
                      /* initialize= */ false,
                      WatcherAwareEditableFactory.class.getClassLoader());
    } catch (Throwable t) {
      // Ignored. Fault tolerance is ensured if changeWatcherClass is null.
    }
  }

  public static final Object INSTANCE_LOCK = new Object();
  @GuardedBy("sInstanceLock")
  public static volatile Editable.Factory sInstance;

  public static Editable.Factory getInstance() {
    // The volatile read skips the lock once the instance exists. The second check inside the lock
    // stops two threads from each creating a factory.
    if (sInstance == null) {
      synchronized (INSTANCE_LOCK) {
        if (sInstance == null) {
          sInstance = new WatcherAwareEditableFactory();
        }
      }
    }
    return sInstance;
  }

  @Override
  public Editable newEditable(@NonNull CharSequence source) {
    // A failed lookup leaves the field null, which sends every call to the standard factory.
    if (changeWatcherClass != null) {
      return WatcherSpannableBuilder.create(
                      changeWatcherClass, source);
    }
    return super.newEditable(source);
  }
}

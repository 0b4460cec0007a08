/*
 * Editable factory that uses the platform's DynamicLayout$ChangeWatcher class when it can be
 * loaded, creating editables through EditableFactoryHelper; otherwise it falls back to the
 * standard factory. getInstance creates one shared instance lazily, with double-checked locking on
 * instanceLock. The volatile field makes the published instance visible to other threads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;

import androidx.annotation.NonNull;

public final class ChangeWatcherEditableFactory extends Editable.Factory {

    public static final Object instanceLock = new Object();
    @GuardedBy("INSTANCE_LOCK")
    public static volatile Editable.Factory instance;

    @Nullable
    public static Class<?> changeWatcherClass;

    @SuppressLint("PrivateApi")
    public ChangeWatcherEditableFactory() {
        try {
            // Loads the class without initializing it. Any failure, errors included, is swallowed.
            changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                    ChangeWatcherEditableFactory.class.getClassLoader());
        } catch (Throwable e) {
            // The class stays unset and newEditable uses the default factory.
        }
    }

    public static Editable.Factory getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ChangeWatcherEditableFactory();
                }
            }
        }
        return instance;
    }

    @Override
    public Editable newEditable(@NonNull CharSequence source) {
        if (changeWatcherClass != null) {
            return EditableFactoryHelper.create(changeWatcherClass, source);
        } else {
            // Fall back to the default factory.
            return super.newEditable(source);
        }
    }
}

package unnamed;

import android.util.Log;

/** The checks of the binding mappers: a view without a tag, or with a tag of another layout, is an error. */
public final class BindingChecks {
    private BindingChecks() {
    }

    /** A view's tag names another layout than the one the mapper was asked for. */
    public static void invalidTag(String message, Object tag) {
        throw new IllegalArgumentException(message + tag);
    }

    public static void reportInvalid(String message, Object tag) {
        invalidTag(message, tag);
    }

    /** The view has no layout tag. */
    public static void reportMissing(String message) {
        throw new RuntimeException(message);
    }

    public static void reportError(String message) {
        throw new RuntimeException(message);
    }

    public static void fail(Object message) {
        throw new RuntimeException(String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w("DataBinding", message);
    }
}

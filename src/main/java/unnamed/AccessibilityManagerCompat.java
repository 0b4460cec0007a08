/*
 * Static helpers around AccessibilityManager, each passing straight through to the framework
 * except one, which is gated on API level. isRequestFromAccessibilityTool calls the API 34 method
 * only on API 34 or later and returns true on older devices. The listener helpers wrap callers'
 * listener interfaces in adapters that implement the framework listener types. The adapters
 * compare equal whenever their wrapped listeners do. That lets a remove call, which builds a fresh
 * adapter, match the adapter created by the earlier add.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public final class AccessibilityManagerCompat {

    /**
     * Returns the framework's list of enabled services filtered by the feedback-type flags,
     * without any version check.
     */
    @Deprecated
    @mxf(
            expression = "manager.getEnabledAccessibilityServiceList(feedbackTypeFlags)"
    )
    public static List<AccessibilityServiceInfo>
    getEnabledAccessibilityServiceList(AccessibilityManager manager, int feedbackTypeFlags) {
        return manager.getEnabledAccessibilityServiceList(feedbackTypeFlags);
    }

    @Deprecated
    @mxf(
            expression = "manager.getInstalledAccessibilityServiceList()"
    )
    public static List<AccessibilityServiceInfo>
    getInstalledAccessibilityServiceList(AccessibilityManager manager) {
        return manager.getInstalledAccessibilityServiceList();
    }

    /**
     * On API 34 and up the answer comes from the framework. Below that, every request is reported
     * as coming from an accessibility tool.
     */
    public static boolean
    isRequestFromAccessibilityTool(AccessibilityManager accessibilityManager) {
        if (Build.VERSION.SDK_INT >= 34) {
            return Api34Impl.isRequestFromAccessibilityTool(accessibilityManager);
        }
        // Older platforms have no way to ask, so true is the fixed fallback.
        return true;
    }

    @Deprecated
    @mxf(
            expression = "manager.isTouchExplorationEnabled()"
    )
    public static boolean
    isTouchExplorationEnabled(AccessibilityManager manager) {
        return manager.isTouchExplorationEnabled();
    }

    @Deprecated
    public static boolean
    addAccessibilityStateChangeListener(AccessibilityManager manager,
            AccessibilityStateListener listener) {
        // A null listener is rejected here with false, so no adapter around null is ever
        // registered through this method.
        if (listener == null) {
            return false;
        }
        // Registers an adapter rather than the caller's listener; the boolean is the framework's
        // result.
        return manager.addAccessibilityStateChangeListener(
                new AccessibilityStateListenerWrapper(listener));
    }

    @Deprecated
    public static boolean
    removeAccessibilityStateChangeListener(AccessibilityManager manager,
            AccessibilityStateListener listener) {
        if (listener == null) {
            return false;
        }
        // The new adapter is not the instance that was added, but its equals and hashCode defer to
        // the wrapped listener, so it can match the registered one.
        return manager.removeAccessibilityStateChangeListener(
                new AccessibilityStateListenerWrapper(listener));
    }

    @Deprecated
    @mxf(
            expression = "manager.addTouchExplorationStateChangeListener(listener)"
    )
    public static boolean
    addTouchExplorationStateChangeListener(AccessibilityManager manager,
            TouchExplorationListener listener) {
        // Same adapter scheme as the state listener, but there is no null check before wrapping.
        return manager.addTouchExplorationStateChangeListener(
                new TouchExplorationListenerWrapper(listener)
        );
    }

    @Deprecated
    @mxf(
            expression = "manager.removeTouchExplorationStateChangeListener(listener)"
    )
    public static boolean
    removeTouchExplorationStateChangeListener(AccessibilityManager manager,
            TouchExplorationListener listener) {
        // Removal relies on the adapter equality, as with the accessibility state listener.
        return manager.removeTouchExplorationStateChangeListener(
                new TouchExplorationListenerWrapper(listener)
        );
    }

    /**
     * Reached only from the SDK_INT >= 34 branch, so the API 34 call sits in a class used only on
     * those platforms.
     */
    @m0g(34)
    public static class Api34Impl {
        public static boolean
        isRequestFromAccessibilityTool(AccessibilityManager manager) {
            return manager.isRequestFromAccessibilityTool();
        }
    }

    @Deprecated
    public interface AccessibilityStateListener {
        @Deprecated
        void onAccessibilityStateChanged(boolean enabled);
    }

    @Deprecated
    public static abstract class AbstractAccessibilityStateListener
            implements AccessibilityStateListener {
    }

    /**
     * Adapts the caller's listener to the framework callback. Equality and hash are taken from the
     * wrapped listener so two adapters around the same listener are interchangeable.
     */
    public static class AccessibilityStateListenerWrapper
            implements AccessibilityManager.AccessibilityStateChangeListener {
        public AccessibilityStateListener listener;

        public AccessibilityStateListenerWrapper(AccessibilityStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAccessibilityStateChanged(boolean enabled) {
            listener.onAccessibilityStateChanged(enabled);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AccessibilityStateListenerWrapper)) return false;
            AccessibilityStateListenerWrapper that = (AccessibilityStateListenerWrapper) o;
            // Delegates to the wrapped listener's equals, so identity of the adapters themselves
            // does not matter.
            return listener.equals(that.listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }

    public interface TouchExplorationListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }


    public static final class TouchExplorationListenerWrapper
            implements AccessibilityManager.TouchExplorationStateChangeListener {
        public final TouchExplorationListener listener;

        public TouchExplorationListenerWrapper(TouchExplorationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTouchExplorationStateChanged(boolean enabled) {
            listener.onTouchExplorationStateChanged(enabled);
        }

        /**
         * Like the state adapter, equality depends only on the wrapped listener, which removal
         * needs.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TouchExplorationListenerWrapper)) return false;

            TouchExplorationListenerWrapper that = (TouchExplorationListenerWrapper) o;

            return listener.equals(that.listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}

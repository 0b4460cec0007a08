/*
 * Mirrors one value across two loopers: code on the secondary looper reads value, code on the
 * primary reads pendingValue. setValue writes pendingValue and posts the new value to the
 * secondary. updateValue, run on the secondary, applies the local function at once and the remote
 * function on the primary, then posts back. pendingCount holds back dispatches until every round
 * trip has returned. In the shown callers dispatchValue runs on the secondary looper, and it calls
 * the listener only when the value changed under equals.
 */
package unnamed;

import android.os.Looper;

@FunctionalInterfaceMarker
public final class DualThreadValue<T> {
    public final MessageHandler2 primaryHandler;
    public final MessageHandler2 secondaryHandler;
    public final ValueChangeListener<T> listener;
    public T value;
    public T pendingValue;
    /**
     * Number of updateValue round trips not yet back on the secondary; changed only on the
     * secondary looper.
     */
    public int pendingCount;

    public DualThreadValue(
            T defaultValue,
            Looper primaryLooper,
            Looper secondaryLooper,
            Clock3 clock,
            ValueChangeListener<T> listener) {
        this.primaryHandler = clock.createHandler(primaryLooper, /* callback= */ null);
        this.secondaryHandler = clock.createHandler(secondaryLooper, /* callback= */ null);
        this.value = defaultValue;
        this.pendingValue = defaultValue;
        this.listener = listener;
    }

    public T getValue() {
        Looper handlerLooper = Looper.myLooper();
        // Looper.myLooper is null off looper threads, which falls through to the assertion.
        if (handlerLooper == secondaryHandler.getLooper()) {
            return value;
        }
        Assertions.assertTrue(handlerLooper == primaryHandler.getLooper());
        return pendingValue;
    }

    public void postToPrimary(Runnable runnable) {
        // Posts to a looper whose thread has died are dropped silently, so the runnable never
        // runs.
        if (!primaryHandler.getLooper().getThread().isAlive()) {
            return;
        }
        primaryHandler.post(runnable);
    }

    public final void postToSecondary(Runnable runnable) {
        if (!secondaryHandler.getLooper().getThread().isAlive()) {
            return;
        }
        secondaryHandler.post(runnable);
    }

    public void setValue(final T newValue) {
        pendingValue = newValue;
        postToSecondary(
                () -> {
                    // Skipped while round trips are in flight; the last returning one dispatches
                    // instead.
                    if (pendingCount == 0) {
                        dispatchValue(newValue);
                    }
                });
    }

    public void updateValue(
            MappingFunction<T, T> localUpdateFunction, MappingFunction<T, T> remoteUpdateFunction) {
        Assertions.assertTrue(Looper.myLooper() == secondaryHandler.getLooper());

        pendingCount++;
        postToPrimary(
                () -> {
                    // Applied to pendingValue on the primary, so it composes with any setValue
                    // that ran there first.
                    pendingValue = remoteUpdateFunction.apply(pendingValue);
                    T valueAfterRemoteUpdate = pendingValue;
                    postToSecondary(
                            () -> {
                                // Example: two updateValue calls raise the count to 2; the first
                                // return drops it to 1 without dispatch, the second to 0 and
                                // dispatches its value.
                                pendingCount--;
                                if (pendingCount == 0) {
                                    dispatchValue(valueAfterRemoteUpdate);
                                }
                            });
                });

        // The local result is dispatched immediately, so the secondary sees it before the remote
        // result arrives.
        dispatchValue(localUpdateFunction.apply(value));
    }

    public final void dispatchValue(T newValue) {
        T oldValue = value;
        value = newValue;
        // value must never be null, including the default, since equals is called on it.
        if (!oldValue.equals(newValue)) {
            listener.onChanged(oldValue, newValue);
        }
    }

    public interface ValueChangeListener<T> {
        void onChanged(T oldValue, T newValue);
    }
}

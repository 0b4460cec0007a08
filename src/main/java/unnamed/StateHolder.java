/*
 * Shared holder of the SDK lifecycle state, kept in a state flow that starts as DESTROYED. Reads
 * and writes of the value go through one ReentrantLock, and getFlow hands out the flow itself for
 * observers.
 */
package unnamed;

import com.aldabex.mobile.fortersdk.SdkLifecycleState;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class StateHolder implements Pageable<SdkLifecycleState> {

    public static final StateHolder instance=new StateHolder();

    public final ReentrantLock lock = new ReentrantLock();
    public final MutableStateFlow2<SdkLifecycleState> state = new MutableStateFlow2<>(SdkLifecycleState.DESTROYED);

    @Override
    public final StateHolder3<SdkLifecycleState> getFlow() {
        return state;
    }


    public final SdkLifecycleState getState() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            SdkLifecycleState it = this.state.getValue();
            // A null flow value is reported as DESTROYED.
            return it == null ? SdkLifecycleState.DESTROYED : it;
        } finally {
            lock.unlock();
        }
    }

    public final void setState( SdkLifecycleState state) {
        // getClass() throws NullPointerException on null, so a null state is rejected before the
        // lock is taken.
        state.getClass();
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            MutableStateFlow2<SdkLifecycleState> flow = this.state;
            flow.setValue(state);
            Unit result = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }

    }
}

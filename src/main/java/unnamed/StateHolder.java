package unnamed;

import com.aldabex.mobile.fortersdk.A4;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class StateHolder implements Pageable<A4> {

    /**
     * One shared instance holds the state for all callers.
     */
    public static final StateHolder instance=new StateHolder();

    /**
     * Guards both reads and writes of state.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final MutableStateFlow2<A4> state = new MutableStateFlow2<>(A4.DESTROYED);

    @Override
    public final StateHolder3<A4> getFlow() {
        return state;
    }


    public final A4 getState() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            A4 it = this.state.getValue();
            // A null value reads as DESTROYED, so callers never see null.
            return it == null ? A4.DESTROYED : it;
        } finally {
            lock.unlock();
        }
    }

    public final void setState( A4 state) {
        // Throws NullPointerException on null before the lock is taken.
        state.getClass();
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            MutableStateFlow2<A4> flow = this.state;
            flow.setValue(state);
            Unit result = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }

    }
}

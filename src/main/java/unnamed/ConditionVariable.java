/*
 * Implements a gate that threads wait on until another thread opens it. The opened flag is guarded
 * by the object's monitor, and open wakes waiters with notifyAll. close re-arms the gate. The
 * clock supplies elapsed time for timeouts and is called before each wait.
 */
package unnamed;

@ApiAnnotation
public class ConditionVariable {

  public final ElapsedClock clock;
  /**
   * Within this class it is read and written only under the monitor, so waiters see every change
   * made by open and close.
   */
  public boolean opened;

  public ConditionVariable() {
    this(ElapsedClock.SYSTEM);
  }

  public ConditionVariable(ElapsedClock clock) {
    this.clock = clock;
  }


  public synchronized void block() throws InterruptedException {
    // The loop rechecks opened after every return from wait. This covers spurious wakeups and a
    // close that runs before the waiter resumes.
    while (!opened) {
      clock.onBlock();
      wait();
    }
  }


  public synchronized boolean blockWithTimeout(long timeout) throws InterruptedException {
    if (timeout <= 0) {
      return opened;
    }
    long nowMs = clock.elapsedRealtime();
    long endMs = nowMs + timeout;
    // If nowMs plus timeout overflows, the sum wraps negative, so endMs falls below nowMs and the
    // call waits with no deadline instead.
    if (endMs < nowMs) {
      block();
    } else {
      while (!opened && nowMs < endMs) {
        clock.onBlock();
        wait(endMs - nowMs);
        nowMs = clock.elapsedRealtime();
      }
    }
    return opened;
  }
  public synchronized void blockUninterruptible() {
    boolean wasInterrupted = false;
    while (!opened) {
      try {
        clock.onBlock();
        wait();
      } catch (InterruptedException e) {
        wasInterrupted = true;
      }
    }
    if (wasInterrupted) {
      // Restore the interrupted status.
      Thread.currentThread().interrupt();
    }
  }

  public synchronized boolean blockUninterruptibleWithTimeout(long timeout) {
    if (timeout <= 0) {
      return opened;
    }
    long nowMs = clock.elapsedRealtime();
    long endMs = nowMs + timeout;
    if (endMs < nowMs) {
      blockUninterruptible();
    } else {
      boolean wasInterrupted = false;
      while (!opened && nowMs < endMs) {
        try {
          clock.onBlock();
          wait(endMs - nowMs);
        } catch (InterruptedException e) {
          wasInterrupted = true;
        }
        nowMs = clock.elapsedRealtime();
      }
      if (wasInterrupted) {
        // Restore the interrupted status.
        Thread.currentThread().interrupt();
      }
    }
    return opened;
  }

  public synchronized boolean close() {
    boolean wasOpen = opened;
    opened = false;
    return wasOpen;
  }

  public synchronized boolean isOpen() {
    return opened;
  }

  /**
   * Returns true only for the call that actually flips the flag.
   */
  public boolean open() {
    synchronized (this) {
      if (!opened) {
        opened = true;
        notifyAll();
        return true;
      }
    }
    return false;
  }
}

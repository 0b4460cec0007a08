package unnamed;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.RestrictTo;

/** Holds a shared, reference-counted playback looper thread. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class PlaybackLooperHolder {

  /**
   * Guards looper, handlerThread and refCount together.
   */
  public final Object lock = new Object();

  @GuardedBy("lock")
  @Nullable
  public Looper looper;

  @GuardedBy("lock")
  @Nullable
  public HandlerThread handlerThread;

  @GuardedBy("lock")
  public int refCount;

  /** Creates the holder. */
  public PlaybackLooperHolder() {
    this(/* looper= */ null);
  }

  /**
   * Creates the holder with the given looper as initial looper.
   *
   * <p>If looper is null, a looper thread is created by {@link #acquireLooper} when needed.
   *
   * @param looper The optional looper to use as initial looper.
   */
  public PlaybackLooperHolder(@Nullable Looper looper) {
    this.looper = looper;
    this.handlerThread = null;
    this.refCount = 0;
  }

  /**
   * Registers a new user of the holder.
   *
   * @return A looper that can be used for playback.
   */
  public Looper acquireLooper() {
    synchronized (lock) {
      // A looper passed to the constructor is reused and never quit. Only the holder's own thread
      // is created here.
      if (looper == null) {
        // A null looper alongside users or a live thread would mean the state is out of sync.
        Assertions.checkState(refCount == 0 && handlerThread == null);
        handlerThread = new HandlerThread("ExoPlayer:Playback", Process.THREAD_PRIORITY_AUDIO);
        handlerThread.start();
        // getLooper blocks until the started thread has prepared its looper.
        looper = handlerThread.getLooper();
      }
      refCount++;
      return looper;
    }
  }

  /**
   * Unregisters a user of the holder.
   *
   * <p>Once no users remain, the holder's own thread is quit and a new looper is created on the
   * next acquisition.
   */
  public void release() {
    synchronized (lock) {
      // An unbalanced release throws instead of letting the count go negative.
      Assertions.checkState(refCount > 0);
      refCount--;
      if (refCount == 0) {
        // A looper supplied at construction has no handlerThread, so it survives the count
        // reaching zero.
        if (handlerThread != null) {
          handlerThread.quit();
          handlerThread = null;
          looper = null;
        }
      }
    }
  }
}

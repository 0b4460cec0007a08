/*
 * Building the future calls the resolver's start at once, handing it a Completer whose set and
 * setException route to this future through the static helpers. The ScheduledFuture that start
 * returns becomes delegate. compareTo and getDelay answer from delegate, and b() forwards to
 * delegate.cancel with the result of x().
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Future that is completed through a {@link Completer} and delegates delay, ordering and
 * cancellation to the {@link ScheduledFuture} returned by its {@link Resolver}.
 */
@SuppressLint("RestrictedApi")
public class ResolvableScheduledFuture<V> extends AbstractResolvableFuture<V>
    implements ScheduledFuture<V> {
  public final ScheduledFuture<?> delegate;

  public ResolvableScheduledFuture(Resolver<V> resolver) {
    // start runs inside the constructor, so the completer may be called before delegate is
    // assigned.
    this.delegate = resolver.start(new Completer<V>() {
      @Override
      public void setException(Throwable throwable) {
        setExceptionInternal(ResolvableScheduledFuture.this, throwable);
      }

      @Override
      public void set(V value) {
        setValueInternal(ResolvableScheduledFuture.this, value);
      }
    });
  }

  public interface Completer<T> {
    void setException(Throwable throwable);

    void set(T value);
  }

  public interface Resolver<T> {
    ScheduledFuture<?> start(Completer<T> completer);
  }

  public static boolean setExceptionInternal(ResolvableScheduledFuture self, Throwable throwable) {
    return self.t(throwable);
  }

  public static boolean setValueInternal(ResolvableScheduledFuture self, Object value) {
    return self.s(value);
  }

  @Override
  public int compareTo(Delayed delayed) {
    return delegate.compareTo(delayed);
  }

  @Override
  public void b() {
    delegate.cancel(x());
  }

  @Override
  public long getDelay(TimeUnit timeUnit) {
    return delegate.getDelay(timeUnit);
  }
}

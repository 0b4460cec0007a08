package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A {@link Target} that only keeps its request; load and lifecycle callbacks do nothing.
 */
@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
  /**
   * Holds the request last passed to setRequest. It is null until then, or after setRequest(null).
   */
  public Request request;

  @Override
  public void setRequest(@Nullable2 Request request) {
    this.request = request;
  }

  @Nullable2
  @Override
  public Request getRequest() {
    return request;
  }

  /**
   * Subclasses override only the callbacks they need; the rest stay no-ops.
   */
  @Override
  public void onLoadStarted(@Nullable2 Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(@Nullable2 Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public void onLoadCleared(@Nullable2 Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}

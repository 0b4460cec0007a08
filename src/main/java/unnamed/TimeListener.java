/*
 * Callback with one method that receives a long time value.
 */
package unnamed;

import javax.annotation.concurrent.Immutable;

@Immutable
public interface TimeListener {

  void onElapsed(long now);
}

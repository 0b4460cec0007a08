/*
 * Extends Allocator, redeclaring getMediaItem, and adds a setter for an AudioSessionHolder
 * listener.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ItemSource extends Allocator {

  @Override
  int getMediaItem();

  void setListener(AudioSessionHolder listener);
}

/*
 * Pairs a source with an event, rejects null for either at construction, and prints both through
 * Guava's toString helper.
 */
package unnamed;

import com.google.common.base.MoreObjects;

/** Pairs an event with the source it came from. */
@ClassMarker
public class SourceEvent  {

  public final Object source;
  public final Object event;

  public SourceEvent(Object source, Object event) {

    this.source = Assertions.checkNotNull(source);
    this.event = Assertions.checkNotNull(event);
  }

  public Object getEvent() {
    return this.event;
  }

  public Object getSource() {
    return this.source;
  }


  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("source", this.source)
        .add("event", this.event)

        .toString();
  }
}

/*
 * Immutable start and end times in milliseconds, tagged with their TimeSource. The constructor
 * performs no ordering check between start and end.
 */
package unnamed;

@Immutable3
public final class SourcedTimeRange {
  public final TimeSource source;
  public final long startTimeMillis;
  public final long endTimeMillis;

  public SourcedTimeRange(TimeSource source, long startTimeMillis, long endTimeMillis) {
    this.source = source;
    this.startTimeMillis = startTimeMillis;
    this.endTimeMillis = endTimeMillis;
  }
}

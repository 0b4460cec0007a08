package unnamed;

/**
 * Timeline wrapping another timeline that has a single window and a single period. An unset
 * period duration is replaced by the duration of the given media item.
 */
@VisibleForTesting(otherwise = 3)
@UnstableApi
public final class SingleWindowTimeline extends WrappingTimeline {

  public final androidx.media3.common.a mediaItem;

  /**
   * Creates a new instance.
   *
   * @param timeline The wrapped timeline, with exactly one window and one period.
   * @param mediaItem Media item whose duration is used when the period's duration is unset.
   */
  public SingleWindowTimeline(androidx.media3.common.n timeline, androidx.media3.common.a mediaItem) {
    super(timeline);

    // Both counts must be exactly one; any other wrapped timeline fails here, at construction.
    Assertions.checkState(timeline.m() == 1);
    Assertions.checkState(timeline.v() == 1);

    this.mediaItem = mediaItem;
  }

  @Override
  public androidx.media3.common.n.b k(
      int periodIndex, androidx.media3.common.n.b period, boolean setIds) {
    // The wrapped timeline fills the period first; only its duration and media item are then
    // replaced.
    timeline.k(
        periodIndex,
        period,
        setIds);

    long durationUs = period.d;
    // Fall back to the media item's duration when the period's duration is unset.
    if (durationUs == -9223372036854775807L) {
      durationUs = mediaItem.d_3;
    }
    // Rewrites the same period object, passing its other values back as read.
    period.w(
        period.a_4,
        period.b,
        period.c,
        durationUs,
        period.q(),
        mediaItem,
        period.f);
    return period;
  }
}

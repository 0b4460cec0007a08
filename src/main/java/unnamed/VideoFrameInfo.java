/*
 * Pairs a media Format with a frame timestamp in microseconds, rejecting at construction any
 * format without color info or with a non-positive width or height.
 */
package unnamed;

import androidx.media3.common.Format;

/** Information about a video frame and its {@link Format}. */
@Immutable3
public class VideoFrameInfo {
	public final Format format;
	public final long timestampUs;

public VideoFrameInfo(Format format, long timestampUs) {
ArgumentChecks.checkArgument(format.colorInfo != null, "format colorInfo must be set");
ArgumentChecks.checkArgument(format.width > 0, "format width must be positive, but is: %s", format.width);
ArgumentChecks.checkArgument(
format.height > 0, "format height must be positive, but is: %s", format.height);
this.format = format;
this.timestampUs = timestampUs;
}
}

/*
 * Extends MediaCodecCapabilities with a getter that returns an integer Range.
 */
package unnamed;

import android.util.Range;

public interface FpsRangeProvider extends MediaCodecCapabilities {

  Range<Integer> getFpsRange();
}

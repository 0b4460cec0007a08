/*
 * Immutable pair of capture and processing latencies in milliseconds, with their total computed
 * once in the constructor. -1 marks an unset value, and the total is -1 whenever either part is
 * -1; otherwise it is their sum. equals, hashCode and toString use all three fields. UNSET is a
 * shared instance with both parts unset.
 */
package unnamed;

import java.util.Objects;

public class LatencyInfo {
  public static final long UNSET_CAPTURE_LATENCY = -1L;
  public static final long UNSET_PROCESSING_LATENCY = -1L;

  /**
   * Both parts are -1, so its total is also -1.
   */
  public static final LatencyInfo UNSET = new LatencyInfo(UNSET_CAPTURE_LATENCY,
      UNSET_PROCESSING_LATENCY);

  public final long captureLatencyMillis;
  public final long processingLatencyMillis;
  public final long totalCaptureLatencyMillis;

  public LatencyInfo(long captureLatencyMillis, long processingLatencyMillis) {
    this.captureLatencyMillis = captureLatencyMillis;
    this.processingLatencyMillis = processingLatencyMillis;

    this.totalCaptureLatencyMillis = sumLatency(captureLatencyMillis, processingLatencyMillis);
  }

  public final long sumLatency(long latency1Millis, long latency2Millis) {
    long result = latency1Millis + latency2Millis;

    // Only the exact value -1 counts as unset, and both inputs are compared with
    // UNSET_CAPTURE_LATENCY because both constants are -1. For example, (30, 12) totals 42, (30,
    // -1) totals -1 and (-5, 12) totals 7.
    boolean addOverflow = latency1Millis != UNSET_CAPTURE_LATENCY
        && latency2Millis != UNSET_CAPTURE_LATENCY;

    if (addOverflow) {
      return result;
    } else {
      return UNSET_CAPTURE_LATENCY;
    }
  }

  public long getCaptureLatencyMillis() {
    return captureLatencyMillis;
  }

  public long getProcessingLatencyMillis() {
    return processingLatencyMillis;
  }

  public long getTotalCaptureLatencyMillis() {
    return totalCaptureLatencyMillis;
  }

  @Override
  public boolean equals(Object latencyInfo) {
    if (this == latencyInfo) {
      return true;
    } else {
      // null and objects of other types fail the instanceof test and compare unequal.
      if (!(latencyInfo instanceof LatencyInfo)) return false;
    }

    // The total is compared as well, even though it follows from the other two fields.
    return this.captureLatencyMillis == ((LatencyInfo) latencyInfo).getCaptureLatencyMillis()
        && this.processingLatencyMillis == ((LatencyInfo) latencyInfo)
        .getProcessingLatencyMillis()
        && this.totalCaptureLatencyMillis == ((LatencyInfo) latencyInfo)
        .getTotalCaptureLatencyMillis();
  }

  @Override
  public int hashCode() {

    return Objects
        .hash(captureLatencyMillis, processingLatencyMillis, totalCaptureLatencyMillis);
  }

  @Override
  public String toString() {
    return "captureLatencyMillis=" + this.captureLatencyMillis + ", processingLatencyMillis="
        + this.processingLatencyMillis + ", totalCaptureLatencyMillis="
        + this.totalCaptureLatencyMillis;
  }

}

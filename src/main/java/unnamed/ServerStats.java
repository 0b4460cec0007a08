/*
 * Immutable value holding a load-balancer latency, a service latency in nanoseconds and a trace
 * option byte. Equality is checked against any ServerStatsBase through its getters, and the hash
 * mixes all three fields in the same order.
 */
package unnamed;

public final class ServerStats extends ServerStatsBase {

  public final long lbLatencyNs;
  public final long serviceLatencyNs;
  public final byte traceOption;

  public ServerStats(long lbLatencyNs, long serviceLatencyNs, byte traceOption) {
    this.lbLatencyNs = lbLatencyNs;
    this.serviceLatencyNs = serviceLatencyNs;
    this.traceOption = traceOption;
  }

  @Override
  public long getLbLatencyNs() {
    return lbLatencyNs;
  }

  @Override
  public long getServiceLatencyNs() {
    return serviceLatencyNs;
  }

  @Override
  public byte getTraceOption() {
    return traceOption;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Compares through the getters, so any ServerStatsBase implementation with the same three
    // values counts as equal.
    if (obj instanceof ServerStatsBase) {
      ServerStatsBase other = (ServerStatsBase) obj;
      return lbLatencyNs == other.getLbLatencyNs()
              && serviceLatencyNs == other.getServiceLatencyNs()
              && traceOption == other.getTraceOption();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds each long into the int hash by xoring its high and low halves; the compound ^= narrows
    // to int. For example, 2^32 + 5 folds to 1 ^ (2^32 + 5), keeping 4 after truncation.
    h ^= (lbLatencyNs >>> 32) ^ lbLatencyNs;
    h *= 1000003;
    h ^= (serviceLatencyNs >>> 32) ^ serviceLatencyNs;
    h *= 1000003;
    h ^= traceOption;
    return h;
  }

  @Override
  public String toString() {
    return "ServerStats{"
            + "lbLatencyNs=" + lbLatencyNs + ", "
            + "serviceLatencyNs=" + serviceLatencyNs + ", "
            + "traceOption=" + traceOption
            + "}";
  }
}

/*
 * Immutable long sum whose equals accepts any AggregationData.Sum with the same getSum value, not
 * just this class.
 */
package unnamed;

/**
 * {@link AggregationData.Sum} implementation for long values.
 */
public final class SumDataLong extends AggregationData.Sum {

  public final long sum;

  public SumDataLong(long sum) {
    this.sum = sum;
  }

  @Override
  public long getSum() {
    return sum;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AggregationData.Sum) {
      AggregationData.Sum that = (AggregationData.Sum) o;
      if (sum == that.getSum()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    long sum = this.sum;
    // Folds the high 32 bits into the low ones and XORs a fixed constant. For example, a sum of 1
    // gives 1 ^ 0 ^ 0xf4243 = 0xf4242.
    return (int) (sum ^ sum >>> 32 ^ 0xf4243L);
  }

  @Override
  public String toString() {
    return "SumDataLong{sum=" + sum + "}";
  }
}

/*
 * A DetectorResult that also carries an enabled flag, a count and a max, set once in the
 * constructor and read through plain getters; no relation between count and max is checked.
 */
package unnamed;

public final class CountedItemGroup extends DetectorResult {

  public final boolean enabled;
  public final int count;
  public final int max;

  public CountedItemGroup(BitMatrix bits,
                          ItemHandler[] items,
                          boolean enabled,
                          int count,
                          int max) {
    super(bits, items);
    this.enabled = enabled;
    this.count = count;
    this.max = max;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public int getCount() {
    return count;
  }

  public int getMax() {
    return max;
  }

}

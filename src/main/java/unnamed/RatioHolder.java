/*
 * Holds a ratio and a timestamp, each volatile, but not updated together.
 */
package unnamed;

@UnstableApi
public class RatioHolder {

  public volatile float ratio;
  public volatile long timestamp;
}

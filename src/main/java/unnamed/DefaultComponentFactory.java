/*
 * Hands out a no-op TrackOutput for every requested component, and ignores seek-map configuration
 * and reset calls.
 */
package unnamed;

@InternalApi
public final class DefaultComponentFactory implements ComponentFactory {
  @Override
  public TrackOutput createComponent(int primaryType, int secondaryType) {
    return new NoOpTrackOutput();
  }

  @Override
  public void setConfig(SeekMap seekMap) {}

  @Override
  public void reset() {}
}

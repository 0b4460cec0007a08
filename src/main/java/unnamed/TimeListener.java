package unnamed;

@Immutable
public interface TimeListener {

  /**
   * Receives the time value the caller passes as now.
   */
  void onElapsed(long now);
}

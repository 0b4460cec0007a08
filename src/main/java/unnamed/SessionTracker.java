package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

@FunctionalInterfaceMarker
public interface SessionTracker {
  /** Listener for session related events. */
  interface SessionListener {

    /**
     * Each callback gets the event time along with the session string it concerns.
     */
    void onSessionCreated(PlaybackEvents.EventTime eventTime, String session);

    void onSessionMarked(PlaybackEvents.EventTime eventTime, String session, boolean contentSession);

    /**
     * Carries both the session being left and the new session.
     */
    void onSessionTransition(PlaybackEvents.EventTime eventTime, String session, String newSession);

    void onSessionSwitched(PlaybackEvents.EventTime eventTime, String session);
  }

  /**
   * Sets a listener for session updates.
   *
   * @param listener The listener.
   */
  void setListener(SessionListener listener);

  void onSessionUpdated(PlaybackEvents.EventTime eventTime);

  /**
   * The state arrives as a plain int.
   */
  void onSessionState(PlaybackEvents.EventTime player, int state);

  /**
   * Returns the session identifier of the session that is currently playing, or null.
   */
  @Nullable
  String getSessionId();

  void onSessionReleased(PlaybackEvents.EventTime player);

  /** Returns the session key for the given {@code mediaPeriodId} of the timeline. */
  String getSessionKey(androidx.media3.common.Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId);

  boolean isTrackingSession(PlaybackEvents.EventTime ctime, String sessionId);

  void onSessionEnded(PlaybackEvents.EventTime eventTime);
}

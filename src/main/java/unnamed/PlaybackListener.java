/*
 * Callback interface for playback and loading events in which every method has an empty default
 * body, so an implementer overrides only the events it needs. Player events pass the
 * PlaybackController that raised them, and load events pass the PlayerData concerned.
 */
package unnamed;

public interface PlaybackListener {

    default void onPlaybackEnded(PlaybackController playbackController) {}

    default void onPlayerReady(PlaybackController playbackController) {}

    default void onPlayerReleased(PlaybackController playbackController) {}

    default void onMetadataReceived(PlaybackController playbackController, String eventType, long timestamp) {}

    default void onPositionChanged(PlaybackController playbackController, long position) {}

    default void onSeekStarted(PlaybackController playbackController, long position) {}

    default void onLoadStarted(PlayerData playerData) {}

    default void onLoadCompleted(PlayerData playerData) {}

    default void onLoadError(PlayerData playerData) {}

}

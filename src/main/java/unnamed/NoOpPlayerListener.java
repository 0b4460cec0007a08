/*
 * Implements PlayerBase with state that never changes: every setter has an empty body, and every
 * getter returns a fixed value or one built from fixed inputs on each call.
 */
package unnamed;

import java.util.Collections;

/**
 * Implementation that ignores all settings and returns fixed defaults.
 */
public class NoOpPlayerListener extends PlayerBase {
  public NoOpPlayerListener() {
    super(null);
  }

  /**
   * The setters below discard their arguments; for example, setMuted(true) followed by isMuted()
   * still yields false.
   */
  @Override
  public void setRepeatMode(int mode) {

  }

  @Override
  public void setShuffleModeEnabled(boolean shuffleModeEnabled) {

  }

  @Override
  public void setVolumeLevel(int level) {

  }

  @Override
  public void setSeekBackIncrement(int seekBackIncrement) {

  }

  @Override
  public void setSkipSilence(boolean skipSilence) {

  }

  @Override
  public void setPlaybackSpeedLevel(int playbackSpeedLevel) {

  }

  @Override
  public void setMuted(boolean muted) {

  }

  @Override
  public void setLooping(boolean lopping) {

  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {

  }

  @Override
  public void setVideoScalingMode(int videoScalingMode) {

  }

  @Override
  public void setTrackSelection(TrackMap trackMap) {

  }

  @Override
  public void setMaxBufferMs(int maxBufferMs) {

  }

  @Override
  public void setMediaFormat(MediaFormat2 format) {

  }

  @Override
  public void setFlag(boolean flag) {

  }

  /**
   * Reports exactly one item, consistent with isEmpty returning false.
   */
  @Override
  public int getCount() {
    return 1;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  @androidx.webkit.i.a
  public boolean isBackgroundPlayback() {
    // Stays true even after setBackgroundPlayback(false), because that setter stores nothing.
    return true;
  }

  @Override
  public void setBufferSize(int width) {

  }

  @Override
  public void setReady(boolean ready) {

  }

  @Override
  @androidx.webkit.i.a
  public int getIndex() {
    return 0;
  }

  @Override
  @androidx.webkit.i.a
  public long getPosition() {
    return 0;
  }

  @Override
  public boolean isPlaying() {
    return false;
  }

  @Override
  public int getState() {
    return 0;
  }

  @Override
  public boolean isBuffering() {
    return false;
  }

  @Override
  public int getRepeatCount() {
    return 1;
  }

  @Override
  public int getMode() {
    // Fixed at 2, and no setter in this class changes it.
    return 2;
  }

  @Override
  public boolean isLive() {
    return false;
  }

  @Override
  public boolean isSeeking() {
    return false;
  }

  @Override
  public boolean isMuted() {
    return false;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  @androidx.webkit.i.b
  public int getErrorCode() {
    return 0;
  }

  @Override
  public TrackMap getTrackMap() {
    // Derived from an empty map on every call and unaffected by setTrackSelection.
    return TrackMaps.fromMap(Collections.emptyMap());
  }

  @Override
  public int getVolume() {
    return 0;
  }

  @Override
  public MediaFormat2 getMediaFormat() {
    // Built from a builder given 2 on every call; setMediaFormat does not alter the result.
    return new MediaFormat2.Builder(2).build();
  }

  @Override
  public boolean isCompleted() {
    return false;
  }

  @Override
  @androidx.webkit.i.a
  public void setBackgroundPlayback(boolean background) {

  }

  @Override
  @androidx.webkit.i.a
  public void setTimeout(int timeout) {

  }

  @Override
  @androidx.webkit.i.a
  public void setPosition(long position) {

  }

  @Override
  public void setEnabledState(boolean enabled) {

  }
}

/*
 * Mutable holder of one track's properties, with plain getters and setters. Bitrate, priority,
 * role flags and duration start at -1, and their getters return that until a setter runs. Strings
 * and the channel index array start null, index starts at 0 and forced at false.
 */
package unnamed;

/** Describes a media track. */
public final class TrackFormat {

  public int index;

  public String codecs;

  public String mimeType;

  public String language;

  /**
   * Holds -1 until setBitrate is called; any value, including a negative one, is stored unchanged.
   */
  public long bitrate = -1L;

  /**
   * The getter and setter pass the same array reference, so changes made through either side show
   * in the other.
   */
  public int[] channelIndexes;

  public int priority = -1;

  public int roleFlags = -1;

  public String label;

  public boolean forced;

  /**
   * Holds -1 until setDurationMs is called; no range check is applied.
   */
  public long durationMs = -1L;

  public String getMimeType() {
    return mimeType;
  }

  public int getRoleFlags() {
    return roleFlags;
  }

  public String getLanguage() {
    return language;
  }

  public String getCodecs() {
    return codecs;
  }

  public long getBitrate() {
    return bitrate;
  }

  @Deprecated
  public int[] getChannelIndexes() {
    return channelIndexes;
  }

  public int getPriority() {
    return priority;
  }

  public int getIndex() {
    return index;
  }

  public String getLabel() {
    return label;
  }

  public long getDurationMs() {
    return durationMs;
  }

  public boolean isForced() {
    return forced;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public void setRoleFlags(int roleFlags) {
    this.roleFlags = roleFlags;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setCodecs(String codecs) {
    this.codecs = codecs;
  }

  public void setBitrate(long bitrate) {
    this.bitrate = bitrate;
  }

  public void setForced(boolean forced) {
    this.forced = forced;
  }

  @Deprecated
  public void setChannelIndexes(int[] channelIndexes) {
    this.channelIndexes = channelIndexes;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setDurationMs(long durationMs) {
    this.durationMs = durationMs;
  }
}

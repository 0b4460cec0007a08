package unnamed;

/**
 * A text entry with a date, metadata and text.
 */
public final class TextEntry extends JsonGenericData {

  /** Date of the text entry. */
  @Expose2
  private Timestamp date;

  /** The metadata attached to this text entry. */
  @Expose2
  private Metadata metadata;

  /** Text of the entry. */
  @Expose2
  private String text;

  /**
   * Returns the date of the text entry.
   * <p>
   * The value may be {@code null}.
   * </p>
   */
  public Timestamp getDate() {
    return date;
  }

  /**
   * Returns the metadata attached to this text entry.
   * <p>
   * The value may be {@code null}.
   * </p>
   */
  public Metadata getMetadata() {
    return metadata;
  }

  /**
   * Returns the text.
   * <p>
   * The value may be {@code null}.
   * </p>
   */
  public String getText() {
    return text;
  }

  @Override
  public TextEntry set(String fieldName, Object value) {
    // Narrows the return type so chained set calls keep TextEntry. The cast assumes super.set
    // returns this object.
    return (TextEntry) super.set(fieldName, value);
  }

  @Override
  public TextEntry clone() {
    // The cast assumes super.clone yields a TextEntry.
    return (TextEntry) super.clone();
  }

  /**
   * Sets the date of the text entry.
   */
  public TextEntry setDate(Timestamp date) {
    // Null is stored as given. Each setter returns this so calls can be chained.
    this.date = date;
    return this;
  }

  /**
   * Sets the metadata attached to this text entry.
   */
  public TextEntry setMetadata(Metadata metadata) {
    this.metadata = metadata;
    return this;
  }

  /**
   * Sets the text.
   */
  public TextEntry setText(String text) {
    this.text = text;
    return this;
  }

}

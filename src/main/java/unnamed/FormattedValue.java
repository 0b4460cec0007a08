/*
 * Holds a display string, its raw value and metadata as Expose2-marked fields. The setters return
 * this for chaining, and clone and set cast the parent's result back to this type.
 */
package unnamed;

public final class FormattedValue extends JsonGenericData {
  @Expose2
  private String formattedValue;

  @Expose2
  private Metadata metadata;

  @Expose2
  private String value;

  @Override
  public FormattedValue clone() {
    return (FormattedValue) super.clone();
  }

  /**
   * The accessor names differ from the fields: the formatted text is stored in formattedValue and
   * the raw value in value.
   */
  public String getFormattedText() {
    return formattedValue;
  }

  public Metadata getValueMetadata() {
    return metadata;
  }

  public String getRawValue() {
    return value;
  }

  @Override
  public FormattedValue set(String fieldName, Object value) {
    return (FormattedValue) super.set(fieldName, value);
  }

  public FormattedValue setFormattedText(String formattedText) {
    formattedValue = formattedText;
    return this;
  }

  public FormattedValue setValueMetadata(Metadata valueMetadata) {
    metadata = valueMetadata;
    return this;
  }

  public FormattedValue setRawValue(String rawValue) {
    value = rawValue;
    return this;
  }
}

package unnamed;

/**
 * Request for updating a person's photo.
 */
public final class PersonPhotoRequest extends yy7 {
  /**
   * Person fields to include in the response.
   */
  @mla private String personFields;

  /**
   * Base64 encoded photo bytes, see {@link #getPhotoBytes()}.
   */
  @mla private String photoBytes;

  /**
   * Person fields to include in the response.
   * @return value or {@code null} for none
   */
  public String getPersonFields() {
    return personFields;
  }

  /**
   * Person fields to include in the response.
   * @param personFields personFields or {@code null} for none
   */
  public PersonPhotoRequest setPersonFields(String personFields) {
    this.personFields = personFields;
    return this;
  }

  /**
   * Returns the decoded photo bytes.
   */
  public byte[] getPhotoBytes() {
    // Decodes whatever string is stored, including one set through setEncodedPhotoBytes.
    return BaseEncodingUtils.decodeBase64(this.photoBytes);
  }

  /**
   * Encodes and stores the given photo bytes.
   */
  public PersonPhotoRequest setPhotoBytes(byte[] photoBytes) {
    // Stores the URL-safe Base64 form, which is also what getEncodedPhotoBytes returns.
    this.photoBytes = BaseEncodingUtils.encodeBase64Url(photoBytes);
    return this;
  }

  /**
   * Returns the encoded "photoBytes" value.
   *
   * @return (value) encoded base-64 string or {@code null} for none
   */
  public String getEncodedPhotoBytes() {
    return photoBytes;
  }

  /**
   * Sets the encoded "photoBytes" value.
   *
   * @param encodedPhotoBytes (value) encoded base-64 string or {@code null} for none
   */
  public PersonPhotoRequest setEncodedPhotoBytes(String encodedPhotoBytes) {
    // Stored as given without checking; any decoding happens later in getPhotoBytes.
    this.photoBytes = encodedPhotoBytes;
    return this;
  }

  @Override
  public PersonPhotoRequest e(String fieldName, Object value) {
    // Casts the result back so chained calls keep this type.
    return (PersonPhotoRequest) super.e(fieldName, value);
  }

  @Override
  public PersonPhotoRequest clone() {
    // Casts the copy from the superclass to this type.
    return (PersonPhotoRequest) super.clone();
  }
}

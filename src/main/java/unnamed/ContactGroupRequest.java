/*
 * Request model with two string fields marked @FieldKey: a contact group ID and a resource name.
 * The setters return this so calls can be chained. clone and set cast the GenericRequest results
 * back to ContactGroupRequest so chaining keeps this type.
 */
package unnamed;

/**
 * Holds a contact group's ID and resource name.
 */
public final class ContactGroupRequest extends GenericRequest {

  @FieldKey
  private String contactGroupId;

  @FieldKey
  private String contactGroupResourceName;

  @Override
  public ContactGroupRequest clone() {
    return ((ContactGroupRequest) super.clone());
  }

  public String getContactGroupId() {
    return contactGroupId;
  }

  public String getContactGroupResourceName() {
    return contactGroupResourceName;
  }

  @Override
  public ContactGroupRequest set(String fieldName, Object value) {
    return((ContactGroupRequest) super.set(fieldName, value));
  }

  public ContactGroupRequest setContactGroupId(String contactGroupId) {
    this.contactGroupId = contactGroupId;
    return this;
  }

  public ContactGroupRequest setContactGroupResourceName(String contactGroupResourceName) {
    this.contactGroupResourceName = contactGroupResourceName;
    return this;
  }
}

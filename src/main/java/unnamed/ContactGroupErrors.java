/*
 * Carries two lists of resource-name strings in the @Expose2-marked fields, read through getters
 * and written through setters that return this for chaining. The clone and set overrides only
 * narrow the superclass result to ContactGroupErrors, so chained calls keep this type.
 */
package unnamed;

import java.util.List;

public final class ContactGroupErrors extends GenericRequest {

  @Expose2
  private List<String> canNotRemoveLastContactGroupResourceNames;

  @Expose2
  private List<String> notFoundResourceNames;

  @Override
  public ContactGroupErrors clone() {
    return (ContactGroupErrors) super.clone();
  }

  /** @return value or {@code null} for none */
  public List<String> getCanNotRemoveLastContactGroupResourceNames() {
    return canNotRemoveLastContactGroupResourceNames;
  }

  /** @return value or {@code null} for none */
  public List<String> getNotFoundResourceNames() {
    return notFoundResourceNames;
  }

  @Override
  public ContactGroupErrors set(String fieldName, Object value) {
    return (ContactGroupErrors) super.set(fieldName, value);
  }

  /**
   * Stores the given list reference as it is, null included, and returns this so setters can be
   * chained.
   */
  public ContactGroupErrors setCanNotRemoveLastContactGroupResourceNames(
      List<String> canNotRemoveLastContactGroupResourceNames) {
    this.canNotRemoveLastContactGroupResourceNames = canNotRemoveLastContactGroupResourceNames;
    return this;
  }

  public ContactGroupErrors setNotFoundResourceNames(List<String> notFoundResourceNames) {
    this.notFoundResourceNames = notFoundResourceNames;
    return this;
  }

}

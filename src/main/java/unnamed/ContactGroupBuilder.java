/*
 * Request object carrying one ContactGroup under a JSON key. Its clone and set methods defer to
 * the base class and only narrow the return type, so calls can be chained on this type.
 */
package unnamed;

public final class ContactGroupBuilder extends GenericRequest {

    @JsonKey
    private ContactGroup contactGroup;

    public ContactGroup getContactGroup() {
        return contactGroup;
    }

    public ContactGroupBuilder setContactGroup(ContactGroup contactGroup) {
        this.contactGroup = contactGroup;
        return this;
    }

    @Override
    public ContactGroupBuilder clone() {
        return (ContactGroupBuilder) super.clone();
    }

    @Override
    public ContactGroupBuilder set(String str, Object obj) {
        return (ContactGroupBuilder) super.set(str, obj);
    }
}

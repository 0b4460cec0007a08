package unnamed;



import com.google.protobuf.TypeRegistry;
import com.fasterxml.jackson.core.sym.Name;
import com.google.type.PhoneNumber;
import androidx.room.Relation;
import retrofit2.http.Url;
import java.util.List;

/**
 * Holds one person's profile. Nearly every property is a list, and ageRange, etag, resourceName
 * and metadata are single values. Each field is stored exactly as it was last set, and nothing
 * here validates or merges values.
 */
public final class PersonProfile extends GenericRequest {

  @Expose2 private List<Address> addresses;

  /**
   * ageRange and ageRanges are separate fields. Setting one never changes the other, so they can
   * disagree.
   */
  @Expose2 private String ageRange;

  @Expose2 private List<AgeRangeType> ageRanges;

  @Expose2 private List<Biography> biographies;

  @Expose2 private List<Birthday> birthdays;

  @Expose2 private List<BraggingRights> braggingRights;

  @Expose2 private List<CoverPhoto> coverPhotos;

  @Expose2 private List<EmailAddress> emailAddresses;

  @Expose2 private String etag;

  @Expose2 private List<PersonEvent> events;

  @Expose2 private List<Gender> genders;

  @Expose2 private List<ImClient> imClients;

  @Expose2 private List<Interest> interests;

  @Expose2 private List<PersonLocale> locales;

  @Expose2 private List<Membership> memberships;

  /**
   * metadata is one object, not a list, unlike most fields here.
   */
  @Expose2 private PersonMetadata metadata;

  @Expose2 private List<Name> names;

  @Expose2 private List<Nickname> nicknames;

  @Expose2 private List<Occupation> occupations;

  @Expose2 private List<Organization> organizations;

  @Expose2 private List<PhoneNumber> phoneNumbers;

  @Expose2 private List<Photo> photos;

  @Expose2 private List<Relation> relations;

  @Expose2 private List<RelationshipInterest> relationshipInterests;

  @Expose2 private List<RelationshipStatus> relationshipStatuses;

  @Expose2 private List<Residence> residences;

  @Expose2 private String resourceName;

  @Expose2 private List<SipAddress> sipAddresses;

  @Expose2 private List<Skill> skills;

  @Expose2 private List<Tagline> taglines;

  @Expose2 private List<Url> urls;

  @Expose2 private List<UserDefined> userDefined;

  static {
    // Touches the list element types so they are set up together with this class.
    TypeRegistry.register(Address.class);
    // A static block runs once, when the class is initialized and before any instance exists. A
    // list element type that must be registered belongs in this block.
    TypeRegistry.register(AgeRangeType.class);
    TypeRegistry.register(Birthday.class);
    TypeRegistry.register(BraggingRights.class);
    TypeRegistry.register(ImClient.class);
    TypeRegistry.register(Membership.class);
    TypeRegistry.register(Occupation.class);
    TypeRegistry.register(Organization.class);
    TypeRegistry.register(PhoneNumber.class);
    TypeRegistry.register(Photo.class);
    TypeRegistry.register(Relation.class);
    TypeRegistry.register(RelationshipStatus.class);
    TypeRegistry.register(SipAddress.class);
    TypeRegistry.register(Url.class);
  }

  /** @return value or {@code null} for none */
  public List<Membership> getMemberships() {
    // Getters return the stored list itself, not a copy. A caller that changes it changes this
    // profile.
    return memberships;
  }

  /** @param skills skills or {@code null} for none */
  public PersonProfile setSkills(List<Skill> skills) {
    // Setters keep the caller's list by reference. Later changes to that list show through this
    // profile. Passing null clears the field.
    this.skills = skills;
    // Returning this lets calls chain, as in new PersonProfile().setSkills(a).setUrls(b).
    return this;
  }

  /** @return value or {@code null} for none */
  public PersonMetadata getMetadata() {
    return metadata;
  }

  /** @param taglines taglines or {@code null} for none */
  public PersonProfile setTaglines(List<Tagline> taglines) {
    this.taglines = taglines;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<Name> getNames() {
    return names;
  }

  /** @param urls urls or {@code null} for none */
  public PersonProfile setUrls(List<Url> urls) {
    this.urls = urls;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<Nickname> getNicknames() {
    return nicknames;
  }

  /** @param userDefined userDefined or {@code null} for none */
  public PersonProfile setUserDefined(List<UserDefined> userDefined) {
    this.userDefined = userDefined;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<Occupation> getOccupations() {
    return occupations;
  }

  /** @return value or {@code null} for none */
  public List<Organization> getOrganizations() {
    return organizations;
  }

  /** @return value or {@code null} for none */
  public List<PhoneNumber> getPhoneNumbers() {
    return phoneNumbers;
  }

  /** @return value or {@code null} for none */
  public List<Photo> getPhotos() {
    return photos;
  }

  /** @return value or {@code null} for none */
  public List<Relation> getRelations() {
    return relations;
  }

  /** @return value or {@code null} for none */
  public List<RelationshipInterest> getRelationshipInterests() {
    return relationshipInterests;
  }

  /** @return value or {@code null} for none */
  public List<RelationshipStatus> getRelationshipStatuses() {
    return relationshipStatuses;
  }

  /** @return value or {@code null} for none */
  public List<Residence> getResidences() {
    return residences;
  }

  /** @return value or {@code null} for none */
  public String getResourceName() {
    return resourceName;
  }

  /** @return value or {@code null} for none */
  public List<SipAddress> getSipAddresses() {
    return sipAddresses;
  }

  /** @return value or {@code null} for none */
  public List<Skill> getSkills() {
    return skills;
  }

  /** @return value or {@code null} for none */
  public List<Tagline> getTaglines() {
    return taglines;
  }

  /** @return value or {@code null} for none */
  public List<Url> getUrls() {
    return urls;
  }

  /** @return value or {@code null} for none */
  public List<UserDefined> getUserDefined() {
    return userDefined;
  }

  /**
   * This override narrows the return type so chained calls stay typed as PersonProfile. The cast
   * throws ClassCastException if super.set returns anything other than a PersonProfile.
   */
  @Override
  public PersonProfile set(String fieldName, Object value) {
    return (PersonProfile) super.set(fieldName, value);
  }

  /** @param addresses addresses or {@code null} for none */
  public PersonProfile setAddresses(List<Address> addresses) {
    this.addresses = addresses;
    return this;
  }

  /** @param ageRange ageRange or {@code null} for none */
  public PersonProfile setAgeRange(String ageRange) {
    this.ageRange = ageRange;
    return this;
  }

  /** @param ageRanges ageRanges or {@code null} for none */
  public PersonProfile setAgeRanges(List<AgeRangeType> ageRanges) {
    this.ageRanges = ageRanges;
    return this;
  }

  /** @param biographies biographies or {@code null} for none */
  public PersonProfile setBiographies(List<Biography> biographies) {
    this.biographies = biographies;
    return this;
  }

  /** @param birthdays birthdays or {@code null} for none */
  public PersonProfile setBirthdays(List<Birthday> birthdays) {
    this.birthdays = birthdays;
    return this;
  }

  /** @param braggingRights braggingRights or {@code null} for none */
  public PersonProfile setBraggingRights(List<BraggingRights> braggingRights) {
    this.braggingRights = braggingRights;
    return this;
  }

  /** @param coverPhotos coverPhotos or {@code null} for none */
  public PersonProfile setCoverPhotos(List<CoverPhoto> coverPhotos) {
    this.coverPhotos = coverPhotos;
    return this;
  }

  /** @param emailAddresses emailAddresses or {@code null} for none */
  public PersonProfile setEmailAddresses(List<EmailAddress> emailAddresses) {
    this.emailAddresses = emailAddresses;
    return this;
  }

  /** @param etag etag or {@code null} for none */
  public PersonProfile setEtag(String etag) {
    this.etag = etag;
    return this;
  }

  /** @param events events or {@code null} for none */
  public PersonProfile setEvents(List<PersonEvent> events) {
    this.events = events;
    return this;
  }

  /** @param genders genders or {@code null} for none */
  public PersonProfile setGenders(List<Gender> genders) {
    this.genders = genders;
    return this;
  }

  /** @param imClients imClients or {@code null} for none */
  public PersonProfile setImClients(List<ImClient> imClients) {
    this.imClients = imClients;
    return this;
  }

  /** @param interests interests or {@code null} for none */
  public PersonProfile setInterests(List<Interest> interests) {
    this.interests = interests;
    return this;
  }

  /** @param locales locales or {@code null} for none */
  public PersonProfile setLocales(List<PersonLocale> locales) {
    this.locales = locales;
    return this;
  }

  /** @param memberships memberships or {@code null} for none */
  public PersonProfile setMemberships(List<Membership> memberships) {
    this.memberships = memberships;
    return this;
  }

  /**
   * The cast likewise requires super.clone to return a PersonProfile. Whether lists are shared
   * with the copy depends on super.clone, since this class copies nothing itself.
   */
  @Override
  public PersonProfile clone() {
    return (PersonProfile) super.clone();
  }

  /** @param metadata metadata or {@code null} for none */
  public PersonProfile setMetadata(PersonMetadata metadata) {
    this.metadata = metadata;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<Address> getAddresses() {
    return addresses;
  }

  /** @param names names or {@code null} for none */
  public PersonProfile setNames(List<Name> names) {
    this.names = names;
    return this;
  }

  /** @return value or {@code null} for none */
  public String getAgeRange() {
    return ageRange;
  }

  /** @param nicknames nicknames or {@code null} for none */
  public PersonProfile setNicknames(List<Nickname> nicknames) {
    this.nicknames = nicknames;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<AgeRangeType> getAgeRanges() {
    return ageRanges;
  }

  /** @param occupations occupations or {@code null} for none */
  public PersonProfile setOccupations(List<Occupation> occupations) {
    this.occupations = occupations;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<Biography> getBiographies() {
    return biographies;
  }

  /** @param organizations organizations or {@code null} for none */
  public PersonProfile setOrganizations(List<Organization> organizations) {
    this.organizations = organizations;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<Birthday> getBirthdays() {
    return birthdays;
  }

  /** @return value or {@code null} for none */
  public List<BraggingRights> getBraggingRights() {
    return braggingRights;
  }

  /** @param phoneNumbers phoneNumbers or {@code null} for none */
  public PersonProfile setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
    this.phoneNumbers = phoneNumbers;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<CoverPhoto> getCoverPhotos() {
    return coverPhotos;
  }

  /** @param photos photos or {@code null} for none */
  public PersonProfile setPhotos(List<Photo> photos) {
    this.photos = photos;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<EmailAddress> getEmailAddresses() {
    return emailAddresses;
  }

  /** @param relations relations or {@code null} for none */
  public PersonProfile setRelations(List<Relation> relations) {
    this.relations = relations;
    return this;
  }

  /** @return value or {@code null} for none */
  public String getEtag() {
    return etag;
  }

  /** @param relationshipInterests relationshipInterests or {@code null} for none */
  public PersonProfile setRelationshipInterests(List<RelationshipInterest> relationshipInterests) {
    this.relationshipInterests = relationshipInterests;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<PersonEvent> getEvents() {
    return events;
  }

  /** @param relationshipStatuses relationshipStatuses or {@code null} for none */
  public PersonProfile setRelationshipStatuses(List<RelationshipStatus> relationshipStatuses) {
    this.relationshipStatuses = relationshipStatuses;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<Gender> getGenders() {
    return genders;
  }

  /** @param residences residences or {@code null} for none */
  public PersonProfile setResidences(List<Residence> residences) {
    this.residences = residences;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<ImClient> getImClients() {
    return imClients;
  }

  /** @param resourceName resourceName or {@code null} for none */
  public PersonProfile setResourceName(String resourceName) {
    this.resourceName = resourceName;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<Interest> getInterests() {
    return interests;
  }

  /** @param sipAddresses sipAddresses or {@code null} for none */
  public PersonProfile setSipAddresses(List<SipAddress> sipAddresses) {
    this.sipAddresses = sipAddresses;
    return this;
  }

  /** @return value or {@code null} for none */
  public List<PersonLocale> getLocales() {
    return locales;
  }
}

/*
 * Holds one immutable set of face detection settings, which can only be made through its Builder.
 * A Builder starts from defaults, or from existing options via toBuilder. build passes the builder
 * to the constructor, which copies each field once; the builder's classificationDisabled flag
 * becomes landmarksEnabled, and its negation becomes classificationDisabled. equals and hashCode
 * cover the same eight fields, so equal options hash alike.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Objects;
import java.util.Set;

@Immutable3
public final class FaceDetectorOptions {
  /** A default setup of {@link FaceDetectorOptions} */
  public static final FaceDetectorOptions DEFAULT_OPTIONS = new Builder().build();

  @ValueRange(from = 0.0, to = 1.0)
  @Nullable2 public final Double minThreshold;
  @ValueRange(from = 0.0, to = 1.0)
  @Nullable2 public final Double maxThreshold;

  /**
   * Integers are taken as given. The default is the set {1, 5}.
   */
  public final ImmutableSet<Integer> allowedTypes;
  public final boolean trackingEnabled;
  /**
   * Always the negation of landmarksEnabled.
   */
  @Deprecated public final boolean classificationDisabled;
  public final boolean landmarksEnabled;
  public final boolean accurateMode;
  public final boolean contoursEnabled;
  public final boolean prominentFaceOnly;

  public FaceDetectorOptions(Builder builder) {
    this.allowedTypes = builder.allowedTypes;
    this.minThreshold = builder.minThreshold;
    this.maxThreshold = builder.maxThreshold;
    this.trackingEnabled = builder.trackingEnabled;
    // Example: the default builder flag true gives landmarksEnabled true and
    // classificationDisabled false. After setClassificationDisabled(true) the flag is false, which
    // gives classificationDisabled true.
    this.classificationDisabled = !builder.classificationDisabled;
    this.landmarksEnabled = builder.classificationDisabled;
    this.accurateMode = builder.accurateMode;
    this.contoursEnabled = builder.contoursEnabled;

    this.prominentFaceOnly = builder.prominentFaceOnly;
  }

  /**
   * Creates a new builder initialized with the existing options configuration.
   */
  public Builder toBuilder() {
    // The new builder starts with every field of this object, so only the setters called
    // afterwards change anything.
    return new Builder(this);
  }

  /** A builder to create {@link FaceDetectorOptions}. */
  public static final class Builder {
    /**
     * Defaults are types {1, 5}, null thresholds, and every boolean true.
     */
    public ImmutableSet<Integer> allowedTypes = ImmutableSet.of(1, 5);
    public @Nullable2 Double minThreshold;
    public @Nullable2 Double maxThreshold;
    public boolean trackingEnabled = true;
    /**
     * Holds the value the built options expose as landmarksEnabled, not classificationDisabled
     * itself.
     */
    public boolean classificationDisabled = true;
    public boolean accurateMode = true;
    public boolean contoursEnabled = true;
    public boolean prominentFaceOnly = true;



    public Builder() {
    }

    public Builder(FaceDetectorOptions options) {
      this.allowedTypes = options.allowedTypes;
      this.minThreshold = options.minThreshold;
      this.maxThreshold = options.maxThreshold;
      this.trackingEnabled = options.trackingEnabled;
      // Reading landmarksEnabled back restores the stored flag, so toBuilder().build() equals the
      // source options.
      this.classificationDisabled = options.landmarksEnabled;
      this.accurateMode = options.accurateMode;
      this.contoursEnabled = options.contoursEnabled;

      this.prominentFaceOnly = options.prominentFaceOnly;
    }

    @Chainable
    public Builder setAllowedTypes(Set<Integer> types) {
      // copyOf takes a snapshot, so later changes to the passed set do not reach the builder. Null
      // elements make it throw.
      this.allowedTypes = ImmutableSet.copyOf(types);
      return this;
    }

    @Chainable
    public Builder setThresholds(@ValueRange(from = 0.0, to = 1.0) @Nullable2 Double minThreshold, @ValueRange(from = 0.0, to = 1.0) @Nullable2  Double maxThreshold) {
      // First rejects one null bound paired with one set bound; then each given bound must lie in
      // 0 to 1. Example: (0.2, null) fails the first check, and (0.2, 0.8) passes all three.
      Assertions.checkArgument((minThreshold == null) == (maxThreshold == null));
      Assertions.checkArgument((minThreshold == null) || (minThreshold >= 0 && minThreshold <= 1.0));
      Assertions.checkArgument((maxThreshold == null) || (maxThreshold >= 0 && maxThreshold <= 1.0));

      this.minThreshold = minThreshold;
      this.maxThreshold = maxThreshold;

      return this;
    }

    @Chainable
    public Builder setTrackingEnabled(boolean trackingEnabled) {
      this.trackingEnabled = trackingEnabled;
      return this;
    }

    @Chainable
    public Builder setClassificationDisabled(boolean classificationDisabled) {
      // Stored negated. The built options expose it as landmarksEnabled and its negation as
      // classificationDisabled.
      this.classificationDisabled = !classificationDisabled;
      return this;
    }

    @Deprecated
    @Chainable
    public Builder setLandmarksDisabled(boolean landmarksDisabled) {
      // Writes the same flag as setClassificationDisabled.
      this.classificationDisabled = !landmarksDisabled;
      return this;
    }

    @Chainable
    public Builder setProminentFaceOnly(boolean prominentFaceOnly) {
      this.prominentFaceOnly = prominentFaceOnly;
      return this;
    }

    @Chainable
    public Builder setAccurateMode(boolean accurateMode) {
      this.accurateMode = accurateMode;
      return this;
    }

    @Chainable
    public Builder setContoursEnabled(boolean contoursEnabled) {
      this.contoursEnabled = contoursEnabled;
      return this;
    }

    public FaceDetectorOptions build() {
      // The constructor reads the fields once, so later changes to this builder do not affect the
      // result.
      return new FaceDetectorOptions(this);
    }
  }

  @Override
  public boolean equals(@Nullable2 Object o) {
    // instanceof also returns false for null.
    if (!(o instanceof FaceDetectorOptions)) {
      return false;
    }

    FaceDetectorOptions other = (FaceDetectorOptions) o;
    // classificationDisabled is left out because it follows from landmarksEnabled. The thresholds
    // use Objects.equals because either may be null.
    return this.allowedTypes.equals(other.allowedTypes) &&
        this.landmarksEnabled == other.landmarksEnabled &&
        this.accurateMode == other.accurateMode &&
        Objects.equals(this.minThreshold, other.minThreshold) &&
        Objects.equals(this.maxThreshold, other.maxThreshold) &&
        this.trackingEnabled == other.trackingEnabled &&
        this.contoursEnabled == other.contoursEnabled &&
        this.prominentFaceOnly == other.prominentFaceOnly;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, which keeps the two consistent.
    return Objects.hash(allowedTypes,
        minThreshold,
        maxThreshold,
        trackingEnabled,
        landmarksEnabled,
        accurateMode,
        contoursEnabled,
        prominentFaceOnly);
  }
}

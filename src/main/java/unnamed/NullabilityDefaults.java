/*
 * Empty marker interface whose only content is its TypeQualifierDefaults annotation.
 */
package unnamed;

@TypeQualifierDefaults
public interface NullabilityDefaults {}

/*
 * Empty interface carrying only the TypeQualifierDefaults annotation; it declares no members.
 */
package unnamed;

@TypeQualifierDefaults
public interface MarkerInterface {}

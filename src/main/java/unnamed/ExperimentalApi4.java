/*
 * Marker annotation with no members, itself marked by ApiAnnotation.
 */
package unnamed;

@ApiAnnotation
public @interface ExperimentalApi4 {
}

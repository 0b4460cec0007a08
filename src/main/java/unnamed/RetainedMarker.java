/*
 * Empty interface carrying @MarkerAnnotation and no members.
 */
package unnamed;

@MarkerAnnotation
public interface RetainedMarker {}

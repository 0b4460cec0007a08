/*
 * A marker interface annotated with the version it appeared in.
 */
package unnamed

@SinceVersion(version = "1.1") public interface SinceMarker

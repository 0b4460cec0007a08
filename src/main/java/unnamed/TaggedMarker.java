/*
 * Empty marker interface carrying the TypeDefaults annotation.
 */
package unnamed;

@TypeDefaults
public interface TaggedMarker {
}

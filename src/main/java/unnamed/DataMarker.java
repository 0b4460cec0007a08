/*
 * Empty marker interface; its only content is the TypeQualifierDefaults annotation.
 */
package unnamed;

@TypeQualifierDefaults
public interface DataMarker
{
}

/*
 * Empty marker interface, with no members, annotated @Beta2.
 */
package unnamed;

@Beta2
public interface SearchMarker {

}

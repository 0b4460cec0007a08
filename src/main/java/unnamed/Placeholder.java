/*
 * Empty class with no members, carrying only the two annotations shown.
 */
package unnamed;

@MarkerAnnotation
@EmulationSupport(
    emulated = true
)
public class Placeholder {
}

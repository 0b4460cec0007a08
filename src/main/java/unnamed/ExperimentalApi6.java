/*
 * Opt-in marker for methods, constructors and types, kept in class files only.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
@ApiMarker
public @interface ExperimentalApi6 {
}

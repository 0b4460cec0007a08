/*
 * Annotation with no elements, usable on methods, constructors and types, itself marked
 * InternalMarker.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
@InternalMarker
public @interface MethodTypeAnnotation {
}

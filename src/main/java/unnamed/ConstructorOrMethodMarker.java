/*
 * Documented marker annotation that the compiler allows only on constructors and methods.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Documented
public @interface ConstructorOrMethodMarker {}

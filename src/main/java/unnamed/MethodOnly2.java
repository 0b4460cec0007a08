/*
 * Marker annotation with no members that may be placed only on methods.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Documented
public @interface MethodOnly2 {

}

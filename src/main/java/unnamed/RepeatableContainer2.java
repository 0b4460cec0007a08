/*
 * Type-level annotation whose value holds an array of ReflectionTarget annotations.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE) public @interface RepeatableContainer2 {
    ReflectionTarget[] value();
}

/*
 * Runtime-retained marker annotation with no elements, allowed on any use of a type, such as casts
 * or generic arguments.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@MetaAnnotation({})
public @interface TypeUseMarker {
}

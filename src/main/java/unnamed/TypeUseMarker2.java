/*
 * A type-use annotation kept at runtime, allowed on type uses and type parameters, and tied to
 * TypeTarget2 through LinkedQualifier.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@LinkedQualifier(TypeTarget2.class)
public @interface TypeUseMarker2 {
}

/*
 * Runtime-retained type-use qualifier with no declared supertypes. It is allowed only on explicit
 * lower and upper bounds and applies by default to lower bounds, using the Checker Framework's
 * TypeUseLocation.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Supertypes({})
@AllowedLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultLocation(TypeUseLocation.LOWER_BOUND)
public @interface TypeBoundsAnnotation {
}

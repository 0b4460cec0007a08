/*
 * Checker Framework type qualifier with no subtype qualifiers. It applies to type uses and type
 * parameters, and TargetLocationsQualifier limits it to explicit lower and upper bounds.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@SubtypeQualifiers({})
@TargetLocationsQualifier({
  TypeUseLocation.EXPLICIT_LOWER_BOUND,
  TypeUseLocation.EXPLICIT_UPPER_BOUND
})
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeBoundsQualifier {}

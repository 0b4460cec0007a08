/*
 * Runtime-retained type-use qualifier annotation with no elements, declaring no supertypes and
 * limited to explicit lower and upper bounds.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Applies to type uses and to type parameters.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@Supertypes({})
@UseLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@QualifierMarker
@TypeUseQualifier
public @interface TypeUseMarker10 {
}

/*
 * Marker annotation with no members, retained at runtime and listed in Javadoc, for use on any
 * type use or type parameter.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeQualifiers({})
@ComponentScope
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@z25
public @interface TypeUseMarker7 {}

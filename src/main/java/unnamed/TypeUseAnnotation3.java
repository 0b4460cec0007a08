/*
 * Type-use annotation with no members, allowed on type uses and type parameters, and dropped after
 * compilation because its retention is SOURCE.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierMarker
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.SOURCE)
@Documented
@SourceQualifier
@TypeHierarchy({})
public @interface TypeUseAnnotation3 {}

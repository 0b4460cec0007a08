/*
 * Type-use annotation kept at runtime that groups NullableTypeUse and ValidatedNonNullTypeUse as a
 * qualifier set, for use on type uses and type parameters.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeQualifierSet({
        NullableTypeUse.class,
        ValidatedNonNullTypeUse.class
})
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface NullabilityTypeUse {
}

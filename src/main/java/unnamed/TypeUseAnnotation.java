/*
 * Memberless, runtime-retained type-use qualifier that sits below two qualifiers at once in its
 * hierarchy, PrimaryParentQualifier and SecondaryParentQualifier.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Supertypes({
        PrimaryParentQualifier.class,
        SecondaryParentQualifier.class
})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.TYPE_USE,
        ElementType.TYPE_PARAMETER
})
public @interface TypeUseAnnotation {
}

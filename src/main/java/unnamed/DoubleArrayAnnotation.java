/*
 * Runtime-retained type-use qualifier that carries an array of doubles and sits below
 * DoubleArrayParentQualifier in its hierarchy.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Supertypes(DoubleArrayParentQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.TYPE_PARAMETER,
        ElementType.TYPE_USE
})
public @interface DoubleArrayAnnotation {
    double[] value();
}

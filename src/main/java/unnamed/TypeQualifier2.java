/*
 * Annotation with no elements that is kept at runtime and allowed on type uses and type
 * parameters. It is also meta-annotated with z25 and cci({}).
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
@z25
@cci({})
public @interface TypeQualifier2 {
}

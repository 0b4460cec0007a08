/*
 * Runtime-retained annotation for type uses and type parameters that holds an array of strings. It
 * is itself annotated QualifierOf with Aliased.class and is documented in Javadoc.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@QualifierOf(Aliased.class)
public @interface Aliases {
    @Tag2
    String[] value();
}

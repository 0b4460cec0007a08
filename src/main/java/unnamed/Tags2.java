/*
 * Marks a type with a list of strings; the annotation is kept in class files but is not readable
 * through reflection at run time.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Tags2 {
    String[] value() default {};
}

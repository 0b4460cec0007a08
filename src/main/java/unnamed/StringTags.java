/*
 * Annotation for types that carries a string array, empty by default. Its CLASS retention keeps it
 * in class files but makes it invisible to runtime reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface StringTags {
    String[] value() default {};
}

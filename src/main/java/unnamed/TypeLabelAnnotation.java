package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type with a string label.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface TypeLabelAnnotation {
    // With class retention, the label is kept in class files but cannot be read through reflection
    // at runtime.
    String value() default "";
}

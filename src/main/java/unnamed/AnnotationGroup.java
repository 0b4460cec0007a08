package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) // How long will the code for element be kept
@Target({ElementType.TYPE}) // What language constructs can this annotation be added to
@Documented
public @interface AnnotationGroup {
    // Annotation types grouped by the marked type. The list is empty by default.
    Class<? extends Annotation>[] value() default {};
}

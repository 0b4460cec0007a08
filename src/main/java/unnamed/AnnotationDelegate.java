/*
 * Runtime-visible meta-annotation, placed only on annotation types, that names another annotation
 * type and names Annotation itself when left unset.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface AnnotationDelegate {
  Class<? extends Annotation> value() default Annotation.class;
}

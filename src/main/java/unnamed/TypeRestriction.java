package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Restrict the types allowed to be annotated by this annotation, based on the types specified.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface TypeRestriction {
  /**
   * Classes that are allowed to be annotated with this annotation.
   */
  Class<?>[] allowedTypes() default {};
}

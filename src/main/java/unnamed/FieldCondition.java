/*
 * Runtime-visible field annotation whose when() names another annotation type that states when the
 * annotated field applies.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * {@link #when()} 字段生效的条件
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldCondition {

    // Returns a class object, so the condition type can be read reflectively at run time.
    Class<? extends Annotation> when();
}

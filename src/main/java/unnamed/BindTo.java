/*
 * Runtime-retained annotation carrying one Class value, usable on methods, fields and types, and
 * itself marked with InjectQualifier3.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@InjectQualifier3
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.TYPE})
public @interface BindTo {
    Class<?> value();
}

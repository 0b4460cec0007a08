/*
 * Runtime-retained, documented type-use annotation that carries cci and zcc meta-annotations
 * naming t6d and fuc.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@cci(t6d.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
@zcc(fuc.class)
public @interface ycc {
}

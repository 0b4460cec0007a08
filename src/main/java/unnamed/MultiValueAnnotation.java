/*
 * Annotation for types holding a string array, kept in class files but not visible to runtime
 * reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 给非基本数据类型指定多个String值
 */

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface MultiValueAnnotation
{
    String[] value() default {};
}

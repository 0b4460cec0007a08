/*
 * Type-use annotation holding one int, 0 when omitted, kept at runtime and shown in generated
 * Javadoc.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用来给非基本数据类型指定一个整类型值
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@Documented
public @interface ValueTypeAnnotation
{
    int value() default 0;
}

package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解，用于定义字段规则的验证
 * 该注解主要用于验证某个字段是否满足特定的长度要求
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FieldRule {

    /**
     * 字段名称数组，指定需要验证规则的字段名称
     *
     * @return 字段名称的字符串数组
     */
    String[] field();

    /**
     * 最小长度数组，指定字段的最小长度要求
     *
     * @return 每个字段的最小长度要求的整型数组
     */

    int[] minLen();
}

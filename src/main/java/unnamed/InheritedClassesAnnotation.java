/*
 * Runtime-retained annotation for classes and interfaces that holds an array of annotation types.
 * @Inherited lets subclasses report it through reflection, but classes implementing an annotated
 * interface do not.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 将注解应用到 接口和普通class上
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InheritedClassesAnnotation {
    Class<? extends Annotation>[] value();
}

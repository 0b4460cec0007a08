/*
 * Marker annotation with no members; with no @Retention it keeps the default CLASS retention.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Target;

@Inherited// 表示子类可以继承父类的注解。
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR}) // 表示这个注解可以作用的地方有：方法，构造器。
public @interface MethodMarker2 {

}

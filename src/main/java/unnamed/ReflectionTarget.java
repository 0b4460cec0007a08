/*
 * Meta-annotation, usable only on annotation types, that names a type, a method and an attribute.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
public @interface ReflectionTarget {
      Class type();

      String method();

      String attribute();
}

/*
 * A qualifier annotation kept at runtime for methods and constructors; it holds one or more
 * strings, and Firebase's Qualified meta-annotation ties it to ComponentMarker.
 */
package unnamed;


import com.google.firebase.components.Qualified;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Qualified(qualifier = ComponentMarker.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Tagged {
  String[] value();
}

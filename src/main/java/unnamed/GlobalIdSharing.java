/*
 * Type annotation kept in class files but not at run time; sharedGlobalIds defaults to false.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface GlobalIdSharing {
  boolean sharedGlobalIds() default false;
}

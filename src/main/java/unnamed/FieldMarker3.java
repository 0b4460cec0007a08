package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker for field declarations; kept in class files but not visible at runtime.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface FieldMarker3 {
}

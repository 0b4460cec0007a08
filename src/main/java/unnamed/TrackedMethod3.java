/*
 * Runtime-retained marker annotation for methods, with no elements, itself marked with
 * TrackedMethodMarker.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TrackedMethodMarker
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface TrackedMethod3 {
}

/*
 * Marker annotation for packages, recorded in class files but not kept at runtime.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.PACKAGE })
@Retention(RetentionPolicy.CLASS)
public @interface PackageMarker {
}

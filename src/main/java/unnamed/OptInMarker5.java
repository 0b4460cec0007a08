/*
 * Annotation that requires callers to opt in; it is kept in class files but not at runtime.
 */
package unnamed;

import androidx.annotation.RequiresOptIn;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RequiresOptIn
@Retention(RetentionPolicy.CLASS)
public @interface OptInMarker5 {}

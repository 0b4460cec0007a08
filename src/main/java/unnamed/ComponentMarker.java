/*
 * Runtime-retained marker annotation whose target list is empty, so it appears only as a value
 * inside other annotations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@HandledBy(MarkerComponent.class)
@ComponentScope
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface ComponentMarker {
}

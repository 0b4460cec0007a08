/*
 * Empty marker annotation for type uses and type parameters; its SOURCE retention keeps it out of
 * class files, so reflection never sees it.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@cci({})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@fd9
@z25
@Documented
public @interface TypeUseMarker { }

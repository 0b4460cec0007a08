/*
 * Runtime-retained marker under GeneratedParentQualifier. Its empty @Target list means it can't be
 * written on any declaration directly.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Supertypes(GeneratedParentQualifier.class)
@ComponentScope
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@Experimental
public @interface GeneratedMarker {}

/*
 * Declares ExplicitBound, a runtime-retained, documented annotation for type uses and type
 * parameters. Its @eqi meta-annotation lists the Checker Framework locations EXPLICIT_LOWER_BOUND
 * and EXPLICIT_UPPER_BOUND, and it also carries @cci(tla.class) and @fd9.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Retention(RetentionPolicy.RUNTIME)
@eqi({
    TypeUseLocation.EXPLICIT_LOWER_BOUND,
    TypeUseLocation.EXPLICIT_UPPER_BOUND,
})
@Documented
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER,
})
@cci(tla.class)
@fd9
public @interface ExplicitBound {
}

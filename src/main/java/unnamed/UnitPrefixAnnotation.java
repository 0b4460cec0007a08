package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.units.qual.Prefix;

/**
 * Unit qualifier with an optional prefix.
 */
@SubtypeOf(UnitCategory.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface UnitPrefixAnnotation {
    /**
     * The prefix being specified.
     *
     * @return the prefix
     */
    Prefix value() default Prefix.one;
}

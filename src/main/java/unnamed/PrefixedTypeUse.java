package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.units.qual.Prefix;

/**
 * Unit qualifier applied in type-use and type-parameter locations, carrying a {@link Prefix}.
 */
@ParentQualifier(UnitKind.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface PrefixedTypeUse {
    /**
     * Defines the prefix for this type-use location.
     * @return the prefix
     */
    Prefix value() default Prefix.one;
}

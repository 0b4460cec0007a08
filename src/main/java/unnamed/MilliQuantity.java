/*
 * Checker Framework unit qualifier for type uses: a milli-prefixed multiple of PrefixedTypeUse,
 * placed under ParentUnit in the unit hierarchy and retained at runtime.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.units.qual.Prefix;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@SubtypeOf(ParentUnit.class)
@UnitsMultiple(quantity = PrefixedTypeUse.class, prefix = Prefix.milli)
public @interface MilliQuantity {}

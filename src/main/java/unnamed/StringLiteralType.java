/*
 * Declares a Checker Framework type qualifier. String literals get it, it sits below the given
 * supertype qualifier in the hierarchy, and it is the default on lower bounds.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@LiteralQualifier(LiteralKind.STRING)
@SubtypeOfQualifier(SupertypeQualifier.class)
@DefaultLocationFor(TypeUseLocation.LOWER_BOUND)
public @interface StringLiteralType {
}

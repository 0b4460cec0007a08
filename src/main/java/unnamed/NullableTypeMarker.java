/*
 * Runtime-retained annotation for type uses and type parameters. Its meta-annotations give it no
 * parent qualifiers, tie it to the null literal, and make it the default at lower bounds.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

@ParentQualifiers({})
@QualifierTrait
@LiteralQualifier(LiteralKind.NULL)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@LocationDefault(TypeUseLocation.LOWER_BOUND)
@QualifierMarker
public @interface NullableTypeMarker {}

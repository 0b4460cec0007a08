package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Can only be used on the type.
 *
 * <p>This annotation is documented, so will be exposed via javadoc.
 */
@SubtypeMarker(TopTypeQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseAnnotation2 {
  // value has no default, so every use must supply it, even as an empty array.
  @Tag2
  String[] value();
}

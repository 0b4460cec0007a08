package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.formatter.qual.ConversionCategory;

/**
 * Type qualifier components of format strings that specify how to convert their corresponding
 * arguments into strings.
 *
 */
@SubtypeQualifier(QualifierValidator.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface FormatConversionQualifier {
  // Each element gives the conversion category for the corresponding argument of the format
  // string.
  ConversionCategory[] value();
}

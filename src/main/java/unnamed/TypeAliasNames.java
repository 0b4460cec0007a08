/*
 * Documented annotation kept at runtime for type parameters and type uses, and meta-annotated with
 * MetaAnnotation naming TypeAliasTarget.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaAnnotation(TypeAliasTarget.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
public @interface TypeAliasNames {

  // Has no default, so every use must supply the names array.
  String[] value();
}

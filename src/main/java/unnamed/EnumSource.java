package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type-only; kept in class files but not visible through reflection at run time.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface EnumSource {
  /**
   * The {@link Enum} class this annotation refers to.
   */
  Class<? extends Enum<?>> value();
}

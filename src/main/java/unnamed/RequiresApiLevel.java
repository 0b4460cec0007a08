package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The annotated element needs at least this SDK level; value and api say the same. */
@Retention(RetentionPolicy.CLASS)
public @interface RequiresApiLevel {
    int value() default 1;

    int api() default 1;
}

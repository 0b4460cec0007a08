package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The annotated element needs at least SDK level value. */
@Retention(RetentionPolicy.CLASS)
public @interface RequiresApi2 {
    int value() default 1;
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The annotated int or long lies between from and to, both included. */
@Retention(RetentionPolicy.CLASS)
public @interface IntRange2 {
    long from() default Long.MIN_VALUE;

    long to() default Long.MAX_VALUE;
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names the class that handles the annotated type. */
@Retention(RetentionPolicy.RUNTIME)
public @interface HandledBy {
    Class<?> value();
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class whose instances are plain values, compared by their fields. */
@Retention(RetentionPolicy.CLASS)
public @interface ValueType {}

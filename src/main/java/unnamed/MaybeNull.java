package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a value, parameter or return that may be null. */
@Retention(RetentionPolicy.CLASS)
public @interface MaybeNull {}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type that lives once per component. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ComponentScope {}

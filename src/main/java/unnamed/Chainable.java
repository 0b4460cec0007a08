package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a method that returns its receiver for chaining, so its result may be ignored. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Chainable {
}

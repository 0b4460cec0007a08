package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Keeps the annotated element when the code is shrunk. */
@Retention(RetentionPolicy.CLASS)
public @interface Keep2 {}

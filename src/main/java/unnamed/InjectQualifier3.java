package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an annotation as a qualifier that tells apart injected values of one type. */
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectQualifier3 {}

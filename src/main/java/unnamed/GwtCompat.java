package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type usable from GWT; emulated types have a separate GWT implementation. */
@Retention(RetentionPolicy.CLASS)
public @interface GwtCompat {
    boolean serializable() default false;

    boolean emulated() default false;
}

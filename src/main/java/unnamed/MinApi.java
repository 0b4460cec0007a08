package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The lowest API level the annotated code runs on (as androidx RequiresApi). */
@Retention(RetentionPolicy.CLASS)
public @interface MinApi {
    int value();
}

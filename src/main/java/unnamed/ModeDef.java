/*
 * Source-retained annotation carrying two int mode constants, 0 and 1; it is absent from compiled
 * classes.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeDef {
    int MODE_DEFAULT = 0;
    int MODE_ALTERNATE = 1;
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The annotated int is a drawable resource id (as androidx DrawableRes). */
@Retention(RetentionPolicy.CLASS)
public @interface ResourceTypeAnnotation {
}

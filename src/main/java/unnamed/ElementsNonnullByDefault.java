package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Within the annotated type, elements are non-null unless marked otherwise. */
@Retention(RetentionPolicy.CLASS)
public @interface ElementsNonnullByDefault {}

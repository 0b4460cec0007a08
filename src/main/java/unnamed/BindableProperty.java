package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a data-binding property whose changes are notified to the bound views. */
@Retention(RetentionPolicy.RUNTIME)
public @interface BindableProperty {}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an interface with one abstract method, meant to be implemented by a lambda. */
@Retention(RetentionPolicy.RUNTIME)
public @interface InterfaceMarker {}

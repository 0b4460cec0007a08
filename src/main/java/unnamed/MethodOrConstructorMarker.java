package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets reflection read this on methods and constructors.
 */
@Retention(RetentionPolicy.RUNTIME) // How long will the code for element be kept
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR}) // What language constructs can this annotation be added to
@Documented
public @interface MethodOrConstructorMarker{}

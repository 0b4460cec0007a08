/*
 * Declares a javax.inject qualifier annotation that can be placed on parameters, methods and
 * fields to tell injected bindings apart.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target(value={ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface BindingQualifier {
}

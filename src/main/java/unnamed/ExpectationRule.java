/*
 * Runtime-retained annotation for methods and constructors. It pairs expression strings and method
 * names with a boolean result and is marked as a conditional postcondition for TargetQualifier.
 * Using it more than once on the same element gathers the copies into Container.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@InheritedAnnotation
@Documented
@Repeatable(ExpectationRule.Container.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@ConditionalPostcondition(qualifier = TargetQualifier.class)
public @interface ExpectationRule {
    String[] expression();

    // This element supplies the qualifier's value argument.
    @QualifierArgument("value")
    String[] methods();

    boolean result();

    @InheritedAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @ConditionalPostcondition(qualifier = TargetQualifier.class)
    public @interface Container {
        ExpectationRule[] value();
    }
}

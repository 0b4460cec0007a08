/*
 * Repeatable runtime annotation for methods and constructors, marked as a conditional
 * postcondition qualified by TargetQualifier. It pairs an expression list with a boolean result;
 * targetValue and offset feed that qualifier's value and offset arguments. Repeated uses are
 * collected in the nested RuleConditions container, which carries the same meta-annotations.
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
@Repeatable(RuleCondition.RuleConditions.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@ConditionalPostcondition(qualifier = TargetQualifier.class)
public @interface RuleCondition {
    String[] expression();
    boolean result();
    @Tag2
    @QualifierArgument("value")
    String[] targetValue();
    @Tag2
    @QualifierArgument("offset")
    String[] offset() default {};

    @InheritedAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @ConditionalPostcondition(qualifier = TargetQualifier.class)
    @interface RuleConditions {
        RuleCondition[] value();
    }
}

package unnamed;

import io.objectbox.annotation.ConflictStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies the conflict strategy to handle the conflict when a new object is put and
 * it'd violate the index.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface ConflictField {
    /**
     * Kept in class files but not visible by reflection; when omitted the strategy is FAIL.
     */
    ConflictStrategy onConflict() default ConflictStrategy.FAIL;
}

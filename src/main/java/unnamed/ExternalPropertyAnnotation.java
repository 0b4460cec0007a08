package unnamed;

import io.objectbox.annotation.ExternalPropertyType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sets the external property type of the annotated field.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface ExternalPropertyAnnotation {

    /**
     * Type of external property used for the database representation of the annotated property.
     */
    ExternalPropertyType value();
}

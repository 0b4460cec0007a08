package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierDefault;
import javax.annotation.meta.When;

/**
 * Type-use default qualifier that marks unannotated types as having unknown nullness.
 */
@TypeQualifierDefault(ElementType.TYPE_USE)
@Nonnull(when = When.UNKNOWN)
@Immutable3
@Retention(RetentionPolicy.CLASS)
public @interface NonNullByDefault2 {}

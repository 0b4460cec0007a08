/*
 * Meta-annotation that uses JSR-305 TypeQualifierDefault to make type uses in the annotated scope
 * default to @Nonnull, which Kotlin treats as strict. It is recorded in class files but isn't
 * available at runtime.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierDefault;

import kotlin.annotations.jvm.MigrationStatus;
import kotlin.annotations.jvm.UnderMigration;

@Retention(RetentionPolicy.CLASS)
@Nonnull
@TypeQualifierDefault(ElementType.TYPE_USE)
@UnderMigration(status = MigrationStatus.STRICT)
@Immutable3
public @interface TypeQualifierDefaults {}

package unnamed

import kotlin.RequiresOptIn

/**
 * Marks API whose use requires an opt-in; using it without one gives a warning.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@SinceVersion(version = "2.0")
public annotation class UnstableApi4

package unnamed

import kotlin.RequiresOptIn

/**
 * Marks declaration as a experimental API.
 */
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    message = "This API is experimental and may change or be removed in the future."
)
/**
 * Binary retention keeps the opt-in check in force for compiled callers.
 */
annotation class ExperimentalApi3

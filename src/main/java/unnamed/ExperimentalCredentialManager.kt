package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Annotation that indicates that CredentialManager functions Experimental.
 */
@RequiresOptIn(message = "This CredentialManager API is experimental and is likely to change or to be removed " + "in the future.", level = (RequiresOptIn.Level.ERROR))
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalCredentialManager

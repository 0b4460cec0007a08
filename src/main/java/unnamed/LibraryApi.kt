package unnamed

import androidx.annotation.RestrictTo

/**
 * This element is part of library APIs.
 * It should not be used directly from application code.
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@RestrictTo(RestrictTo.Scope.LIBRARY)
annotation class LibraryApi

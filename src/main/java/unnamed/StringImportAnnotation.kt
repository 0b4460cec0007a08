/*
 * Holds an expression and its imports; the empty @Target() permits no direct use site.
 */
package unnamed

@Target()
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class StringImportAnnotation(
    val expression: String,
    val imports: Array<String>,
)

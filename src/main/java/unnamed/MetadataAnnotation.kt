package unnamed

/** Marks a declaration that carries metadata for tools; it has no effect at run time. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class MetadataAnnotation

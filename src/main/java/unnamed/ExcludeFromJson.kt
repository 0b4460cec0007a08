package unnamed

/** Leaves a field out of the JSON that Gson writes: the same annotation as RuntimeFieldAnnotation. */
typealias ExcludeFromJson = RuntimeFieldAnnotation

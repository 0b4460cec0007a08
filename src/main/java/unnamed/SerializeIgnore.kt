package unnamed

/** A field left out of the JSON of a report (the same annotation as RuntimeFieldAnnotation). */
typealias SerializeIgnore = RuntimeFieldAnnotation

package unnamed

/** The result of a trade-center call: Resource under the name the checkout's callers use. */
typealias NetResult<T> = Resource<T>

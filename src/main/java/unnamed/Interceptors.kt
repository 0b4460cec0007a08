package unnamed

/** The route interceptors of a routed screen, under the name some screens write: [Interceptor]. */
typealias Interceptors = Interceptor

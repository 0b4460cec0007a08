package unnamed

/** A function type with result R: kotlin.Function under the name that the FunctionN interfaces extend. */
typealias BaseFunction<R> = Function<R>

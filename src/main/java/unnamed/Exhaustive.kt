package unnamed

/** Makes a `when` over a sealed type or enum an expression, so the compiler asks for every branch. */
val <T> T.exhaustive: T
    get() = this

package unnamed

/** The common base of the request-state values that RequestStateHub hands out (LoadResult, DefaultPlaceholder). */
abstract class AbstractBase

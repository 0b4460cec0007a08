package unnamed

/** A route rule that reads placeholders out of the route: the router's PathMatcher. */
typealias PathVariationTemplate = PathMatcher

/*
 * Keeps one shared list of path matchers, filled once in a fixed order: direct URI, host, route,
 * then fuzzy route.
 */
package unnamed

class FeatureRegistry {
    companion object {
        val items = ArrayList<PathMatcher>()

        init {
            items.add(DirectUriMatcher())
            items.add(HostMatcher())
            items.add(RouteMatcher())
            items.add(FuzzyRouteMatcher())
        }
    }
}

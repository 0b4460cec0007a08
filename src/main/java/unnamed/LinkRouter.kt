package unnamed

/** Opens a link of the app (a route path or a web url) through the route table: RouteRegistry by its link names. */
object LinkRouter {

    @JvmStatic
    fun resolveUrl(url: String?): RouteBuilder = RouteRegistry.resolvePath(url)

    @JvmStatic
    fun build(url: String?): RouteBuilder = RouteRegistry.resolvePath(url)
}

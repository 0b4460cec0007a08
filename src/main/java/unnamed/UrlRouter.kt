package unnamed

/** LinkRouter under the name some pages use: build(url) gives the route to open or navigate. */
typealias UrlRouter = LinkRouter

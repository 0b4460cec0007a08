package unnamed

/** A link that the handlers after this one don't open stays a web page: the chain answers false. */
class WebFallbackLinkHandler(next: LinkHandler?) : BaseLinkHandler(next)

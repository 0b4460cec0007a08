package unnamed

/** A deep-link rule (getName, canHandle, handle): the same thing as DeepLinkHandler3, which the chains hold. */
typealias UriFilter = DeepLinkHandler3

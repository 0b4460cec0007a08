package unnamed

/** The outcome of caching one icon, under the name that IconCacheManager uses. */
typealias IconDownloadResult = IconDownLoadResult

/*
 * Upload settings for batches: size, interval in seconds, retry and cache limits, and flags for
 * uploading on destroy or page change.
 */
package com.fd.lib.eventcenter.model

data class UploadConfig(
    var uploadSize: Int, var uploadIntervalSec: Int,
    var maxRetryCount: Int = MAX_RETRY_COUNT,
    var cacheCount: Int = MAX_CACHE_COUNT,
    var uploadIfDestroy: Boolean = false,
    var uploadWhenPageChange: Boolean = true,
) {
    companion object {
        const val UPLOAD_SIZE = 30
        const val DEFAULT_INTERVAL = 10
        const val MAX_RETRY_COUNT = 100
        const val MAX_CACHE_COUNT = 10000

        /**
         * Gives batches of 30 every 10 seconds, with 100 retries and a cache of 10000.
         */
        fun defaultConfig(): UploadConfig {
            return UploadConfig(uploadSize = UPLOAD_SIZE, uploadIntervalSec = DEFAULT_INTERVAL)
        }
    }
}

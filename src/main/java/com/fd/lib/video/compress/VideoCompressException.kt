/*
 * Error carrying the name of the engine involved, or null for path checks.
 */
package com.fd.lib.video.compress

class VideoCompressException(
    message: String,
    val engine: String?,
    cause: Throwable? = null,
) : Exception(message, cause)

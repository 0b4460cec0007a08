package com.selviren.mobile.sdk.core.io.assets.base

/**
 * What is known of the persisted copy of a remote asset: the ETag the server gave it, sent back
 * on the next fetch so that an unchanged asset isn't downloaded again.
 */
internal data class Precondition(val eTag: String?)

/*
 * Builds the app route link from a scheme read once on first use.
 */
package com.brimeto.android.model

import unnamed.ApiField
import unnamed.BoxStoreProvider

object PageUrl {
    val scheme: String = BoxStoreProvider.ensureService().getScheme()

    @JvmField
    @ApiField
    var APP_OPEN_ROUTE: String = "$scheme://route"
}

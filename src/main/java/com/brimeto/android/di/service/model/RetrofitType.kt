/*
 * Names service clients; each constant's key is its own name, so GW_SERVICE yields "GW_SERVICE".
 */
package com.brimeto.android.di.service.model

import unnamed.RetrofitType2 as ServiceKey


enum class RetrofitType : ServiceKey {
    @SuppressWarnings("ALL")
    EVENT_SERVICE, REPORT_SERVICE, MEDIA_SERVICE, GW_SERVICE, REMOTE_CONFIG_SERVICE, USER_TRACE_V1;

    override val key: String = name
}

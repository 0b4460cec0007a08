package com.drabebex.android.base.netclient.util

import java.util.Date

/**
 * A time from the server, in milliseconds. LongDateTypeAdapter reads it from seconds or
 * milliseconds; GsonHolder's Gson registers that adapter.
 */
class LongDate(time: Long) : Date(time)

/*
 * Holds two optional strings, af_dp and appname, each null by default.
 */
package com.brimeto.android.model

data class ClipDeepLinkInfo(val af_dp: String? = null, val appname: String? = null)

/*
 * Shared web tag and the Bundle key that carries RedirectInfo.
 */
package com.fd.mod.trade

const val WEB_TAG = "ThirdChannelWeb"
const val REDIRECT_INFO_KEY = "REDIRECT_INFO"

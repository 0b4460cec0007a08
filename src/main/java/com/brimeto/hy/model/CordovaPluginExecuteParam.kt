/*
 * Bundles nullable service and action names, a JSONArray of arguments and a CallbackContext into
 * one value.
 */
package com.brimeto.hy.model

import com.brimeto.hy.CallbackContext
import org.json.JSONArray

data class CordovaPluginExecuteParam (val service: String?, val action: String?, val args: JSONArray?,
val callbackContext: CallbackContext?)

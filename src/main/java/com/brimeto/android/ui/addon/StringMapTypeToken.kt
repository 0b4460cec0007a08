/*
 * Captures the Map<String, String> type so Gson can deserialize into it.
 */
package com.brimeto.android.ui.addon

import com.google.gson.reflect.TypeToken

class StringMapTypeToken:TypeToken<Map<String, String>>() {
}

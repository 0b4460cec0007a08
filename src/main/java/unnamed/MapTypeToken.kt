/*
 * Gson type token describing a map from String to String.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, String>>()

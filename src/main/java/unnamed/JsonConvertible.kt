package unnamed

import org.json.JSONObject

/** Something that the fraud SDK sends as JSON. */
interface JsonConvertible {
    fun toJson(): JSONObject
}

/*
 * Gson serializer that writes an ObjectBox ToOne relation as the object it points to, not as the
 * relation wrapper.
 */
package com.fd.lib.eventcenter.model

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.objectbox.relation.ToOne
import java.lang.reflect.Type

class ToOneSerializer : JsonSerializer<ToOne<Any>> {

    override fun serialize(
        src: ToOne<Any>?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {

        // A null relation becomes JSON null; a relation with no target hands null to the context.
        if (src != null) {
            return context.serialize(src.target)
        }
        return JsonNull.INSTANCE
    }

}

/*
 * Gson exclusion strategy that drops every field annotated with ExcludeFromGson and never skips
 * whole classes.
 */
package unnamed

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class AnnotationExclusionStrategy2 : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>?) = false
    override fun shouldSkipField(f: FieldAttributes?) =
        f?.getAnnotation(ExcludeFromGson::class.java) != null
}

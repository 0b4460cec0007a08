/*
 * Tells Gson to skip every field annotated with RuntimeFieldAnnotation, while never skipping whole
 * classes; a null field is kept.
 */
package unnamed

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class AnnotationExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>?) = false

    override fun shouldSkipField(field: FieldAttributes?) = field?.getAnnotation(RuntimeFieldAnnotation::class.java) != null
}

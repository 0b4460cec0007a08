/*
 * Extension that returns qualifiedName, or null for a null receiver.
 */
package unnamed

fun ReflectClassModel<*>?.canonicalName(): String? = this?.qualifiedName

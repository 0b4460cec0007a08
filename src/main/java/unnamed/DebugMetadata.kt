package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.TailCallBaseContinuationImpl

const val MAJOR_VERSION = 1
const val MINOR_VERSION = 2

/**
 * Returns the [KotlinMetadata] annotation present on the class of this continuation, or `null` if it is
 * absent.
 */
fun BaseContinuationImpl.getDebugMetadataAnnotation(): KotlinMetadata? =
    javaClass.getAnnotation(KotlinMetadata::class.java)

/**
 * Returns the value of the `label` field minus one, `0` for tail-call continuations,
 * or `-1` if the field cannot be read.
 */
fun BaseContinuationImpl.getLabel(): Int {
    // Tail-call continuations report label 0 without reflection.
    if (this is TailCallBaseContinuationImpl) return 0
    return try {
        val field = javaClass.getDeclaredField("label")
        field.isAccessible = true
        (field.get(this) as? Int ?: 0) - 1
    } catch (e: Exception) {
        -1
    }
}

/**
 * Returns the entry of the annotation's `nl` array for the current label, or `-1` if there is
 * no such entry. Requires the annotation's version to be at least 2.
 */
@VersionedAnnotation
@SinceKotlin("2.2")
fun BaseContinuationImpl.getNextLineNumber(): Int {
    val annotation = getDebugMetadataAnnotation() ?: return -1
    if (annotation.v < 2) return -1
    val label = getLabel()
    if (label < 0) return -1
    // nl may be shorter than the number of labels, so out-of-range labels return -1.
    if (label >= annotation.nl.size) return -1
    return annotation.nl[label]
}

/**
 * Returns, for every index whose entry in the annotation's `i` array equals the current label,
 * the names at that index in the `s` and `n` arrays as consecutive pairs,
 * or `null` if this continuation does not have debug metadata.
 *
 * Requires the annotation's version to be at least 1.
 */
@VersionedAnnotation
@SinceKotlin("1.3")
@JvmName("getSpilledVariableFieldMapping")
fun BaseContinuationImpl.getSpilledVariableFieldMapping(): Array<String>? {
    val annotation = getDebugMetadataAnnotation() ?: return null
    if (annotation.v < 1) return null
    val result = ArrayList<String>()
    val label = getLabel()
    // i, s and n are parallel arrays. With i = [0, 1, 0] and label 0, the result is s[0], n[0],
    // s[2], n[2].
    for ((index, i) in annotation.i.withIndex()) {
        if (i == label) {
            result.add(annotation.s[index])
            result.add(annotation.n[index])
        }
    }
    return result.toTypedArray()
}

/**
 * Returns the stack trace element describing the current execution location of this continuation,
 * or `null` if this continuation does not have debug metadata.
 *
 * The class name is prefixed with the module name when one is known, and the line number is `-1`
 * when the label is negative.
 *
 * Requires the annotation's version to be at least 1.
 */
@VersionedAnnotation
@SinceKotlin("1.3")
@JvmName("getStackTraceElement")
fun BaseContinuationImpl.getStackTraceElement(): StackTraceElement? {
    val annotation = getDebugMetadataAnnotation() ?: return null
    if (annotation.v < 1) return null
    val label = getLabel()

    val lineNumber: Int = if (label < 0) -1 else annotation.l[label]
    val moduleName = ModuleNameResolver.getModuleName(this)

    // With a module name, the result reads "module/Class". Otherwise it is the bare class name.
    val className = if (moduleName == null) annotation.c
    else "$moduleName/${annotation.c}"

    return StackTraceElement(
        className,
        annotation.m,
        annotation.f,
        lineNumber
    )
}

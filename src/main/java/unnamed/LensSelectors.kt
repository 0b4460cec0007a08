/*
 * Maps the default front camera to 0 and any other lens selector to 1.
 */
package unnamed

fun LensSelector.notDefaultValue(): Int {
    return if (this != LensSelector.DEFAULT_FRONT_CAMERA) 1 else 0
}

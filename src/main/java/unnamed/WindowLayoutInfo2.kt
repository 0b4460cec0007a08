/*
 * Wraps a list of display features and gives it value semantics: equality and hash code both come
 * from the list, and toString joins each element's own string form.
 */
package unnamed

import androidx.annotation.RestrictTo

class WindowLayoutInfo @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) constructor(
    displayFeatures: List<BoundsProvider>) {
    private val mDisplayFeatures: List<BoundsProvider> =
        displayFeatures


    fun getDisplayFeatures(): List<BoundsProvider> {
        return mDisplayFeatures
    }

    override fun hashCode(): Int {
        return getDisplayFeatures().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact same runtime class, so a subclass instance never equals this one.
        if (other == null || WindowLayoutInfo::class.java != other.javaClass) {
            return false
        }
        val that = other as WindowLayoutInfo
        return getDisplayFeatures() == that.getDisplayFeatures()
    }

    /**
     * Gets a string representation of the [WindowLayoutInfo].
     */
    override fun toString(): String {
        return "WindowLayoutInfo" +
                "{ DisplayFeatures[${getDisplayFeatures().joinToString(", ")}] }"
    }

}

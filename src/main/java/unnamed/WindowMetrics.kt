/*
 * Holds a window's bounds and insets with value semantics: equality, hashing and the string form
 * all use both fields. The secondary constructor wraps a Rect in WindowBounds and defaults the
 * insets to a freshly built WindowInsetsCompat.
 */
package unnamed

import android.graphics.Rect
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo

public class WindowMetrics(
    private val _bounds: WindowBounds,
    private val _windowInsetsCompat: WindowInsetsCompat
) {

    /**
     * Returns the bounds as a [Rect].
     */
    public val bounds: Rect
        get() = _bounds.toRect()

    /**
     * Returns the [WindowInsetsCompat].
     */
    @RequiresApi(30)
    @ExperimentalInsetsApi
    public fun getWindowInsetsCompat(): WindowInsetsCompat {
        return _windowInsetsCompat
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WindowMetrics

        if (_bounds != other._bounds) return false
        if (_windowInsetsCompat != other._windowInsetsCompat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        // Combines the two hashes with the usual multiplier of 31. It uses the same two fields as
        // equals, so instances that are equal hash alike.
        result = 31 * result + _windowInsetsCompat.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(" +
            " bounds=" + _bounds +
            ", windowInsetsCompat=" + _windowInsetsCompat +
            ")"
    }

    /**
     * The Rect is converted to a WindowBounds when the object is built, and the bounds property
     * converts it back with toRect on every read.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public constructor(
        bounds: Rect,
        insets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()
    ) : this(WindowBounds(bounds), insets)
}

package unnamed

import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

/**
 * Returns the width of this [SizeWrapper].
 */
public fun SizeWrapper.width(): Float = width

/**
 * Returns the height of this [SizeWrapper].
 */
public fun SizeWrapper.height(): Float = height

/**
 * Returns the width of this [SizeF].
 */
@get:RequiresApi(21)
public val SizeF.width: Float
    get() = width

/**
 * Returns the height of this [SizeF].
 */
@get:RequiresApi(21)
public val SizeF.height: Float
    get() = height

/**
 * Returns the width of this [Size].
 */
@get:RequiresApi(21)
public val Size.width: Int
    get() = width

/**
 * Returns the height of this [Size].
 */
@get:RequiresApi(21)
public val Size.height: Int
    get() = height

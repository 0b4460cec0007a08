/*
 * Runs the block on the parcel, then recycles the parcel and returns the block's result. If the
 * block throws, the parcel is not recycled.
 */
package unnamed

import android.os.Parcel

inline fun <T> Parcel.useAndRecycle(block: Parcel.() -> T): T {
    return block.invoke(this).also {
        recycle()
    }
}

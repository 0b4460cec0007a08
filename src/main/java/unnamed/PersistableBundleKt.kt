package unnamed

import android.os.Build
import android.os.PersistableBundle
import androidx.annotation.RequiresApi

/**
 * Returns an empty [PersistableBundle].
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun emptyPersistableBundle(): PersistableBundle = PersistableBundleCompat.createPersistableBundle(0)

/**
 * Returns a new [PersistableBundle] with the given [pairs].
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun persistableBundleOf(vararg pairs: Pair<String, Any?>): PersistableBundle {
    // Capacity is preset to the pair count; a repeated key keeps the later value.
    return PersistableBundleCompat.createPersistableBundle(pairs.size).apply {
        for ((key, value) in pairs) {
            PersistableBundleCompat.putValue(this, key, value)
        }
    }
}

/**
 * Converts a map to a new [PersistableBundle].
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Map<String, Any?>.toPersistableBundle(): PersistableBundle = PersistableBundleCompat.createPersistableBundle(size).apply {
    // Entries are copied in map iteration order through the same putValue path as
    // persistableBundleOf.
    forEach { (key, value) ->
        PersistableBundleCompat.putValue(this, key, value)
    }
}

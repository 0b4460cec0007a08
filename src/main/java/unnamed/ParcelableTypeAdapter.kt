/*
 * Single shared ParcelableSerializer for Parcelable values, visible only inside the module.
 */
package unnamed

import android.os.Parcelable

internal object ParcelableTypeAdapter : ParcelableSerializer<Parcelable>()

/*
 * Holds a PendingIntent plus an auto-select flag and converts it to and from a framework Slice, a
 * framework RemoteEntry and a Bundle. toSlice stores the intent as an action marked by one hint
 * and, when auto-select is on, an int marked by a second hint. fromSlice reads items back by those
 * same hints. The Bundle path and the Builder carry only the intent, so entries made through them
 * have isAutoSelect false.
 */
package unnamed


import androidx.annotation.RequiresApi
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.slice.Slice
import android.app.slice.SliceSpec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.service.credentials.RemoteEntry
import android.util.Log
import androidx.annotation.RestrictTo
import java.util.Collections
import java.util.Objects

class ProviderRemoteEntry(val pendingIntent: PendingIntent) {
    /**
     * Set only by the secondary constructor, which fromSlice uses, or through the
     * library-restricted setter.
     */
    @get:RestrictTo(RestrictTo.Scope.LIBRARY)
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var isAutoSelect = false

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    constructor(
        pendingIntent: PendingIntent,
        isAutoSelect: Boolean
    ) : this(pendingIntent) {
        this.isAutoSelect = isAutoSelect
    }

    /**
     * Only the PendingIntent is compared, so two entries that differ only in isAutoSelect are
     * equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderRemoteEntry) return false
        return pendingIntent == other.pendingIntent
    }

    override fun hashCode(): Int {
        return pendingIntent.hashCode()
    }

    class Builder(private val pendingIntent: PendingIntent) {
        /** Builds the [ProviderRemoteEntry]. */
        @Suppress("MissingGetterMatchingBuilder")
        fun build2(): ProviderRemoteEntry {
            return ProviderRemoteEntry(
                pendingIntent
            )
        }
    }

    companion object {
        const val LOG_TAG = REMOTE_ENTRY_TAG
        private const val SLICE_SPEC_VERSION = 1
        private const val REMOTE_ENTRY_PENDING_INTENT_EXTRA =
            "androidx.credentials.provider.extra.REMOTE_ENTRY_PENDING_INTENT"
        private const val SLICE_HINT_PENDING_INTENT_KEY =
            "androidx.credentials.provider.remoteEntry.SLICE_HINT_PENDING_INTENT"
        private const val SLICE_HINT_IS_AUTO_SELECT_KEY =
            "androidx.credentials.provider.remoteEntry.SLICE_HINT_IS_AUTO_SELECT"

        /**
         * Converts the framework type [RemoteEntry] to the jetpack type [ProviderRemoteEntry],
         * or returns null below API 34.
         */
        @kotlin.jvm.JvmStatic
        fun fromRemoteEntry(
            remoteEntry: RemoteEntry
        ): ProviderRemoteEntry? {
            // Below API 34 the framework RemoteEntry cannot be read here, so the result is null.
            if (Build.VERSION.SDK_INT >= 34) {
                return Api34Impl.fromRemoteEntry(remoteEntry)
            }
            return null
        }

        @RequiresApi(Build.VERSION_CODES.P)
        @SuppressLint("WrongConstant")
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        @kotlin.jvm.JvmStatic
        fun fromSlice(
            slice: Slice
        ): ProviderRemoteEntry? {
            val sliceItems = slice.items
            var pendingIntent: PendingIntent? = null
            var isAutoSelect = false
            // A later item with the intent hint overwrites an earlier one. Any item with the
            // auto-select hint sets the flag whatever its value, and an item carrying both hints
            // is read only as the intent.
            sliceItems.forEach {
                if (it.hasHint(SLICE_HINT_PENDING_INTENT_KEY)) {
                    pendingIntent = it.action
                } else if (it.hasHint(SLICE_HINT_IS_AUTO_SELECT_KEY)) {
                    isAutoSelect = true
                }
            }
            // If no item carried the intent hint, requireNonNull throws; the exception is caught,
            // logged at info level, and turned into a null result.
            return try {
                ProviderRemoteEntry(
                    Objects.requireNonNull(pendingIntent),
                    isAutoSelect
                )
            } catch (e: Exception) {
                Log.i(LOG_TAG, "fromSlice failed with: " + e.message)
                null
            }
        }


        @RequiresApi(Build.VERSION_CODES.P)
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        @kotlin.jvm.JvmStatic
        fun toSlice(
            remoteEntry: ProviderRemoteEntry
        ): Slice {
            val pendingIntent = remoteEntry.pendingIntent
            // The spec type is REMOTE_ENTRY_TAG at version 1, with an empty Uri.
            val builder = Slice.Builder(
                Uri.EMPTY,
                SliceSpec(REMOTE_ENTRY_TAG, SLICE_SPEC_VERSION)
            )
            // The intent is attached as an action whose nested slice carries the intent hint,
            // which fromSlice looks for.
            builder.addAction(
                pendingIntent,
                Slice.Builder(builder)
                    .addHints(Collections.singletonList(SLICE_HINT_PENDING_INTENT_KEY)).build(), null,
            )
            if (remoteEntry.isAutoSelect) {
                // The stored value 1 is never read back; fromSlice checks only the hint.
                builder.addInt(
                    1,
                    null,
                    listOf(SLICE_HINT_IS_AUTO_SELECT_KEY)
                )
            }
            val slice = builder.build()
            return slice
        }

        /**
         * Writes only the PendingIntent, so isAutoSelect is not carried through a Bundle.
         */
        fun ProviderRemoteEntry.addToBundle(data: Bundle) {
            data.putParcelable(
                REMOTE_ENTRY_PENDING_INTENT_EXTRA,
                pendingIntent
            )
        }

        /**
         * Returns null when the Bundle has no PendingIntent under the key.
         */
        fun Bundle.fromBundle(): ProviderRemoteEntry? {
            val pendingIntent =
                getParcelable<PendingIntent>(REMOTE_ENTRY_PENDING_INTENT_EXTRA)
            return if (pendingIntent != null) {
                ProviderRemoteEntry(pendingIntent)
            } else null
        }

        /**
         * Used both as the log tag and as the slice spec type.
         */
        private const val REMOTE_ENTRY_TAG = "RemoteEntry"
    }

    /**
     * Delegates to fromSlice on the entry's slice, so its null and logging behavior is the same.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    object Api34Impl {
        /**
         * Converts the framework type [RemoteEntry] to the jetpack type [ProviderRemoteEntry].
         */
        @kotlin.jvm.JvmStatic
        fun fromRemoteEntry(
            remoteEntry: RemoteEntry
        ): ProviderRemoteEntry? {
            return fromSlice(remoteEntry.slice)
        }
    }
}

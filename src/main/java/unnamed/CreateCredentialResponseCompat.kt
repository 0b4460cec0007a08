/*
 * Converts a response made of create entries and an optional remote entry to and from a Bundle,
 * choosing the encoding by SDK level at call time. On level 34 and above, the response is bridged
 * to a platform BeginCreateCredentialResponse and stored as one parcelable. Below 34, the entries
 * are written through their own bundle helpers. Builder collects entries and an optional remote
 * entry, then builds an immutable snapshot.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.service.credentials.BeginCreateCredentialResponse

class CreateCredentialResponseCompat internal constructor(
        val createEntries: List<CreateEntry> = emptyList(),
        val remoteEntry: ProviderRemoteEntry? = null
) {
    companion object {
        @PublicApi
        @JvmStatic
        fun toBundle(response: CreateCredentialResponseCompat): Bundle {
            val bundle = Bundle()
            // The level 34 path stores only the BEGIN_RESPONSE parcelable, which Api23.getResponse
            // never reads, so a bundle must be read back on the same SDK branch that wrote it.
            if (Build.VERSION.SDK_INT >= 34) {
                Api34.putResponse(bundle, response)
                return bundle
            }
            Api23.putResponse(bundle, response)
            return bundle
        }


        @PublicApi
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateCredentialResponseCompat? =
            if (Build.VERSION.SDK_INT >= 34) Api34.getResponse(bundle) else Api23.getResponse(bundle)

    }

    @ApiLevel(23)
    object Api23 {

        @PublicApi
        @JvmStatic
        fun putResponse(bundle: Bundle,
                        response: CreateCredentialResponseCompat) {
            CreateEntry.addToBundle(response.createEntries, bundle)
            val remoteEntry = response.remoteEntry
            // A null remote entry writes nothing, so reading the bundle back gives null for it
            // again.
            if (remoteEntry != null) {
                ProviderRemoteEntry.addToBundle(remoteEntry, bundle)
            }
        }

        @PublicApi
        @JvmStatic
        fun getResponse(bundle: Bundle): CreateCredentialResponseCompat? {
            val createEntries = CreateEntry.listFromBundle(bundle)
            val remoteEntry = ProviderRemoteEntry.fromBundle(bundle)

            // A response with no create entries and no remote entry reads back as null, not as an
            // empty object, even when toBundle wrote it.
            if (createEntries.isEmpty() && remoteEntry == null) {
                return null
            }

            return CreateCredentialResponseCompat(createEntries, remoteEntry)
        }
    }

    @ApiLevel(34)
    object Api34 {

        @PublicApi
        @JvmStatic
        fun putResponse(bundle: Bundle,
                        response: CreateCredentialResponseCompat) {
            bundle.putParcelable(BEGIN_RESPONSE,
                    CredentialProviderBridge.toBeginResponse(response))
        }

        @PublicApi
        @JvmStatic
        fun getResponse(bundle: Bundle): CreateCredentialResponseCompat? {
            // The typed getParcelable(String, Class) overload exists only from API 33, which this
            // level 34 path always meets.
            val parcel = bundle.getParcelable(BEGIN_RESPONSE,
                    BeginCreateCredentialResponse::class.java)
            // A missing key gives null without calling the bridge.
            return parcel?.let {
                CredentialProviderBridge.fromBeginResponse(parcel)
            }
        }

        const val BEGIN_RESPONSE =
                "androidx.credentials.provider.BeginCreateCredentialResponse"
    }

    class Builder {
        /**
         * build copies this list with toList, so later add calls don't change an already built
         * response.
         */
        private var createEntries: MutableList<CreateEntry> = ArrayList()
        private var remoteEntry: ProviderRemoteEntry? = null

        fun addCreateEntry(createEntry: CreateEntry): Builder {
            createEntries.add(createEntry)
            return this
        }

        fun build(): CreateCredentialResponseCompat =
            CreateCredentialResponseCompat(createEntries.toList(), remoteEntry)

        fun setCreateEntries(createEntries: List<CreateEntry>): Builder {
            // Copies the caller's list, so later addCreateEntry calls never modify the list that
            // was passed in.
            this.createEntries = createEntries.toMutableList()
            return this
        }

        fun setRemoteEntry(remoteEntry: ProviderRemoteEntry?): Builder {
            this.remoteEntry = remoteEntry
            return this
        }
    }
}

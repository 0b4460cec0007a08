/*
 * Carries a credential provider's reply to a begin-get request and converts it to and from a
 * Bundle. The reply is made of lists of credential entries, actions and authentication actions,
 * plus an optional remote entry. The companion picks the format by SDK level. On 34 and later the
 * whole response is converted to the framework BeginGetCredentialResponse and stored as one
 * parcelable. Earlier levels write each list through its own helper. Builder collects the parts
 * and copies them into read-only lists on build.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.service.credentials.BeginGetCredentialResponse
import androidx.annotation.RequiresApi

class CredentialResponse constructor(
    val credentialEntries: List<ProviderCredentialEntry> = listOf(),
    val actions: List<ProviderAction> = listOf(),
    val authenticationActions: List<ProviderAuthenticationAction> = listOf(),
    val remoteEntry: ProviderRemoteEntry? = null
) {
    /** Builder for [CredentialResponse]. */
    class Builder {
        /**
         * The add methods append to these lists. The set methods replace them with a fresh mutable
         * copy, so the caller's list is never modified.
         */
        private var credentialEntries: MutableList<ProviderCredentialEntry> = mutableListOf()
        private var actions: MutableList<ProviderAction> = mutableListOf()
        private var authenticationActions: MutableList<ProviderAuthenticationAction> = mutableListOf()
        private var remoteEntry: ProviderRemoteEntry? = null

        /**
         * Copies each list, so adding to the builder afterwards does not change responses already
         * built; build can be called repeatedly.
         */
        fun build(): CredentialResponse {
            return CredentialResponse(
                credentialEntries.toList(),
                actions.toList(),
                authenticationActions.toList(),
                remoteEntry
            )
        }

        fun addCredentialEntry(entry: ProviderCredentialEntry): Builder {
            credentialEntries.add(entry)
            return this
        }

        fun addAction(action: ProviderAction): Builder {
            actions.add(action)
            return this
        }

        fun addAuthenticationAction(authenticationAction: ProviderAuthenticationAction): Builder {
            authenticationActions.add(authenticationAction)
            return this
        }

        fun setCredentialEntries(entries: List<ProviderCredentialEntry>): Builder {
            this.credentialEntries = entries.toMutableList()
            return this
        }

        fun setActions(actions: List<ProviderAction>): Builder {
            this.actions = actions.toMutableList()
            return this
        }

        fun setAuthenticationActions(authenticationEntries: List<ProviderAuthenticationAction>):
            Builder {
            this.authenticationActions =
                authenticationEntries.toMutableList()
            return this
        }

        fun setRemoteEntry(remoteEntry: ProviderRemoteEntry?): Builder {
            this.remoteEntry = remoteEntry
            return this
        }
    }

    /**
     * Legacy format: each part is written through its own helper rather than as one object.
     */
    @RequiresApi(23)
    internal object Api23Impl {
        @JvmStatic
        fun writeToBundle(bundle: Bundle, response: CredentialResponse) {
            ProviderCredentialEntry.writeListToBundle(
                response.credentialEntries,
                bundle
            )
            ProviderAction.writeListToBundle(
                response.actions,
                bundle
            )
            ProviderAuthenticationAction.writeListToBundle(
                response.authenticationActions,
                bundle
            )

            // A null remote entry writes nothing, which readFromBundle then reads back as absent.
            response.remoteEntry?.let { ProviderRemoteEntry.addToBundle(it, bundle) }
        }

        @JvmStatic
        fun readFromBundle(bundle: Bundle): CredentialResponse? {
            val credentialEntries =
                ProviderCredentialEntry.readListFromBundle(bundle)
            val actions =
                ProviderAction.readListFromBundle(bundle)
            val authenticationActions =
                ProviderAuthenticationAction.readListFromBundle(bundle)
            val remoteEntry = ProviderRemoteEntry.fromBundle(bundle)
            // A bundle with no parts at all reads back as null, so an empty response written in
            // this format comes back as null, not as an empty object.
            return if (
                credentialEntries.isEmpty() &&
                actions.isEmpty() &&
                authenticationActions.isEmpty() &&
                remoteEntry == null
            ) {
                null
            } else {
                CredentialResponse(
                    credentialEntries,
                    actions,
                    authenticationActions,
                    remoteEntry
                )
            }
        }
    }

    @RequiresApi(34)
    internal object Api34Impl {
        /**
         * Key of the single parcelable that both level-34 methods use. Reading a legacy-format
         * bundle finds nothing under this key and returns null.
         */
        const val KEY_BEGIN_GET_CREDENTIAL_RESPONSE =
            "androidx.credentials.provider.BeginGetCredentialResponse"

        @JvmStatic
        fun writeToBundle(bundle: Bundle, response: CredentialResponse) {
            bundle.putParcelable(
                KEY_BEGIN_GET_CREDENTIAL_RESPONSE,
                CredentialResponseConverter.toFrameworkResponse(response)
            )
        }

        @JvmStatic
        fun readFromBundle(bundle: Bundle): CredentialResponse? {
            // The typed getParcelable returns null when the key is missing or holds another class.
            val parcel =
                bundle.getParcelable(
                    KEY_BEGIN_GET_CREDENTIAL_RESPONSE,
                    BeginGetCredentialResponse::class.java
                )
            return if (parcel != null) {
                CredentialResponseConverter.fromFrameworkResponse(parcel)
            } else {
                null
            }
        }
    }

    /**
     * Both directions branch on the running SDK, so a bundle must be read on the same side of
     * level 34 that wrote it.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CredentialResponse? {
            return if (Build.VERSION.SDK_INT >= 34) {
                Api34Impl.readFromBundle(bundle)
            } else {
                Api23Impl.readFromBundle(bundle)
            }
        }

        @JvmStatic
        fun toBundle(response: CredentialResponse): Bundle {
            val bundle = Bundle()
            if (Build.VERSION.SDK_INT >= 34) {
                Api34Impl.writeToBundle(bundle, response)
            } else {
                Api23Impl.writeToBundle(bundle, response)
            }
            return bundle
        }
    }
}

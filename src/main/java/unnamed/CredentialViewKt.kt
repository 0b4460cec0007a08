/*
 * Stores a pending credential request on a View as a tag. On API 35 and above, or on an API 34
 * preview build, it also registers the request with CredentialViewHelper or clears it there.
 */
package unnamed

import android.os.Build
import android.view.View

const val TAG = "ViewHandler"

public var View.pendingGetCredentialRequest: CredentialRequestCallback?
    get() {
        val value = getTag(R.id.androidx_credential_pendingCredentialRequest)
        // Returns null when the tag is absent or holds some other type.
        return (value as? CredentialRequestCallback)
    }
    set(request) {
        this.setTag(
            R.id.androidx_credential_pendingCredentialRequest,
            request,
        )

        // On older platforms only the tag changes, so the getter still returns the stored value
        // there.
        if (request != null) {
            if (Build.VERSION.SDK_INT >= 35 ||
                (
                    Build.VERSION.SDK_INT == 34 &&
                        Build.VERSION.PREVIEW_SDK_INT > 0
                )
            ) {
                CredentialViewHelper.setPendingRequest(this, request.request, request.callback)
            }
        } else {
            if (Build.VERSION.SDK_INT >= 35 ||
                (
                    Build.VERSION.SDK_INT == 34 &&
                        Build.VERSION.PREVIEW_SDK_INT > 0
                )
            ) {
                CredentialViewHelper.clearPendingRequest(this)
            }
        }
    }

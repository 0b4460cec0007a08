/*
 * Binds AdIdManagerImplCommon to the platform AdIdManager obtained from the given context. It is
 * limited to devices with S extension version 9 or later.
 */
package unnamed

import android.adservices.adid.AdIdManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresExtension
import androidx.annotation.RestrictTo
import androidx.privacysandbox.ads.adservices.adid.AdIdManagerImplCommon

@SuppressLint("NewApi", "ClassVerificationFailure")
@RequiresExtension(extension = Build.VERSION_CODES.S, version = 9)
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class AdIdManagerWrapper(context: Context) : AdIdManagerImplCommon(
    AdIdManager.get(context)
)

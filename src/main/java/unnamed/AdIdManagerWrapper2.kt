/*
 * Adapts the platform AdIdManager system service to the common ad-ID implementation when ad
 * services extension 4 is present.
 */
package unnamed

import android.adservices.adid.AdIdManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresExtension
import androidx.annotation.RestrictTo
import androidx.privacysandbox.ads.adservices.adid.AdIdManagerImplCommon

/**
 * The !! throws if the system service is absent.
 */
@RequiresExtension(extension = SdkExtensions.AD_SERVICES, version = 4)
@RestrictTo(RestrictTo.Scope.LIBRARY)
@SuppressLint("ClassVerificationFailure", "NewApi")
class AdIdManagerWrapper2 constructor(context: Context) : AdIdManagerImplCommon(
    context.getSystemService(AdIdManager::class.java)!!
)

/*
 * Builds the manager by fetching the platform CustomAudienceManager system service from the given
 * context and passing it to the superclass.
 */
package unnamed

import android.adservices.customaudience.CustomAudienceManager
import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
@RequiresExtension(extension = 1000000, version = 4)
@SuppressLint("NewApi", "ClassVerificationFailure")
class CustomAudienceManagerImpl(context: Context) :
    AdServicesCustomAudienceManager(context.getSystemService(CustomAudienceManager::class.java))

package unnamed

import android.adservices.appsetid.AppSetIdManager
import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.RestrictTo
import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManagerImplCommon

/**
 * [AppSetIdManagerImplCommon] backed by the platform [AppSetIdManager] system service.
 */
@SuppressLint("ClassVerificationFailure", "NewApi")
@RequiresSdkExtension(extension = 1000000, version = 4)
@RestrictTo(RestrictTo.Scope.LIBRARY)
class AppSetIdManagerCompat(context: Context) : AppSetIdManagerImplCommon(
    context.getSystemService(
        AppSetIdManager::class.java
    )
)

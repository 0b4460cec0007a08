package unnamed

import android.adservices.appsetid.AppSetIdManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresExtension
import androidx.annotation.RestrictTo
import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManagerImplCommon

/**
 * [AppSetIdManager] implementation of [AppSetIdManagerImplCommon].
 */
@SuppressLint("NewApi", "ClassVerificationFailure")
@RequiresExtension(extension = Build.VERSION_CODES.S, version = 9)
@RestrictTo(RestrictTo.Scope.LIBRARY)
class AppSetIdManagerWrapper(context: Context) :
    AppSetIdManagerImplCommon(AppSetIdManager.get(context))

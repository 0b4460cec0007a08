/*
 * Adapts the platform MeasurementManager, taken from the given Context, to the shared
 * MeasurementManagerImplCommon base through its constructor.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresExtension
import androidx.annotation.RestrictTo
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManagerImplCommon

/**
 * Callers must make sure the S extension is at version 9 or higher before constructing this.
 */
@SuppressLint("ClassVerificationFailure", "NewApi")
@RequiresExtension(
    extension = Build.VERSION_CODES.S, version = 9
)
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class AdServicesMeasurementManager(context: Context) : MeasurementManagerImplCommon(
    MeasurementManager.get(context)
)

/*
 * Exposes an ActivityResult's result code and optional Intent as extension properties.
 */
package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResult

val ActivityResult.getResultCode: Int get() = this.resultCode

val ActivityResult.getData: Intent? get() = this.data

/*
 * Filters out permissions already granted and asks only for the rest. The answer comes through a
 * launcher registered just for this request.
 */
package com.selviren.mobile.sdk.core.util.platform

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import java.util.UUID

internal object PermissionsUtil {
    /**
     * Asks the user for [permissions] from [activity] (those already granted aren't asked again)
     * and answers whether all are granted, with the requested, granted and denied ones.
     */
    fun requestPermissions(
        component: SdkComponent?,
        activity: Activity,
        permissions: Array<String>,
        callback: (granted: Boolean, requested: Array<String>, grantedList: List<String>, deniedList: List<String>) -> Unit
    ) {
        // Only the permissions not yet granted are requested.
        val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        // Nothing is missing, so the callback runs at once and no prompt is shown.
        if (missing.isEmpty()) return callback(true, permissions, permissions.toList(), emptyList())
        // Only a ComponentActivity has an activityResultRegistry. Any other activity reports the
        // missing permissions as denied.
        val registry = (activity as? ComponentActivity)?.activityResultRegistry ?: run {
            component.sendAnalyticsEvent(createErrorEvent("failedToRequestPermissions", "${activity.javaClass.name} can't ask for permissions"))
            return callback(false, permissions, permissions.toList() - missing.toSet(), missing)
        }
        // Declared before registration so the result callback can unregister its own launcher.
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // A random key per request keeps requests that overlap from sharing a registration.
        launcher = registry.register("KlarnaPermissions-${UUID.randomUUID()}", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            // For example, asking for A and B with A already granted and B refused answers false,
            // granted [A], denied [B].
            val denied = missing.filter { result[it] != true }
            callback(denied.isEmpty(), permissions, permissions.toList() - denied.toSet(), denied)
        }
        // Launches with only the missing permissions.
        launcher.launch(missing.toTypedArray())
    }
}

/*
 * Builds a device identifier by joining the Android ID, the IMEI and a per-install UUID, passing
 * the result through CommonUtils.result and prefixing 9. The install UUID is created once and kept
 * in private shared preferences, so it stays the same until the app's data is cleared. Each source
 * catches its own failures and returns null, and null sources are left out.
 */
package com.aldabex.mobile.common

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import com.google.firebase.annotations.PublicApi

object MobileUidGenerator {

  /**
   * Returns the stored install UUID, or creates and saves one on first use; any exception gives
   * null.
   */
  internal fun getInstallationId(context: Context): String? {
    return runCatching {
      val prefs = context.getSharedPreferences(SP_FILENAME, Context.MODE_PRIVATE)
      var id = prefs.getString(KEY_INSTALL_ID, null)
      if (id == null) {
        id = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_INSTALL_ID, id).apply()
      }
      id
    }.getOrNull()
  }

  @Suppress("HardwareIds")
  internal fun getAndroidId(context: Context): String? {
    return runCatching {
      Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }.getOrNull()
  }

  @Suppress("DEPRECATION", "HardwareIds")
  internal fun getImei(context: Context): String? {
    return runCatching {
      val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
      when {
        // From API 26 the IMEI getter is used; older releases fall back to deviceId. A
        // SecurityException, for example without permission, becomes null.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> telephonyManager?.imei
        else -> telephonyManager?.deviceId
      }
    }.getOrNull()
  }

  @JvmStatic
  @PublicApi
  fun generateUid(context: Context, scope: CoroutineScope): String? {
    return try {
      // Blocks the calling thread while the body runs in the scope's context.
      runBlocking(scope.coroutineContext) {
        val installId = getInstallationId(context)
        val listString: MutableList<String> = mutableListOf()
        // The order is fixed: Android ID, then IMEI, then install ID. Nulls are dropped, not
        // replaced.
        listOf(getAndroidId(context), getImei(context), installId).forEach {
          if (null != it) {
            listString.add(it)
          }
        }
        val id = com.aldabex.mobile.common.CommonUtils.result(listString.joinToString(""))
        // The raw install ID is appended; a placeholder derived from the text null is used only
        // when it is missing.
        val secondDeviceId = installId ?: com.aldabex.mobile.common.CommonUtils.result("null")

        "9$id$secondDeviceId"
      }
    } catch (throwable: Throwable) {
      // Any failure, including interruption, gives a fixed fallback ID that still starts with 9.
      FtrLogger.reportError(
        TAG,
        "runBlocking failed or interrupted",
        throwable,
        true,
      )
      "9${com.aldabex.mobile.common.CommonUtils.result("failure")}"
    }
  }

  private const val TAG: String = "FTRMobileUIDGenerator"
  private const val SP_FILENAME = "aldabex_sdk_prefs"
  private const val KEY_INSTALL_ID = "installation_guid"
}

package com.selviren.mobile.sdk.core.log

import android.util.Log
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon

private const val TAG = "KlarnaMobileSDK"

/** Logs [msg] as an error unless the SDK's logging is off. */
internal fun logError(msg: String) {
    if (KlarnaMobileSDKCommon.loggingLevel != KlarnaLoggingLevel.Off) Log.e(TAG, msg)
}

/** Logs [msg] as a warning unless the SDK's logging is off. */
internal fun logWarning(msg: String) {
    if (KlarnaMobileSDKCommon.loggingLevel != KlarnaLoggingLevel.Off) Log.w(TAG, msg)
}

/** Logs [msg] only at verbose logging. */
internal fun logMessage(msg: String) {
    if (KlarnaMobileSDKCommon.loggingLevel == KlarnaLoggingLevel.Verbose) Log.d(TAG, msg)
}

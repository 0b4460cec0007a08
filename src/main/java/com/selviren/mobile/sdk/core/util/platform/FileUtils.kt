package com.selviren.mobile.sdk.core.util.platform

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import java.io.File

internal object FileUtils {
    fun fileExists(file: File): Boolean = file.exists()

    fun isFileReadable(file: File): Boolean = file.canRead()

    /** The content URI that the file provider of [authority] gives [file], for other apps to read. */
    fun getUriForFile(context: Context, authority: String, file: File): Uri = FileProvider.getUriForFile(context, authority, file)

    /** "pdf" for "receipt.pdf"; null when the name has no extension. */
    fun getFileExtension(fileName: String): String? =
        fileName.substringAfterLast('.', "").takeIf { it.isNotEmpty() && fileName.lastIndexOf('.') > 0 }

    fun getExtensionFromMimeType(mimeType: String?): String? = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
}

internal object IntentUtils {
    fun hasActivityToHandle(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

    /** Starts [intent]; false (reported through [component]) when it can't be started. */
    fun startActivity(component: SdkComponent?, context: Context, intent: Intent): Boolean = try {
        context.startActivity(intent)
        true
    } catch (t: Throwable) {
        component.sendAnalyticsEvent(createErrorEvent("failedToStartActivity", t.message))
        false
    }
}

package com.selviren.mobile.sdk.core.util.platform

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.util.Base64
import android.view.View
import android.webkit.WebView
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.util.ParserUtil
import java.net.URISyntaxException

/** The activity this context belongs to, unwrapping context wrappers; null when there is none. */
internal fun Context.findActivity(): Activity? {
    var candidate: Context? = this
    while (candidate is ContextWrapper) {
        if (candidate is Activity) return candidate
        if (candidate.baseContext === candidate) break
        candidate = candidate.baseContext
    }
    return null
}

/** The activity that shows this view. */
internal fun View.findActivity(): Activity? = context.findActivity()

/** This text as a JSON string literal, quoted and escaped, to be embedded in a message. */
internal fun String.toEncodedJson(): String = ParserUtil.getInstance().toJson(this)

/** The bytes of this base64 text. */
internal fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.DEFAULT)

/**
 * Opens [url] in the app that handles it (a `intent:` URL names its app itself, [packageName]
 * restricts the choice). False when no app handles it ([notFoundError] is reported) or the URL
 * can't be read ([syntaxError]).
 */
internal fun Context?.openInExternalActivity(
    component: SdkComponent?,
    url: String,
    packageName: String?,
    webView: WebView?,
    notFoundError: String,
    syntaxError: String
): Boolean {
    val context = this ?: webView?.context ?: return false
    return try {
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        packageName?.let { intent.setPackage(it) }
        context.startActivity(intent)
        true
    } catch (e: URISyntaxException) {
        component.sendAnalyticsEvent(createErrorEvent(syntaxError, e.message).withParam("url" to url))
        false
    } catch (e: ActivityNotFoundException) {
        component.sendAnalyticsEvent(createErrorEvent(notFoundError, e.message).withParam("url" to url))
        false
    }
}

internal object UriUtils {
    private val unsafeSchemes = setOf("javascript", "file", "data", "content")

    /** False for a URL that could run script or read the app's files (javascript:, file:, data:, content:). */
    fun isSafeUrl(url: String): Boolean = Uri.parse(url).scheme?.lowercase() !in unsafeSchemes
}

/** Whether the app shows its dark theme (night mode); null when the mode isn't set. */
internal fun Context.isDarkModeEnabled(): Boolean? = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
    Configuration.UI_MODE_NIGHT_YES -> true
    Configuration.UI_MODE_NIGHT_NO -> false
    else -> null
}

/*
 * Shares a file sent from a web view. It parses a data URI, writes its content to a file in the
 * app cache, gets a content URI for that file and opens the system share chooser for it. Control
 * runs from shareFile into createShareFileIntent, getFileURI and resolveShareFile; file work runs
 * on the IO dispatcher and the chooser is started on the main dispatcher. Each exit of shareFile
 * answers the sender with a shareFileResponse whose success is "true" or "false". Failures are
 * logged and sent as analytics error events through reportShareError.
 */
package com.selviren.mobile.sdk.core.natives.delegates

import android.app.Application
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.ShareFilePayload
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.Dispatchers
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.writer.FileWriter
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.natives.NativeFunctionsController
import com.selviren.mobile.sdk.core.natives.NativeFunctionsDelegate
import com.selviren.mobile.sdk.core.util.DataUri
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.FileUtils
import com.selviren.mobile.sdk.core.util.platform.IntentUtils
import com.selviren.mobile.sdk.core.util.platform.decodeBase64

import java.io.File
import java.util.UUID

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ShareDelegate : NativeFunctionsDelegate, SdkComponent, CoroutineScope {

    /**
     * Only the "shareFile" action is acted on; any other action is ignored, matching
     * canHandleMessage.
     */
    override fun handleMessage(message: WebViewMessage, controller: NativeFunctionsController) {
        when (message.action) {
            "shareFile" -> shareFile(message, controller)
        }
    }

    override fun canHandleMessage(message: WebViewMessage): Boolean {
        return message.action == "shareFile"
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun shareFile(message: WebViewMessage, controller: NativeFunctionsController) {
        val fileName = message.params["fileName"]
        val dataUriRawValue = message.params["dataUri"]
        // A null result is answered right away with success false, without starting a coroutine.
        val dataUri = DataUri.parse(dataUriRawValue)
        // This event is sent before any check, so it also records attempts that later fail.
        sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.SHARE_FILE).withPayload(ShareFilePayload.create(fileName, dataUri, dataUriRawValue)))

        if (dataUri == null) {
            reportShareError("Failed to parse the Data URI.", fileName, null, dataUriRawValue)
            sendShareResponse(message, controller, fileName, null, dataUriRawValue, false)
            return
        }

        // Runs on the IO dispatcher taken from coroutineContext, with a new Job for each share.
        launch {
            // A null intent has already been reported inside getFileURI, so only the response is
            // sent here.
            val intent = createShareFileIntent(fileName, dataUri, dataUriRawValue)
            if (intent == null) {
                sendShareResponse(message, controller, fileName, dataUri, dataUriRawValue, false)
                return@launch
            }
            // Non-null when getFileURI succeeded, but the type system needs the check again here.
            val context: Application = KlarnaMobileSDKCommon.getApplication() ?: run {
                sendShareResponse(message, controller, fileName, dataUri, dataUriRawValue, false)
                reportShareError("Missing application while trying to share a file.", fileName, dataUri, dataUriRawValue)
                return@launch
            }
            // Resolving and starting the activity run on the main dispatcher.
            withContext(Dispatchers.main()) {
                if (!IntentUtils.hasActivityToHandle(context, intent)) {
                    sendShareResponse(message, controller, fileName, dataUri, dataUriRawValue, false)
                    reportShareError(
                        "Couldn't find any activities on the device to handle the file we were trying to share.", fileName, dataUri, dataUriRawValue
                    )
                    return@withContext
                }
                // A chooser is always shown, with no title. FLAG_ACTIVITY_NEW_TASK is needed
                // because the activity is started from the Application context, not from an
                // Activity.
                val shareIntent = Intent.createChooser(intent, null).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Success is whatever IntentUtils.startActivity returns.
                sendShareResponse(
                    message, controller, fileName, dataUri, dataUriRawValue, IntentUtils.startActivity(this@ShareDelegate, context, shareIntent)
                )
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal suspend fun createShareFileIntent(fileName: String?, dataUri: DataUri, dataUriRawValue: String?): Intent? {
        val fileURI = getFileURI(fileName, dataUri, dataUriRawValue) ?: return null
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = dataUri.mimeType
        // The receiving app reads the content through this URI, not through raw bytes.
        intent.putExtra(Intent.EXTRA_STREAM, fileURI)
        // Without the read grant, the receiving app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Setting clipData lets the read grant carry through the chooser to the chosen app.
        intent.clipData = ClipData.newRawUri(fileName, fileURI)
        return intent
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal suspend fun getFileURI(fileName: String?, dataUri: DataUri, dataUriRawValue: String?): Uri? {
        val errorMessage: String
        // Empty data is rejected before anything is written to disk.
        if (dataUri.data.isEmpty()) {
            errorMessage = "Didn't create the file URI. The data content is empty."
            reportShareError(errorMessage, fileName, dataUri, dataUriRawValue)
            return null
        }

        val context: Context = KlarnaMobileSDKCommon.getApplication()
            ?: run {
                reportShareError("Missing application to get the file URI to share.", fileName, dataUri, dataUriRawValue)
                return null
            }

        // Any exception from decoding, writing or the URI lookup is caught by runCatching,
        // reported with its message and turned into null.
        val result: Uri? = withContext(Dispatchers.io()) {
            return@withContext runCatching {
                val file = resolveShareFile(context, fileName, dataUri)
                // Text data is written as its UTF-8 bytes; base64 data is decoded first.
                val dataToSave = if (dataUri.isBase64) dataUri.data.decodeBase64() else dataUri.data.toByteArray()
                FileWriter.writeBytes(file, dataToSave)
                // The file is checked after writing, so a write that left nothing readable yields
                // null rather than a URI.
                if (!FileUtils.fileExists(file)) {
                    reportShareError("Failed to get the file URI. The file doesn't exist in the path.", fileName, dataUri, dataUriRawValue)
                    return@runCatching null
                }
                if (!FileUtils.isFileReadable(file)) {
                    reportShareError("Failed to read the file URI. The file is not readable in the path.", fileName, dataUri, dataUriRawValue)
                    return@runCatching null
                }
                // The authority is the package name plus a fixed suffix, e.g. package
                // com.example.app gives com.example.app.klarna.fileprovider.share.
                return@runCatching FileUtils.getUriForFile(context, "${context.applicationContext.packageName}.klarna.fileprovider.share", file)
            }.onFailure {
                reportShareError("Failed to get the file URI. Error: ${it.message}", fileName, dataUri, dataUriRawValue)
            }.getOrNull()
        }

        if (result != null) {
            return result
        }

        // Any failure above also ends with this report.
        reportShareError("Missing application to get the file URI to share.", fileName, dataUri, dataUriRawValue)
        return null
    }

    private fun resolveShareFile(context: Context, fileName: String?, dataUri: DataUri): File {
        // All shared files go into one folder under the cache directory, and mkdirs creates it on
        // first use.
        val shareFolderPath = "${context.cacheDir}/klarna_mobile_sdk_shared_files"
        val directoryToSave = File(shareFolderPath).also { it.mkdirs() }
        // Only the last path segment is used so the file stays inside the share folder.
        val fullFileName = fileName?.let { File(it).name }.takeIf { !it.isNullOrBlank() } ?: "file_${UUID.randomUUID()}"
        // A name that already has an extension is kept as is, e.g. "docs/a.pdf" becomes "a.pdf".
        val hasExtension = FileUtils.getFileExtension(fullFileName) != null
        if (hasExtension) {
            return File(directoryToSave.path, fullFileName)
        }
        // Otherwise an extension is taken from the MIME type. For example, a name "report" whose
        // type maps to "pdf" becomes "report.pdf". If no extension is found or it is blank, the
        // bare name is used.
        val extensionFromMime = FileUtils.getExtensionFromMimeType(dataUri.mimeType)?.takeIf { it.isNotBlank() }
            ?: return File(directoryToSave.path, fullFileName)
        return File(directoryToSave.path, "$fullFileName.$extensionFromMime")
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun reportShareError(message: String, fileName: String?, dataUri: DataUri?, dataUriRawValue: String?) {
        logError(message)
        sendAnalyticsEvent(
            createErrorEvent("shareFileError", message)
                .withPayload(ShareFilePayload.create(fileName, dataUri, dataUriRawValue))
        )
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun sendShareResponse(
        message: WebViewMessage,
        controller: NativeFunctionsController,
        fileName: String?,
        dataUri: DataUri?,
        dataUriRawValue: String?,
        success: Boolean
    ) {
        // The reply is addressed to the original sender and reuses its messageId, so the web side
        // can match it to its request.
        val response = WebViewMessage(
            "shareFileResponse",
            controller.targetName,
            message.sender,
            message.messageId,
            mapOf("success" to success.toString())
        )
        controller.sendMessage(response)
        // The success event is only sent when the chooser was started.
        if (success) {
            sendAnalyticsEvent(createAnalyticsEvent(Analytics.Event.SHARE_FILE_SUCCESS).withPayload(ShareFilePayload.create(fileName, dataUri, dataUriRawValue)))
        }
    }

    /**
     * The getter builds a new Job on each access, so coroutines launched here share no parent job
     * that could cancel them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.io() + Job()
    override var parentComponent: SdkComponent? by WeakReferenceDelegate()
}

/*
 * Implements ShareApi by forwarding feed share, like, dislike, collect and uncollect calls to the
 * NoteNetApi service, and by opening screens for items, web pages, SKU selection and note posting.
 * showSkuDialog wraps the optional lambdas in SkuDialogCallback before showing a SkuUpdateDialog.
 * uploadMedia ties a cancelable progress dialog to a PublishMediaUploader task. PublishListener
 * records the task id when the task starts and reports progress, uploaded urls and errors. On
 * finish it detaches itself and closes the dialog, while cancelling the dialog cancels the
 * recorded task.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.fd.mod.share.ShareData
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.net.NoteNetApi
import com.brimeto.android.postnote.service.PublishTask
import com.brimeto.android.postnote.ui.NotePostActivity
import com.brimeto.android.ui.home.OriginItemWebActivity
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.hy.bean.AddCartParams

class NoteServiceImpl : ShareApi {
    override fun getFeedShareInfo(
        source: String,
        sourceId: String,
        shortCode: String?,
    ): Resource<ShareData> {
        // The service is fetched from ServiceProvider on each call; source, sourceId and shortCode
        // pass through unchanged, so shortCode may be null.
        return ServiceProvider.getService(NoteNetApi::class.java)
            .getFeedShareInfo(source, sourceId, shortCode)
    }

    /**
     * Feed ids are trimmed of surrounding whitespace here and in feedLike, feedDislike and
     * feedCollect, e.g. " 123 " is sent as "123".
     */
    override fun feedUncollect(feedId: String): Resource<Any> {
        return ServiceProvider.getService(NoteNetApi::class.java)
            .feedUncollect(feedId.trim())
    }

    override fun feedLike(feedId: String): Resource<Any> {
        return ServiceProvider.getService(NoteNetApi::class.java)
            .feedLike(feedId.trim())
    }

    override fun feedDislike(feedId: String): Resource<Any> {
        return ServiceProvider.getService(NoteNetApi::class.java)
            .feedDislike(feedId.trim())
    }

    override fun feedCollect(feedId: String): Resource<Any> {
        return ServiceProvider.getService(NoteNetApi::class.java)
            .feedCollect(feedId.trim())
    }

    override fun showSkuDialog(
        fragmentManager: FragmentManager,
        itemId: String?,
        sku_id: String?,
        initSkus: Array<String>?,
        num: String?,
        cartid: String?,
        ctm: String?,
        onBtnDisable: (() -> Unit)?,
        onAddSuccess: ((params: AddCartParams, addCartInfo: AddCartInfo?) -> Unit)?,
        onCancelFunc: (() -> Unit)?,
        onFaildFunc: ((String?) -> Unit)?,
        showSuccessToast: Boolean,
    ) {
        // Two positional arguments are always null from this method; showSuccessToast is passed by
        // name.
        val updateDialog = SkuUpdateDialog.newInstance(
            sku_id,
            initSkus,
            num,
            cartid,
            null,
            null,
            itemId,
            ctm,
            showSuccessToast = showSuccessToast
        )
        // A callback is installed only if at least one handler is given; with all four null, this
        // method sets no callback on the dialog.
        if (onBtnDisable != null || onAddSuccess != null || onCancelFunc != null || onFaildFunc != null) {
            updateDialog.setAddCartCallback(
                SkuDialogCallback(
                    onBtnDisable, onAddSuccess, onCancelFunc, onFaildFunc
                )
            )
        }
        updateDialog.showSafely(fragmentManager, "SkuUpdateDialog")
    }

    override fun openItemDetail(context: Context, itemId: String?) {
        // itemId is interpolated as is into the detail/ route.
        RouteRegistry.resolvePath("detail/$itemId").navigate(context)
    }

    override fun openItem(context: Context, itemInfo: ItemInfo?) {
        // A null itemInfo does nothing.
        itemInfo?.let {
            // With native_url null or empty, a non-blank client_url is the route, otherwise
            // "detail/<id>". With native_url non-empty, every entry is resolved and navigated in
            // list order.
            if (it.native_url.isNullOrEmpty()) {
                RouteRegistry.resolvePath(
                    if (!it.client_url.isNullOrBlank()) {
                        it.client_url
                    } else {
                        "detail/${it.id}"
                    }
                ).navigate(context)
            } else
                it.native_url?.forEach { url ->
                    RouteRegistry.resolvePath(url).navigate(context)
                }
        }
    }

    override fun clearState() {
        super.clearState()
    }

    override fun openWebPage(context: Context, url: String?, entry: String?) {
        // A null url ends the call without launching anything; entry may be null and is passed on.
        if (url == null)
            return
        OriginItemWebActivity.Launcher.start(context, url, entry = entry)
    }

    /**
     * Adapts the optional lambdas to SkuUpdateDialog.AddCartCallback; each event is ignored when
     * its lambda is null, and onSuccess drops fromDialog.
     */
    class SkuDialogCallback(
        private val onBtnDisable: (() -> Unit)?,
        private val onAddSuccess: ((params: AddCartParams, addCartInfo: AddCartInfo?) -> Unit)?,
        private val onCancelFunc: (() -> Unit)?,
        private val onFaildFunc: ((String?) -> Unit)?,
    ) : SkuUpdateDialog.AddCartCallback {

        override fun onButtonDisabled() {
            onBtnDisable?.invoke()
        }

        override fun onFailed(msg: String?) {
            onFaildFunc?.invoke(msg)
        }

        override fun onSuccess(
            params: AddCartParams,
            addCartInfo: AddCartInfo?,
            fromDialog: Boolean
        ) {
            onAddSuccess?.invoke(params, addCartInfo)
        }

        override fun onCancel() {
            onCancelFunc?.invoke()
        }
    }

    override fun startNotePost(context: Context, result: List<LocalMedia>, extras: Bundle?) {
        NotePostActivity.startWithMedia(context, result, extras)
    }

    override fun uploadMedia(
        context: AppCompatActivity,
        source: List<LocalMedia>,
        onProcess: ((Int) -> Unit)?,
        onSuccess: ((List<String>) -> Unit)?,
        onFail: ((String?) -> Unit)?
    ) {
        // Locals captured by the dialog's cancel lambda; they are read when the cancel happens, so
        // values set later by the listener are seen.
        var mCurrentTaskId: String? = null
        var publishListener: PublishListener? = null
        // The dialog is built before the listener exists, which is why publishListener is a
        // nullable var filled in below.
        val dialog = CancelableProgressDialog {
            removePublishListener(
                mCurrentTaskId,
                context,
                publishListener
            )
        }
        dialog.showSafely(context.supportFragmentManager, "CancelableProgressWaitingDialog")
        dialog.startDefaultCountdown()
        publishListener = PublishListener(
            { mCurrentTaskId = it },
            onProcess,
            onSuccess,
            onFail,
            dialog,
            context
        )
        // Starts the upload with the listener that holds the dialog and the caller's handlers.
        PublishMediaUploader.obtain(context)
            .uploadMedia(source, publishListener)
    }

    private class PublishListener(
        private val updateTaskId: (String?) -> Unit,
        private val onProcess: ((Int) -> Unit)?,
        private val onSuccess: ((List<String>) -> Unit)?,
        private val onFail: ((String?) -> Unit)?,
        private val dialog: CancelableProgressDialog,
        private val context: AppCompatActivity
    ) : unnamed.PublishListener {
        override fun onProgress(task: PublishTask, progress: Float, currentStep: String) {
            // Progress is truncated toward zero, e.g. 42.9 reports 42.
            onProcess?.invoke(progress.toInt())
        }

        override fun onStart(task: PublishTask) {
            // Stores the task id so a later dialog cancel can target this task.
            updateTaskId(task.id)
        }

        override fun onFeedCreated(task: PublishTask, feedId: String?) {
            // Reports one url per media item, in order, with "" for an item that has no
            // uploadedUrl.
            onSuccess?.invoke(task.mediaItems.map { it.uploadedUrl ?: "" })
        }

        override fun onFinished(task: PublishTask, isSuccess: Boolean) {
            // Called with either outcome: detaches this listener through cancelTask and closes the
            // dialog without state-loss checks.
            PublishMediaUploader.obtain(context).cancelTask(task.id, this)
            dialog.dismissAllowingStateLoss()
        }

        override fun onError(task: PublishTask, errorMessage: String?) {
            onFail?.invoke(errorMessage)
        }
    }

    companion object {
        private fun removePublishListener(
            mCurrentTaskId: String?,
            context: AppCompatActivity,
            publishListener: PublishListener?
        ) {
            // Before onStart no task id exists, so cancelling the dialog at that point cancels
            // nothing.
            mCurrentTaskId?.let {
                PublishMediaUploader.obtain(context)
                    .cancelTask(it, publishListener)
            }
        }
    }

}

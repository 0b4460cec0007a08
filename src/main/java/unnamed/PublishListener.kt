package unnamed

import com.brimeto.android.postnote.service.PublishTask

/**
 * Events of a publish task, each a no-op unless overridden: started, progress, the feed created
 * (or the media uploaded, feedId null then), an error, and finished with or without success.
 */
interface PublishListener {

    fun onStart(task: PublishTask) {
    }

    fun onProgress(task: PublishTask, progress: Float, currentStep: String) {
    }

    fun onFeedCreated(task: PublishTask, feedId: String?) {
    }

    fun onError(task: PublishTask, errorMessage: String?) {
    }

    fun onFinished(task: PublishTask, isSuccess: Boolean) {
    }
}

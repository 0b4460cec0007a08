package unnamed

import androidx.lifecycle.Lifecycle
import com.fd.mod.trade.serviceapi.TradeCenterApi

/**
 * The request that drops the card stored for a payment method (the server's invalidStoredCardInfo).
 * Run it on an executor; the answer reaches the callbacks on the main thread, unless the attached
 * lifecycle is destroyed by then. onSuccess gets whether the server removed the card.
 */
class StoredCardInfoChecker private constructor(private val code: Int) : Runnable {

    private var lifecycle: Lifecycle? = null
    private var callbacks: RequestCallbacks<Boolean>? = null

    fun attach(lifecycle: Lifecycle, callbacks: RequestCallbacks<Boolean>) {
        this.lifecycle = lifecycle
        this.callbacks = callbacks
    }

    fun bindLifecycle(lifecycle: Lifecycle, callbacks: RequestCallbacks<Boolean>) = attach(lifecycle, callbacks)

    override fun run() {
        val result = runCatching { TradeCenterApi.getApi().invalidStoredCardInfo(code) }
        TaskExecutor.post {
            val callbacks = callbacks ?: return@post
            if (lifecycle?.currentState == Lifecycle.State.DESTROYED) return@post
            val res = result.getOrNull()
            if (res != null && res.isSuccess) {
                callbacks.onSuccess(res.data == true)
            } else {
                callbacks.onError(res?.message ?: result.exceptionOrNull()?.message)
            }
            callbacks.onFinish?.invoke()
        }
    }

    companion object {
        @JvmStatic
        fun checkInvalidCard(code: Int) = StoredCardInfoChecker(code)

        @JvmStatic
        fun deleteCard(code: Int) = StoredCardInfoChecker(code)
    }
}

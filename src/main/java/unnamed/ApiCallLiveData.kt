package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.drabebex.android.base.netclient.exception.NoNetworkException
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.Resource.FACTORY

/**
 * Runs one HttpCall at most once, on the first activation, and exposes loading and then the result
 * as Resource values.
 */
internal class ApiCallLiveData<R, BASERESP : ApiResponse3<out R?>> : LiveData<Resource<out R?>> {

    val call: HttpCall<BASERESP>
    private val callAdapterContract: BaseCallAdapterContract<BASERESP?>
    var retryEnabled: Boolean = false

    /**
     * started allows only one request. finished marks that a result was posted, so cancelRequest
     * leaves a completed call alone.
     */
    private var started: AtomicBoolean = AtomicBoolean(false)
    private var finished: AtomicBoolean = AtomicBoolean(false)
    /**
     * Passed as source on every posted Resource. It keeps this default unless a caller sets it
     * before activation.
     */
    var tag: String = "internal_not_set"

    constructor(
        callAdapterContract: BaseCallAdapterContract<BASERESP?>,
        call: HttpCall<BASERESP>
    ) : super() {
        this.callAdapterContract = callAdapterContract
        this.call = call
    }

    override fun onActive() {
        super.onActive()

        // Runs on every activation, before the started check. If reading the URL throws,
        // failureListener is told and error results carry an empty url.
        val requestUrl = try {
            call.request().url().toString()
        } catch (e: Exception) {
            callAdapterContract.failureListener()?.onFailure(call, e)
            ""
        }
        // Later activations skip this block, so the call is never enqueued twice. Observers just
        // receive the last posted value.
        if (started.compareAndSet(false, true)) {

            // postValue coalesces, so an observer may see only the final result if it is posted
            // before the main thread delivers this loading value.
            postValue(FACTORY.loading(null, call.request().url().toString(), tag))

            val context = callAdapterContract.contextProvider().invoke()

            // With no connection the call is never enqueued. A NoNetworkException error with
            // noNetworkCode is posted instead.
            if (NetworkUtils3.isInternetAvailable(context)) {

                try {
                    call.enqueue(object : Callback2<BASERESP> {

                        override fun onFailure(call: HttpCall<BASERESP>, throwable: Throwable) {
                            val exceptionCode = callAdapterContract.codeTable().exception()
                            postValue(
                                FACTORY.error(
                                    errorMsg = callAdapterContract.errorMapper().map(
                                        exceptionCode, throwable, ""
                                    ),
                                    url = requestUrl,
                                    errorCode = exceptionCode,
                                    headers = null,
                                    payload = null,
                                    exception = throwable,
                                    source = tag
                                )
                            )
                            finished.set(true)
                        }

                        override fun onResponse(call: HttpCall<BASERESP>, response: ApiResponse<BASERESP>) {

                            postValue(
                                try {

                                    if (response.isSuccessful()) {

                                        val bodyResp = response.body()

                                        if (bodyResp != null) {
                                            // The code is cached for every non-null body, whether
                                            // or not it counts as success.
                                            deliverBody(bodyResp)

                                            // Only a body code equal to codeTable().count() goes
                                            // through fromCodeResult. Any other code is posted as
                                            // an error with the body's own message and payload.
                                            if (bodyResp.code() == callAdapterContract.codeTable().count()) {

                                                FACTORY.fromCodeResult(
                                                    code = bodyResp.code(),
                                                    codeTable = callAdapterContract.codeTable(),
                                                    url = requestUrl,
                                                    headers = response.headers(),
                                                    payload = bodyResp.payload(),
                                                    source = tag
                                                )
                                            } else {

                                                FACTORY.error(
                                                    errorMsg = bodyResp.message(),
                                                    url = requestUrl,
                                                    errorCode = bodyResp.code(),
                                                    headers = response.headers(),
                                                    payload = bodyResp.payload(),
                                                    exception = null,
                                                    source = tag
                                                )
                                            }
                                        } else { //body == null
                                            // A successful response without a body is reported
                                            // with emptyBodyCode.
                                            FACTORY.error(
                                                errorMsg = "data is null",
                                                url = requestUrl,
                                                errorCode = callAdapterContract.codeTable().emptyBodyCode(),
                                                headers = response.headers(),
                                                payload = null,
                                                exception = null,
                                                source = tag
                                            )
                                        }
                                    } else {

                                        // Here the errorCode is the response's own code, not a
                                        // code from the table.
                                        FACTORY.error(
                                            errorMsg = response.errorMessage(),
                                            url = requestUrl,
                                            errorCode = response.code(),
                                            headers = response.headers(),
                                            payload = null,
                                            exception = null,
                                            source = tag
                                        )
                                    }
                                } catch (e: Exception) {

                                    // Any exception while building the result still yields an
                                    // error value, so observers are never left on loading.
                                    val exceptionCode = callAdapterContract.codeTable().exception()
                                    FACTORY.error(
                                        errorMsg = callAdapterContract.errorMapper().map(
                                            exceptionCode,
                                            e,
                                            ""
                                        ),
                                        url = requestUrl,
                                        errorCode = exceptionCode,
                                        headers = null,
                                        payload = null,
                                        exception = e,
                                        source = tag
                                    )
                                }
                            )
                            finished.set(true)
                        }
                    })

                } catch (e: Exception) {

                    // enqueue itself threw, so the fixed code -10001 is used. finished stays false
                    // here.
                    postValue(
                        FACTORY.error(
                            errorMsg = callAdapterContract.errorMapper().map(
                                -10001,
                                e,
                                ""
                            ),
                            url = requestUrl,
                            errorCode = -10001,
                            headers = null,
                            payload = null,
                            exception = e,
                            source = tag
                        )
                    )
                }
            } else {

                val exception: Throwable = NoNetworkException()
                val errorCode = callAdapterContract.codeTable().noNetworkCode()

                postValue(
                    FACTORY.error(
                        errorMsg = callAdapterContract.errorMapper().map(errorCode, exception, exception.message),
                        url = requestUrl,
                        errorCode = errorCode,
                        headers = null,
                        payload = null,
                        exception = exception,
                        source = tag
                    )
                )
                finished.set(true)
            }
        }
    }

    private fun deliverBody(body: BASERESP) {
        // Only the body's code is saved, not its payload.
        callAdapterContract.cache().save(body.code())
    }

    override fun onInactive() {
        super.onInactive()
        // A request is cancelled on losing observers only when retryEnabled is true. Otherwise it
        // keeps running while inactive.
        if (!hasActiveObservers() && retryEnabled) {
            cancelRequest()
        }
    }

    fun cancelOnSignal(signal: TaggedLiveData<Signal?>) {

        // This is a one-shot observer. Null values are ignored, and the first non-null signal
        // cancels the request and unregisters the observer.
        signal.observeForever(object : Observer<Signal?> {
            override fun onChanged(it: Signal?) {
                if (it != null) {
                    cancelRequest()
                    signal.removeObserver(this)
                }
            }
        })
    }

    fun cancelRequest() {
        if (!finished.get()) {
            call.cancel()
        }
    }
}

/*
 * Wraps one HTTP call as LiveData that emits a Resource: a loading value first, then one error or
 * result value. The first activation starts the work: it checks connectivity with the contract's
 * context, enqueues the call and turns the callback into a Resource through FACTORY, taking codes
 * from the contract's frequencyCapSource and messages from its errorMapper. The started flag stops
 * later activations from enqueueing again. The finished flag is set after a final value is posted
 * on the callback and no-network paths, and it stops cancelRequest from cancelling a completed
 * call. Cancellation comes from losing all observers while retryEnabled is true, or from a signal
 * passed to cancelOnSignal.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.drabebex.android.base.netclient.exception.NoNetworkException
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.Resource.FACTORY

/**
 * R is the payload type and BASERESP the response envelope, whose resultCode, message and payload
 * are read in onResponse.
 */
internal class ApiCallLiveData<R, BASERESP : ApiResponse3<out R?>> : LiveData<Resource<out R?>> {

    /**
     * The single call this instance runs; the started flag lets it be enqueued at most once.
     */
    val call: HttpCall<BASERESP>
    /**
     * Supplies the context, failure listener, code table, error formatter and result-code hook
     * used while the call is handled.
     */
    private val callAdapterContract: BaseCallAdapterContract<BASERESP?>
    /**
     * When true, losing the last active observer cancels the call in onInactive; with the default
     * false the call runs to completion.
     */
    var retryEnabled: Boolean = false

    /**
     * Flipped to true on the first activation, so the call is enqueued once even when observers
     * come and go.
     */
    private var started: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set after a final Resource is posted, so cancelRequest leaves a completed call alone.
     */
    private var finished: AtomicBoolean = AtomicBoolean(false)
    /**
     * Copied into every Resource built here and read at the moment each one is posted, so it must
     * be set before the first observer arrives to appear on the loading value.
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

        // The URL is read on every activation, before the started check. If building the request
        // throws, the failure listener is told and that activation carries an empty URL in each
        // Resource.
        val requestUrl = try {
            call.request().url.toString()
        } catch (e: Exception) {
            callAdapterContract.callFailureListener?.onFailure(call, e)
            ""
        }
        // Only the first activation passes this compare-and-set; later ones just observe the value
        // already posted.
        if (started.compareAndSet(false, true)) {

            // postValue may be called from any thread and hands the value to the main thread.
            // Loading goes out before the network check, so observers see it even when an error
            // follows at once.
            postValue(FACTORY.loading(null, requestUrl, tag))

            // The context is fetched from the contract and used here only for the connectivity
            // check.
            val context = callAdapterContract.contextProvider()

            // With no connection the call is never enqueued. A NoNetworkException error with
            // the no-network code (maxCount) is posted instead.
            if (NetworkUtils.isInternetAvailable(context)) {

                // If enqueue itself throws, the error is posted with the fixed code -10001, and
                // errorMapper formats its message with that same code.
                try {
                    call.enqueue(object : Callback2<BASERESP> {

                        // Transport failure: the code comes from frequencyCapSource.exception(),
                        // the message from errorMapper, and the throwable is kept in the Resource.
                        override fun onFailure(call: HttpCall<BASERESP>, throwable: Throwable) {
                            val exceptionCode = callAdapterContract.frequencyCapSource.exception()
                            postValue(
                                FACTORY.error(
                                    msg = callAdapterContract.errorMapper.formatError(
                                        exceptionCode, throwable, ""
                                    ),
                                    url = requestUrl,
                                    code = exceptionCode,
                                    headers = null,
                                    data = null,
                                    error = throwable,
                                    tag = tag
                                )
                            )
                            finished.set(true)
                        }

                        override fun onResponse(call: HttpCall<BASERESP>, response: retrofit2.Response<BASERESP>) {

                            // All mapping runs inside one try, so an exception from deliverBody or
                            // from building a Resource still ends as an error value and does not
                            // escape the callback.
                            postValue(
                                try {

                                    // Example: HTTP 200 with resultCode equal to count goes to
                                    // fromCodeResult. HTTP 200 with another resultCode gives an
                                    // error that carries that code. HTTP 500 gives an error with
                                    // code 500 and response.message().
                                    if (response.isSuccessful()) {

                                        val bodyResp = response.body()

                                        if (bodyResp != null) {
                                            // The code goes to the app for every non-null body,
                                            // whether or not it counts as success.
                                            deliverBody(bodyResp)

                                            // Only a body code equal to the success code goes
                                            // through fromCodeResult. Any other code is posted as
                                            // an error with the body's own message and payload.
                                            if (bodyResp.resultCode == callAdapterContract.frequencyCapSource.count) {

                                                // fromCodeResult receives the code table as
                                                // codeContract, together with the headers and the
                                                // payload.
                                                FACTORY.fromCodeResult(
                                                    code = bodyResp.resultCode,
                                                    codeContract = callAdapterContract.frequencyCapSource,
                                                    url = requestUrl,
                                                    headers = response.headers(),
                                                    data = bodyResp.payload,
                                                    tag = tag
                                                )
                                            } else {

                                                FACTORY.error(
                                                    msg = bodyResp.message,
                                                    url = requestUrl,
                                                    code = bodyResp.resultCode,
                                                    headers = response.headers(),
                                                    data = bodyResp.payload,
                                                    error = null,
                                                    tag = tag
                                                )
                                            }
                                        } else { //body == null
                                            // A successful response without a body is reported
                                            // with the empty-body code (counterKey).
                                            FACTORY.error(
                                                msg = "data is null",
                                                url = requestUrl,
                                                code = callAdapterContract.frequencyCapSource.counterKey,
                                                headers = response.headers(),
                                                data = null,
                                                error = null,
                                                tag = tag
                                            )
                                        }
                                    } else {

                                        // Here the code is the response's own code, not a
                                        // code from the table.
                                        FACTORY.error(
                                            msg = response.message(),
                                            url = requestUrl,
                                            code = response.code(),
                                            headers = response.headers(),
                                            data = null,
                                            error = null,
                                            tag = tag
                                        )
                                    }
                                } catch (e: Exception) {

                                    // An exception thrown while mapping is reported the same way
                                    // as a transport failure, with the exception code and the
                                    // caught exception as error.
                                    val exceptionCode = callAdapterContract.frequencyCapSource.exception()
                                    FACTORY.error(
                                        msg = callAdapterContract.errorMapper.formatError(
                                            exceptionCode,
                                            e,
                                            ""
                                        ),
                                        url = requestUrl,
                                        code = exceptionCode,
                                        headers = null,
                                        data = null,
                                        error = e,
                                        tag = tag
                                    )
                                }
                            )
                            // finished is set after postValue, whichever branch built the value.
                            finished.set(true)
                        }
                    })

                } catch (e: Exception) {

                    postValue(
                        FACTORY.error(
                            msg = callAdapterContract.errorMapper.formatError(
                                -10001,
                                e,
                                ""
                            ),
                            url = requestUrl,
                            code = -10001,
                            headers = null,
                            data = null,
                            error = e,
                            tag = tag
                        )
                    )
                }
            } else {

                // Here the exception's own message is the third argument to errorMapper, where the
                // other paths pass an empty string.
                val exception: Throwable = NoNetworkException()
                val errorCode = callAdapterContract.frequencyCapSource.maxCount

                postValue(
                    FACTORY.error(
                        msg = callAdapterContract.errorMapper.formatError(errorCode, exception, exception.message),
                        url = requestUrl,
                        code = errorCode,
                        headers = null,
                        data = null,
                        error = exception,
                        tag = tag
                    )
                )
                finished.set(true)
            }
        }
    }

    /**
     * Runs inside onResponse's try, so if onResultCode throws, the posted result becomes an
     * exception error.
     */
    private fun deliverBody(body: BASERESP) {
        // Only the body's code goes to the app, not its payload.
        callAdapterContract.onResultCode(body.resultCode)
    }

    /**
     * Cancels only when retryEnabled is set and no observer is active. Otherwise the call keeps
     * running and its result is posted for later observers.
     */
    override fun onInactive() {
        super.onInactive()
        if (!hasActiveObservers() && retryEnabled) {
            cancelRequest()
        }
    }

    /**
     * observeForever listens without a lifecycle. The first non-null value cancels the call and
     * removes this observer; null values are ignored and leave it registered.
     */
    fun cancelOnSignal(signal: TaggedLiveData) {

        signal.observeForever(object : Observer<Signal?> {
            override fun onChanged(it: Signal?) {
                if (it != null) {
                    cancelRequest()
                    signal.removeObserver(this)
                }
            }
        })
    }

    /**
     * A call whose final value was posted is not cancelled; any other call is cancelled.
     */
    fun cancelRequest() {
        if (!finished.get()) {
            call.cancel()
        }
    }
}

/*
 * Adapts Retrofit service methods whose return type is Deferred<Response<T>> or
 * Deferred<Resource<T>>. The factory reads the generic return type and builds one of two adapters,
 * and both adapters share the BaseCallAdapterContract it was created with. Each adapter creates a
 * CompletableDeferred, enqueues the HttpCall, and completes the deferred from the callback.
 * Cancelling the deferred cancels the call through invokeOnCompletion. The Resource adapter
 * reports problems as error Resources, while the Response adapter completes exceptionally. Both
 * pass a non-null 2xx body to deliverBody, then treat it as success only when its code equals
 * contract.frequencyCapSource.count.
 */
package unnamed

import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Objects
import android.content.Context
import com.drabebex.android.base.netclient.exception.ApiError
import com.drabebex.android.base.netclient.exception.NoNetworkException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlin.jvm.JvmName

/**
 * 서비스 함수의 리턴타입이 Deferred<[Response]<T>> 또는 Deferred<[Resource]<T>> 인 경우에
 * 이에 대한 대응처리를 담당하는 전용 어뎁터 팩토리
 */
class DeferredCallAdapterFactory private constructor(private val baseCallAdapter: BaseCallAdapterContract<*>) : CallAdapter.Factory() {

    /**
     * The constructor is private, so create is the only way to build the factory, and the contract
     * given here is shared by every adapter it returns.
     */
    companion object {
        @JvmStatic
        @JvmName("create")
        fun create(baseCallAdapterContract: BaseCallAdapterContract<*>): DeferredCallAdapterFactory {
            return DeferredCallAdapterFactory(baseCallAdapterContract)
        }
    }


    /**
     * Returns null for any raw type other than Deferred, so Retrofit moves on to other factories.
     * A Deferred that is not parameterized, or whose argument is neither Response nor Resource,
     * throws instead. For example, Deferred<Resource<User>> has the argument Resource<User>, which
     * is not Response, so it yields a ResourceCallAdapter whose responseType is User.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        when {
            Deferred::class.java != getRawType(returnType) -> return null
        }

        if (returnType is ParameterizedType) {
            // getParameterUpperBound resolves wildcards, so Deferred<out Foo> gives Foo just as
            // Deferred<Foo> does.
            val bodyType: Type = getParameterUpperBound(0, returnType)

            // Response is checked before Resource, so Deferred<Response<Foo>> always gets
            // the Response adapter.
            if (getRawType(bodyType) == Response::class.java) {
                if (bodyType !is ParameterizedType) {
                    throw IllegalStateException("Response must be parameterized as Response<Foo> or Response<out Foo>")
                    return null
                }
                val responseType = Objects.requireNonNull(getParameterUpperBound(0, bodyType))
                // The contract is held as a star projection, so it is cast to BaseResponse<Any>,
                // and the adapter's type parameters become Any. That unchecked cast is what the
                // Suppress annotation on get covers.
                return ResponseCallAdapter<Any, BaseResponse<Any>>(responseType, baseCallAdapter as BaseCallAdapterContract<BaseResponse<Any>>)
            }

            // This reads the same first argument as bodyType, now tested against Resource.
            val bodyResourceType = getParameterUpperBound(0, returnType)
            if (getRawType(bodyResourceType) == Resource::class.java) {
                if (bodyResourceType !is ParameterizedType) {
                    throw IllegalStateException("Resource must be parameterized")
                    return null
                }
                val bodyResourceTypeParamType: Type = getParameterUpperBound(0, bodyResourceType)
                return ResourceCallAdapter<Any, BaseResponse<Any>>(Objects.requireNonNull(bodyResourceTypeParamType), baseCallAdapter as BaseCallAdapterContract<BaseResponse<Any>>)
            }
        } else {
            throw IllegalStateException("Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>")
            return null
        }
        // Reached when the Deferred argument is neither Response nor Resource.
        throw IllegalStateException("type must be a Resource")
        return null
    }


    /**
     * Deferred<[Resource]<T>> 리턴타입을 요구하는 서비스 정의에 대한 콜 어댑터.
     * 에러 상황도 예외 대신 [Resource] 객체로 담아서 전달한다.
     */
    internal class ResourceCallAdapter<T, BASERESP : BaseResponse<out T>>(responseType: Type,
                                                                 baseCallAdapterContract: BaseCallAdapterContract<BASERESP>) : BaseCallAdapter<T, BASERESP, Deferred<out Resource<T>>>(responseType, baseCallAdapterContract) {
        /**
         * Runs on every completion of the deferred, but cancels the HTTP call only when the
         * deferred ended by cancellation, so a normal completion leaves the call alone.
         */
        private fun cancelOnCompletion(deferred: CompletableDeferred<*>, call: HttpCall<BASERESP>, throwable: Throwable?) {
            when {
                deferred.isCancelled -> {
                    call.cancel()
                }

            }

        }

        /**
         * The URL is read before enqueueing, so every Resource produced below, including failures,
         * carries the request URL.
         */
        override fun adapt(call: HttpCall<BASERESP>): Deferred<Resource<T>> {
            val deferred = CompletableDeferred<Resource<T>>()
            val url = call.request().url.toString()
            // The listener is registered before enqueue, so a cancellation that arrives at any
            // point also cancels the underlying call.
            deferred.invokeOnCompletion { cancelOnCompletion(deferred, call, it) }

            call.enqueue(object : HttpCallback<BASERESP> {
                override fun onFailure(call: HttpCall<BASERESP>, t: Throwable) {
                    // For a transport failure, the code comes from frequencyCapSource.exception(),
                    // and the message is built by errorMapper from that code and the throwable.
                    val answerCode = contract.frequencyCapSource.exception()
                    deferred.complete(Resource.FACTORY.error(contract.errorMapper.formatError(answerCode, t, ""), url, answerCode, null, null,error = t))
                }

                override fun onResponse(call: HttpCall<BASERESP>, response: Response<BASERESP>) {
                    // The try wraps all decoding, so an exception from deliverBody or
                    // Resource.FACTORY becomes an error Resource and the deferred still completes.
                    val resource: Resource<T> = try {
                        if (response.isSuccessful) {
                            val ug = response.body()
                            if (ug != null) {
                                // deliverBody sees the body before the code check, so it receives
                                // error bodies as well as successful ones.
                                deliverBody(ug)

                                // A 2xx response counts as success only when the body code equals
                                // frequencyCapSource.count. Any other body code becomes an error
                                // carrying the body's message and code.
                                if (ug.code == contract.frequencyCapSource.count) {
                                    Resource.FACTORY.fromCodeResult(
                                            ug.code,
                                            contract.frequencyCapSource,
                                            url,
                                            response.headers(),
                                            ug.data
                                    )
                                } else {
                                    val temp: Exception? = null
                                    Resource.FACTORY.error(ug.resultMessage,
                                            url,
                                            ug.code,
                                            response.headers(),
                                            ug.data,
                                            temp)
                                }
                            } else {
                                // A 2xx response with a null body is reported with
                                // frequencyCapSource.counterKey as its code and the message "data
                                // is null".
                                Resource.FACTORY.error("data is null", url, contract.frequencyCapSource.counterKey, response.headers(), null, null)
                            }
                        } else {
                            // For a non-2xx response, the HTTP status and message are used as they
                            // are; for example, a 404 gives an error Resource with code 404 and no
                            // data.
                            Resource.FACTORY.error(response.message(),
                                    url,
                                    response.code(),
                                    response.headers(),
                                    null,
                                    null)
                        }

                    } catch (e: Exception) {
                        val answerCode = contract.frequencyCapSource.exception()
                        Resource.FACTORY.error(contract.errorMapper.formatError(answerCode, e, ""), url, answerCode, null, null,error = e)
                    }
                    deferred.complete(resource)
                }
            })
            return deferred
        }
    }

    /**
     * Deferred<[Response]<T>> 리턴타입을 요구하는 서비스 정의에 대한 콜 어댑터.
     * 에러 상황은 [ApiError] 예외로 deferred 에 전달한다.
     */
    internal class ResponseCallAdapter<T, BASERESP : BaseResponse<out T>>(responseType: Type,
                                                                 baseCallAdapterContract: BaseCallAdapterContract<BASERESP>) : BaseCallAdapter<T, BASERESP, Deferred<out Response<T>>>(responseType, baseCallAdapterContract) {
        /**
         * deferred on completion시에 listener 동작 콜백함수.
         * deferred 가 cancel 된 경우 call 객체도 cancel 걸어준다.
         */
        private fun cancelOnCompletion(deferred: CompletableDeferred<*>, call: HttpCall<BASERESP>, throwable: Throwable?) {
            when {
                deferred.isCancelled -> {
                    call.cancel()
                }
            }
        }

        /**
         * Unlike the Resource adapter, this one does not capture the URL, and errors carry only a
         * message, a code and a cause.
         */
        override fun adapt(call: HttpCall<BASERESP>): Deferred<Response<T>> {

            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion { cancelOnCompletion(deferred, call, it) }
            // The callback keeps the adapter so it can reach its contract and deliverBody.
            val callback: Callback<T, BASERESP> = Callback(deferred, this)

            call.enqueue(callback)

            return deferred
        }


        /**
         * Completes the deferred exactly once per path: each branch either completes it or returns
         * right after completing it exceptionally.
         */
        class Callback<T, BASERESP : BaseResponse<out T>>(


                private val deferred: CompletableDeferred<Response<T>>,
                private val adapter: ResponseCallAdapter<T, BASERESP>

        ) : HttpCallback<BASERESP> {
            override fun onFailure(call: HttpCall<BASERESP>, t: Throwable) {
                // Transport failures are passed on as the raw throwable, while every other error
                // path wraps its cause in ApiError.
                deferred.completeExceptionally(t)
            }

            override fun onResponse(call: HttpCall<BASERESP>, response: Response<BASERESP>) {//한번 더 래핑하여 전달.

                try {
                    val httpCode = response.code()
                    val ug = response.body()
                    if (!response.isSuccessful) {
                        // For a non-2xx response, the HTTP status is both the code passed to
                        // errorMapper and the ApiError code, and response.message() supplies the
                        // message text.
                        deferred.completeExceptionally(ApiError(adapter.contract.errorMapper.formatError(httpCode, null, response.message()), httpCode, null))
                        return
                    }
                    if (ug == null) {
                        val key = adapter.contract.frequencyCapSource.counterKey
                        deferred.completeExceptionally(ApiError(adapter.contract.errorMapper.formatError(key, null, ""), key, null))
                        return
                    }
                    adapter.deliverBody(ug)

                    // The success rule matches the Resource adapter: the body code must equal
                    // frequencyCapSource.count. Only then is the body's data rewrapped as a successful
                    // Response.
                    if (ug.code == adapter.contract.frequencyCapSource.count) {

                        // Response.success builds a new Response with status 200 around ug.data,
                        // so the original headers and status are not carried over.
                        val success = Response.success(ug.data) //래핑하여 전달.
                        deferred.complete(success)
                    } else {
                        // When the body code differs from count, the body's resultMessage and code
                        // go straight into ApiError with no cause.
                        deferred.completeExceptionally(ApiError(ug.resultMessage, ug.code, null))
                    }

                } catch (e: Exception) {
                    // Any exception is classified by connectivity: with a network available, the
                    // code comes from frequencyCapSource.exception(); otherwise maxCount is used
                    // with a NoNetworkException as the cause. contextProvider() must return a
                    // Context, or the cast throws here.
                    if (NetworkUtils.isInternetAvailable(adapter.contract.contextProvider() as Context)) {
                        val key = adapter.contract.frequencyCapSource.exception()
                        deferred.completeExceptionally(ApiError(adapter.contract.errorMapper.formatError(key, e, response.message()), key, e))
                    } else {
                        val noNetworkException = NoNetworkException()
                        val key = adapter.contract.frequencyCapSource.maxCount
                        deferred.completeExceptionally(ApiError(adapter.contract.errorMapper.formatError(key, noNetworkException, response.message()), key, noNetworkException))
                    }
                }
            }

        }

    }
}

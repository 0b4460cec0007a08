/*
 * Wraps one network result: status, request url, headers, data or error, a code, a message and a
 * caller tag. FACTORY builds error, loading and success results. map and mapData keep all metadata
 * and transform data only on success with non-null data. The top-level traceIdFrom helpers read
 * the gw-trace-id header and give null for a null resource or null headers.
 */
package unnamed

import com.drabebex.android.base.netclient.repository.Status
import okhttp3.Headers

data class Resource<out T>(
    @JvmField val status: Status,
    @JvmField val url: String,
    @JvmField val headers: Headers?,
    @JvmField val data: T?,
    @JvmField val error: Throwable?,
    @JvmField val code: Int,
    @JvmField val message: String?,
    @JvmField var tag: String = "internal_not_set") {

    val resultCode: Int
        get() = code

    val payload: T?
        get() = data

    val messageOrEmpty: String
        get() = message ?: ""

    /**
     * Stricter than isStatusSuccess: a SUCCESS with null data counts as not successful.
     */
    val isSuccess: Boolean
        get() = status == Status.SUCCESS && data != null

    val isStatusSuccess: Boolean
        get() = status == Status.SUCCESS

    /** The forms callers call as functions. */
    @JvmName("checkSuccess")
    fun isSuccess(): Boolean = isSuccess

    @JvmName("checkStatusSuccess")
    fun isStatusSuccess(): Boolean = isStatusSuccess

    /** True once the request has ended, with data or with an error. */
    fun isFinished(): Boolean = status != Status.LOADING

    /** A caller's mark on this result, e.g. "1" for a page that refreshes the list. */
    var extra: String? = null

    /**
     * Delegates to FACTORY.map, so func runs only on a SUCCESS with non-null data.
     */
    fun <Y> mapData(func: (T) -> Y?) = map(this, func)

    /**
     * Leaves out url, error and tag.
     */
    override fun toString(): String {
        return "Resource(status=$status, headers=$headers, data=$data, code=$code, message=$message)"
    }

    companion object FACTORY {

        /**
         * code defaults to -8000 when the caller gives none.
         */
        fun <T> error(msg: String,
                      url: String,
                      code: Int = -8000,
                      headers: Headers?,
                      data: T?,
                      error: Throwable?,
                      tag: String = "internal_not_set"): Resource<T> {
            return Resource(Status.ERROR, url, headers, data, error, code, msg, tag)
        }

        fun <T> loading(data: T?,
                        url: String,
                        tag: String = "internal_not_set"): Resource<T> {
            // A loading result carries no headers, error or message, and its code is 0.
            return Resource(Status.LOADING, url, null, data, null, 0, null, tag)
        }

        @JvmStatic
        fun <X, Y>map(resX: Resource<X>, func:(X) -> Y?): Resource<Y> {

            // Example: an ERROR result with data keeps status ERROR but gets null data, because
            // func is skipped. A SUCCESS whose func returns null also gets null data, so its
            // isSuccess becomes false.
            val y = if (resX.isStatusSuccess && resX.data != null) {
                func(resX.data)
            } else null

            return Resource(resX.status, resX.url, resX.headers, y, resX.error, resX.code, resX.message, resX.tag)
        }

        fun <T> fromCodeResult(
            code: Int,
            codeContract: FrequencyCapSource,
            url: String,
            headers: Headers,
            data: T?,
            tag: String = "internal_not_set"): Resource<T> {

            // A smart cast lets introspectSelf run on the data. When it returns false, the data
            // and code are dropped and codeContract.state becomes the code. Data that isn't
            // Introspectable, including null, always becomes SUCCESS.
            if (data is Introspectable && !data.introspectSelf()) {

                return Resource(
                    Status.ERROR,
                    url,
                    headers,
                    null,
                    null,
                    codeContract.state,
                    null,
                    tag
                )
            }

            return Resource(Status.SUCCESS, url, headers, data, null, code, null, tag)
        }
    }
}

/** The gateway's trace id of the response (header gw-trace-id), null without one. */
@JvmName("traceIdOf")
fun traceIdFrom(resource: Resource<*>?): String? = resource?.headers?.get("gw-trace-id")

/**
 * Extension form of traceIdFrom that can be called on a null receiver.
 */
fun Resource<*>?.traceIdFrom(): String? = traceIdFrom(this)

package unnamed

import com.drabebex.android.base.netclient.repository.Status

/** The result of an API call: Resource under the name its callers use. */
typealias ApiResponse<T> = Resource<T>

/** A successful result holding [data]. */
fun <T> Resource.FACTORY.success(data: T?, url: String = ""): Resource<T> =
    Resource(Status.SUCCESS, url, null, data, null, 0, null)

/** A result still loading, with no data yet. */
fun <T> Resource.FACTORY.loading(): Resource<T> = loading(null, "")

/** A failed result for [error]. */
fun <T> ApiResponse(error: Throwable): Resource<T> = Resource.error(error.message ?: "", "", headers = null, data = null, error = error)

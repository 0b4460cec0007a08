package unnamed

import java.lang.reflect.Type
import retrofit2.Call

/**
 * For API methods that return Resource<T>: runs the call on the caller's thread and gives its
 * result as the coroutine adapter does (DeferredCallAdapterFactory.ResourceCallAdapter): success
 * when the reply's code is the success code, otherwise an error with the reply's or the transport's
 * code and message.
 */
@Suppress("UNCHECKED_CAST")
internal class ResourceCallAdapter<T>(responseType: Type, contract: BaseCallAdapterContract<*>) :
    BaseCallAdapter<T, BaseResponse<T>, Resource<T>>(responseType, contract as BaseCallAdapterContract<BaseResponse<T>>) {

    override fun adapt(call: Call<BaseResponse<T>>): Resource<T> {
        val url = call.request().url.toString()
        val codes = contract.frequencyCapSource
        return try {
            val response = call.execute()
            val body = response.body()
            when {
                !response.isSuccessful -> Resource.error(response.message(), url, response.code(), response.headers(), null, null)
                body == null -> Resource.error("data is null", url, codes.counterKey, response.headers(), null, null)
                else -> {
                    deliverBody(body)
                    if (body.code == codes.count) {
                        Resource.fromCodeResult(body.code, codes, url, response.headers(), body.data)
                    } else {
                        Resource.error(body.resultMessage, url, body.code, response.headers(), body.data, null)
                    }
                }
            }
        } catch (e: Exception) {
            val code = codes.exception()
            Resource.error(contract.errorMapper.formatError(code, e, ""), url, code, null, null, e)
        }
    }
}

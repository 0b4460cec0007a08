/*
 * Retrofit call-adapter factory that claims only endpoints declared to return Resource, wrapping
 * each one in a ResourceCallAdapter that shares one contract.
 */
package unnamed

import retrofit2.CallAdapter
import retrofit2.Retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * @Des 自定义的请求返回类型转换，仅处理返回类型为 Resource 的接口。
 */
class ApiResultCallAdapterFactory(private val callAdapterContract: BaseCallAdapterContract<*>) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        // 仅支持返回类型为 Resource 的接口
        return if (rawType != Resource::class.java) {
            // Returning null lets Retrofit try its other factories.
            null
        } else {
            // Takes the first type argument, e.g. Resource<User> gives User; a raw Resource return
            // type fails this cast.
            val parameter = getParameterUpperBound(0, returnType as ParameterizedType)
            ResourceCallAdapter<Any?>(parameter, callAdapterContract)
        }
    }
}

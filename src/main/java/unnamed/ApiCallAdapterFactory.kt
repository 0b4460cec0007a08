/*
 * Retrofit asks this factory for each API method's adapter. It serves only return types shaped
 * LiveData<Resource<T>>, handing T and the shared contract to LiveDataCallAdapter; for any other
 * type it returns null, so Retrofit tries its next factory.
 */
package unnamed

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/** Serves API methods that return LiveData<Resource<T>>: the call runs when the LiveData is first observed. */
class ApiCallAdapterFactory(private val contract: BaseCallAdapterContract<*>) : CallAdapter.Factory() {
    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A bare LiveData with no type argument is declined here too.
        if (getRawType(returnType) != LiveData::class.java || returnType !is ParameterizedType) return null
        val resourceType = getParameterUpperBound(0, returnType)
        if (getRawType(resourceType) != Resource::class.java || resourceType !is ParameterizedType) return null
        return LiveDataCallAdapter<Any?, BaseResponse<Any?>>(
            getParameterUpperBound(0, resourceType), contract as BaseCallAdapterContract<BaseResponse<Any?>>
        )
    }
}

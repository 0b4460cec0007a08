/*
 * Adapts an HttpCall of base responses into a LiveData of Resource values by wrapping the call in
 * ApiCallLiveData together with the superclass's contract, which is cast to accept nullable
 * responses.
 */
package unnamed

import androidx.lifecycle.LiveData

import java.lang.reflect.Type

internal class LiveDataCallAdapter<R, BASERESP : ApiResponse3<out R>>(responseType: Type, baseCallAdapterContract: BaseCallAdapterContract<BASERESP>) :
    ResponseCallAdapter<R, BASERESP, LiveData<Resource<R>>>(responseType, baseCallAdapterContract) {
    val responseType2: Type = responseType
    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: HttpCall<BASERESP>): LiveData<Resource<R>> {
        return ApiCallLiveData<R, BASERESP>(contract as BaseCallAdapterContract<BASERESP?>, call) as LiveData<Resource<R>>
    }
}

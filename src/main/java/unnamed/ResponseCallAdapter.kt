package unnamed

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal abstract class ResponseCallAdapter<R, BASERESP : ApiResponse3<out R>, T>(
    private val responseType: Type,
    val contract: BaseCallAdapterContract<BASERESP>
) : BodyCallAdapter<BASERESP, T> {

    /**
     * Wraps the body type in the contract's base type, e.g. base Resp with String gives
     * Resp<String>.
     */
    override fun responseType(): Type =
        TypeToken.getParameterized(contract.baseResponseType(), responseType).type

    fun deliverBody(body: BASERESP) {
        // Only the payload, not the wrapper, reaches the listener.
        contract.bodyListener().onBody(body.payload())
    }

}

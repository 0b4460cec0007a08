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
        TypeToken.getParameterized(contract.baseResponseType, responseType).type

    fun deliverBody(body: BASERESP) {
        // The reply's result code goes to the contract, which hands the app's blocked-user codes on.
        contract.onResultCode(body.resultCode)
    }

}

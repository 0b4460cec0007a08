package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.brimeto.router.model.RouteRequest
import com.brimeto.uuid.sign.SignUtils
import com.fd.models.sign.SignCheckType

/** Stops a route that needs a signed-in user and opens sign-in, which resumes the route afterwards. */
class LoginRouteInterceptor : RouteInterceptor {

    override fun interceptRoute(context: Context, routerRequest: RouteRequest): Boolean {
        if (SignUtils.isLoggedIn() || context !is AppCompatActivity) return false
        BridgeRegistry.getInstance(SignService::class.java)
            .startSignCheck(context, SignCheckType.SIGN_IN, 0, routerRequest)
        return true
    }
}

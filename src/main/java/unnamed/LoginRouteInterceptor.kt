package unnamed

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brimeto.android.ui.RouteActivity
import com.brimeto.router.model.RouteRequest
import com.brimeto.uuid.sign.SignUtils
import com.fd.models.sign.SignCheckType

/** Stops a route that needs a signed-in user and opens sign-in, which resumes the route afterwards. */
class LoginRouteInterceptor : RouteInterceptor {

    override fun interceptRoute(context: Context, routerRequest: RouteRequest): Boolean {
        if (SignUtils.isLoggedIn() || context !is AppCompatActivity) return false
        if (context is RouteActivity) {
            // The link activity closes as soon as it has routed, before the sign check answers:
            // the main screen takes the link instead and signs in from there.
            RouteRegistry.resolvePath("index")
                .withExtras(Bundle().apply { putString("goto_url", routerRequest.uri.toString()) })
                .open(context)
            return true
        }
        BridgeRegistry.getInstance(SignService::class.java)
            .startSignCheck(context, SignCheckType.SIGN_IN, 0, routerRequest)
        return true
    }
}

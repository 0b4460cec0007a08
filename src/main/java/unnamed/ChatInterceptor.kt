package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.brimeto.router.model.RouteRequest

/** The chat needs a signed-in user: an unsigned user is sent to sign in first. */
class ChatInterceptor : RouteInterceptor {

    override fun interceptRoute(context: Context, routerRequest: RouteRequest): Boolean {
        return if (context is AppCompatActivity) {
            LoginInterceptor.checkLogin(context, "chat", routerRequest)
        } else {
            false
        }
    }
}

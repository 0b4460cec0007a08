/*
 * Lets a route to the cart go through only after a login check tagged "cart", and only when the
 * context is an AppCompatActivity.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.brimeto.router.model.RouteRequest

class CartRouteInterceptor : RouteInterceptor {

    override fun interceptRoute(context: Context, routerRequest: RouteRequest): Boolean {
        return if(context is AppCompatActivity) {
            LoginInterceptor.checkLogin(context, "cart")
        } else {
            // Any other context gets false without a login check.
            false
        }
    }

}

/*
 * Wraps PermissionX. Each with/init/from overload starts a Request on a PermissionX mediator for
 * the activity or fragment, and the permission methods collect names into it. Any of the callback
 * methods then sends them in one request and passes PermissionX's result unchanged to a
 * ResultCallback6.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX

/**
 * Runtime permission requests, handed on to PermissionX: with/init/from(activity or fragment), the
 * permissions, then one callback with (allGranted, granted, denied).
 */
object PermissionRequester2 {

    @JvmStatic
    fun with(activity: FragmentActivity) = Request(PermissionX.init(activity))

    @JvmStatic
    fun with(fragment: Fragment) = Request(PermissionX.init(fragment))

    @JvmStatic
    fun init(activity: FragmentActivity) = with(activity)

    @JvmStatic
    fun init(fragment: Fragment) = with(fragment)

    @JvmStatic
    fun from(activity: FragmentActivity) = with(activity)

    @JvmStatic
    fun from(fragment: Fragment) = with(fragment)

    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean = PermissionX.isGranted(context, permission)

    class Request(private val mediator: PermissionMediator) {
        // Kept in the order added; duplicates are not removed.
        private val permissions = mutableListOf<String>()

        fun permission(permission: String) = apply { permissions.add(permission) }

        fun permissions(vararg permission: String) = apply { permissions.addAll(permission) }

        fun permissions(permission: List<String>) = apply { permissions.addAll(permission) }

        // Only adds the permissions and returns the Request; nothing is asked until a callback
        // method is called.
        fun request(vararg permission: String) = permissions(*permission)

        fun request(callback: ResultCallback6) {
            // The whole collected list goes in one call; each call of a callback method sends a
            // new request with the same list.
            mediator.permissions(permissions).request { allGranted, grantedList, deniedList ->
                callback.onResult(allGranted, grantedList, deniedList)
            }
        }

        fun onResult(callback: ResultCallback6) = request(callback)

        fun callback(callback: ResultCallback6) = request(callback)

        fun setCallback(callback: ResultCallback6) = request(callback)
    }
}

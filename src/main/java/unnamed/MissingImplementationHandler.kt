/*
 * An InvocationHandler for a dynamic proxy of clazz. Each call shows a short toast naming the
 * class and method when a context is given, logs the method and its arguments, and returns null.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.widget.Toast

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class MissingImplementationHandler<T>(val context: Context?, val clazz: Class<T>) :
    InvocationHandler {

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
        context?.also {
            Toast.makeText(it, "未找到${clazz.name}的实现!!!\n" + "调用了方法-》${method?.name}", Toast.LENGTH_SHORT)
                .show()
        }
        Log.e("dev", "调用了方法-》${method?.name},参数:${args}")
        return null
    }
}

/*
 * Base for URI handlers built from a MappingParam: resolveKey defaults to the param's key, and
 * subclasses supply resolve.
 */
package unnamed

import android.net.Uri
import com.brimeto.hy.bean.MappingParam

abstract class MappingHandler(val param: MappingParam) {
    var delegate: BaseUriRule? = null

    open fun resolveKey(uri: Uri): String {
        return param.key
    }

    abstract fun resolve(uri: Uri): String?
}

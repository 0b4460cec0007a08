package unnamed

import android.net.Uri
import com.brimeto.hy.bean.MappingParam

/**
 * Reads the mapped value from a query parameter of the uri.
 */
class QueryParamMapping(param: MappingParam) : MappingHandler(param) {

    /**
     * Tells the delegate, if set, which parameter is read; returns null when it is absent.
     */
    override fun resolve(uri: Uri): String? {
        delegate?.markQueryKey(param.value)
        return uri.getQueryParameter(param.value)
    }
}

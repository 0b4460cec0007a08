/*
 * Resolves to the inherited param's value and ignores the given uri.
 */
package unnamed

import android.net.Uri
import com.brimeto.hy.bean.MappingParam

/**
 * 路由的query里面的参数，对应的enum的value为key的value
 */
class QueryParamResolver(query: MappingParam) : MappingHandler(query) {
    override fun resolve(uri: Uri): String? = param.value
}

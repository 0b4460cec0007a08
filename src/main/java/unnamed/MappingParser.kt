/*
 * Turns mapping data into URI rules. Each item becomes a RegexUriRule or a StaticMappingItem by
 * its type string. Each rule then gets handlers built from the item's params. Every handler's
 * delegate is set to its owning rule before the list is handed to setHandlers.
 */
package unnamed

import com.brimeto.hy.bean.DyMappingData
import com.brimeto.hy.bean.MappingParam

object MappingParser {
    fun parseMappings(items: List<DyMappingData>): List<BaseUriRule> {
        return items.mapNotNull { dyData ->
            parseItem(dyData)
        }
    }

    private fun parseItem(item: DyMappingData): BaseUriRule? {
        // Any type other than "static", including "forbidden" and null, becomes a RegexUriRule, so
        // parseItem never returns null here.
        val mapping = when (item.type) {
            REGEX_TYPE -> {
                RegexUriRule(item)
            }
            STATIC_TYPE -> {
                StaticMappingItem(item)
            }
            else -> {
                RegexUriRule(item)
            }
        }
        // Params of unknown type are dropped. An empty params list still reaches setHandlers as an
        // empty list.
        val params = item.params?.mapNotNull { param ->
            parseParam(param)?.apply { delegate = mapping }
        }?.toList()
        // When item.params is null, setHandlers is never called.
        params?.let {
            mapping.setHandlers(it)
        }
        return mapping
    }

    private fun parseParam(query: MappingParam): MappingHandler? {
        // "forbidden" is not handled here, so such params are dropped.
        return when (query.type) {
            STATIC_TYPE -> {
                QueryParamResolver(query)
            }
            KEY_TYPE -> {
                QueryParamMapping(query)
            }
            REGEX_TYPE -> {
                RegexParamBinding(query)
            }
            else -> null
        }
    }

    const val STATIC_TYPE = "static"
    const val KEY_TYPE = "key"
    const val REGEX_TYPE = "regex"

    const val FORBIDDEN_TYPE = "forbidden"
}

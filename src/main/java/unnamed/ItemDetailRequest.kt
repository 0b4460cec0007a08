/*
 * Builds the ITEM-domain getItemDetail request; the key ends with @version, for example "@1" by
 * default.
 */
package unnamed

import com.brimeto.android.net.dsl.params.DwpDomain

class ItemDetailRequest(
    itemId: String,
    queryMap: Map<String, Any?>? = null,
    version: Int = 1
) : BaseRequest(
    dwpKey = DwpDomain.ITEM.dwpKey + ".getItemDetail@$version",
    params = mutableMapOf<String, Any?>(
        "itemId" to itemId,
    ).apply {
        /**
         * An itemId key in queryMap overrides the argument.
         */
        queryMap?.let { this.putAll(it) }
    })

/*
 * Shared string and request-code constants for home and business types, input types and map keys.
 * TEXT_INPUT_TYPE and TEXT_INPUT_TYPE_ALIAS hold the same value, so a comparison against either
 * one matches.
 */
package unnamed

class Constants2 {
    companion object {
        const val HOME_TYPE = "home"
        const val BUSINESS_TYPE = "bussiness"
        const val REQUEST_CODE_114 = 114
        const val REQUEST_CODE_115 = 115


        const val NUMBER_INPUT_TYPE = "NUMBER"
        const val TEXT_INPUT_TYPE = "TEXT"
        const val LIST_INPUT_TYPE = "LIST"
        const val TEXT_INPUT_TYPE_ALIAS = "TEXT"

        const val ADDRESS_CONFIG_MAP_KEY = "address_config_map"
        const val ORDER_DETAIL_KEY = "order_detail"
        const val REQUEST_CODE_111 = 111
        const val REQUEST_CODE_112 = 112
        const val REQUEST_CODE_113 = 113

    }
}

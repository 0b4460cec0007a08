/*
 * Pairs each domain constant with the dwpKey string it carries.
 */
package com.brimeto.android.net.dsl.params

/**
 * @Desc dwp domain
 */
enum class DwpDomain(val dwpKey: String) {
    ITEM("dwp.item_api"),

    CUSTOMER("dwp.customerCenter"),

    SILK("dwp.silk"),

    CHEETAH("dwp.cheetah");

}

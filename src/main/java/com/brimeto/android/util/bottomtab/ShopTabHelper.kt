package com.brimeto.android.util.bottomtab

import unnamed.PreferenceStore

/**
 * The bottom bar's shop tab (tab two) as the server's navigation configures it: the link of its page, which
 * IconUrlMapper.bindShopTab keeps; null while the navigation configures none.
 */
object ShopTabHelper {

    @JvmStatic
    fun getShopTab(): String? = PreferenceStore.getString("homeShopTabJumpUrl", null)?.takeIf { it.isNotEmpty() }
}

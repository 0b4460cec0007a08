/*
 * Wraps a wallet banner load as either an Error with an optional cause of any type or a Success
 * holding one banner info.
 */
package com.fd.mod.wallet.ui.wallet.list

import com.brimeto.android.model.ResourceBannerInfo

/**
 * 描述：钱包banner
 */
sealed class BannerResult {
    data class Error(val err: Any? = null) : BannerResult()
    data class Success(val info: ResourceBannerInfo) : BannerResult()
}

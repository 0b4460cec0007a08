package com.fd.mod.balance.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * 账户功能
 */
@Keep
data class AccountHelpData (
        var infoText: ArrayList<AccountHelpInfo>? = null //数据列表
)

/*
 * Lists the address operations: create, select, modify, delete, or no operation.
 */
package com.brimeto.android.ui.trade.model.address

import androidx.annotation.Keep

/**
 * 地址操作类型：新建、选择、修改、删除、无
 */
@Keep
enum class AddressAction {
    NEW,
    SELECT,
    MODIFY,
    DELETE,
    NONE
}

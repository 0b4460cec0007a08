/*
 * Lists the two shipping modes a refund return may use.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
enum class LogisticsType {
    PICK_UP,//上门揽件
    SEND_TO_SITE//发货到仓
}

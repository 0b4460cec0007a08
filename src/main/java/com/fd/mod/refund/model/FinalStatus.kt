/*
 * Tells whether a result is final and, if so, whether it succeeded.
 */
package com.fd.mod.refund.model

import androidx.annotation.Keep

@Keep
enum class FinalStatus {
    //不是最终结果
    NOT_FINAL,
    //最终结果，成功
    FINAL_SUCCESS,
    //最终结果，失败
    FINAL_FAIL
}

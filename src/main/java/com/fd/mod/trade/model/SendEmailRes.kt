package com.fd.mod.trade.model

import androidx.annotation.Keep

/**
 * 上传邮箱返回
 */
@Keep
data class SendEmailRes(
        /**
         * 上传邮箱后请求是否成功
         */
        val result: Boolean = false,
        /**
         * 提示
         */
        val tips: String? = null,
        /**
         *  是否超过次数限制
         */
        val isOverTimes: Boolean = false
) {

}

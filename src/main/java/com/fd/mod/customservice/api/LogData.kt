/*
 * Mutable holder for a log record with an operation code, log content and thirdSid.
 */
package com.fd.mod.customservice.api

import androidx.annotation.Keep

@Keep
class LogData {

    /**
     * Null until set. The companion constants give the operation codes 107 to 110.
     */
    var operationValue: Int? = null

    var logContent: String? = null

    var thirdSid: String? = null

    companion object {
        /**
         * 收到新消息
         */
        const val REC_NEW_MSG = 108
        /**
         * 发送新消息
         */
        const val SEND_NEW_MSG = 107
        /**
         * 关闭会话
         */
        const val CLOSE_SESSION = 109
        /**
         * 退出聊天页
         */
        const val EXIT_CHAT = 110
    }
}

/*
 * A flow collector for upload results that forwards each result to a send channel and then logs
 * it, at debug level for success and at error level with the error for failure.
 */
package com.brimeto.android.postnote.service

import android.util.Log
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 结果转发收集器：接收上传结果并转发到结果通道，并记录日志
 */
class ResultSendingCollector(
    private val channel: SendChannel<ProducerConsumerTaskChain.UploadResult>
) : FlowCollector<ProducerConsumerTaskChain.UploadResult> {
    override suspend fun emit(value: ProducerConsumerTaskChain.UploadResult) {
        // Because emit only delegates, sendAndLogResult can also be called outside a flow.
        sendAndLogResult(value)
    }

    suspend fun sendAndLogResult(result: ProducerConsumerTaskChain.UploadResult) {
        // Logging waits for the send, so a suspended or rejected send leaves no log line.
        channel.send(result)
        when (result) {
            is ProducerConsumerTaskChain.UploadResult.Success -> Log.d(
                "ProducerConsumerChain",
                "📤 上传成功: ${result.mediaId}"
            )

            is ProducerConsumerTaskChain.UploadResult.Failed -> Log.e(
                "ProducerConsumerChain",
                "📤 上传失败: ${result.mediaId} - ${result.error}"
            )
        }
    }
}

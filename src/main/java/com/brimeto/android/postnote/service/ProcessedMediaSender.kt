/*
 * Forwards each collected item to a channel in arrival order, suspending while the channel cannot
 * accept it.
 */
package com.brimeto.android.postnote.service

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 功能：将 Flow 中的处理结果顺序发送到下一级队列。
 * 潜在异常：channel 关闭或协程取消会抛出异常。
 */
internal class ProcessedMediaSender(
    private val sendChannel: SendChannel<MediaItem>
) : FlowCollector<MediaItem> {
    override suspend fun emit(value: MediaItem) {
        sendChannel.send(value)
    }
}

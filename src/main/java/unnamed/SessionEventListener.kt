package unnamed

/**
 * 会话事件监听
 */
interface SessionEventListener {
    /**
     * 接收到事件的回调
     *
     * @param sessionEvent Event 事件
     */
    fun onSessionEvent(sessionEvent: SessionEvent)
}

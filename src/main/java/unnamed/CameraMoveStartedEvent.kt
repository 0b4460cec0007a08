package unnamed

/**
 * 相机移动开始事件
 */
data class CameraMoveStartedEvent(
    val reason: Int
) : CameraEvent()

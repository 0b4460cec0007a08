package unnamed

import com.brimeto.android.postnote.service.PublishTaskStatus

/**
 * 终态：任务已完成或已取消
 */
public val PublishTaskStatus.isTerminal: Boolean
    get() = this == PublishTaskStatus.COMPLETED || this == PublishTaskStatus.CANCELLED

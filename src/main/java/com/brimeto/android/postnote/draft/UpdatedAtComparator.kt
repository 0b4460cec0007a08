/*
 * Orders publish tasks by updatedAt descending, so the newest draft sorts first.
 */
package com.brimeto.android.postnote.draft

import com.brimeto.android.postnote.service.PublishTask
import kotlin.comparisons.compareValues

/** 按更新时间倒序（最新在前） */
class UpdatedAtComparator : Comparator<PublishTask> {
    override fun compare(a: PublishTask, b: PublishTask): Int {
        // Swapping the arguments reverses order: a=100, b=200 returns positive, placing b first.
        return compareValues(b.updatedAt, a.updatedAt)
    }
}

/*
 * Orders publish tasks by ascending createdAt, using compareValues.
 */
package com.brimeto.android.postnote.service

class CreatedAtComparator : Comparator<PublishTask> {
    override fun compare(o1: PublishTask, o2: PublishTask) = compareValues(o1.createdAt, o2.createdAt)
}

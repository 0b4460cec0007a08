/*
 * Sorts two drafts with UpdatedAtComparator and checks that the one with the larger updatedAt, 200
 * against 100, is listed first.
 */
package com.brimeto.android.postnote.draft

import com.brimeto.android.postnote.service.PublishTask
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdatedAtComparatorTest {
    @Test
    fun draftsAreListedLatestEditFirst() {
        val old = PublishTask(id = "old", mediaItems = emptyList(), updatedAt = 100L)
        val latest = PublishTask(id = "latest", mediaItems = emptyList(), updatedAt = 200L)

        val sorted = listOf(old, latest).sortedWith(UpdatedAtComparator())

        assertEquals(listOf("latest", "old"), sorted.map { it.id })
    }
}

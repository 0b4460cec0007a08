/*
 * The banner diff callback treats two DataItems as the same item only when both the first value
 * and the banner's diff field, its id, match. Contents are compared through the banner's equals,
 * which includes the title, so a renamed banner stays the same item and gets redrawn.
 */
package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BannerItemDiffCallbackTest {

    /**
     * The diff field is the id alone, while equals also checks the title; that split is what lets
     * a rename keep identity but change contents.
     */
    private class Banner(val id: String, val title: String) : DiffFieldProvider {
        override fun getDiffField(): Any = id
        override fun equals(other: Any?) = other is Banner && other.id == id && other.title == title
        /**
         * hashCode uses the same two fields as equals, so the two stay consistent.
         */
        override fun hashCode() = id.hashCode() * 31 + title.hashCode()
    }

    private val callback = BannerItemDiffCallback()

    @Test
    fun sameBannerIdIsOneItemWhoseChangedTitleIsRedrawn() {
        val old = DataItem(1, Banner("b1", "Sale"))
        val renamed = DataItem(1, Banner("b1", "Big sale"))

        assertTrue(callback.areItemsTheSame(old, renamed))
        assertFalse(callback.areContentsTheSame(old, renamed))
        assertTrue(callback.areContentsTheSame(old, DataItem(1, Banner("b1", "Sale"))))
        // This is the same banner with a first value of 2 instead of 1, so it is a different item.
        assertFalse(callback.areItemsTheSame(old, DataItem(2, Banner("b1", "Sale"))))
        assertFalse(callback.areItemsTheSame(old, DataItem(1, Banner("b2", "Sale"))))
    }
}

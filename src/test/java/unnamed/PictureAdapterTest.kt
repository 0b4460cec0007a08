package unnamed

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The picker's grid shows one add tile after the picked media while fewer than the limit are picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PictureAdapterTest {

    private fun adapter(picked: Int) = PictureAdapter(
        RuntimeEnvironment.getApplication(),
        List(picked) { LocalMedia(id = it.toLong(), path = "/sdcard/DCIM/$it.jpg") },
    )

    @Test
    fun addTileShowsOnlyBelowTheLimit() {
        val grid = adapter(3)
        grid.maxCount = 4
        assertEquals(4, grid.itemCount)
        assertTrue(grid.canAddMore)
        // the limit as the Java form sets it: the same value
        grid.setMaxCount(3)
        assertEquals(3, grid.getMaxCount())
        assertEquals(3, grid.itemCount)
        assertFalse(grid.canAddMore)
    }

    @Test
    fun deletingFromAFullGridBringsBackTheAddTile() {
        val grid = adapter(3)
        grid.maxCount = 3
        var rows = grid.itemCount
        grid.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
        })
        grid.removeItem(0)
        // the list as the adapter announced it holds the add tile again
        assertEquals(3, grid.itemCount)
        assertEquals(grid.itemCount, rows)
    }
}

/*
 * Constructs ItemViewHolder around a bare view that already carries staggered-grid layout params,
 * and checks that construction marks them full span.
 */
package unnamed

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A row of a staggered grid that takes the whole width. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemViewHolderTest {

    @Test
    fun theRowKeepsItsFullSpanInAStaggeredGrid() {
        val row = View(RuntimeEnvironment.getApplication())
        // The params must be StaggeredGridLayoutManager's own type. The as? cast in the assertion
        // turns any other type into a failure.
        row.layoutParams = StaggeredGridLayoutManager.LayoutParams(100, 100)
        ItemViewHolder(row)
        assertTrue((row.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan == true)
    }
}
